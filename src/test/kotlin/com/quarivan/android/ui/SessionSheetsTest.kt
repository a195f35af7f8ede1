package com.quarivan.android.ui

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToKey
import app.crypto.ConnectionStore
import app.crypto.KeystoreStandIn
import app.crypto.SecretCipher
import app.crypto.SharedPrefsSource
import com.quarivan.android.data.ConnectionDraft
import java.io.File
import kotlinx.coroutines.cancel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The session's sheets on a controller connected to an in-memory LAN host.
@RunWith(RobolectricTestRunner::class)
class SessionSheetsTest {
    private val rules = composeTestRule()
    @get:Rule val chain = rules.first
    private val rule = rules.second

    private lateinit var controller: SessionController
    private lateinit var host: TestHost

    @Before
    fun connect() {
        KeystoreStandIn.install()
        controller = SessionController(RuntimeEnvironment.getApplication())
        controller.connectParams = ConnectParams(false, "", "", "", "127.0.0.1", 9500, 9501, "4711", "auto", 60,
            20_000_000, "yuv420", "sdr", false)
        host = TestHost(controller, "4711")
        controller.onDirectConnected()
        host.take("hello")
        host.challenge()
        host.answer(accept = true)
        assertTrue(controller.state.value.connected)
    }

    @After
    fun stop() {
        controller.disconnect()
        controller.scope.cancel()
        controller.executor.shutdownNow()
    }

    private fun settingsSheet(onToggle120Hz: () -> Unit = {}, onSendSystemCommand: (String) -> Unit = {}) {
        rule.setContent {
            val ui by controller.state.collectAsState()
            SessionSettingsSheet(
                ui, true, false, false, "system", false, false, true,
                controller::setScreenMode, {}, {}, {}, {}, {}, onToggle120Hz, controller::switchDisplay,
                controller::requestWindowList, controller::selectShareWindow, controller::togglePrivacy, {},
                controller::setLoupeEnabled, {}, {}, {}, { controller.toggleMute() }, {}, {},
                controller::toggleColorMode444, { controller.toggleHDR10() }, {},
                controller::createVirtualDisplay, controller::destroyVirtualDisplay, controller::forceKeyframe, {},
                onSendSystemCommand, controller::executeHostAction, onDismiss = {},
            )
        }
    }

    @Test
    fun the120HzSwitchAsksTheHostForTheNewRateAndKeepsItInTheDraft() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sheets", Context.MODE_PRIVATE)
        val store = ConnectionStore(SharedPrefsSource(prefs), SecretCipher(0))
        val draft = mutableStateOf(ConnectionDraft())
        settingsSheet(onToggle120Hz = HdrRefreshToggle(controller, store, draft, 1))
        rule.onNodeWithText("120Hz 高刷").performScrollTo().performClick()
        rule.waitForIdle()
        var start = host.take("startStream").getJSONObject("payload")
        while (start.getInt("maxFrameRate") != 120) start = host.take("startStream").getJSONObject("payload")
        assertEquals(120, draft.value.fps)
        assertEquals(120, store.loadDraft().fps)
    }

    @Test
    fun shutdownIsSentOnlyOnceConfirmed() {
        val sent = mutableListOf<String>()
        settingsSheet(onSendSystemCommand = { sent += it; controller.sendSystemCommand(it) })
        rule.onNodeWithText("关机…").performScrollTo().performClick()
        rule.onNodeWithText("确认关机？").assertExists()
        assertTrue(sent.isEmpty())
        rule.onNodeWithText("确认").performClick()
        rule.waitForIdle()
        assertEquals(listOf("shutdown"), sent)
        assertEquals("shutdown", host.take("systemCommand").getJSONObject("payload").getString("action"))
    }

    @Test
    fun theExportedDiagnosticLogLeavesTheSecretsOut() {
        controller.appendDiagnostic("auth: access code 4711 sent")
        var log: File? = null
        rule.setContent {
            val ui by controller.state.collectAsState()
            DiagnosticsSheet(ui, onExportLogs = { log = controller.exportSanitizedDiagnosticLog(listOf("4711")) }, onDismiss = {})
        }
        rule.onNodeWithContentDescription("导出日志").performClick()
        rule.waitForIdle()
        val text = log!!.readText()
        assertTrue(text.contains("QuariVan Android Diagnostic Report"))
        assertTrue(text.contains("access code"))
        assertFalse(text.contains("4711"))
    }

    @Test
    fun aTransferShowsItsProgressAndCancelSendsFileCancel() {
        host.send("fileOffer", JSONObject().put("transferID", "t1").put("fileName", "notes.txt").put("fileSize", 2048)
            .put("sha256Hex", "ab"))
        host.take("fileAccept")
        rule.setContent {
            val ui by controller.state.collectAsState()
            // Through its restart lambda: the Compose plugin would add a composer to the Java @Composable call.
            FileTransferSheetLambda(ui.transfers, true, {}, {}, controller::openRemoteDownloadsFolder,
                { id: Any? -> controller.cancelTransfer(id as String) }, controller::clearCompletedTransfers,
                { item: Any? -> controller.revealRemoteTransfer(item as com.quarivan.android.net.FileTransferItem) }, {}, {}, 0)
                .invoke(currentComposer, 0)
        }
        rule.onNode(hasScrollToKeyAction()).performScrollToKey("t1")
        rule.onNodeWithText("notes.txt").assertExists()
        rule.onNodeWithText("0 B / 2.0 KB · 0%").assertExists()
        rule.onNodeWithText("取消").performClick()
        rule.waitForIdle()
        assertEquals("t1", host.take("fileCancel").getJSONObject("payload").getString("transferID"))
    }
}

package com.quarivan.android.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.crypto.BitmapDiskCache
import app.crypto.ConnectionStore
import app.crypto.Found
import app.crypto.KeystoreStandIn
import app.crypto.SecretCipher
import app.crypto.SharedPrefsSource
import app.crypto.Snapshot
import app.remote.HostIdentity
import com.quarivan.android.data.ConnectionDraft
import com.quarivan.android.data.HostIdentityPin
import com.quarivan.android.data.RecentHostEntry
import com.quarivan.android.protocol.HostIdentityMismatchInfo
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.net.ServerSocket
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConnectHomeScreenTest {
    private val rules = composeTestRule()

    @get:Rule
    val chain = rules.first
    private val rule = rules.second

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var store: ConnectionStore
    private lateinit var controller: SessionController

    @Before
    fun setUp() {
        KeystoreStandIn.install()
        context.getSharedPreferences("home_test", Context.MODE_PRIVATE).edit().clear().commit()
        store = ConnectionStore(SharedPrefsSource(context.getSharedPreferences("home_test", Context.MODE_PRIVATE)), SecretCipher(0))
        controller = SessionController(context)
    }

    @After
    fun tearDown() = controller.disconnect()

    // The home screen as the root shows it: the draft from the store, saved on every change.
    private fun show(draft: ConnectionDraft = ConnectionDraft(), hosts: List<RecentHostEntry> = emptyList()) {
        store.saveDraft(draft)
        rule.setContent {
            val saved = remember { mutableStateOf(store.loadDraft()) }
            val recent = remember { mutableStateOf<Any?>(hosts) }
            val ui by controller.state.collectAsState()
            val save: (ConnectionDraft) -> Unit = { saved.value = it; store.saveDraft(it) }
            QuariVanTheme {
                @Suppress("UNCHECKED_CAST")
                ConnectHomeScreen(
                    controller, ui, saved.value, recent.value as List<RecentHostEntry>, BitmapDiskCache(File(context.cacheDir, "w")), 0,
                    null, {}, save, save, {}, {}, RecentHostSync(store, recent, saved, 1),
                )
            }
        }
    }

    @Test
    fun lanHostFromTheFormConnectsDirectly() {
        show()
        rule.onNodeWithTag("home.addDevice").performClick()
        rule.onNodeWithTag("add.lan").performClick()
        rule.onNodeWithTag("add.host").performTextReplacement("127.0.0.1")
        rule.onNodeWithTag("add.port").performTextReplacement("9600")
        rule.onNodeWithTag("add.connect").performClick()
        rule.waitForIdle()

        val params = controller.connectParams!!
        assertFalse(params.useRelay)
        assertEquals("127.0.0.1", params.directHost)
        assertEquals(9600, params.directPort)
        assertEquals(9601, params.directMediaPort)
        assertEquals("127.0.0.1", store.loadDraft().directHost)
    }

    @Test
    fun failedConnectShowsTheFailureInsteadOfConnecting() {
        val closedPort = ServerSocket(0).use { it.localPort }
        show(ConnectionDraft(useRelay = false, directHost = "127.0.0.1", directPort = closedPort.toString()))
        rule.onNodeWithTag("home.addDevice").performClick()
        rule.onNodeWithTag("add.connect").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasTestTag("home.status") and hasText("连接失败", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun accessCodePromptAsksForTheHostLastConnected() {
        val (portA, portB) = List(2) { ServerSocket(0).use { it.localPort } }
        val hostB = RecentHostEntry("direct:127.0.0.1:$portB", "B", false, "", "127.0.0.1", portB)
        show(ConnectionDraft(useRelay = false, directHost = "127.0.0.1", directPort = "$portA"), listOf(hostB))
        val prompt = { controller._state.value = controller._state.value.copy(pendingAccessCodePrompt = AccessCodeFallbackPrompt("请输入主机访问码")) }
        prompt()
        rule.onNodeWithText("127.0.0.1:$portA").assertExists()
        // Another host is tapped while the sheet is up; its own prompt names it.
        rule.onNodeWithTag("home.host.${hostB.id}").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5_000) { !controller.state.value.connecting }
        prompt()
        // The row and the sheet.
        rule.onAllNodesWithText("127.0.0.1:$portB").assertCountEquals(2)
    }

    @Test
    fun relayDeviceFromTheFormConnectsThroughTheCustomRelay() {
        show()
        rule.onNodeWithTag("home.addDevice").performClick()
        rule.onNodeWithTag("add.connect").assertIsNotEnabled()
        rule.onNodeWithTag("add.deviceId").performTextInput("12345678")
        rule.onNodeWithTag("add.connect").assertIsNotEnabled()
        rule.onNodeWithTag("add.deviceId").performTextInput("9")
        // No relay is set up in the tests: the button waits for a custom one.
        rule.onNodeWithTag("add.connect").assertIsNotEnabled()
        rule.onNodeWithTag("add.relayUrl").performScrollTo().performTextInput("tls://127.0.0.1:9443")
        rule.onNodeWithTag("add.relaySecret").performScrollTo().performTextInput("s3cret")
        rule.onNodeWithTag("add.connect").performScrollTo().assertIsEnabled().performClick()
        rule.waitForIdle()

        val params = controller.connectParams!!
        assertTrue(params.useRelay)
        assertEquals("123-456-789", params.deviceID)
        assertEquals("tls://127.0.0.1:9443", params.relayUrl)
        assertEquals("s3cret", params.relaySecret)
        assertTrue(params.isCustomRelay)
    }

    @Test
    fun emptyTargetIsRefused() {
        show(ConnectionDraft(useRelay = false, directHost = ""))
        rule.onNodeWithTag("home.addDevice").performClick()
        rule.onNodeWithTag("add.connect").assertIsNotEnabled()
        // A request that reaches the handler anyway is turned away with a status line.
        val status = mutableStateOf<String?>(null)
        handleConnectRequest(
            controller, {}, mutableStateOf(null), status, mutableStateOf(null), mutableStateOf(null),
            ConnectionDraft(useRelay = true, deviceID = ""), "x", "", true, null,
        )
        assertEquals("请输入 9 位设备码", status.value)
        assertNull(controller.connectParams)
    }

    @Test
    fun accessCodeSheetSubmitsTheCode() {
        // A known host with a saved code opens the access-code sheet instead of connecting.
        val host = RecentHostEntry("direct:127.0.0.1:9600", "Studio", false, "", "127.0.0.1", 9600, savedAccessCode = "111111")
        show(ConnectionDraft(useRelay = false, directHost = "127.0.0.1", directPort = "9600"), listOf(host))
        rule.onNodeWithTag("home.addDevice").performClick()
        rule.onNodeWithTag("add.connect").performClick()
        rule.waitForIdle()
        assertNull(controller.connectParams)

        // A code longer than six shows its length; a blank clipboard leaves it as typed.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        rule.onNodeWithTag("code.field").performTextInput("1234567")
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "  "))
        rule.onNodeWithTag("code.paste").performClick()
        Thread.sleep(300)
        rule.waitForIdle()
        rule.onNodeWithTag("code.submit").assert(hasText("连接（7 位）"))
        // The code comes from the clipboard through the paste button.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", " 654321 "))
        rule.onNodeWithTag("code.paste").performClick()
        rule.waitUntil(3_000) { rule.onAllNodes(hasTestTag("code.submit") and hasText("连接")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("code.submit").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals("654321", controller.connectParams!!.accessCode)
        assertEquals("127.0.0.1", controller.connectParams!!.directHost)
    }

    // The home screen with a LAN draft that remembers this code, its connect under way: the host has said hello and challenged.
    private fun challengedWithSavedCode(code: String): TestHost {
        val closedPort = ServerSocket(0).use { it.localPort }
        show(ConnectionDraft(useRelay = false, directHost = "127.0.0.1", directPort = "$closedPort", rememberAccessCode = true, accessCode = code))
        controller.connectParams = connectParamsFor(store.loadDraft())
        val host = TestHost(controller, "123456")
        controller.onDirectConnected()
        host.take("hello")
        host.challenge()
        return host
    }

    @Test
    fun aRejectedCodeShowsTheHostsReasonAndIsNotSentAgain() {
        val host = challengedWithSavedCode("000000")
        host.answer(accept = false, JSONObject().put("accepted", false).put("reason", "访问码错误").put("errorCode", "invalidAccessCode"))
        rule.onNodeWithText("访问码错误").assertExists()
        assertEquals("", store.loadDraft().accessCode)
        // The next connect goes without a code, so the host asks for one.
        rule.onNodeWithTag("home.addDevice").performClick()
        rule.onNodeWithTag("add.connect").performClick()
        rule.waitForIdle()
        assertEquals("", controller.connectParams!!.accessCode)
        rule.onNodeWithText("访问码错误").assertDoesNotExist()
    }

    @Test
    fun aHostTheAppRefusesShowsTheReasonAndKeepsTheCode() {
        // Another computer answered on an address the trust store knows for device 987-654-321.
        val snapshot = (controller.trustStore.readState() as Found).value as Snapshot
        snapshot.lanAddressToDeviceId[m0.c_2.Z("127.0.0.1")] = "987654321"
        controller.trustStore.writeState(snapshot)
        challengedWithSavedCode("123456")
        rule.onNodeWithText("主机返回的设备码与连接目标不一致，已拒绝连接").assertExists()
        assertEquals("123456", store.loadDraft().accessCode)
    }

    @Test
    fun settingsSwitchChangesTheSavedDraft() {
        show()
        rule.onNodeWithTag("home.settings").performClick()
        rule.onNodeWithTag("settings.hdr10").performScrollTo().performClick()
        rule.onNodeWithTag("settings.viewOnly").performScrollTo().performClick()
        rule.waitForIdle()
        assertTrue(store.loadDraft().hdr10)
        assertTrue(store.loadDraft().viewOnly)
    }

    @Test
    fun wakeOnLanShowsTheOutcomeInTheSettingsSheet() {
        show()
        rule.onNodeWithTag("home.settings").performClick()
        rule.onNodeWithTag("settings.wakeMac").performScrollTo().performTextInput("00:11:22")
        rule.onNodeWithTag("settings.wake").performScrollTo().performClick()
        rule.waitUntil(3_000) { rule.onAllNodes(hasText("WoL 发送失败: Invalid MAC address: 00:11:22")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aTrustedHostIsCountedInSettingsAndForgottenFromItsSheet() {
        val pub = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair().public as ECPublicKey
        fun coord(v: java.math.BigInteger) = v.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }
        val key = byteArrayOf(4) + coord(pub.w.affineX) + coord(pub.w.affineY)
        val snapshot = (controller.trustStore.readState() as Found).value as Snapshot
        snapshot.pins["lan:127.0.0.1"] = HostIdentityPin("lan:127.0.0.1", Base64.getEncoder().encodeToString(key), HostIdentity.fingerprint(key),
            "Studio", "macOS", "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z")
        controller.trustStore.writeState(snapshot)
        show()
        rule.onNodeWithTag("home.settings").performClick()
        rule.onNodeWithText("已信任的电脑（1） ›").performScrollTo().performClick()
        rule.onNodeWithContentDescription("取消已保存主机").performClick()
        rule.onNodeWithText("保存取消").performClick()
        rule.waitForIdle()
        assertFalse(controller.trustStore.isPinned("", "127.0.0.1", false))
    }

    @Test
    fun identityMismatchReTrustAsksForTheAccessCodeAgain() {
        val studio = RecentHostEntry("lan:127.0.0.1", "Studio", false, "", "127.0.0.1", 9600, savedAccessCode = "654321")
        store.saveRecentHosts(listOf(studio))
        show(ConnectionDraft(useRelay = false, directHost = "127.0.0.1", directPort = "9600"), listOf(studio))
        controller._state.value = controller._state.value.copy(
            identityMismatch = HostIdentityMismatchInfo("lan:127.0.0.1", "Studio", "AA:BB:CC:DD:EE:FF", "11:22:33:44:55:66", "2026-01-01T00:00:00Z"),
        )
        // The dialog is taller than the test window: the buttons are pressed through their click action.
        rule.onNodeWithText("重新信任此主机").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("确认重新信任").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()

        assertNull(controller.state.value.identityMismatch)
        rule.onNodeWithText("已清除旧身份与信任凭据，请重新输入访问码完成配对").assertExists()
        // The host's saved access code is forgotten with its old identity.
        assertEquals("", store.loadRecentHosts().single().savedAccessCode)
        rule.onNodeWithTag("code.field").performTextInput("123456")
        rule.onNodeWithTag("code.submit").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals("123456", controller.connectParams!!.accessCode)
    }

    @Test
    fun recentHostMarksFollowThePresenceAnswerAndTheProbe() {
        // A relay that answers queryPresence: one device online, the other not.
        val relay = ServerSocket(0)
        val queries = mutableListOf<String>()
        thread(isDaemon = true) {
            while (!relay.isClosed) {
                val socket = runCatching { relay.accept() }.getOrNull() ?: break
                socket.use {
                    val input = DataInputStream(it.getInputStream())
                    val request = ByteArray(input.readInt()).also(input::readFully)
                    synchronized(queries) { queries.add(String(request)) }
                    val reply = """{"type":"presence","devices":{"123-456-789":true,"987-654-321":false}}""".toByteArray()
                    DataOutputStream(it.getOutputStream()).apply { writeInt(reply.size); write(reply); flush() }
                }
            }
        }
        val relayUrl = "tcp://127.0.0.1:${relay.localPort}"
        ServerSocket(0).use { listening ->
            val closedPort = ServerSocket(0).use { it.localPort }
            show(
                hosts = listOf(
                    RecentHostEntry("on", "On", true, "123456789", "", 9500, customRelayUrl = relayUrl),
                    RecentHostEntry("gone", "Gone", true, "987654321", "", 9500, customRelayUrl = relayUrl),
                    RecentHostEntry("up", "Up", false, "", "127.0.0.1", listening.localPort),
                    RecentHostEntry("down", "Down", false, "", "127.0.0.1", closedPort),
                ),
            )
            rule.waitUntil(5_000) {
                listOf("on.online", "gone.offline", "up.online", "down.offline").all { rule.onAllNodesWithTagCount("home.host.$it") == 1 }
            }
        }
        relay.close()
        assertTrue(queries.single().contains("\"queryPresence\""))
    }

    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTagCount(tag: String): Int =
        onAllNodes(androidx.compose.ui.test.hasTestTag(tag), useUnmergedTree = true).fetchSemanticsNodes().size
}

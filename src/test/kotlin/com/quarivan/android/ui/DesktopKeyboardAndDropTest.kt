package com.quarivan.android.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.remote.RemoteUiStrings
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class DesktopKeyboardAndDropTest {
    private val rules = composeTestRule()

    @get:Rule
    val chain = rules.first
    private val rule = rules.second

    // A connected session whose control channel writes into memory.
    private val wire = ByteArrayOutputStream()
    private val controller = SessionController(ApplicationProvider.getApplicationContext()).apply {
        p2pClient.connected = true
        p2pClient.controlOut = BufferedOutputStream(wire)
        _state.value = SessionUiState(connected = true, hostSupportsCrossAppDrop = true)
    }

    // The control messages sent so far, each as {"type", "payload"}.
    private fun sent(): List<JSONObject> {
        controller.executor.submit {}.get()
        val bytes = ByteBuffer.wrap(wire.toByteArray())
        val messages = mutableListOf<JSONObject>()
        while (bytes.remaining() >= 4) {
            val frame = ByteArray(bytes.int).also { bytes.get(it) }
            messages += JSONObject(String(frame))
        }
        return messages
    }

    private fun inputs() = sent().filter { it.getString("type") == "input" }.map {
        val p = it.getJSONObject("payload")
        "${p.getString("kind")} ${p.getInt("keyCode")} ${p.getLong("flags")}"
    }

    @Test
    fun shiftGoesOneShotThenLockedOnDoubleTapAndKeysCarryItsFlag() {
        val state = ModifierKeyState(SessionCommandCallback(controller, 1))
        rule.setContent { DesktopKeyboardOverlayView(state, RemoteUiStrings(false), onClose = {}) }
        // Shift is the clickable key in the row of the "z" key.
        fun tapShift() {
            val rowY = rule.onNodeWithText("z", ignoreCase = true).fetchSemanticsNode().boundsInRoot.center.y
            val keys = rule.onAllNodes(hasClickAction())
            val shift = keys.fetchSemanticsNodes().indexOfFirst { rowY in it.boundsInRoot.top..it.boundsInRoot.bottom }
            keys[shift].performTouchInput { click() }
            rule.waitForIdle()
        }
        val shiftFlag = 0x20000L

        tapShift()
        rule.onNodeWithText("⇧ for next key").assertExists()
        rule.onNodeWithText("A").performTouchInput { click() }
        rule.waitForIdle()
        rule.onNodeWithText("Sent ⇧A").assertExists()

        tapShift()
        tapShift()
        rule.onNodeWithText("⇧ locked").assertExists()
        rule.onNodeWithText("A").performTouchInput { click() }
        rule.waitForIdle()
        rule.onNodeWithText("⇧ locked").assertExists()

        assertEquals(
            listOf(
                "flagsChanged 0 $shiftFlag",
                "keyDown 0 $shiftFlag",
                "keyUp 0 $shiftFlag",
                "flagsChanged 0 0",
                "flagsChanged 0 $shiftFlag",
                "keyDown 0 $shiftFlag",
                "keyUp 0 $shiftFlag",
            ),
            inputs(),
        )
    }

    @Test
    fun aKeyThatTakesAnothersPlaceAfterALayerSwitchSendsItsOwnCode() {
        val state = ModifierKeyState(SessionCommandCallback(controller, 1))
        rule.setContent { DesktopKeyboardOverlayView(state, RemoteUiStrings(false), onClose = {}) }
        fun tap(label: String) {
            rule.onNodeWithText(label).performTouchInput { click() }
            rule.waitForIdle()
        }
        fun center(label: String) = rule.onNodeWithText(label).fetchSemanticsNode().boundsInRoot.center
        // On the Fn layer pg dn takes the place of the 123 layer's backspace, a glyph one key right of "/".
        tap("123")
        val slash = center("/")
        rule.onRoot().performTouchInput { click(slash + (slash - center(",")) / 2f) }
        rule.waitForIdle()
        tap("Fn")
        tap("pg dn")
        assertEquals(listOf("51", "51", "121", "121"), inputs().map { it.split(" ")[1] })
    }

    @Test
    fun dropOnDockAppSendsDirectPasteAndClosesTheSheet() {
        val sheetVisible = mutableStateOf(true)
        val pendingIndex = mutableIntStateOf(3)
        val drop = CrossAppDropController()
        drop.dropHandler = CrossAppDropHandler(controller, sheetVisible, pendingIndex)

        drop.dropHandler!!.invoke("drag-7", "com.apple.TextEdit")

        val message = sent().single { it.getString("type") == "crossAppDropAction" }.getJSONObject("payload")
        assertEquals("drag-7", message.getString("sessionID"))
        assertEquals("directPaste", message.getString("kind"))
        assertEquals("com.apple.TextEdit", message.getString("targetBundleID"))
        assertEquals(false, sheetVisible.value)
        assertEquals(0, pendingIndex.intValue)
    }
}

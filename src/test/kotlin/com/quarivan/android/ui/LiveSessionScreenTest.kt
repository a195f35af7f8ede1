package com.quarivan.android.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import app.crypto.BitmapDiskCache
import app.crypto.ConnectionStore
import app.crypto.KeystoreStandIn
import app.crypto.SecretCipher
import app.crypto.SharedPrefsSource
import app.remote.ScreenMode
import java.io.File
import kotlinx.coroutines.cancel
import org.json.JSONArray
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
import org.robolectric.annotation.Config

// The live session as LiveSessionRoot draws it, on a controller connected to an in-memory LAN host
// that streams 1280x720 and has decoded its first frame.
@RunWith(RobolectricTestRunner::class)
class LiveSessionScreenTest {
    private val rules = composeTestRule()
    @get:Rule val chain = rules.first
    private val rule = rules.second

    private lateinit var controller: SessionController
    private lateinit var host: TestHost
    private lateinit var back: OnBackPressedDispatcher
    private lateinit var store: ConnectionStore

    @Before
    fun connect() {
        KeystoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        controller = SessionController(context)
        controller.connectParams = ConnectParams(false, "", "", "", "127.0.0.1", 9500, 9501, "4711", "auto", 60,
            20_000_000, "yuv420", "sdr", false)
        host = TestHost(controller, "4711")
        controller.onDirectConnected()
        host.take("hello")
        host.challenge()
        host.answer(accept = true)
        host.send("appList", JSONObject().put("frontAppID", "com.apple.Safari").put("apps", JSONArray()
            .put(JSONObject().put("appID", "com.apple.Safari").put("name", "Safari").put("isRunning", true))))
        host.send("streamInfo", JSONObject().put("width", 1280).put("height", 720))
        controller.videoDecoder.onFrameDecoded.invoke()
        store = ConnectionStore(SharedPrefsSource(context.getSharedPreferences("live", 0)), SecretCipher(0))
        rule.setContent {
            back = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
            LiveSessionRoot(
                controller, store, BitmapDiskCache(File(context.cacheDir, "live")), emptyList(), 0, false, false, false,
                {}, {}, false, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                { false }, { false }, {},
            )
        }
    }

    @After
    fun stop() {
        controller.disconnect()
        controller.scope.cancel()
        controller.executor.shutdownNow()
    }

    private fun input(kind: String): JSONObject {
        while (true) {
            val payload = host.take("input").getJSONObject("payload")
            if (payload.getString("kind") == kind) return payload
        }
    }

    @Test
    fun aTapOnTheStageClicksTheMappedPointOfTheVideo() {
        val size = rule.onRoot().fetchSemanticsNode().size
        // The 16:9 video is letterboxed across the portrait stage's full width.
        val videoHeight = size.width * 720f / 1280f
        rule.onRoot().performTouchInput { click(Offset(size.width / 4f, size.height / 2f + videoHeight / 4f)) }
        for (kind in listOf("mouseDown", "mouseUp")) {
            val click = input(kind)
            assertEquals(0.25, click.getDouble("x"), 0.01)
            assertEquals(0.75, click.getDouble("y"), 0.01)
        }
    }

    @Test
    fun aSwipeOnTheStageDragsTheRemoteMouseAndALongPressRightClicks() {
        val size = rule.onRoot().fetchSemanticsNode().size
        val y = size.height / 2f
        rule.onRoot().performTouchInput { swipe(Offset(size.width / 4f, y), Offset(size.width * 3 / 4f, y), 400) }
        assertEquals(0.25, input("mouseDown").getDouble("x"), 0.01)
        assertTrue(input("mouseDrag").getDouble("x") > 0.25)
        assertEquals(0.75, input("mouseUp").getDouble("x"), 0.01)
        rule.onRoot().performTouchInput { longClick(Offset(size.width / 2f, y)) }
        assertEquals(1, input("mouseDown").getInt("button"))
        assertEquals(1, input("mouseUp").getInt("button"))
    }

    @Test
    fun aFileDragReleasedOnADropDockIconPastesIntoThatApp() {
        host.send("hello", JSONObject().put("platform", "macOS").put("capabilities", JSONObject().put("supportsCrossAppDrop", true)))
        host.send("dragSessionState", JSONObject().put("sessionID", "drag-7").put("active", true).put("fileCount", 1))
        // The Mac's drag turns the dock to drop targets; a tap above it collapses the dock, then a
        // drag on the stage ends on Safari's icon.
        val size = rule.onRoot().fetchSemanticsNode().size
        val stage = Offset(size.width / 2f, size.height / 2f)
        rule.onRoot().performTouchInput { click(stage) }
        val icon = rule.onNodeWithText("S").fetchSemanticsNode().boundsInRoot.center
        rule.onRoot().performTouchInput { swipe(stage, icon, 400) }
        val paste = host.take("crossAppDropAction").getJSONObject("payload")
        assertEquals("drag-7", paste.getString("sessionID"))
        assertEquals("com.apple.Safari", paste.getString("targetBundleID"))
    }

    @Test
    fun theDrawerOpensFromTheAppCapsuleAndItsLockTileLocksTheHost() {
        rule.onNodeWithText("锁屏").assertDoesNotExist()
        rule.onNodeWithContentDescription("Safari").performClick()
        rule.onNodeWithText("锁屏").performScrollTo().performClick()
        assertEquals("lockScreen", host.take("systemCommand").getJSONObject("payload").getString("action"))
    }

    @Test
    fun theDrawersDesktopKeyboardTileOpensTheKeyboardOverlay() {
        rule.onNodeWithText("Desktop Keyboard").assertDoesNotExist()
        rule.onNodeWithContentDescription("Safari").performClick()
        rule.onNodeWithText("电脑键盘").performScrollTo().performClick()
        rule.onNodeWithText("Desktop Keyboard").assertExists()
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xhdpi")
    fun theFitTileAsksForThisScreenInPixelsLongerSideFirst() {
        rule.onNodeWithContentDescription("Safari").performClick()
        rule.onNodeWithText("适配分辨率").performScrollTo().performClick()
        val payload = host.take("resolutionChange").getJSONObject("payload")
        assertEquals(1600, payload.getInt("targetWidth"))
        assertEquals(800, payload.getInt("targetHeight"))
    }

    @Test
    fun theRotateTileKeepsLandscapeAsTheOrientation() {
        rule.onNodeWithContentDescription("Safari").performClick()
        rule.onNodeWithText("横屏").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals("landscape", store.loadDraft().orientationPreference)
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    fun aDockAppsMenuHidesTheApp() {
        rule.onNodeWithText("Safari").performClick()
        rule.onNodeWithText("S").performTouchInput { longClick() }
        rule.onNodeWithText("隐藏").performClick()
        val action = host.take("appAction").getJSONObject("payload")
        assertEquals("hide", action.getString("action"))
        assertEquals("com.apple.Safari", action.getString("appID"))
    }

    @Test
    fun theHideMenuBarSwitchIsKeptInTheDraft() {
        rule.onNodeWithContentDescription("Safari").performClick()
        rule.onNodeWithText("设置").performScrollTo().performClick()
        controller._state.value = controller._state.value.copy(hostSupportsDeviceScreen = true, screenMode = ScreenMode.PHONE)
        rule.onNodeWithText("自动隐藏顶部菜单栏").performScrollTo().performClick()
        rule.waitForIdle()
        assertFalse(controller.state.value.hideMacMenuBar)
        assertFalse(store.loadDraft().hideMacMenuBar)
    }

    @Test
    fun thePromptBarsAutoReturnChipTogglesTheDraftFlag() {
        rule.onNodeWithContentDescription("Safari").performClick()
        rule.onNodeWithText("输入栏").performScrollTo().performClick()
        rule.onNodeWithText("发送后回车 ✓").performClick()
        rule.onNodeWithText("发送后回车").performClick()
        rule.onNodeWithText("发送后回车 ✓").assertExists()
        assertTrue(store.loadDraft().promptAutoReturn)
    }

    @Test
    fun theAllAppsSheetsLayoutButtonTogglesHoneycombNotPrivacy() {
        rule.onNodeWithContentDescription("Safari").performTouchInput { longClick() }
        rule.onNodeWithText("设置").performClick()
        rule.onNodeWithText("提高弹窗高度").performClick()
        rule.waitForIdle()
        assertFalse(store.loadDraft().allAppsHoneycomb)
        assertFalse(store.loadDraft().privacyOnConnect)
    }

    @Test
    fun theUnlockCardTypesThePasswordOntoTheLockedScreen() {
        host.send("streamInfo", JSONObject().put("width", 1280).put("height", 720).put("screenLocked", true))
        rule.onNode(hasSetTextAction()).performTextInput("hunter2")
        rule.onNodeWithText("解锁").performClick()
        assertEquals("wakeDisplay", host.take("systemCommand").getJSONObject("payload").getString("action"))
        // Command-A, delete, the password, return.
        assertEquals(55, input("keyDown").getInt("keyCode"))
        assertEquals(0, input("keyDown").getInt("keyCode"))
        assertEquals(51, input("keyDown").getInt("keyCode"))
        assertEquals("hunter2", input("text").getString("text"))
        assertEquals(36, input("keyDown").getInt("keyCode"))
    }

    @Test
    fun backClosesTheOpenPanelsInOrderThenDisconnects() {
        rule.onNodeWithContentDescription("Safari").performClick()
        rule.onNodeWithText("全部应用").performClick()
        rule.onNodeWithText("文件传输").performClick()
        val fileSheet = rule.onNodeWithText("在电脑打开接收目录")
        val allApps = rule.onNode(hasSetTextAction())
        val drawer = rule.onNodeWithText("锁屏")
        fileSheet.assertExists()
        rule.runOnIdle { back.onBackPressed() }
        fileSheet.assertDoesNotExist()
        allApps.assertExists()
        rule.runOnIdle { back.onBackPressed() }
        allApps.assertDoesNotExist()
        drawer.assertExists()
        rule.runOnIdle { back.onBackPressed() }
        drawer.assertDoesNotExist()
        // The drawer hint goes next, and only then the session.
        rule.runOnIdle { back.onBackPressed() }
        assertTrue(controller.state.value.connected)
        rule.runOnIdle { back.onBackPressed() }
        assertFalse(controller.state.value.connected)
        assertEquals("user", host.take("sessionClosed").getJSONObject("payload").getString("reason"))
    }
}

package com.quarivan.android.ui

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextInput
import app.crypto.KeystoreStandIn
import app.remote.RemoteUiStrings
import app.remote.ScreenMode
import kotlinx.coroutines.cancel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The remote-apps sheet and the spaces overview, composed on a SessionController connected to an
// in-memory LAN host.
@RunWith(RobolectricTestRunner::class)
class RemoteAppsAndSpacesTest {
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
        host.send("appList", JSONObject().put("frontAppID", "com.apple.Safari").put("apps", JSONArray()
            .put(JSONObject().put("appID", "com.apple.Notes").put("name", "备忘录").put("isRunning", true))
            .put(JSONObject().put("appID", "com.apple.Safari").put("name", "Safari").put("isRunning", true))
            .put(JSONObject().put("appID", "com.apple.Terminal").put("name", "终端").put("isRunning", true))))
    }

    @After
    fun stop() {
        controller.disconnect()
        controller.scope.cancel()
        controller.executor.shutdownNow()
    }

    private fun allAppsSheet() = rule.setContent {
        val state by controller.state.collectAsState()
        AllRemoteAppsSheet(
            state.apps, controller.appIconCache, ScreenMode.FULL, false, false, {}, {},
            controller::refreshApps, controller::launchAppOnScreen, controller::closeRemoteWindow,
            controller::openAppInWindow, {},
        )
    }

    @Test
    fun aPinyinQueryPicksTheMatchingAppOnly() {
        allAppsSheet()
        // Before a query each app stands once, in the category grid.
        rule.onAllNodesWithContentDescription("备忘录").assertCountEquals(1)
        rule.onNode(hasSetTextAction()).performTextInput("bwl")
        // The initials of 备忘录 add it to the results above the grid; nothing else matched.
        rule.onAllNodesWithContentDescription("备忘录").assertCountEquals(2)
        rule.onAllNodesWithContentDescription("Safari").assertCountEquals(1)
        rule.onAllNodesWithContentDescription("终端").assertCountEquals(1)
    }

    @Test
    fun aTapOnAnAppSendsTheSwitch() {
        allAppsSheet()
        rule.onNodeWithContentDescription("终端").performClick()
        val action = host.take("appAction").getJSONObject("payload")
        assertEquals("activate", action.getString("action"))
        assertEquals("com.apple.Terminal", action.getString("appID"))
    }

    @Test
    fun aWindowOnTheCloseTabSendsCloseWindow() {
        host.send("appList", JSONObject().put("frontAppID", "com.apple.Notes").put("apps", JSONArray()
            .put(JSONObject().put("appID", "com.apple.Notes").put("name", "备忘录")
                .put("windows", JSONArray().put(JSONObject().put("windowID", 42).put("title", "购物清单"))))))
        allAppsSheet()
        rule.onNodeWithText("关闭窗口").performClick()
        rule.onNodeWithContentDescription("购物清单").performClick()
        val action = host.take("appAction").getJSONObject("payload")
        assertEquals("closeWindow", action.getString("action"))
        assertEquals(42L, action.getLong("windowID"))
    }

    @Test
    fun aSpaceSwitchGoesOutAndItsResultShowsInTheOverview() {
        host.send("spaceList", JSONObject().put("supported", true).put("activeSpaceID", 1).put("spaces", JSONArray()
            .put(JSONObject().put("spaceID", 1).put("index", 1).put("type", "user"))
            .put(JSONObject().put("spaceID", 2).put("index", 2).put("type", "user"))))
        controller.onSpaceOverviewOpened()
        val strings = RemoteUiStrings(false)
        rule.setContent {
            val state by controller.state.collectAsState()
            SpaceOverviewView(
                state.spaceOverview, strings, controller::selectSpace, controller::switchToSpace,
                controller::exitFullScreenSpace, controller::createSpace, controller::removeSpace, { _, _ -> }, {}, {}, {},
                controller::switchToFullDesktop, controller::clearSpaceOverviewToast, {},
            )
        }
        // The first tap selects the space, the second switches to it.
        rule.onNodeWithText(strings.desktopName(2)).performClick()
        rule.onNodeWithText(strings.desktopName(2)).performClick()
        val request = host.take("spaceAction").getJSONObject("payload")
        assertEquals("switchTo", request.getString("action"))
        assertEquals(2L, request.getLong("spaceID"))
        host.send("spaceActionResult", JSONObject().put("action", "switchTo").put("requestID", request.getString("requestID"))
            .put("success", true).put("phoneScreenOutcome", "noWindows").put("desktopNumber", 2).put("spaceID", 2))
        rule.onNodeWithText("has no windows", substring = true).assertExists()
    }

    // The overview as the live session hosts it; closing it takes it off.
    private fun spacesOverlay(): RemoteUiStrings {
        val strings = RemoteUiStrings(false)
        var open by mutableStateOf(true)
        rule.setContent {
            val state by controller.state.collectAsState()
            SessionSpacesAndKeyboardOverlays(controller, state, strings, false, false, false, false,
                ModifierKeyState(SessionCommandCallback(controller, 1)), open, {}, { open = false })
        }
        return strings
    }

    @Test
    fun aWindowOfAnotherSpaceOpensThroughItsAppOnly() {
        host.send("spaceList", JSONObject().put("supported", true).put("activeSpaceID", 1).put("spaces", JSONArray()
            .put(JSONObject().put("spaceID", 1).put("index", 1).put("type", "user"))
            .put(JSONObject().put("spaceID", 2).put("index", 2).put("type", "user").put("windows", JSONArray()
                .put(JSONObject().put("windowID", 7).put("appID", "com.apple.Notes").put("appName", "备忘录").put("title", "购物清单"))))))
        val strings = spacesOverlay()
        rule.onNodeWithText(strings.desktopName(2)).performClick()
        // The row's left end: its buttons sit on the right.
        rule.onNodeWithText("购物清单").performTouchInput { click(centerLeft.copy(x = 10f)) }
        // The window's app is activated on it; no space switch goes out first.
        assertEquals("com.apple.Notes", controller.state.value.apps.optimisticSwitchAppID)
        assertThrows(AssertionError::class.java) { host.take("spaceAction") }
        rule.onNodeWithText("购物清单").assertDoesNotExist()
    }

    @Test
    fun theToastsFullDesktopActionStreamsThatSpaceAndClosesTheOverview() {
        host.send("spaceList", JSONObject().put("supported", true).put("activeSpaceID", 1).put("spaces", JSONArray()
            .put(JSONObject().put("spaceID", 1).put("index", 1).put("type", "user"))
            .put(JSONObject().put("spaceID", 2).put("index", 2).put("type", "user"))))
        val strings = spacesOverlay()
        rule.onNodeWithText(strings.desktopName(2)).performClick()
        rule.onNodeWithText(strings.desktopName(2)).performClick()
        val request = host.take("spaceAction").getJSONObject("payload")
        host.send("spaceActionResult", JSONObject().put("action", "switchTo").put("requestID", request.getString("requestID"))
            .put("success", true).put("phoneScreenOutcome", "noWindows").put("desktopNumber", 2).put("spaceID", 2))
        rule.onAllNodesWithText("Full desktop").onLast().performClick()
        assertEquals(2L, host.take("startStream").getJSONObject("payload").getLong("targetSpaceID"))
        rule.onNodeWithText(strings.desktopName(2)).assertDoesNotExist()
    }
}

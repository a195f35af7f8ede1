package com.quarivan.android.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import app.crypto.KeystoreStandIn
import app.remote.CodecNegotiationResult
import kotlinx.coroutines.cancel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// A LAN session driven through SessionController as ConnectJob leaves it once the socket is open.
@RunWith(RobolectricTestRunner::class)
class SessionControllerTest {
    private lateinit var controller: SessionController
    private lateinit var host: TestHost

    @Before
    fun start() {
        KeystoreStandIn.install()
        controller = SessionController(RuntimeEnvironment.getApplication())
        controller.connectParams = ConnectParams(false, "", "", "", "127.0.0.1", 9500, 9501, "4711", "auto", 60,
            20_000_000, "yuv420", "sdr", false)
        host = TestHost(controller, "4711")
    }

    @After
    fun stop() {
        controller.disconnect()
        controller.scope.cancel()
        controller.executor.shutdownNow()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    private fun connectWithAccessCode() {
        controller.onDirectConnected()
        val hello = host.take("hello").getJSONObject("payload")
        assertEquals("controller", hello.getString("role"))
        assertEquals(9501, hello.getInt("mediaPort"))
        host.challenge()
        val auth = host.answer(accept = true)
        assertEquals("accessCode", auth.getString("method"))
    }

    @Test
    fun helloAndV3AuthWithAnAccessCodeEndConnected() {
        connectWithAccessCode()
        val state = controller.state.value
        assertTrue(state.connected)
        assertEquals(3, state.authVersionUsed)
        assertEquals("Mac", state.hostName)
        assertEquals("macOS", state.hostStatus.helloPlatform)
        // The session asks for the app list, encrypted under the new control keys.
        assertTrue(host.take("requestAppList").getJSONObject("payload").getBoolean("subscribe"))
    }

    @Test
    fun theGrantFromAnAccessCodeLoginSignsTheNextLoginInAsATrustedDevice() {
        connectWithAccessCode()
        controller.disconnect()
        val next = SessionController(RuntimeEnvironment.getApplication())
        next.connectParams = controller.connectParams
        val nextHost = TestHost(next, "4711")
        next.onDirectConnected()
        nextHost.take("hello")
        nextHost.challenge()
        assertEquals("trustedDevice", nextHost.answer(accept = true).getString("method"))
        assertTrue(next.state.value.connected)
        next.disconnect()
        next.scope.cancel()
    }

    @Test
    fun theLanHelloIsKeyedByTheHostsSessionIdAndTheP2pKey() {
        connectWithAccessCode()
        val lanHello = controller.p2pClient.punchState
        // LAN context: 12 zero bytes and the session ID from authResult (7).
        assertArrayEquals(ByteArray(12) + byteArrayOf(0, 0, 0, 7), lanHello.contextId)
        assertArrayEquals(host.p2pKey, lanHello.authKey)
    }

    @Test
    fun aSealedRejectionEndsTheAttemptWithTheHostsReason() {
        controller.onDirectConnected()
        host.take("hello")
        host.challenge()
        host.answer(accept = false, JSONObject().put("accepted", false).put("reason", "访问码错误")
            .put("errorCode", "throttled").put("retryAfterSeconds", 30))
        val state = controller.state.value
        assertFalse(state.connected)
        assertEquals("访问码错误（请 30 秒后重试）", state.statusText)
        waitFor("transport reset") { !controller.p2pClient.connected }
    }

    @Test
    fun incomingControlMessagesChangeTheState() {
        connectWithAccessCode()
        host.send("streamInfo", JSONObject().put("width", 1280).put("height", 720).put("codec", "h264").put("activeViewerCount", 2))
        host.send("appList", JSONObject().put("frontAppID", "com.apple.Terminal").put("apps", JSONArray()
            .put(JSONObject().put("appID", "com.apple.finder").put("name", "Finder").put("isRunning", true))
            .put(JSONObject().put("appID", "com.apple.Terminal").put("name", "Terminal").put("isRunning", true))))
        host.send("spaceList", JSONObject().put("supported", true).put("activeSpaceID", 2).put("spaces", JSONArray()
            .put(JSONObject().put("spaceID", 1).put("index", 1).put("type", "user"))
            .put(JSONObject().put("spaceID", 2).put("index", 2).put("type", "user"))))
        var clipboard: String? = null
        controller.onRemoteClipboardText = { clipboard = it }
        host.send("clipboard", JSONObject().put("text", "hello from the Mac"))
        host.send("fileOffer", JSONObject().put("transferID", "t1").put("fileName", "notes.txt").put("fileSize", 5).put("sha256Hex", "ab"))

        val state = controller.state.value
        assertEquals(1280, state.videoWidth)
        assertEquals("1280x720 H264", state.resolutionText)
        assertEquals(2, state.diagnostics.activeViewerCount)
        // The front app leads the dock.
        assertEquals(listOf("com.apple.Terminal", "com.apple.finder"), state.apps.dockOrder)
        assertEquals(2, state.spaceOverview.spaces.size)
        assertEquals("hello from the Mac", clipboard)
        assertEquals("notes.txt", state.transfers.single().fileName)
        assertTrue(host.take("fileAccept").getJSONObject("payload").getBoolean("accepted"))
    }

    @Test
    fun aKeyframeDatagramReachesTheVideoDecoder() {
        connectWithAccessCode()
        // Robolectric lists no decoders; this is the one a device would have named for h264.
        controller.codecConfig = CodecNegotiationResult(listOf("h264"), false, mapOf("h264" to "c2.android.avc.decoder"),
            1920, 1080, 1080, 1920, 60.0)
        controller.attachSurface(Surface(SurfaceTexture(0)))
        host.send("videoConfig", JSONObject().put("width", 1280).put("height", 720).put("codec", "h264"))
        assertTrue(controller.videoDecoder.awaitingKeyframe)
        // One length-prefixed IDR NAL unit, keyframe and end-of-frame flags.
        host.media(1, 0x03, byteArrayOf(0, 0, 0, 3, 0x65, 1, 2))
        assertEquals(1, controller.videoDecoder.frameCount)
        assertFalse(controller.videoDecoder.awaitingKeyframe)
    }

    @Test
    fun wakeOnLanReportsTheSentPacketOrTheBadAddress() {
        controller.sendWakeOnLAN("00:11:22:33:44:55", "127.0.0.1")
        waitFor("the WoL notice") { controller.state.value.statusText == "已向 00:11:22:33:44:55 发送 WoL 唤醒魔术包" }
        controller.sendWakeOnLAN("00:11:22", "127.0.0.1")
        waitFor("the WoL failure") { controller.state.value.statusText == "WoL 发送失败: Invalid MAC address: 00:11:22" }
    }

    @Test
    fun disconnectSendsTheGoodbyeAndResetsTheState() {
        connectWithAccessCode()
        controller.disconnect()
        val goodbye = host.take("sessionClosed").getJSONObject("payload")
        assertEquals("user", goodbye.getString("reason"))
        assertFalse(goodbye.getBoolean("reconnect"))
        assertFalse(controller.state.value.connected)
        assertEquals("已断开连接", controller.state.value.statusText)
        waitFor("transport reset") { !controller.p2pClient.connected }
    }
}

package com.quarivan.android.ui

import android.app.PictureInPictureParams
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.util.Rational
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import app.crypto.KeystoreStandIn
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

// The activity's own jobs, driven through its entry points; a session is the in-memory TestHost.
// Native graphics also gives these tests a sandbox of their own: in the shared one, the compose tests
// that ran after them never got idle.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private lateinit var launched: ActivityController<MainActivity>
    private val activity get() = launched.get()

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)) {
        KeystoreStandIn.install()
        launched = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    @After
    fun stop() {
        launched.pause().stop().destroy()
    }

    private fun connect(): TestHost {
        val controller = activity.controller
        controller.connectParams = ConnectParams(false, "", "", "", "127.0.0.1", 9500, 9501, "4711", "auto", 60,
            20_000_000, "yuv420", "sdr", false)
        val host = TestHost(controller, "4711")
        controller.onDirectConnected()
        host.take("hello")
        host.challenge()
        host.answer(accept = true)
        return host
    }

    @Test
    fun aSharedFileIsStagedAndQueuedWhileDisconnected() {
        val context = RuntimeEnvironment.getApplication()
        // A file: uri (a FileProvider uri's descriptor can't be closed under Robolectric on Java 17).
        val file = File(context.filesDir, "notes.txt").apply { writeText("hello") }
        launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)))

        val deadline = System.currentTimeMillis() + 5000
        while (activity.pendingSharedUploads.value.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val staged = activity.pendingSharedUploads.value.single()
        assertEquals(File(context.cacheDir, "upload_staging"), staged.stagedFile.parentFile)
        assertEquals("hello", staged.stagedFile.readText())
    }

    @Test
    fun aConnectedHostIsRecordedAmongTheRecentHosts() {
        launch()
        connect()
        val recent = activity.connectionStore.loadRecentHosts().single()
        assertEquals("direct:127.0.0.1:9500", recent.id)
        assertEquals("Mac", recent.hostName)
    }

    @Test
    fun aHardwareKeyReachesTheHostAsTheMacKey() {
        launch()
        val host = connect()
        assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S)))
        val key = host.take("input").getJSONObject("payload")
        assertEquals("keyDown", key.getString("kind"))
        assertEquals(1, key.getInt("keyCode"))
    }

    @Test
    fun aMouseEventMapsIntoTheLetterboxedVideo() {
        launch()
        val host = connect()
        // A 1000x500 stage 100 px down the window, 16:9 video: the picture is 888.9 wide from x = 55.6.
        MainActivityCallback(activity, 1)(RectF(0f, 100f, 1000f, 600f))
        MainActivityCallback(activity, 6)(Viewport(1000f, 500f, 1f, 0f, 0f, 1920, 1080))
        val pointer = MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_MOUSE }
        val coords = MotionEvent.PointerCoords().apply { x = 55.6f + 888.9f / 4; y = 100f + 125f }
        val hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, arrayOf(pointer), arrayOf(coords),
            0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_MOUSE, 0)
        assertTrue(activity.dispatchGenericMotionEvent(hover))
        val move = host.take("input").getJSONObject("payload")
        assertEquals("mouseMove", move.getString("kind"))
        assertEquals(0.25, move.getDouble("x"), 0.001)
        assertEquals(0.25, move.getDouble("y"), 0.001)
    }

    @Test
    fun pictureInPictureParamsFollowTheVideoSize() {
        launch()
        val host = connect()
        val build = MainActivity::class.java.getDeclaredMethod("buildPipParams").apply { isAccessible = true }
        assertEquals(Rational(16, 9), (build(activity) as PictureInPictureParams).aspectRatio)
        // An ultrawide desktop is held to the widest ratio the system takes.
        host.send("streamInfo", JSONObject().put("width", 3840).put("height", 1080).put("codec", "h264"))
        val params = build(activity) as PictureInPictureParams
        assertEquals(Rational(235, 100), params.aspectRatio)
        assertTrue(params.isAutoEnterEnabled)
    }
}

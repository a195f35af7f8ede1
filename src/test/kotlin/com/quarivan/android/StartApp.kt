package com.quarivan.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.crypto.KeystoreStandIn
import com.quarivan.android.ui.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): MainActivity under Robolectric, a screenshot of its window in
 * start.out/home.png; given start.host, a connection through the home screen as a person makes it and
 * start.out/session.png; then the main looper keeps running for start.seconds. Left out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: TestRule = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                KeystoreStandIn.install()
                base.evaluate()
            }
        }
    }.around(compose)

    private val out = File(System.getProperty("start.out") ?: "target/start")

    @Test
    fun start() {
        out.mkdirs()
        compose.waitForIdle()
        screenshot("home.png")
        System.getProperty("start.host")?.let { connect(it) }
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("start.seconds") ?: "0").toLong()
        while (System.currentTimeMillis() < end) idle(50)
    }

    private fun connect(host: String) {
        compose.onNodeWithTag("home.addDevice").performClick()
        compose.onNodeWithTag("add.lan").performClick()
        compose.onNodeWithTag("add.host").performTextReplacement(host)
        compose.onNodeWithTag("add.port").performTextReplacement(System.getProperty("start.port") ?: "9500")
        compose.onNodeWithTag("add.connect").performClick()
        val controller = compose.activity.controller
        // The host asks for its access code: the sheet opens and takes it.
        compose.waitUntil(20_000) { controller.state.value.connected || codeSheetOpen() }
        if (!controller.state.value.connected) {
            compose.onNodeWithTag("code.field").performTextInput(System.getProperty("start.code") ?: "")
            compose.onNodeWithTag("code.submit").performScrollTo().performClick()
            compose.waitUntil(20_000) { controller.state.value.connected }
        }
        // Time for the stream info and the first frames (media falls back to the control link after 2.5 s without UDP).
        repeat(80) { idle(50) }
        screenshot("session.png")
    }

    private fun codeSheetOpen() = compose.onAllNodes(hasTestTag("code.field")).fetchSemanticsNodes().isNotEmpty()

    // Compose's frames and the main looper's messages, while the session's threads run in real time.
    private fun idle(ms: Long) {
        compose.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(ms)
    }

    private fun screenshot(name: String) {
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: wrote ${File(out, name)}")
    }
}

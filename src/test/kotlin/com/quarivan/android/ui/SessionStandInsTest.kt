package com.quarivan.android.ui

import android.os.Looper.getMainLooper
import app.crypto.KeystoreStandIn
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// SessionController against the host and relay stand-ins (stubs/), each a child JVM on loopback.
@RunWith(RobolectricTestRunner::class)
class SessionStandInsTest {
    @get:Rule val tmp = TemporaryFolder()

    private class StandIn(val process: Process, val log: MutableList<String>)

    private val standIns = ArrayList<StandIn>()
    private lateinit var controller: SessionController

    @Before
    fun setUp() {
        KeystoreStandIn.install()
        controller = SessionController(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        controller.disconnect()
        standIns.forEach { it.process.destroy(); it.process.waitFor(5, TimeUnit.SECONDS) }
    }

    /** Starts a stand-in as README does (ports 0: it picks free ones) and waits for its log line [ready]. */
    private fun start(ready: String, vararg args: String): StandIn {
        val process = ProcessBuilder(System.getProperty("java.home") + "/bin/java", *args).redirectErrorStream(true).start()
        val standIn = StandIn(process, CopyOnWriteArrayList()).also { standIns.add(it) }
        Thread { runCatching { process.inputStream.bufferedReader().forEachLine { standIn.log.add(it) } } }.apply { isDaemon = true }.start()
        awaitLog(standIn, ready, 60_000)
        return standIn
    }

    /** The first group of [pattern] in the stand-in's log. */
    private fun StandIn.value(pattern: String) = log.firstNotNullOf { Regex(pattern).find(it)?.groupValues?.get(1) }

    private fun startHost(vararg extra: String) = start("control on", "stubs/host/HostStub.java", "--port", "0", "--media-port", "0",
        "--access-code", CODE, "--files", tmp.newFolder().path, *extra)

    private fun params(accessCode: String, host: StandIn) = ConnectParams(
        false, "", "", "", "127.0.0.1", host.value("""control on 127\.0\.0\.1:(\d+)""").toInt(),
        host.value("""media on 127\.0\.0\.1:(\d+)""").toInt(), accessCode, "auto", 60, 8_000_000, "auto", "sdr", false,
    )

    /** Polls the controller's state, idling the main looper, until [done] holds or 10 s pass. */
    private fun awaitState(done: (SessionUiState) -> Boolean): SessionUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            if (done(controller._state.value)) return controller._state.value
            Thread.sleep(20)
        }
        throw AssertionError("state did not settle: ${controller._state.value.statusText}")
    }

    private fun awaitLog(standIn: StandIn, text: String, millis: Long = 10_000) {
        val deadline = System.currentTimeMillis() + millis
        while (standIn.log.none { text in it }) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("no '$text' in ${standIn.log}")
            Thread.sleep(20)
        }
    }

    private fun connected() = awaitState { it.connected }.also { assertFalse(it.connecting) }

    @Test
    fun lanWithTheRightAccessCodeEndsConnected() {
        val host = startHost()
        controller.connect(params(CODE, host))
        assertEquals("QuariVan Host Stub", connected().hostName)
        awaitLog(host, "by accessCode")
    }

    @Test
    fun wrongAccessCodeTakesTheRejectionPath() {
        val host = startHost()
        controller.connect(params("654321", host))
        val state = awaitState { !it.connecting }
        assertFalse(state.connected)
        assertEquals("访问码错误", state.statusText)
        awaitLog(host, "auth rejected: invalidAccessCode")
    }

    @Test
    fun trustedDeviceReconnectNeedsNoCode() {
        val host = startHost()
        controller.connect(params(CODE, host))
        connected()
        controller.disconnect()
        awaitState { !it.connected }
        controller.connect(params("", host))
        connected()
        awaitLog(host, "by trustedDevice")
    }

    @Test
    fun relayByDeviceIdEndsConnected() {
        // The app reaches the relay over TLS pinned to its key, as for a built-in relay; the host registers over TCP.
        val relay = start("TLS SPKI pin", "stubs/relay/RelayStub.java", "--port", "0", "--tls-port", "0", "--udp-port", "0",
            "--state-dir", tmp.newFolder().path)
        val host = startHost("--relay", "127.0.0.1:" + relay.value("""TCP 127\.0\.0\.1:(\d+)"""), "--device-id", DEVICE_ID)
        awaitLog(host, "registered with relay")
        controller.connect(params(CODE, host).copy(useRelay = true, relayUrl = "tls://127.0.0.1:" + relay.value("""TLS 127\.0\.0\.1:(\d+)"""),
            deviceID = DEVICE_ID, relaySpkiPins = listOf(relay.value("""SPKI pin \(SHA-256 hex\): (\w+)"""))))
        connected()
        awaitLog(host, "joined through the relay")
        awaitLog(host, "by accessCode")
        // The peer candidates came before the authentication; the replay after it punches toward the host.
        awaitLog(host, "p2p probe")
    }

    private companion object {
        const val CODE = "123456"
        const val DEVICE_ID = "123456789"
    }
}

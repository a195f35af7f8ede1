package app.crypto

import android.content.Context
import app.remote.ScreenMode
import com.quarivan.android.data.ConnectionDraft
import com.quarivan.android.data.RecentHostEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConnectionStoreTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("quarivan_connection_prefs_v1", Context.MODE_PRIVATE)

    @Before
    fun keystore() = KeystoreStandIn.install()

    private fun store() = ConnectionStore(SharedPrefsSource(prefs), SecretCipher(0))

    @Test
    fun draftAndRecentHostsSurviveAReload() {
        val draft = ConnectionDraft(useRelay = false, directHost = " 192.168.1.20 ", directPort = "", customRelayUrl = "tls://relay.example:9443",
            customRelaySecret = "relay-secret", rememberAccessCode = true, accessCode = "123456", fps = 120, screenMode = ScreenMode.DESKTOP,
            orientationPreference = "landscape", viewOnly = true)
        val relayHost = RecentHostEntry("relay:123456789", "Studio Mac", true, "123456789", "", 9500, "tls://relay.example:9443", "relay-secret",
            "654321", 2000L, "macOS", "Mac14,2", "laptop", "15.1")
        val directHost = RecentHostEntry("", "", false, "", "192.168.1.30", 9600, lastConnectedAtMs = 1000L)
        store().saveDraft(draft)
        store().saveRecentHosts(listOf(directHost, relayHost))
        assertFalse(prefs.all.values.any { "123456" in it.toString() || "relay-secret" in it.toString() })

        val reloaded = store()
        assertEquals(draft.copy(directHost = "192.168.1.20", directPort = "9500"), reloaded.loadDraft())
        // Newest first; an empty entry id falls back to the address, an empty name to host:port.
        assertEquals(listOf(relayHost, directHost.copy(id = "192.168.1.30", hostName = "192.168.1.30:9600")), reloaded.loadRecentHosts())
    }
}

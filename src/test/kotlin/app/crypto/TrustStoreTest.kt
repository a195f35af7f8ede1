package app.crypto

import android.content.Context
import app.remote.HostIdentity
import com.quarivan.android.data.HostIdentityPin
import com.quarivan.android.data.TrustedDeviceCredential
import com.quarivan.android.data.TrustedHostSummary
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrustStoreTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("quarivan_security_v3", Context.MODE_PRIVATE)

    @Before
    fun keystore() = KeystoreStandIn.install()

    private fun store() = TrustStore(SharedPrefsSource(prefs), SecretCipher(1))

    private fun hostKey(): ByteArray {
        val pub = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair().public as ECPublicKey
        fun coord(v: java.math.BigInteger) = v.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }
        return byteArrayOf(4) + coord(pub.w.affineX) + coord(pub.w.affineY)
    }

    @Test
    fun pinsAndTrustedDevicesSurviveAReload() {
        val key = hostKey()
        val keyB64 = Base64.getEncoder().encodeToString(key)
        val fingerprint = HostIdentity.fingerprint(key)
        val snapshot = (store().readState() as Found).value as Snapshot
        snapshot.pins["123-456-789"] = HostIdentityPin("123-456-789", keyB64, fingerprint, "Studio Mac", "macOS", "2026-01-01T00:00:00Z", "2026-01-02T00:00:00Z")
        snapshot.pins["lan:192.168.1.20"] = HostIdentityPin("lan:192.168.1.20", keyB64, fingerprint, "Studio Mac", "macOS", "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z")
        snapshot.lanAddressToDeviceId["192.168.1.20"] = "123-456-789"
        val grant = TrustedDeviceCredential("123-456-789", keyB64, fingerprint, "0123456789abcdef0123456789abcdef",
            Base64.getEncoder().encodeToString(ByteArray(32) { 7 }), "2026-01-01T00:00:00Z", "2026-01-03T00:00:00Z")
        snapshot.trustedDevices[m0.c_2.h0(fingerprint, "123-456-789")] = grant
        assertTrue(store().writeState(snapshot) is Found)
        assertFalse(prefs.getString("trust_state_v3_enc", "")!!.contains("Studio Mac"))

        val reloaded = store()
        assertEquals(snapshot, (reloaded.readState() as Found).value)
        @Suppress("UNCHECKED_CAST")
        val hosts = (reloaded.listTrustedHosts() as Found).value as List<TrustedHostSummary>
        // Newest verification first; only the device pin holds the grant.
        assertEquals(listOf("123-456-789" to true, "lan:192.168.1.20" to false), hosts.map { it.pin.pinKey to it.hasTrustedDevice })
        // A LAN address maps to the device's pin and grant.
        assertTrue(reloaded.isPinned("", " 192.168.1.20 ", false))
        assertTrue(reloaded.isPinned("123456789", "", true))
        assertFalse(reloaded.isPinned("", "192.168.1.21", false))
    }

    @Test
    fun tamperedBlobIsAStorageError() {
        store().writeState(Snapshot())
        val blob = prefs.getString("trust_state_v3_enc", "")!!
        prefs.edit().putString("trust_state_v3_enc", blob.dropLast(4) + "AAA=").apply()
        assertTrue(store().readState() is StorageError)
    }
}

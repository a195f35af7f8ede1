package com.quarivan.android.net

import android.content.Context
import app.crypto.SharedPrefsSource
import app.hosts.KeptFallback
import app.hosts.Updated
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.time.Instant
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RelayManifestClientTest {
    private val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
    private val publicX963 = (keys.public as ECPublicKey).w.let { w ->
        fun coord(v: java.math.BigInteger) = v.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }
        byteArrayOf(4) + coord(w.affineX) + coord(w.affineY)
    }
    private val pin = "ab".repeat(32)
    private val compiled = BuiltInRelayConfig(1, listOf(BuiltInRelayNode("local-tls", "primary", "tls://127.0.0.1:9443", "s3cret", listOf(pin))))
    private val cache = SharedPrefsSource(RuntimeEnvironment.getApplication().getSharedPreferences("manifest", Context.MODE_PRIVATE))
    private val now = Instant.parse("2026-12-16T09:00:00Z")

    // A manifest signed as the relay signs it: the fields in order, lengths and counts as u32 big-endian.
    private fun manifest(version: Long, endpoint: String, signedEndpoint: String = endpoint): String {
        val issued = "2026-12-01T00:00:00Z"
        val expires = "2027-01-01T00:00:00Z"
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply {
            fun str(s: String) = s.toByteArray().let { writeInt(it.size); write(it) }
            write("quarivan-relay-manifest-v1".toByteArray()); writeInt(1); writeLong(version); str(issued); str(expires)
            writeInt(1); str("local-wss"); str("primary"); str(signedEndpoint); writeInt(1); str(pin)
        }
        val sig = Signature.getInstance("SHA256withECDSAinP1363Format").apply { initSign(keys.private); update(bytes.toByteArray()) }.sign()
        return JSONObject().put("schemaVersion", 1).put("version", version).put("issuedAt", issued).put("expiresAt", expires)
            .put("nodes", JSONArray().put(JSONObject().put("nodeId", "local-wss").put("role", "primary").put("endpoint", endpoint).put("spkiPins", JSONArray().put(pin))))
            .put("signatureBase64", Base64.getEncoder().encodeToString(sig)).toString()
    }

    private fun client(body: String?) = RelayManifestClient(compiled, publicX963, "https://127.0.0.1:9443/relays.json", cache, { body }, { now })

    @Test
    fun verifiedManifestReplacesTheRelaysAndSurvivesARestart() {
        assertTrue(client(manifest(5, "wss://127.0.0.1:9443/ws")).refreshNow(force = true) is Updated)
        val config = client(null).currentConfig()
        assertEquals(5L, config.manifestVersion)
        // Endpoints and pins come from the manifest; the secret only from the compiled config.
        assertEquals(listOf(BuiltInRelayNode("local-wss", "primary", "wss://127.0.0.1:9443/ws", "s3cret", listOf(pin))), config.nodes)
    }

    @Test
    fun forgedOrReplayedManifestKeepsTheRelays() {
        client(manifest(5, "wss://127.0.0.1:9443/ws")).refreshNow(force = true)
        val forged = client(manifest(6, "wss://203.0.113.9/ws", signedEndpoint = "wss://127.0.0.1:9443/ws"))
        assertTrue(forged.refreshNow(force = true) is KeptFallback)
        assertTrue(client(manifest(5, "wss://127.0.0.1:9443/ws")).refreshNow(force = true) is KeptFallback)
        assertEquals("wss://127.0.0.1:9443/ws", client(null).currentConfig().nodes.single().endpoint)
        // Without a manifest key the compiled relays stand.
        assertEquals(compiled, RelayManifestClient(compiled, null, cacheStore = cache).currentConfig())
    }
}

package app.remote

import app.crypto.SecretCipher
import app.crypto.SharedPrefsSource
import app.crypto.TrustStore
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The host's side of the v3 challenge, signed and encrypted with the JDK.
@RunWith(RobolectricTestRunner::class)
class HostAuthV3Test {
    private fun BigInteger.to32() = toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }

    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private fun int(n: Int) = ByteBuffer.allocate(4).putInt(n).array()

    private val host = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
    private val identityKey = (host.public as ECPublicKey).w.let { byteArrayOf(4) + it.affineX.to32() + it.affineY.to32() }

    private fun sign(signed: ByteArray) =
        Signature.getInstance("SHA256withECDSAinP1363Format").run { initSign(host.private); update(signed); sign() }

    private fun signedChallenge(nonce: ByteArray, hostPub: ByteArray) =
        "quarivan-auth-v3-challenge-p256".toByteArray() + nonce + hostPub + CryptoParams.formatNumericCode("123 456 789").toByteArray()

    @Test
    fun hostIdentitySignatureOverTheChallengeIsChecked() {
        val signed = signedChallenge(ByteArray(32) { 7 }, ByteArray(32) { 9 })
        val signature = sign(signed)

        assertTrue(HostIdentity.verifySignature(identityKey, signed, signature))
        assertFalse(HostIdentity.verifySignature(identityKey, signed.copyOf().also { it[40] = 8 }, signature))
        // s must lie below the group order, and the key must be a point on the curve.
        val sAtOrder = signature.copyOf().also { CryptoParams.orderN.to32().copyInto(it, 32) }
        assertFalse(HostIdentity.verifySignature(identityKey, signed, sAtOrder))
        val offCurve = identityKey.copyOf().also { it[64] = (it[64] + 1).toByte() }
        assertFalse(HostIdentity.verifySignature(offCurve, signed, signature))

        // The pinned fingerprint: first 16 bytes of SHA-256, upper-case hex, grouped by two bytes.
        val digest = MessageDigest.getInstance("SHA-256").digest(identityKey).copyOf(16)
        val expected = digest.toList().chunked(2).joinToString(" ") { p -> p.joinToString("") { "%02X".format(it) } }
        assertEquals(expected, HostIdentity.fingerprint(identityKey))
    }

    @Test
    fun handshakeKeyOpensTheHostsEncryptedRejection() {
        // RFC 5869 test case 1, first 32 bytes of the output.
        val okm = ProtocolHelpersKt.hkdfExtractAndExpand(ByteArray(22) { 0x0b }, hex("000102030405060708090a0b0c"), hex("f0f1f2f3f4f5f6f7f8f9"))
        assertArrayEquals(hex("3cb25f25faacd57a90434f64d0362f2a2d2d0a90cf1a5a4c5db02d56ecc4c5bf"), okm)

        val handshakeKey = ProtocolHelpersKt.hkdfExtractAndExpand(ByteArray(32) { 1 }, ByteArray(32) { 2 }, "quarivan-v3-auth".toByteArray())
        val transcriptHash = MessageDigest.getInstance("SHA-256").digest("transcript".toByteArray())
        val rejection = gcm(Cipher.ENCRYPT_MODE, handshakeKey, byteArrayOf(3, 'R'.code.toByte(), 'E'.code.toByte(), 'J'.code.toByte(), 0, 0, 0, 0, 0, 0, 0, 1),
            transcriptHash, "{\"errorCode\":\"throttled\"}".toByteArray())
        assertEquals("{\"errorCode\":\"throttled\"}", String(ProtocolHelpersKt.decryptAesGcm(handshakeKey, rejection, transcriptHash)))
        assertThrows(AEADBadTagException::class.java) { ProtocolHelpersKt.decryptAesGcm(handshakeKey, rejection, ByteArray(32)) }
    }

    @Test
    fun v3ChallengeIsAnsweredWithTheAccessCodeProofAndTrafficKeys() {
        val client = SecureSessionChannel()
        val clientPub = client.keyPair.second as ByteArray
        val (hostPub, shared) = hostX25519(clientPub)
        val nonce = ByteArray(32) { 5 }
        val signature = sign(signedChallenge(nonce, hostPub))
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("trust", 0)
        val handler = ChallengeHandler(TrustStore(SharedPrefsSource(prefs), SecretCipher(1)))
        val target = AuthV3Target(false, "", "127.0.0.1", 9500, "4711", false, null, "fullControl", "Pixel")
        fun answer(challenge: AuthChallengeFields) =
            handler.handleChallenge(target, challenge, client.keyPair.first as ByteArray, clientPub, "{}", "macOS")

        val reply = answer(AuthChallengeFields(nonce, hostPub, true, "Mac", "123 456 789", 3, identityKey, signature)) as SendV3Response
        val transcript = MessageDigest.getInstance("SHA-256").digest("quarivan-auth-v3-transcript".toByteArray() + int(3) +
            int(32) + nonce + int(32) + hostPub + 1 + int(3) + "Mac".toByteArray() + int(11) + "123-456-789".toByteArray() +
            int(65) + identityKey + int(64) + signature + int(32) + clientPub)
        val handshakeKey = hmac(hmac(nonce, shared), "quarivan-v3-auth".toByteArray() + 1)
        val auth = JSONObject(String(gcm(Cipher.DECRYPT_MODE, handshakeKey, byteArrayOf(3) + "AUTH".toByteArray() + ByteArray(6) + 1,
            transcript, Base64.getDecoder().decode(reply.encryptedAuthB64))))
        assertEquals("accessCode", auth.getString("method"))
        assertEquals(Base64.getEncoder().encodeToString(hmac("4711".toByteArray(), transcript)), auth.getString("proof"))
        val trafficPrk = hmac(nonce, shared + hmac("4711".toByteArray(), "quarivan-v3-session".toByteArray() + transcript))
        val keys = reply.pending.keyMaterial
        for ((label, key) in listOf("h2c-control" to keys.keyA, "c2h-control" to keys.keyB, "h2c-media" to keys.keyC,
                "c2h-media" to keys.keyD, "p2p-auth" to keys.p2pAuth)) {
            assertArrayEquals(label, hmac(trafficPrk, "quarivan-v3-$label".toByteArray() + 1), key)
        }

        // The identity signature must cover this nonce.
        val replayed = answer(AuthChallengeFields(ByteArray(32) { 6 }, hostPub, true, "Mac", "123 456 789", 3, identityKey, signature))
        assertEquals("invalidIdentitySignature", (replayed as Reject).errorCode)
    }
}

package app.remote

import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

// The host's side of the v3 challenge, signed and encrypted with the JDK.
class HostAuthV3Test {
    private fun BigInteger.to32() = toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }

    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    @Test
    fun hostIdentitySignatureOverTheChallengeIsChecked() {
        val host = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val w = (host.public as ECPublicKey).w
        val identityKey = byteArrayOf(4) + w.affineX.to32() + w.affineY.to32()
        val signed = "quarivan-auth-v3-challenge-p256".toByteArray() + ByteArray(32) { 7 } + ByteArray(32) { 9 } +
            CryptoParams.formatNumericCode("123 456 789").toByteArray()
        val signature = Signature.getInstance("SHA256withECDSAinP1363Format")
            .run { initSign(host.private); update(signed); sign() }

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
        val rejection = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(handshakeKey, "AES"),
                GCMParameterSpec(128, byteArrayOf(3, 'R'.code.toByte(), 'E'.code.toByte(), 'J'.code.toByte(), 0, 0, 0, 0, 0, 0, 0, 1)))
            updateAAD(transcriptHash)
            doFinal("{\"errorCode\":\"throttled\"}".toByteArray())
        }
        assertEquals("{\"errorCode\":\"throttled\"}", String(ProtocolHelpersKt.decryptAesGcm(handshakeKey, rejection, transcriptHash)))
        assertThrows(AEADBadTagException::class.java) { ProtocolHelpersKt.decryptAesGcm(handshakeKey, rejection, ByteArray(32)) }
    }
}

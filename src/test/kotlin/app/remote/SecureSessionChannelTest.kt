package app.remote

import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.interfaces.XECPublicKey
import java.security.spec.NamedParameterSpec
import java.security.spec.XECPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test

internal fun hmac(key: ByteArray, data: ByteArray): ByteArray =
    Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(key, "HmacSHA256")); doFinal(data) }

internal fun gcm(mode: Int, key: ByteArray, iv: ByteArray, aad: ByteArray, data: ByteArray): ByteArray =
    Cipher.getInstance("AES/GCM/NoPadding").run {
        init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        updateAAD(aad)
        doFinal(data)
    }

// The host's X25519 half against the client's public key: the host public key and the shared secret.
internal fun hostX25519(clientPub: ByteArray): Pair<ByteArray, ByteArray> {
    val host = KeyPairGenerator.getInstance("X25519").generateKeyPair()
    val clientKey = KeyFactory.getInstance("X25519")
        .generatePublic(XECPublicKeySpec(NamedParameterSpec.X25519, BigInteger(1, clientPub.reversedArray())))
    return (host.public as XECPublicKey).u.toByteArray().reversedArray().copyOf(32) to
        KeyAgreement.getInstance("X25519").run { init(host.private); doPhase(clientKey, true); generateSecret() }
}

// The host side of a v2 session, computed with the JDK's X25519, HMAC and AES-GCM.
class SecureSessionChannelTest {
    private val client = SecureSessionChannel()
    private val nonce = ByteArray(32) { it.toByte() }
    private lateinit var shared: ByteArray

    private fun hostKey(label: String): ByteArray =
        hmac(hmac(nonce, shared), "quarivan-v2-$label-4294967295".toByteArray() + 1)

    @Before
    fun agreeKeys() {
        val (hostPub, secret) = hostX25519(client.keyPair.second as ByteArray)
        shared = secret
        client.deriveSessionKeys(hostPub, nonce, -1L)
    }

    @Test
    fun controlFramesDecryptBothWaysAndAReplayIsRejected() {
        val counter = ByteBuffer.allocate(8).putLong(1).array()
        val frame = counter + gcm(Cipher.ENCRYPT_MODE, hostKey("h2c-control"),
            byteArrayOf(1, 0x43, 0, 0) + counter, byteArrayOf(1) + counter, "{\"type\":\"ping\"}".toByteArray())
        assertEquals("{\"type\":\"ping\"}", String(client.decryptControl(frame)))
        assertThrows(IllegalArgumentException::class.java) { client.decryptControl(frame) }

        val sent = client.encryptControl("hi".toByteArray())
        val sentCounter = sent.copyOfRange(0, 8)
        assertArrayEquals(counter, sentCounter)
        val plain = gcm(Cipher.DECRYPT_MODE, hostKey("c2h-control"), byteArrayOf(2, 0x43, 0, 0) + sentCounter,
            byteArrayOf(2) + sentCounter, sent.copyOfRange(8, sent.size))
        assertEquals("hi", String(plain))
    }

    @Test
    fun encryptedMediaDecryptsWithAV2HeaderAndNeedsOne() {
        val header = ByteArray(28).also {
            it[0] = 0x53; it[1] = 0x53; it[2] = 2; it[3] = 0x23; it[7] = 9; it[9] = 1; it[23] = 5
        }
        val iv = byteArrayOf(0x11, 0x4D, header[8], header[9]) + header.copyOfRange(20, 24) + header.copyOfRange(4, 8)
        val datagram = header + gcm(Cipher.ENCRYPT_MODE, hostKey("h2c-media"), iv, header, byteArrayOf(7, 8, 9))
        val out = client.decryptMedia(datagram)
        assertEquals(0x03, out[3].toInt())
        assertArrayEquals(byteArrayOf(7, 8, 9), out.copyOfRange(28, out.size))

        // A v1 header has no packet sequence for the nonce.
        val v1 = datagram.copyOf().also { it[2] = 1 }
        assertThrows(IllegalArgumentException::class.java) { client.decryptMedia(v1) }
    }
}

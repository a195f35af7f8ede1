package com.quarivan.android.ui

import app.remote.gcm
import app.remote.hmac
import app.remote.hostX25519
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import javax.crypto.Cipher
import org.json.JSONObject

/**
 * The host's side of one LAN session, as stubs/host/HostStub.java speaks it, with the socket left out:
 * the controller's frames are read from the in-memory stream its transport writes to, the host's go
 * in through onControlFrame and onMediaDatagram.
 */
class TestHost(private val controller: SessionController, private val accessCode: String) {
    private val wire = ByteArrayOutputStream()
    private var readAt = 0
    private val nonce = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val clientPub = controller.cryptoSession.keyPair.second as ByteArray
    private val hostPubAndShared = hostX25519(clientPub)
    private lateinit var signature: ByteArray
    private var sendKey: ByteArray? = null
    private var recvKey: ByteArray? = null
    private var mediaKey: ByteArray? = null
    var p2pKey: ByteArray? = null
    private var sendCounter = 1L

    init {
        controller.p2pClient.relayMode = false
        controller.p2pClient.connected = true
        controller.p2pClient.controlOut = BufferedOutputStream(wire)
    }

    private companion object {
        // One host identity, and the trusted-device secrets it granted, for every session.
        val identity = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val identityKey = (identity.public as ECPublicKey).w.let { byteArrayOf(4) + it.affineX.to32() + it.affineY.to32() }
        val grants = HashMap<String, ByteArray>()

        fun BigInteger.to32() = toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }
    }

    private fun int(n: Int) = ByteBuffer.allocate(4).putInt(n).array()
    private fun long(n: Long) = ByteBuffer.allocate(8).putLong(n).array()
    private fun b64(b: ByteArray) = Base64.getEncoder().encodeToString(b)

    /** The next frame of this type that the controller wrote, waiting up to 5 s. */
    fun take(type: String): JSONObject {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            val bytes = wire.toByteArray()
            if (bytes.size - readAt < 4) { Thread.sleep(10); continue }
            val len = ByteBuffer.wrap(bytes, readAt, 4).int
            if (bytes.size - readAt - 4 < len) { Thread.sleep(10); continue }
            val frame = bytes.copyOfRange(readAt + 4, readAt + 4 + len)
            readAt += 4 + len
            val key = recvKey
            val plain = if (key == null) frame else {
                val counter = frame.copyOf(8)
                gcm(Cipher.DECRYPT_MODE, key, byteArrayOf(2, 0x43, 0, 0) + counter, byteArrayOf(2) + counter, frame.copyOfRange(8, frame.size))
            }
            val message = JSONObject(String(plain))
            if (message.optString("type") == type) return message
        }
        throw AssertionError("no $type frame from the controller")
    }

    /** One control message to the controller, encrypted once the session is authenticated. */
    fun send(type: String, payload: JSONObject) {
        val plain = JSONObject().put("type", type).put("payload", payload).toString().toByteArray()
        val key = sendKey
        controller.onControlFrame(if (key == null) plain else {
            val counter = long(sendCounter++)
            counter + gcm(Cipher.ENCRYPT_MODE, key, byteArrayOf(1, 0x43, 0, 0) + counter, byteArrayOf(1) + counter, plain)
        })
    }

    fun challenge() {
        send("hello", JSONObject().put("platform", "macOS").put("capabilities", JSONObject().put("supportsSendSAS", true)))
        signature = Signature.getInstance("SHA256withECDSAinP1363Format").run {
            initSign(identity.private)
            update("quarivan-auth-v3-challenge-p256".toByteArray() + nonce + hostPubAndShared.first + "123-456-789".toByteArray())
            sign()
        }
        send("authChallenge", JSONObject().put("hostDeviceName", "Mac").put("nonce", b64(nonce))
            .put("hostPublicKey", b64(hostPubAndShared.first)).put("hostPlatform", "macOS").put("authVersion", 3)
            .put("hostDeviceID", "123-456-789").put("hostIdentityKey", b64(identityKey))
            .put("identitySignature", b64(signature)).put("requiresAccessCode", true))
    }

    /**
     * Reads the authResponse and checks its access-code proof; accepts with an encrypted authResult, or
     * answers with the plaintext envelope of a sealed rejection.
     */
    fun answer(accept: Boolean, rejection: JSONObject? = null): JSONObject {
        val response = take("authResponse").getJSONObject("payload")
        check(response.getString("clientPublicKey") == b64(clientPub))
        val shared = hostPubAndShared.second
        val th = MessageDigest.getInstance("SHA-256").digest("quarivan-auth-v3-transcript".toByteArray() + int(3) +
            int(32) + nonce + int(32) + hostPubAndShared.first + 1 + int(3) + "Mac".toByteArray() + int(11) +
            "123-456-789".toByteArray() + int(65) + identityKey + int(64) + signature + int(32) + clientPub)
        val handshakeKey = hmac(hmac(nonce, shared), "quarivan-v3-auth".toByteArray() + 1)
        val auth = JSONObject(String(gcm(Cipher.DECRYPT_MODE, handshakeKey, byteArrayOf(3) + "AUTH".toByteArray() + ByteArray(6) + 1,
            th, Base64.getDecoder().decode(response.getString("encryptedAuth")))))
        if (!accept) {
            val sealed = gcm(Cipher.ENCRYPT_MODE, handshakeKey, byteArrayOf(3) + "REJ".toByteArray() + ByteArray(7) + 1, th,
                rejection!!.toString().toByteArray())
            controller.onControlFrame(JSONObject().put("ciphertext", b64(sealed)).toString().toByteArray())
            return auth
        }
        val secret = if (auth.getString("method") == "trustedDevice") grants.getValue(auth.getString("trustedDeviceID")) else accessCode.toByteArray()
        check(auth.getString("proof") == b64(hmac(secret, th)))
        val prk = hmac(nonce, shared + hmac(secret, "quarivan-v3-session".toByteArray() + th))
        fun key(label: String) = hmac(prk, "quarivan-v3-$label".toByteArray() + 1)
        sendKey = key("h2c-control")
        recvKey = key("c2h-control")
        mediaKey = key("h2c-media")
        p2pKey = key("p2p-auth")
        val grantId = "%032x".format(grants.size + 1)
        grants[grantId] = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val grant = JSONObject().put("trustedDeviceID", grantId).put("deviceSecret", b64(grants.getValue(grantId)))
        val caps = JSONObject().put("supportsAppSwitcher", true).put("supportsSpaces", true)
        send("authResult", JSONObject().put("accepted", true).put("sessionID", 7).put("grantedAccess", "fullControl").put("trustedDeviceGrant", grant)
            .put("hostCapabilities", caps).put("hostInfo", JSONObject().put("platform", "macOS").put("model", "Mac15,3")))
        return auth
    }

    /** One encrypted media datagram holding a whole frame (v2 "SS" header, one chunk). */
    fun media(frameId: Int, flags: Int, data: ByteArray) {
        val header = ByteBuffer.allocate(28).put('S'.code.toByte()).put('S'.code.toByte()).put(2).put((flags or 0x20).toByte())
            .putInt(frameId).putShort(0).putShort(1).putLong(1000L * frameId).putInt(frameId).putInt(7).array()
        val iv = byteArrayOf(0x11, 0x4D, header[8], header[9]) + header.copyOfRange(20, 24) + header.copyOfRange(4, 8)
        controller.onMediaDatagram(header + gcm(Cipher.ENCRYPT_MODE, mediaKey!!, iv, header, data))
    }
}

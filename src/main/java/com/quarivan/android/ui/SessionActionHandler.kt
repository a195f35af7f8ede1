/*
 * Routes two untyped arguments to one controller action, picked by the integer variant fixed at
 * construction. The branches switch apps, close remote windows, record decode and render timing
 * samples, send microphone audio, or schedule a reconnect. The audio branch packetizes the buffer
 * and seals each packet with AES-GCM when the crypto session is established. It then tries the
 * relayed UDP peer, the signaling channel in relay mode, and the punched UDP address, in that
 * order. Each branch casts the arguments to its own types, so a wrong type throws. Every call
 * returns Unit.
 */
package com.quarivan.android.ui

import com.quarivan.android.protocol.QuariVanConstants
import com.quarivan.android.protocol.WireMessages
import java.net.DatagramPacket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.remote.SecureSessionChannel

class SessionActionHandler(
    val controller: SessionController,
    val variant: Int
) : (Any?, Any?) -> Any? {
    /**
     * Variants 1, 4 and 6 cast p2 to a non-null Long, so a null there throws, while the
     * switchToApp variants accept a null p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                controller.switchToApp(p1 as String, p2 as Long?)
            }
            1 -> {
                controller.closeRemoteWindow(p1 as String, p2 as Long)
            }
            2 -> {
                controller.switchToApp(p1 as String, p2 as Long?)
            }
            3 -> {
                controller.switchToApp(p1 as String, p2 as Long?)
            }
            4 -> {
                controller.closeRemoteWindow(p1 as String, p2 as Long)
            }
            5 -> {
                controller.switchToApp(p1 as String, p2 as Long?)
            }
            6 -> {
                controller.closeRemoteWindow(p1 as String, p2 as Long)
            }
            7 -> {
                controller.decodeTracker.record(p1 as Double)
                controller.renderTracker.record(p2 as Double)
                // The four terms are summed, for example encodeP50 4 + last 10 + decode 3 + render
                // 5 = 22 ms.
                val latencyMs = controller.encodeP50Millis + controller.lastLatencyMs +
                    (p1 as Double) + (p2 as Double)
                // targetFps is floored at 1 so the division cannot be by zero. At 60 fps, half a
                // frame interval is 8.33 ms, giving 30.33 for a latency of 22.
                val smoothed = (1000.0 / controller._state.value.targetFps.coerceAtLeast(1) * 0.5 + latencyMs)
                controller.endToEndTracker.record(smoothed)
            }
            8 -> {
                val buf = p1 as ByteArray
                val ts = p2 as Long
                val state = controller._state.value
                // Audio is dropped before any counter advances unless the session is connected and
                // the mic is enabled.
                if (!state.connected || !state.micEnabled) return Unit
                val requestId = controller.requestCounter.incrementAndGet()
                val packets = WireMessages.packetizeMicAudio(
                    payload = buf,
                    frameID = requestId,
                    timestampMicros = ts,
                    startSeq = controller.downloadCounter.getAndAdd(2),
                    sessionID = controller.cryptoSession.sessionId.toInt()
                )
                // Packets are handled one at a time, so a failed or skipped send moves on to the
                // next packet.
                for (pkt in packets) {
                    var payload = pkt
                    if (controller.cryptoSession.established) {
                        val crypto = controller.cryptoSession
                        // Encryption needs a v2 header: "SS" magic followed by version >= 2
                        if (payload.size < 28 || payload[0] != 83.toByte() || payload[1] != 83.toByte() ||
                            (payload[2].toInt() and 0xff) < 2) {
                            throw IllegalArgumentException("Media encryption requires v2 packet header")
                        }
                        val key = crypto.mediaSendKey
                            ?: throw IllegalStateException("Media encryption key not established")
                        // The sealed packet is rebuilt from this copy, so the flag bit and session
                        // id set below appear only in the output.
                        val header = payload.copyOfRange(0, 28)
                        // Mark the header as carrying an encrypted payload
                        header[3] = (header[3].toInt() or 0x20).toByte()
                        val headerBuffer = ByteBuffer.wrap(header).order(ByteOrder.BIG_ENDIAN)
                        // A zero session field at offset 24 is filled before the nonce and AAD are
                        // derived from the header.
                        if (headerBuffer.getInt(24) == 0) {
                            headerBuffer.putInt(24, crypto.sessionId.toInt())
                        }
                        // The first byte depends on the session role, and the header passed here
                        // is the final one.
                        val nonce = SecureSessionChannel.buildMediaIv(
                            if (crypto.role == "controlled") 17.toByte() else 18.toByte(),
                            header
                        )
                        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, nonce))
                        // The clear header is authenticated but not encrypted
                        cipher.updateAAD(header)
                        // Only the bytes after the header are encrypted, and a 128-bit tag is
                        // appended. A 200-byte packet seals 172 bytes into 188, so the output is
                        // 216 bytes.
                        val sealed = cipher.doFinal(payload, 28, payload.size - 28)
                        payload = ByteArray(sealed.size + 28)
                        System.arraycopy(header, 0, payload, 0, 28)
                        System.arraycopy(sealed, 0, payload, 28, sealed.size)
                    }
                    // A null client throws here rather than skipping the packet.
                    val client = controller.p2pClient!!
                    // A disconnected client skips only this packet; the loop goes on.
                    if (!client.connected) continue
                    val relayedPeer = client.relayedPeerAddress
                    val sock = client.udpSocket
                    // The relayed peer is tried first, and if its send throws, control falls
                    // through to the relay and punched paths.
                    if (relayedPeer != null && sock != null && !sock.isClosed) {
                        try {
                            sock.send(DatagramPacket(payload, payload.size, relayedPeer))
                            continue
                        } catch (ignored: Exception) {
                        }
                    }
                    // Relay mode tunnels media through the signaling channel
                    if (client.relayMode) {
                        // Without a session token the packet is dropped.
                        val token = client.sessionToken ?: continue
                        val message = JSONObject().put("type", "mediaData")
                            .put("sessionToken", token)
                            .put("payload", QuariVanConstants.toBase64(payload))
                        client.sendJson(message)
                        continue
                    }
                    // The punched address is the last resort, and its send failures are ignored.
                    val peer = client.punchedAddress
                    if (peer != null && sock != null && !sock.isClosed) {
                        try { sock.send(DatagramPacket(payload, payload.size, peer)) } catch (ignored: Exception) {}
                    }
                }
            }
            else -> {
                val attempt = p1 as Int
                val wait = p2 as Long
                // Any pending reconnect job is cancelled before its reference is replaced.
                controller.reconnectJob?.cancel()
                controller.reconnectJob = controller.scope.launch {
                    SpaceThumbnailRecovery(wait, controller, attempt).run()
                }
            }
        }
        return Unit
    }
}

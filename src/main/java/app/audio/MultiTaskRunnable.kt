/*
 * Runs one of two background jobs. The first drains decoded PCM from a MediaCodec into an
 * AudioTrack for as long as the AudioDecoder runs. The second sends binding and probe datagrams to
 * port 9503 of a host over a RelayTransport's UDP socket. The audio loop reads decoder state under
 * its read lock, writes to the track only after unlocking, and passes codec errors back to the
 * decoder. The probe shares the transport's socket, creating it and its receive thread on first
 * use under the transport's write lock.
 */
package app.audio

import android.media.AudioTrack
import android.media.MediaCodec
import com.quarivan.android.net.RelayTransport
import com.quarivan.android.net.StunClient
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress

/**
 * Runs one of two jobs chosen by taskType (0 the audio output loop, else the STUN probe); target,
 * payload and executor are cast to the types that job expects, so a mismatch throws
 * ClassCastException. (R8 had merged emoji2's font loader in as a third; the library runs its own.)
 */
internal class MultiTaskRunnable(
    private val target: Any,
    private val payload: Any,
    private val executor: Any,
    private val taskType: Int,
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val decoder = target as AudioDecoder
                val codec = payload as MediaCodec
                val track = executor as AudioTrack
                val info = MediaCodec.BufferInfo()
                // Rechecked on each pass. The loop also returns once the decoder's current codec
                // is no longer this one, so the loop of a replaced codec exits without touching
                // the new codec.
                while (decoder.running) {
                    var failureMessage: String?
                    var pcm: ByteArray?
                    val lock = decoder.stateLock.readLock()
                    lock.lock()
                    try {
                        if (!decoder.running || decoder.codec !== codec) return
                        try {
                            // The timeout is in microseconds, so each poll waits at most 2 ms. A
                            // negative index, such as no output yet or a format change, yields no
                            // PCM and no failure.
                            val index = codec.dequeueOutputBuffer(info, 2_000L)
                            if (index >= 0) {
                                val buffer = codec.getOutputBuffer(index)
                                // Bytes are copied out before releaseOutputBuffer because the
                                // buffer goes back to the codec on release. While the decoder is
                                // stopped, output is still released but dropped.
                                pcm = if (buffer != null && info.size > 0 && !decoder.stopped) {
                                    buffer.position(info.offset)
                                    ByteArray(info.size).also { buffer.get(it) }
                                } else {
                                    null
                                }
                                codec.releaseOutputBuffer(index, false)
                                failureMessage = null
                            } else {
                                pcm = null
                                failureMessage = null
                            }
                        } catch (error: Exception) {
                            pcm = null
                            failureMessage = error.message ?: error.javaClass.simpleName
                        }
                    } finally {
                        lock.unlock()
                    }
                    // This runs after the lock is released, so the decoder's error handling is
                    // never entered while this thread holds the read lock.
                    if (failureMessage != null) {
                        decoder.handleCodecException(codec, failureMessage)
                        return
                    }
                    // Track writes happen outside the lock, so a blocking write does not hold up
                    // writers of decoder state. Running and stopped are checked again because they
                    // can change once unlocked.
                    if (pcm != null && decoder.running && !decoder.stopped) {
                        try {
                            track.write(pcm, 0, pcm.size)
                        } catch (_: Exception) {
                            // 单次写失败不终止解码器。
                        }
                    }
                }
            }

            else -> {
                val transport = target as RelayTransport
                val deviceId = payload as String
                val host = executor as String
                try {
                    // Only the first probe on a transport creates the socket and starts its
                    // receive thread; later probes reuse that socket.
                    val socket = synchronized(transport.writeLock) {
                        transport.udpSocket ?: DatagramSocket().also {
                            transport.udpSocket = it
                            Thread(TaskDispatcher(2, transport, it), "QuariVan-P2P-Rx").start()
                        }
                    }
                    val txId = StunClient.generateTransactionId()
                    // Each probe gets a fresh transaction id, stored as authKey. Upgraded is
                    // cleared so that a flag left over from an earlier probe does not stop these
                    // sends.
                    transport.authKey = txId
                    transport.upgraded = false
                    val stunPacket = StunClient.buildBindingRequest(deviceId, txId)
                    val ssrpPacket = StunClient.buildSsrpProbe(deviceId, "controller")
                    val target = InetSocketAddress(host, 9503)
                    // Both packets are sent twice, 400 ms apart. Each round first stops if the
                    // transport is disconnected, the socket is closed or upgraded is true. An
                    // interrupt during the pause ends the probe.
                    repeat(2) { round ->
                        if (!transport.connected || socket.isClosed || transport.upgraded) return
                        socket.send(DatagramPacket(stunPacket, stunPacket.size, target))
                        socket.send(DatagramPacket(ssrpPacket, ssrpPacket.size, target))
                        if (round == 0) {
                            try {
                                Thread.sleep(400)
                            } catch (_: InterruptedException) {
                                return
                            }
                        }
                    }
                } catch (_: Exception) {
                    // P2P 探测失败时静默忽略。
                }
            }
        }
    }
}

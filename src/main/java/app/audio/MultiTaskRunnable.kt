package app.audio

import emojiload.CollectKt
import emojiconfig.CoordinatesKt
import emojiinit.EmojiFontLoader
import android.media.AudioTrack
import android.media.MediaCodec
import com.quarivan.android.net.RelayTransport
import com.quarivan.android.net.StunClient
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.util.concurrent.ThreadPoolExecutor
import fontload.ProgressUpdate
import fontload.LoadCallback

/**
 * Runs one of three jobs chosen by taskType; target, payload and executor are cast to the types
 * that job expects, so a mismatch throws ClassCastException.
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
                while (decoder.running) {
                    var failureMessage: String?
                    var pcm: ByteArray?
                    val lock = decoder.stateLock.readLock()
                    lock.lock()
                    try {
                        // Ends the loop once the decoder stops or holds a different codec, so a
                        // stale loop never drains a codec it no longer owns.
                        if (!decoder.running || decoder.codec !== codec) return
                        try {
                            // The timeout is 2000 microseconds, so running is rechecked about
                            // every 2 ms; a negative index just loops again.
                            val index = codec.dequeueOutputBuffer(info, 2_000L)
                            if (index >= 0) {
                                val buffer = codec.getOutputBuffer(index)
                                pcm = if (buffer != null && info.size > 0 && !decoder.stopped) {
                                    buffer.position(info.offset)
                                    ByteArray(info.size).also { buffer.get(it) }
                                } else {
                                    null
                                }
                                // Released even when the bytes are dropped; otherwise the codec
                                // would run out of output buffers.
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
                    // The failure is reported only after the read lock is released, and then this
                    // loop ends.
                    if (failureMessage != null) {
                        decoder.handleCodecException(codec, failureMessage)
                        return
                    }
                    if (pcm != null && decoder.running && !decoder.stopped) {
                        try {
                            // Written outside the lock so a blocking write never holds the read
                            // lock.
                            track.write(pcm, 0, pcm.size)
                        } catch (_: Exception) {
                            // 单次写失败不终止解码器。
                        }
                    }
                }
            }

            1 -> {
                val transport = target as RelayTransport
                val deviceId = payload as String
                val host = executor as String
                try {
                    // Under writeLock, each transport gets at most one socket and one receive
                    // thread.
                    val socket = synchronized(transport.writeLock) {
                        transport.udpSocket ?: DatagramSocket().also {
                            transport.udpSocket = it
                            Thread(RelayClient(2, transport, it), "QuariVan-P2P-Rx").start()
                        }
                    }
                    val txId = StunClient.generateTransactionId()
                    // Every probe gets a fresh transaction id and clears upgraded, so the loop
                    // below stops early once upgraded turns true.
                    transport.authKey = txId
                    transport.upgraded = false
                    val stunPacket = StunClient.buildBindingRequest(deviceId, txId)
                    val ssrpPacket = StunClient.buildSsrpProbe(deviceId, "controller")
                    val target = InetSocketAddress(host, 9503)
                    // Two rounds of both probes, 400 ms apart. Stops early if the transport
                    // disconnects, the socket closes or upgraded is set.
                    repeat(2) { round ->
                        if (!transport.connected || socket.isClosed || transport.upgraded) return
                        socket.send(DatagramPacket(stunPacket, stunPacket.size, target))
                        socket.send(DatagramPacket(ssrpPacket, ssrpPacket.size, target))
                        if (round == 0) {
                            try {
                                Thread.sleep(400)
                            } catch (_: InterruptedException) {
                                // An interrupt ends probing without sending the second round.
                                return
                            }
                        }
                    }
                } catch (_: Exception) {
                    // P2P 探测失败时静默忽略。
                }
            }

            else -> {
                val compat = target as EmojiFontLoader
                val done = payload as CollectKt
                val executor = executor as ThreadPoolExecutor
                try {
                    val helper = CoordinatesKt.create(compat.listener)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontRequest = helper.loader as ProgressUpdate
                    // The executor is set under the loader's lock before load starts.
                    synchronized(fontRequest.lock) {
                        fontRequest.executor = executor
                    }
                    helper.loader.load(LoadCallback(done, executor))
                } catch (throwable: Throwable) {
                    // The callback gets the failure, and the executor is shut down because no load
                    // will use it.
                    done.onFailed(throwable)
                    executor.shutdown()
                }
            }
        }
    }
}

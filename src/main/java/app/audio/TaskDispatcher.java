/*
 * Runs one of several background jobs, chosen by kind, on whatever thread executes it. target and
 * payload are that job's two inputs. Kinds 0 and 1 are the audio read loop and the video decoder
 * output loop. Each stops once its owner's running flag clears or its recorder or codec field no
 * longer holds the one the loop was given. Kinds 2 and 3 are a RelayTransport's UDP receive loop
 * and its control-socket read loop, which stop when connected clears, the socket closes or the
 * stream ends. Kinds 8 to 13 forward to MainActivity helpers or set a Compose state, and any other
 * kind returns at once.
 */
package app.audio;

import app.hosts.StunMappedAddress;

import app.remote.ProtocolHelpersKt;
import app.remote.P2pAuthSession;

import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.util.Log;

import androidx.compose.runtime.MutableState;


import com.quarivan.android.ui.MainActivity;
import com.quarivan.android.net.RelayTransport;
import com.quarivan.android.net.StunClient;
import com.quarivan.android.net.TransportListener;
import com.quarivan.android.net.WebSocketFrames;
import com.quarivan.android.protocol.QuariVanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;




import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.List;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    /**
     * The types of target and payload depend on kind. For kinds 12 and 13 the callback or state
     * sits in the opposite slot from where the other cases put their owner.
     */
    public final Object target;
    public final Object payload;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Holds the PCM chunk handed to onAudio in the audio loop; no other case uses it.
        Object copyOf;
        switch (this.kind) {
            case 0:
                AudioCapture capture = (AudioCapture) this.target;
                AudioRecord localRecorder = (AudioRecord) this.payload;
                // Each read asks for at most 1920 bytes. The buffer is reused, so every chunk is
                // copied before it leaves the loop, and the callback may keep its array.
                byte[] buffer = new byte[1920];
                // The recorder identity check ends this loop when release() clears the recorder or
                // another recorder replaces it, even if running is still true.
                while (capture.running && capture.recorder == localRecorder) {
                    int n = -1;
                    try {
                        // A read that throws is treated like one that returned an error code:
                        // nothing is delivered and the loop reads again.
                        n = ((AudioRecord) localRecorder).read(buffer, 0, 1920);
                    } catch (Exception ignored) {
                    }
                    // Zero and negative counts deliver nothing. A 960-byte read delivers a
                    // 960-byte copy, and a full 1920-byte read copies the whole buffer.
                    if (n > 0) {
                        if (n == 1920) {
                            byte[] fullCopy = Arrays.copyOf(buffer, 1920);
                            Intrinsics.checkNotNullExpressionValue(fullCopy, "copyOf(...)");
                            copyOf = fullCopy;
                        } else {
                            copyOf = ArraysKt.copyOfRange(buffer, 0, n);
                        }
                        Function2 onAudio = capture.onAudio;
                        if (onAudio != null) {
                            // The timestamp is taken when the chunk is delivered, after read
                            // returns.
                            onAudio.invoke(copyOf, QuariVanConstants.INSTANCE.nowMicros());
                        }
                    }
                }
                return;
            case 1:
                VideoDecoder decoder = (VideoDecoder) this.target;
                MediaCodec localCodec = (MediaCodec) this.payload;
                // One BufferInfo is reused; each dequeue fills in the presentation time that is
                // used to look up the queue time.
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                while (decoder.running && decoder.codec == localCodec) {
                    try {
                        // Waits at most 10 ms (10000 µs), so running and codec are rechecked at
                        // least that often. Negative results, such as a timeout or a format-change
                        // notice, are skipped.
                        int index = localCodec.dequeueOutputBuffer(info, 10000L);
                        if (index >= 0) {
                            long afterDequeue = System.nanoTime();
                            // Passing true renders the buffer to the decoder's surface; the
                            // nanoTime readings on either side measure that call.
                            localCodec.releaseOutputBuffer(index, true);
                            long afterRelease = System.nanoTime();
                            // Removing the entry keeps the map from growing with frames already
                            // shown. A frame whose presentation time has no entry still renders
                            // but reports no timing.
                            Long queuedAt = (Long) decoder.pendingTimestamps.remove(Long.valueOf(info.presentationTimeUs));
                            if (queuedAt != null) {
                                // queuedAt is compared with System.nanoTime(), so it must come
                                // from the same clock. Negative gaps clamp to 0, and nanoseconds
                                // become milliseconds; for example 2,500,000 ns gives 2.5 ms.
                                // decodeMs runs from queuing to dequeue, and renderMs is how long
                                // releaseOutputBuffer took.
                                double decodeMs = ((double) RangesKt.coerceAtLeast(afterDequeue - queuedAt.longValue(), 0L)) / 1000000.0d;
                                double renderMs = ((double) RangesKt.coerceAtLeast(afterRelease - afterDequeue, 0L)) / 1000000.0d;
                                // onTiming is called only when a queue time was found for this
                                // frame.
                                Function2 onTiming = decoder.onTiming;
                                if (onTiming != null) {
                                    onTiming.invoke(Double.valueOf(decodeMs), Double.valueOf(renderMs));
                                }
                            }
                            // Fired for every rendered buffer, whether or not a timing was found.
                            Function0 onFrameDecoded = decoder.onFrameDecoded;
                            if (onFrameDecoded != null) {
                                onFrameDecoded.invoke();
                            }
                        }
                        // continue skips the return below, so only an exception ends this loop
                        // before its condition fails.
                        continue;
                    } catch (Exception e) {
                        // release() stops the codec, which can make the pending dequeue throw. By
                        // then running is false and codec has changed, so that shutdown is not
                        // reported as an error.
                        if (decoder.running && decoder.codec == localCodec) {
                            Function1 onError = decoder.onError;
                            if (onError != null) {
                                onError.invoke("output_loop:" + e.getClass().getSimpleName());
                            }
                        }
                    }
                    // Any exception ends this output loop, whether reported or not; a later
                    // configure() starts a new one.
                    return;
                }
                return;
            case 2:
                RelayTransport transport = (RelayTransport) this.target;
                DatagramSocket socket = (DatagramSocket) this.payload;
                // 65535 bytes is enough for the largest UDP payload, so the buffer does not
                // truncate a datagram.
                byte[] receiveBuffer = new byte[65535];
                while (transport.connected && !socket.isClosed()) {
                    try {
                        // A new packet each pass resets its length to the full buffer, because
                        // receive() shrinks the length to the size of the datagram it received.
                        DatagramPacket packet = new DatagramPacket(receiveBuffer, 65535);
                        ((DatagramSocket) socket).receive(packet);
                        int length = packet.getLength();
                        if (length <= 0) {
                            continue;
                        } else {
                            // The copy is trimmed to the datagram and gives the handlers their own
                            // bytes while the receive buffer is reused.
                            byte[] dgramCopy = Arrays.copyOf(receiveBuffer, length);
                            Intrinsics.checkNotNullExpressionValue(dgramCopy, "copyOf(...)");
                            SocketAddress socketAddress = packet.getSocketAddress();
                            InetSocketAddress sender = socketAddress instanceof InetSocketAddress ? (InetSocketAddress) socketAddress : null;
                            // STUN success responses are checked first, then hole-punch messages,
                            // then media, so each datagram takes at most one path.
                            if (StunClient.INSTANCE.isStunSuccessResponse(dgramCopy)) {
                                byte[] localPassword = transport.authKey;
                                // Without the auth key the response is not parsed and is dropped.
                                if (localPassword == null) {
                                    continue;
                                } else {
                                    StunMappedAddress mapped = StunClient.INSTANCE.parseBindingResponse(dgramCopy, localPassword);
                                    // upgraded is set before sending, so only the first parsed
                                    // mapping produces a reflexive candidate; later responses are
                                    // parsed and then ignored.
                                    if (mapped != null && !transport.upgraded) {
                                        transport.upgraded = true;
                                        String mappedHost = mapped.host;
                                        transport.sendReflexiveCandidate(mapped.port, mappedHost);
                                    }
                                    continue;
                                }
                            } else {
                                // 48-byte packets starting with the protocol magic are hole-punch messages
                                if (length == 48) {
                                    byte firstByte = dgramCopy[0];
                                    byte[] magic = ProtocolHelpersKt.MAGIC_HEADER;
                                    if (firstByte == magic[0] && dgramCopy[1] == magic[1] && dgramCopy[2] == magic[2] && dgramCopy[3] == magic[3]) {
                                        P2pAuthSession session = transport.punchState;
                                        // A punch packet is dropped when there is no session or
                                        // the sender is not an InetSocketAddress, and it never
                                        // falls through to the media path.
                                        if (!(session == null || sender == null)) {
                                            transport.handleUdpPacket(socket, session, sender, dgramCopy);
                                        }
                                        continue;
                                    }
                                }
                                // A datagram that matched no earlier check needs at least 20 bytes
                                // to reach onMediaDatagram; a 12-byte one is dropped.
                                if (length >= 20) {
                                    transport.listener.onMediaDatagram(dgramCopy);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // While connected, a failed receive or handler error is skipped and the
                        // loop checks the socket again. Once disconnected, the exception that
                        // closing the socket raises in receive() ends the loop here.
                        if (transport.connected) {
                            continue;
                        } else {
                            return;
                        }
                    }
                }
                return;
            case 3:
                Socket localSocket = (Socket) this.target;
                RelayTransport controlTransport = (RelayTransport) this.payload;
                try {
                    // Buffering keeps the many single-byte and short reads below from each
                    // reaching the socket.
                    DataInputStream input = new DataInputStream(new BufferedInputStream(localSocket.getInputStream()));
                    if (controlTransport.webSocket) {
                        // Minimal WebSocket frame reader
                        ByteArrayOutputStream messageBuffer = new ByteArrayOutputStream();
                        while (controlTransport.connected) {
                            // readUnsignedByte throws EOFException at end of stream, and that goes
                            // to the catch below.
                            int b0 = input.readUnsignedByte();
                            int b1 = input.readUnsignedByte();
                            // Only the low four bits of b0 are used, and the FIN and reserved bits
                            // are not read. Continuation frames (0) and pongs (10) match no branch
                            // below and are discarded after being read.
                            int opcode = b0 & 15;
                            boolean masked = (b1 & 128) != 0;
                            // The seven-bit length is the size itself for 0 to 125; 126 means a
                            // 16-bit length follows, and 127 a 64-bit one. For example, b1 = 0xFE
                            // is a masked frame whose length is in the next two bytes.
                            long payloadLen = (long) (b1 & 127);
                            if (payloadLen == 126) {
                                payloadLen = (long) input.readUnsignedShort();
                            } else if (payloadLen == 127) {
                                payloadLen = input.readLong();
                            }
                            // readLong can return a negative value, so both bounds are checked; a
                            // length over 16 MiB (16777216) ends the loop instead of being
                            // allocated.
                            if (payloadLen < 0 || payloadLen > 16777216) {
                                break;
                            }
                            byte[] mask = null;
                            if (masked) {
                                mask = new byte[4];
                                input.readFully(mask);
                            }
                            // The cast stays within int range because of the 16 MiB check above.
                            byte[] payload = new byte[((int) payloadLen)];
                            input.readFully(payload);
                            if (mask != null) {
                                int i = 0;
                                int i2 = payload.length;
                                while (i < i2) {
                                    // Each byte is XORed with mask byte i mod 4, so payload byte 5
                                    // uses mask[1].
                                    int i3 = i & 3;
                                    payload[i] = (byte) (payload[i] ^ mask[i3]);
                                    i++;
                                }
                            }
                            // A close frame (8) ends the loop, and the code after the loop reports
                            // the disconnect.
                            if (opcode == 8) {
                                break;
                            } else if (opcode == 9) {
                                // answer ping with pong
                                synchronized (controlTransport.writeLock) {
                                    BufferedOutputStream bufferedOutputStream = controlTransport.controlOut;
                                    // checkNotNull throws if controlOut has been cleared, which
                                    // ends the loop through the catch.
                                    Intrinsics.checkNotNull(bufferedOutputStream);
                                    // Opcode 10 is a pong that echoes the ping's unmasked payload;
                                    // holding writeLock keeps it from interleaving with other
                                    // writes to controlOut.
                                    WebSocketFrames.writeClientFrame(10, bufferedOutputStream, payload);
                                    BufferedOutputStream bufferedOutputStream2 = controlTransport.controlOut;
                                    if (bufferedOutputStream2 != null) {
                                        bufferedOutputStream2.flush();
                                    }
                                }
                            } else if (opcode == 1 || opcode == 2) {
                                // Text and binary payloads are appended to one shared buffer, and
                                // drainFrames is given the whole buffer each time, not just this
                                // frame.
                                messageBuffer.write(payload);
                                controlTransport.drainFrames(messageBuffer);
                            }
                        }
                    } else {
                        // Length-prefixed relay messages
                        while (controlTransport.connected) {
                            // Each message is preceded by a four-byte big-endian length, so 00 00
                            // 01 00 reads a 256-byte message. Zero, negative or over 16 MiB ends
                            // the loop.
                            int len = input.readInt();
                            if (len <= 0 || len > 16777216) {
                                break;
                            }
                            byte[] buf = new byte[len];
                            input.readFully(buf);
                            // Messages are handled one at a time on this reader thread, so the
                            // next read waits for the handler to return.
                            controlTransport.handleRelayMessage(buf);
                        }
                    }
                    // connected is cleared before notifying, so whichever of this block, the
                    // catch, or the finally runs first reports the disconnect, and the others skip
                    // it. A stream ending mid-read (EOFException) arrives in the catch.
                    // A reader whose socket reset() replaced reports nothing: connected is the next session's.
                    if (controlTransport.connected && controlTransport.controlSocket == localSocket) {
                        controlTransport.connected = false;
                        Log.w("QuariVan", "Control read loop ended cleanly (EOF/invalid len)");
                        controlTransport.listener.onDisconnected("远端连接已关闭");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (controlTransport.connected && controlTransport.controlSocket == localSocket) {
                        controlTransport.connected = false;
                        Log.w("QuariVan", "Control read loop error: " + e.getClass().getSimpleName() + ": " + e.getMessage(), e);
                        TransportListener transportListener = controlTransport.listener;
                        String message = e.getMessage();
                        // A message-less exception is reported with a fixed text.
                        if (message == null) {
                            message = "连接已断开";
                        }
                        transportListener.onDisconnected(message);
                        return;
                    }
                    return;
                } finally {
                    if (controlTransport.connected && controlTransport.controlSocket == localSocket) {
                        controlTransport.connected = false;
                        Log.w("QuariVan", "Control read loop ended cleanly (EOF/invalid len)");
                        controlTransport.listener.onDisconnected("远端连接已关闭");
                    }
                }
            // Kinds 8 to 11 pass the activity in target and its input in payload; kind 12 instead
            // takes the callback in target and the clipboard text in payload.
            case 8:
                MainActivity.shareExportedFile((MainActivity) this.target, (File) this.payload);
                return;
            case 9:
                MainActivity.showExportFailure((MainActivity) this.target, (Exception) this.payload);
                return;
            case 10:
                MainActivity.exportLogsInBackground((MainActivity) this.target, (List) this.payload);
                return;
            case 11:
                MainActivity.readClipboardTextInBackground((MainActivity) this.target, (Function1) this.payload);
                return;
            case 12:
                MainActivity.deliverClipboardText((Function1) this.target, (String) this.payload);
                return;
            case 13:
                ((MutableState) this.payload).setValue((List) this.target);
                return;
        }
    }
}

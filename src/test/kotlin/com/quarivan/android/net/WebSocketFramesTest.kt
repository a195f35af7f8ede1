package com.quarivan.android.net

import com.quarivan.android.protocol.QuariVanConstants
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.ServerSocket
import java.util.concurrent.Executors
import java.util.concurrent.Future
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// org.json is Android's, so this runs under Robolectric.
@RunWith(RobolectricTestRunner::class)
class WebSocketFramesTest {
    private val query = QuariVanConstants.framePayload("""{"type":"queryPresence","deviceIDs":["123-456-789","987-654-321"]}""".toByteArray())
    private val reply = QuariVanConstants.framePayload("""{"type":"presence","devices":{"123-456-789":true,"987-654-321":false}}""".toByteArray())

    // A loopback relay that runs serve on its one connection and returns what it read.
    private fun relay(serve: (DataInputStream, DataOutputStream) -> ByteArray): Pair<Int, Future<ByteArray>> {
        val server = ServerSocket(0)
        val result = Executors.newSingleThreadExecutor().submit<ByteArray> {
            server.use { it.accept().use { s -> serve(DataInputStream(s.getInputStream()), DataOutputStream(s.getOutputStream())) } }
        }
        return server.localPort to result
    }

    private fun readFramed(input: DataInputStream) = ByteArray(input.readInt()).also { input.readFully(it) }

    @Test
    fun presenceOverPlainTcpIsLengthPrefixedJson() {
        val (port, received) = relay { input, output ->
            readFramed(input).also { output.write(reply) }
        }
        val online = WebSocketFrames.exchange(RelayConnector.parseRelayUrl("127.0.0.1:$port"), query, RelayTlsPolicy.CustomSystemCa, 3000)
        assertEquals(mapOf("123-456-789" to true, "987-654-321" to false), online)
        assertEquals("queryPresence", JSONObject(String(received.get())).getString("type"))
    }

    @Test
    fun presenceOverWebSocketIsOneMaskedBinaryFrameAndTheReplyMaySpanFrames() {
        val (port, received) = relay { input, output ->
            val head = StringBuilder()
            while (!head.endsWith("\r\n\r\n")) head.append(input.readUnsignedByte().toChar())
            output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n\r\n".toByteArray())
            val b0 = input.readUnsignedByte()
            val b1 = input.readUnsignedByte()
            assertEquals(0x82, b0)
            assertEquals(0x80, b1 and 0x80)
            val mask = ByteArray(4).also { input.readFully(it) }
            val payload = ByteArray(b1 and 0x7f).also { input.readFully(it) }
            for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            // A ping, then the reply cut across two unmasked binary frames.
            output.write(byteArrayOf(0x89.toByte(), 0))
            val cut = 7
            output.write(byteArrayOf(0x02, cut.toByte()) + reply.copyOfRange(0, cut))
            output.write(byteArrayOf(0x82.toByte(), (reply.size - cut).toByte()) + reply.copyOfRange(cut, reply.size))
            assert(head.startsWith("GET /ws HTTP/1.1"))
            payload
        }
        val online = WebSocketFrames.exchange(RelayConnector.parseRelayUrl("ws://127.0.0.1:$port"), query, RelayTlsPolicy.CustomSystemCa, 3000)
        assertEquals(mapOf("123-456-789" to true, "987-654-321" to false), online)
        assertEquals(query.toList(), received.get().toList())
    }

    @Test
    fun replyWithoutDevicesGivesNoMap() {
        val (port, _) = relay { input, output ->
            readFramed(input).also { output.write(QuariVanConstants.framePayload("""{"type":"error","message":"unauthorized"}""".toByteArray())) }
        }
        assertNull(WebSocketFrames.exchange(RelayConnector.parseRelayUrl("tcp://127.0.0.1:$port"), query, RelayTlsPolicy.CustomSystemCa, 3000))
    }
}

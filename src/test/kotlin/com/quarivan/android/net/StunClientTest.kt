package com.quarivan.android.net

import app.hosts.StunMappedAddress
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StunClientTest {
    private val tid = ByteArray(12) { (it + 1).toByte() }

    // A Binding success response with the given attributes (type, value) after the request's transaction ID.
    private fun response(tid: ByteArray, vararg attrs: Pair<Int, ByteArray>): ByteArray {
        val body = ByteBuffer.allocate(attrs.sumOf { 4 + it.second.size })
        for ((type, value) in attrs) body.putShort(type.toShort()).putShort(value.size.toShort()).put(value)
        return ByteBuffer.allocate(20 + body.capacity()).putShort(0x0101).putShort(body.capacity().toShort())
            .putInt(StunClient.STUN_MAGIC_COOKIE).put(tid).put(body.array()).array()
    }

    private fun ipv4(port: Int, ip: ByteArray) = ByteBuffer.allocate(8).put(0).put(1).putShort(port.toShort()).put(ip).array()

    @Test
    fun bindingReplyGivesTheMappedAddress() {
        val request = StunClient.buildBindingRequest("token-1", tid)
        assertEquals(0x0001, ByteBuffer.wrap(request).short.toInt())
        // 203.0.113.7:54321 XORed with the magic cookie.
        val xored = ipv4(54321 xor 0x2112, byteArrayOf((203 xor 0x21).toByte(), (0 xor 0x12).toByte(), (113 xor 0xA4).toByte(), (7 xor 0x42).toByte()))
        val plain = ipv4(1000, byteArrayOf(10, 0, 0, 1))
        // XOR-MAPPED-ADDRESS wins over an earlier MAPPED-ADDRESS.
        val reply = response(tid, StunClient.ATTR_MAPPED_ADDRESS to plain, StunClient.ATTR_XOR_MAPPED_ADDRESS to xored)
        assertEquals(StunMappedAddress("203.0.113.7", 54321), StunClient.parseBindingResponse(reply, tid))
        // Without XOR-MAPPED-ADDRESS the plain one is used.
        assertEquals(StunMappedAddress("10.0.0.1", 1000), StunClient.parseBindingResponse(response(tid, StunClient.ATTR_MAPPED_ADDRESS to plain), tid))
    }

    @Test
    fun replyOfAnotherTransactionOrCutShortIsIgnored() {
        val reply = response(tid, StunClient.ATTR_MAPPED_ADDRESS to ipv4(1000, byteArrayOf(10, 0, 0, 1)))
        assertNull(StunClient.parseBindingResponse(reply, ByteArray(12)))
        assertNull(StunClient.parseBindingResponse(reply.copyOf(reply.size - 4), tid))
    }
}

/*
 * Builds and parses the small UDP probes used to learn a public address: a text SSRP probe, plus
 * STUN Binding Requests and success responses. Each STUN message has a 20-byte header holding the
 * magic cookie and a 12-byte transaction ID, followed by TLV attributes aligned to 4 bytes. A
 * caller generates a transaction ID, sends buildBindingRequest with it, and passes the same ID to
 * parseBindingResponse, which accepts only a response echoing it and returns the mapped host and
 * port. parseBindingRequestUsername handles the receiving side, extracting the session token from
 * an incoming request. The parsers return null on malformed input rather than throwing.
 */
package com.quarivan.android.net

import app.hosts.StunMappedAddress
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom

object StunClient {
    const val TRANSACTION_ID_SIZE = 12
    /**
     * Fixed value carried in bytes 4..7 of every STUN message. Its upper 16 bits, 0x2112, also
     * mask XOR-encoded ports.
     */
    const val STUN_MAGIC_COOKIE = 0x2112A442
    const val HEADER_SIZE = 20

    const val STUN_BINDING_REQUEST = 0x0001
    const val STUN_BINDING_SUCCESS_RESPONSE = 0x0101
    const val ATTR_USERNAME = 0x0006
    const val ATTR_SOFTWARE = 0x8022
    const val ATTR_MAPPED_ADDRESS = 0x0001
    const val ATTR_XOR_MAPPED_ADDRESS = 0x0020

    private val SOFTWARE_PAD_BYTES = "DeskLink".toByteArray(Charsets.UTF_8)
    /**
     * The same cookie as STUN_MAGIC_COOKIE, split into big-endian bytes for byte-wise comparison
     * and XOR masking.
     */
    private val MAGIC_COOKIE_BYTES = byteArrayOf(0x21, 0x12.toByte(), 0xA4.toByte(), 0x42.toByte())

    /**
     * Smallest request that parseBindingRequestUsername accepts; buildBindingRequest adds a
     * SOFTWARE attribute when needed to reach it.
     */
    const val MIN_ANTI_AMPLIFICATION_BYTES = 32
    const val DEFAULT_RELAY_UDP_PORT = 9503

    /**
     * Rounds up to the next multiple of 4: 5 becomes 8, 8 stays 8 and 0 stays 0.
     */
    private fun padTo4(len: Int): Int = (len + 3) and 3.inv()

    fun generateTransactionId(random: SecureRandom = SecureRandom()): ByteArray {
        val tid = ByteArray(TRANSACTION_ID_SIZE)
        random.nextBytes(tid)
        return tid
    }

    /**
     * Produces the UTF-8 bytes of SSRP|token|role. The token is trimmed, and a role other than
     * controller or controlled throws IllegalArgumentException.
     */
    fun buildSsrpProbe(sessionToken: String, role: String = "controller"): ByteArray {
        val token = sessionToken.trim()
        require(token.isNotEmpty()) { "SSRP sessionToken must not be blank" }
        if (role != "controller" && role != "controlled") {
            throw IllegalArgumentException("Invalid SSRP role: $role")
        }
        return "SSRP|$token|$role".toByteArray(Charsets.UTF_8)
    }

    /**
     * Build a STUN Binding Request with USERNAME = sessionToken.
     * A SOFTWARE attribute is added only when the request would otherwise stay below
     * [MIN_ANTI_AMPLIFICATION_BYTES] (no MESSAGE-INTEGRITY).
     */
    fun buildBindingRequest(sessionToken: String, transactionId: ByteArray = generateTransactionId()): ByteArray {
        val username = sessionToken.trim()
        require(username.isNotEmpty()) { "STUN USERNAME sessionToken must not be blank" }
        require(transactionId.size == TRANSACTION_ID_SIZE) { "STUN transactionId must be 12 bytes" }

        val usernameBytes = username.toByteArray(Charsets.UTF_8)
        val usernamePadded = padTo4(usernameBytes.size)
        val usernameAttrLen = 4 + usernamePadded
        val softwareAttrLen = 4 + padTo4(SOFTWARE_PAD_BYTES.size)
        // Worked size: a 4-byte token gives an 8-byte USERNAME attribute, and 20 + 8 = 28 is under
        // 32, so a 12-byte SOFTWARE attribute is added for 40 bytes in total. A 5-byte token pads
        // to 8, giving 20 + 12 = 32 and no SOFTWARE attribute.
        val includeSoftware = (HEADER_SIZE + usernameAttrLen) < MIN_ANTI_AMPLIFICATION_BYTES
        val attrsLen = usernameAttrLen + if (includeSoftware) softwareAttrLen else 0

        val buf = ByteBuffer.allocate(HEADER_SIZE + attrsLen).order(ByteOrder.BIG_ENDIAN)
        buf.putShort(STUN_BINDING_REQUEST.toShort())
        // The message length counts only the attributes, not the 20-byte header.
        buf.putShort(attrsLen.toShort())
        buf.putInt(STUN_MAGIC_COOKIE)
        buf.put(transactionId)

        buf.putShort(ATTR_USERNAME.toShort())
        // The length field holds the unpadded byte count; the zero padding that follows is not
        // counted.
        buf.putShort(usernameBytes.size.toShort())
        buf.put(usernameBytes)
        repeat(usernamePadded - usernameBytes.size) { buf.put(0) }

        if (includeSoftware) {
            buf.putShort(ATTR_SOFTWARE.toShort())
            buf.putShort(SOFTWARE_PAD_BYTES.size.toShort())
            buf.put(SOFTWARE_PAD_BYTES)
            repeat(padTo4(SOFTWARE_PAD_BYTES.size) - SOFTWARE_PAD_BYTES.size) { buf.put(0) }
        }

        return buf.array()
    }

    /**
     * Checks only the message type and the magic cookie; matching the transaction ID is left to
     * parseBindingResponse.
     */
    fun isStunSuccessResponse(packet: ByteArray): Boolean {
        if (packet.size < HEADER_SIZE) return false
        val msgType = ((packet[0].toInt() and 0xFF) shl 8) or (packet[1].toInt() and 0xFF)
        if (msgType != STUN_BINDING_SUCCESS_RESPONSE) return false
        val magic = byteArrayOf(packet[4], packet[5], packet[6], packet[7])
        return magic[0] == MAGIC_COOKIE_BYTES[0] &&
            magic[1] == MAGIC_COOKIE_BYTES[1] &&
            magic[2] == MAGIC_COOKIE_BYTES[2] &&
            magic[3] == MAGIC_COOKIE_BYTES[3]
    }

    fun parseBindingRequestUsername(packet: ByteArray): String? {
        // Requests under 32 bytes are refused outright, matching the minimum size that
        // buildBindingRequest always produces.
        if (packet.size < MIN_ANTI_AMPLIFICATION_BYTES) return null

        val buf = ByteBuffer.wrap(packet).order(ByteOrder.BIG_ENDIAN)
        val msgType = buf.short.toInt() and 0xFFFF
        val msgLen = buf.short.toInt() and 0xFFFF
        val cookie = buf.int

        if (msgType != STUN_BINDING_REQUEST || cookie != STUN_MAGIC_COOKIE) return null
        // The attribute section must be 4-byte aligned and fit inside the packet; any bytes past
        // it are ignored.
        if (msgLen % 4 != 0 || HEADER_SIZE + msgLen > packet.size) return null

        var offset = HEADER_SIZE
        val attrsEnd = HEADER_SIZE + msgLen

        while (offset + 4 <= attrsEnd) {
            val attrType = ((packet[offset].toInt() and 0xFF) shl 8) or (packet[offset + 1].toInt() and 0xFF)
            val attrLen = ((packet[offset + 2].toInt() and 0xFF) shl 8) or (packet[offset + 3].toInt() and 0xFF)
            offset += 4
            // An attribute that runs past the declared end aborts parsing instead of being read.
            if (offset + attrLen > attrsEnd) return null
            if (attrType == ATTR_USERNAME) {
                // Returns the first USERNAME found, decoded as UTF-8 using its unpadded length and
                // without trimming.
                return String(packet, offset, attrLen, Charsets.UTF_8)
            }
            // Skips the value and its padding to reach the next attribute header.
            offset += padTo4(attrLen)
        }

        return null
    }

    fun parseBindingResponse(
        packet: ByteArray,
        expectedTransactionId: ByteArray,
    ): StunMappedAddress? {
        // isStunSuccessResponse also guarantees at least 20 bytes, so the transaction ID copy
        // below stays in bounds.
        if (expectedTransactionId.size != TRANSACTION_ID_SIZE || !isStunSuccessResponse(packet)) return null

        val msgLen = ((packet[2].toInt() and 0xFF) shl 8) or (packet[3].toInt() and 0xFF)
        if (msgLen % 4 != 0 || HEADER_SIZE + msgLen > packet.size) return null

        val tid12 = ByteArray(TRANSACTION_ID_SIZE)
        packet.copyInto(tid12, 0, 8, 8 + TRANSACTION_ID_SIZE)
        // A response to a different or stale request is ignored.
        if (!tid12Matches(tid12 = tid12, expected = expectedTransactionId)) return null

        var offset = HEADER_SIZE
        val attrsEnd = HEADER_SIZE + msgLen
        var mapped: StunMappedAddress? = null

        while (offset + 4 <= attrsEnd) {
            val attrType = ((packet[offset].toInt() and 0xFF) shl 8) or (packet[offset + 1].toInt() and 0xFF)
            val attrLen = ((packet[offset + 2].toInt() and 0xFF) shl 8) or (packet[offset + 3].toInt() and 0xFF)
            offset += 4
            if (offset + attrLen > attrsEnd) return null

            when (attrType) {
                ATTR_XOR_MAPPED_ADDRESS -> {
                    // A decodable XOR-MAPPED-ADDRESS returns at once and takes precedence over any
                    // MAPPED-ADDRESS. An undecodable one is skipped, and scanning continues.
                    parseAddressAttribute(packet, offset, attrLen, xorDecode = true, transactionId = tid12)?.let { return it }
                }
                ATTR_MAPPED_ADDRESS -> {
                    // Only the first decodable MAPPED-ADDRESS is kept, as a fallback.
                    if (mapped == null) {
                        mapped = parseAddressAttribute(packet, offset, attrLen, xorDecode = false, transactionId = tid12)
                    }
                }
            }

            offset += padTo4(attrLen)
        }

        return mapped
    }

    private fun parseAddressAttribute(
        packet: ByteArray,
        valueOffset: Int,
        valueLen: Int,
        xorDecode: Boolean,
        transactionId: ByteArray,
    ): StunMappedAddress? {
        // Value layout: one reserved byte, a family byte, a 2-byte port, then 4 (IPv4) or 16
        // (IPv6) address bytes.
        if (valueLen < 8) return null

        val family = packet[valueOffset + 1].toInt() and 0xFF
        var port = ((packet[valueOffset + 2].toInt() and 0xFF) shl 8) or (packet[valueOffset + 3].toInt() and 0xFF)
        if (xorDecode) {
            // XOR with 0x2112: a wire value of 0x040D decodes to 0x251F, which is port 9503.
            port = port xor (STUN_MAGIC_COOKIE ushr 16)
        }
        // A decoded port of 0 makes the attribute unusable.
        if (port !in 1..65535) return null

        return when (family) {
            0x01 -> {
                if (valueLen < 8) return null
                val raw = ByteArray(4)
                for (i in 0 until 4) {
                    var b = packet[valueOffset + 4 + i].toInt() and 0xFF
                    if (xorDecode) b = b xor (MAGIC_COOKIE_BYTES[i].toInt() and 0xFF)
                    raw[i] = b.toByte()
                }
                // getByAddress with raw bytes performs no name lookup; hostAddress gives the
                // textual form.
                val host = runCatching { InetAddress.getByAddress(raw).hostAddress }.getOrNull()
                    ?.takeIf { it.isNotBlank() } ?: return null
                StunMappedAddress(host, port)
            }
            0x02 -> {
                if (valueLen < 20) return null
                val raw = ByteArray(16)
                for (i in 0 until 16) {
                    var b = packet[valueOffset + 4 + i].toInt() and 0xFF
                    if (xorDecode) {
                        // The IPv6 mask is the 4-byte cookie followed by the 12-byte transaction
                        // ID. Address bytes 0..3 use the cookie, and bytes 4..15 use the ID.
                        val mask = if (i < 4) MAGIC_COOKIE_BYTES[i].toInt() and 0xFF else transactionId[i - 4].toInt() and 0xFF
                        b = b xor mask
                    }
                    raw[i] = b.toByte()
                }
                val host = runCatching { InetAddress.getByAddress(raw).hostAddress }.getOrNull()
                    ?.takeIf { it.isNotBlank() } ?: return null
                StunMappedAddress(host, port)
            }
            else -> null
        }
    }

    /**
     * Arrays of different length never match; otherwise they match only when every byte is equal.
     */
    private fun tid12Matches(tid12: ByteArray, expected: ByteArray): Boolean {
        if (tid12.size != expected.size) return false
        for (i in tid12.indices) if (tid12[i] != expected[i]) return false
        return true
    }
}

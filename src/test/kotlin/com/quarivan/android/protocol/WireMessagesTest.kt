package com.quarivan.android.protocol

import java.nio.ByteBuffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WireMessagesTest {
    @Test
    fun capabilitiesKeepOnlyKnownCodecsAndFallBackToH264() {
        val caps = WireMessages.capabilitiesJSON(listOf("av1", "h264", "h265"))
        assertEquals("[\"h264\",\"h265\"]", caps.getJSONArray("codecs").toString())
        assertTrue(caps.getBoolean("supportsFEC"))
        assertFalse(caps.getBoolean("supportsGamepad"))
        assertEquals("[\"h264\"]", WireMessages.capabilitiesJSON(listOf("vp9")).getJSONArray("codecs").toString())
    }

    @Test
    fun controlLeavesOutANullPayload() {
        assertEquals("{\"type\":\"ping\"}", String(WireMessages.control("ping")))
        val obj = JSONObject(String(WireMessages.control("clipboard", JSONObject().put("text", "hi"))))
        assertEquals("hi", obj.getJSONObject("payload").getString("text"))
    }

    @Test
    fun micAudioIsSplitIntoHeaderedFragments() {
        val payload = ByteArray(2_500) { it.toByte() }
        val packets = WireMessages.packetizeMicAudio(payload, frameID = 7, timestampMicros = 99L, startSeq = 40, sessionID = 3)
        assertEquals(listOf(28 + 1_160, 28 + 1_160, 28 + 180), packets.map { it.size })
        packets.forEachIndexed { index, packet ->
            val header = ByteBuffer.wrap(packet)
            assertEquals(0x5353.toShort(), header.short)
            assertEquals(2.toByte(), header.get())
            assertEquals(if (index == 2) 0x82.toByte() else 0x80.toByte(), header.get())
            assertEquals(7, header.int)
            assertEquals(index.toShort(), header.short)
            assertEquals(3.toShort(), header.short)
            assertEquals(99L, header.long)
            assertEquals(40 + index, header.int)
            assertEquals(3, header.int)
        }
        assertEquals(payload[2_320], packets[2][28])
        // An empty payload still goes out as one header-only, end-of-frame packet.
        val empty = WireMessages.packetizeMicAudio(ByteArray(0), 1, 0L, 0, 0)
        assertEquals(1, empty.size)
        assertEquals(28, empty[0].size)
        assertEquals(0x82.toByte(), empty[0][3])
    }

    @Test
    fun deviceIdsAndFramesFollowTheWireRules() {
        assertEquals("123-456-789", QuariVanConstants.normalizeDeviceID(" 123 456789 "))
        assertEquals("12345", QuariVanConstants.normalizeDeviceID(" 12345 "))
        assertEquals(listOf<Byte>(0, 0, 0, 2, 5, 6), QuariVanConstants.framePayload(byteArrayOf(5, 6)).toList())
    }
}

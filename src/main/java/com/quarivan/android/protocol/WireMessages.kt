/*
 * Builds the client's outgoing wire data: a capabilities JSON object with codecs and fixed feature
 * flags, UTF-8 JSON control messages, and binary microphone-audio packets split into fragments.
 * The functions keep no state, so the caller supplies audio sequence numbers and must track how
 * far they advanced.
 */
package com.quarivan.android.protocol

import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONArray
import org.json.JSONObject

object WireMessages {
    fun capabilitiesJSON(codecs: List<String> = listOf("h265", "h264")): JSONObject {
        // Unknown codec names are dropped and the given order is kept; if none remain, for example
        // listOf("vp9"), the list falls back to h264 alone.
        val clientCodecs = codecs.filter { it == "h265" || it == "h264" }.ifEmpty { listOf("h264") }
        return JSONObject()
            .put("codecs", JSONArray(clientCodecs))
            .apply { capabilityFlags().forEach { (key, value) -> put(key, value) } }
    }

    fun capabilityFlags(): Map<String, Boolean> = mapOf(
        "supportsAudio" to true,
        "supportsFEC" to true,
        "supportsNACK" to true,
        "supportsTCPFallback" to true,
        "supportsClipboard" to true,
        "supportsFileTransfer" to true,
        "supportsVirtualDisplay" to true,
        "supportsPrivacyScreen" to true,
        "supports444" to true,
        "supportsGamepad" to false,
        "supportsHDR10" to true,
        "supports120Hz" to true,
        "supportsRSFEC" to true,
        "supportsCursorSync" to true,
        "supportsWoL" to true,
        "supportsMicReturn" to true,
        "supportsOpus" to true,
        "supportsPenInput" to true,
        "supportsRemotePrint" to true,
        "supportsUSBRedirect" to true,
        "supportsAutoResolution" to true,
        "supportsWindowShare" to true,
        "supportsWallpaper" to true,
        "supportsDeviceScreen" to true,
        "supportsAppSwitcher" to true,
        "supportsTextFocus" to true,
        "supportsClickTextFocus" to true,
        "supportsRevealFile" to true,
        "supportsCrossAppDrop" to true
    )

    /**
     * Encodes {"type": type, "payload": payload} as UTF-8 bytes, and omits the payload key
     * entirely when payload is null.
     */
    fun control(type: String, payload: Any? = null): ByteArray {
        val obj = JSONObject().put("type", type)
        payload?.let { obj.put("payload", it) }
        return obj.toString().toByteArray(Charsets.UTF_8)
    }

    fun packetizeMicAudio(
        payload: ByteArray,
        frameID: Int,
        timestampMicros: Long,
        startSeq: Int,
        sessionID: Int,
        mtuPayload: Int = 1_160
    ): List<ByteArray> {
        // Ceiling division, at least one: 2500 bytes with the 1160 default gives (2500 + 1159) /
        // 1160 = 3 fragments, while an empty payload still yields one header-only packet.
        val fragmentCount = maxOf(1, (payload.size + mtuPayload - 1) / mtuPayload)
        var seq = startSeq
        return List(fragmentCount) { fragmentIndex ->
            val start = fragmentIndex * mtuPayload
            // Only the final fragment is shorter: for 2500 bytes its length is 2500 - 2320 = 180.
            val fragmentLength = minOf(mtuPayload, payload.size - start).coerceAtLeast(0)
            // The header is 28 bytes: 2 + 1 + 1 + 4 + 2 + 2 + 8 + 4 + 4, and the payload fragment
            // follows it.
            val packet = ByteArray(28 + fragmentLength)
            val buffer = ByteBuffer.wrap(packet, 0, 28).order(ByteOrder.BIG_ENDIAN)
            // The last fragment carries an extra end-of-frame bit.
            val flags = if (fragmentIndex == fragmentCount - 1) 0x82 else 0x80
            buffer.putShort(0x5353.toShort())
            buffer.put(2)
            buffer.put(flags.toByte())
            buffer.putInt(frameID)
            buffer.putShort(fragmentIndex.toShort())
            buffer.putShort(fragmentCount.toShort())
            buffer.putLong(timestampMicros)
            buffer.putInt(seq)
            // Each fragment uses the next sequence number, so the caller's next startSeq should be
            // startSeq + fragmentCount.
            seq++
            buffer.putInt(sessionID)
            if (fragmentLength > 0) System.arraycopy(payload, start, packet, 28, fragmentLength)
            packet
        }
    }
}

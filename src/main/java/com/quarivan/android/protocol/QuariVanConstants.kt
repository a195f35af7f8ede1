/*
 * Shared protocol ports, version, flag bits and frame limit, plus stateless helpers for
 * length-prefixed framing, timing, device-ID formatting and Base64.
 */
package com.quarivan.android.protocol

import android.util.Base64

import java.nio.ByteBuffer
import java.nio.ByteOrder

object QuariVanConstants {
    const val DEFAULT_CONTROL_PORT = 9500
    const val DEFAULT_MEDIA_PORT = 9501
    const val DEFAULT_RELAY_PORT = 9502
    const val PROTOCOL_VERSION = "7.1.0"
    /**
     * Flags are distinct bits combined with OR; keyframe plus encrypted is 33.
     */
    const val FLAG_KEYFRAME = 1
    const val FLAG_END_OF_FRAME = 2
    const val FLAG_CONFIGURATION = 4
    const val FLAG_AUDIO = 8
    const val FLAG_FEC_PARITY = 16
    const val FLAG_ENCRYPTED = 32
    const val FLAG_RS_FEC_PARITY = 64
    const val FLAG_MIC_AUDIO = 128
    const val MAX_FRAME_BYTES = 16 * 1024 * 1024

    /**
     * Prefixes a 4-byte big-endian length: a 3-byte payload yields 7 bytes starting 00 00 00 03.
     */
    fun framePayload(payload: ByteArray): ByteArray {
        val framed = ByteArray(4 + payload.size)
        ByteBuffer.wrap(framed, 0, 4).order(ByteOrder.BIG_ENDIAN).putInt(payload.size)
        System.arraycopy(payload, 0, framed, 4, payload.size)
        return framed
    }

    fun nowMicros(): Long = System.nanoTime() / 1_000L

    /**
     * Exactly nine digits, e.g. "123 456 789", become "123-456-789"; otherwise input is only
     * trimmed.
     */
    fun normalizeDeviceID(raw: String): String {
        val digits = raw.filter(Char::isDigit)
        return if (digits.length == 9) {
            "${digits.substring(0, 3)}-${digits.substring(3, 6)}-${digits.substring(6, 9)}"
        } else {
            raw.trim()
        }
    }

    fun toBase64(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    /**
     * Empty input returns an empty array without calling the decoder.
     */
    fun fromBase64(value: String): ByteArray =
        if (value.isEmpty()) ByteArray(0) else Base64.decode(value, Base64.DEFAULT)
}

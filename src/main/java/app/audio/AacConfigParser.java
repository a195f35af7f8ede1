/*
 * Pulls the AAC decoder configuration bytes out of an MPEG-4 elementary stream descriptor blob.
 * The recursive method scans descriptors between offset and end, reading each tag and its
 * variable-length size. It descends into tag 3 and tag 4 bodies and returns a copy of the first
 * tag 5 body it accepts. AudioDecoder indexes SAMPLE_RATES when it has to build a config itself.
 */
package app.audio;

import kotlin.Pair;

import kotlin.collections.ArraysKt;

public abstract class AacConfigParser {
    /**
     * The array position is the frequency index written into a synthesized config; for example,
     * 48000 is at index 3 and 44100 is at index 4.
     */
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    // Walks MPEG-4 descriptors (3: ES, 4: DecoderConfig, 5: DecoderSpecificInfo) and returns the DecoderSpecificInfo bytes.
    public static byte[] findDecoderSpecificInfo(byte[] data, int offset, int end, int depth) {
        Pair sizeAndStart;
        byte[] nestedConfig;
        // Caps nesting so malformed input cannot recurse without limit; top-level callers pass 0.
        if (depth > 4) {
            return null;
        }
        while (offset < end) {
            int pos = offset + 1;
            int tag = data[offset] & 255;
            int value = 0;
            int count = 0;
            // Descriptor size: up to four bytes, 7 bits each, high bit set while more follow.
            while (true) {
                if (pos < end && count < 4) {
                    byte b = data[pos];
                    pos++;
                    count++;
                    // Example: size bytes 0x81 0x10 give (1 << 7) | 0x10 = 144. A fifth
                    // continuation byte, or running past end, yields null.
                    value = (value << 7) | (b & Byte.MAX_VALUE);
                    if ((b & 128) == 0) {
                        sizeAndStart = new Pair(Integer.valueOf(value), Integer.valueOf(pos));
                        break;
                    }
                } else {
                    sizeAndStart = null;
                    break;
                }
            }
            if (sizeAndStart == null) {
                return null;
            }
            int descriptorSize = ((Number) sizeAndStart.getFirst()).intValue();
            int bodyStart = ((Number) sizeAndStart.getSecond()).intValue();
            int bodyEnd = bodyStart + descriptorSize;
            // offset moves past the body before the checks, so the continue below skips an unknown
            // tag whole.
            offset = bodyEnd;
            if (descriptorSize < 0 || bodyEnd > end) {
                return null;
            }
            if (tag != 3) {
                if (tag != 4) {
                    if (tag != 5) {
                        continue;
                    } else {
                        // Only bodies of 2 to 64 bytes are accepted; any other size ends the whole
                        // search with null.
                        if (2 <= descriptorSize && descriptorSize < 65) {
                            return ArraysKt.copyOfRange(data, bodyStart, bodyEnd);
                        }
                        return null;
                    }
                }
                // Nested descriptors start 13 bytes into a tag 4 body; if nothing is found there,
                // the loop resumes after this descriptor.
                int configStart = bodyStart + 13;
                if (configStart <= bodyEnd && (nestedConfig = findDecoderSpecificInfo(data, configStart, bodyEnd, depth + 1)) != null) {
                    return nestedConfig;
                }
            } else {
                // The flags byte is at body offset 2. Bit 0x80 skips two more bytes, 0x40 skips a
                // length byte plus that many bytes, and 0x20 skips two bytes before child
                // descriptors.
                int flagsPos = bodyStart + 2;
                if (flagsPos >= bodyEnd) {
                    return null;
                }
                byte flags = data[flagsPos];
                int childStart = bodyStart + 3;
                if ((flags & 128) != 0) {
                    childStart = bodyStart + 5;
                }
                if ((flags & 64) != 0) {
                    if (childStart >= bodyEnd) {
                        return null;
                    }
                    childStart += (data[childStart] & 255) + 1;
                }
                if ((flags & 32) != 0) {
                    childStart += 2;
                }
                if (childStart > bodyEnd) {
                    return null;
                }
                byte[] bArrFindDecoderSpecificInfo = findDecoderSpecificInfo(data, childStart, bodyEnd, depth + 1);
                if (bArrFindDecoderSpecificInfo != null) {
                    return bArrFindDecoderSpecificInfo;
                }
            }
        }
        return null;
    }
}

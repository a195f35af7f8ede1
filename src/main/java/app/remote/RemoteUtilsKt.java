package app.remote;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class RemoteUtilsKt {
    /**
     * Order matters. Entries run from (85, 1.0) down to (45, 0.25); the second value never rises
     * along the list, while the first drops within each group.
     */
    public static final List<ImageCompressionStep> thumbnailSizes = CollectionsKt.listOf(new ImageCompressionStep[]{new ImageCompressionStep(85, 1.0F), new ImageCompressionStep(72, 1.0F), new ImageCompressionStep(58, 1.0F), new ImageCompressionStep(72, 0.75F), new ImageCompressionStep(55, 0.75F), new ImageCompressionStep(65, 0.5F), new ImageCompressionStep(45, 0.5F), new ImageCompressionStep(55, 0.35F), new ImageCompressionStep(45, 0.25F)});

    /**
     * Truncate text to 1 MiB (1 << 20 bytes) on a UTF-8 boundary.
     *
     * Never split a multi-byte sequence — compute UTF-8 byte length by walking
     * code points and dropping whole units that would overflow the cap.
     *
     * @param input The raw text to cap.
     * @return A [TextCapResult] with the (possibly truncated) text and byte counts.
     */
    public static TextCapResult truncateText(String input) {
        byte[] bytes = input.getBytes(Charsets.UTF_8);
        int sizeCap = 1048576;
        // Fast path: the input comes back untouched, with both counts equal and truncated false.
        if (bytes.length <= sizeCap) {
            return new TextCapResult(input, bytes.length, bytes.length, false);
        } else {
            int out = 0;
            int i = 0;
            while (i < input.length()) {
                int cp = input.codePointAt(i);
                int charCount = Character.charCount(cp);
                int encodedBytes;
                // Byte widths follow the UTF-8 ranges: up to 0x7F takes 1 byte, up to 0x7FF takes
                // 2, up to 0xFFFF takes 3, and anything above takes 4. For example, U+00E9 counts
                // 2.
                if (cp <= 127) {
                    encodedBytes = 1;
                } else if (cp <= 2047) {
                    encodedBytes = 2;
                } else if (cp <= 65535) {
                    encodedBytes = 3;
                } else {
                    encodedBytes = 4;
                }

                int totalBytes = out + encodedBytes;
                // The loop stops before the code point that would cross the cap. A 2-byte
                // character arriving at out = 1048575 is dropped, and finalBytes stays 1048575.
                if (totalBytes > sizeCap) {
                    break;
                }
                i += charCount;
                out = totalBytes;
            }

            // i advances only by whole code points, so the substring never splits a surrogate
            // pair.
            String truncatedText = input.substring(0, i);
            return new TextCapResult(truncatedText, bytes.length, out, true);
        }
    }

    /** Returns true if previewing is allowed and the MIME types are empty or include text (or images, when allowed). */
    public static boolean isPreviewableMime(boolean previewable, List mimeTypes, boolean allowsImageText) {
        if (!previewable) {
            return false;
        } else if (mimeTypes.isEmpty()) {
            return true;
        } else {
            Iterator iterator = mimeTypes.iterator();
            while (iterator.hasNext()) {
                String mime = (String) iterator.next();
                String lowerMime = StringsKt.trim(mime).toString().toLowerCase(Locale.ROOT);
                // With allowsImageText false, image types alone never qualify.
                if (StringsKt.startsWith(lowerMime, "text/", false) || allowsImageText && StringsKt.startsWith(lowerMime, "image/", false)) {
                    return true;
                }
            }

            return false;
        }
    }

    /** Returns true for the first three kinds and false for the last two. */
    public static boolean isPrimaryKind(ClipboardTrigger kind) {
        boolean primary;
        // This relies on ClipboardTrigger having exactly five constants in this order. Reordering them
        // changes the result, and an added constant throws.
        switch (kind.ordinal()) {
            case 0:
            case 1:
            case 2:
                primary = true;
                break;
            case 3:
            case 4:
                primary = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return primary;
    }
}

/*
 * Passes text through a transliterator when it contains a CJK ideograph and otherwise returns it
 * untouched. transform scans for the first character in the CJK Unified or Extension A ranges. On
 * a hit, the whole string goes to a per-thread ICU Transliterator if the platform supports one,
 * and otherwise to PinyinConverter.
 */
package app.remote;

import android.icu.text.Transliterator;
import android.os.Build;

public final class PinyinTransliterator
implements StringTransform {
    public static final PinyinTransliterator INSTANCE = new PinyinTransliterator();
    public static final boolean transliteratorAvailable;

    static {
        boolean available;
        try {
            // android.icu.text.Transliterator is public API from API level 29, so below that level
            // only the fallback converter is used.
            available = Build.VERSION.SDK_INT >= 29;
        } catch (Throwable throwable) {
            available = false;
        }
        transliteratorAvailable = available;
    }

    @Override
    public String transform(String text) {
        int length = text.length();
        for (int index = 0; index < length; index++) {
            char ch = text.charAt(index);
            // CJK Unified Ideographs or CJK Extension A
            if ('\u4e00' <= ch && ch < '\ua000' || '\u3400' <= ch && ch < '\u4dc0') {
                if (transliteratorAvailable) {
                    try {
                        Transliterator transliterator = (Transliterator) ThreadLocalHolder.transliterators.get();
                        // If the holder yields null, or transliteration returns null, the text
                        // comes back unchanged and the fallback is not tried.
                        if (transliterator != null) {
                            String transliterated = transliterator.transliterate(text);
                            if (transliterated != null) {
                                text = transliterated;
                            }
                        }
                        return text;
                    } catch (Throwable throwable) {
                        // fall back to the built-in converter
                    }
                }
                return PinyinConverter.instance.transform(text);
            }
        }
        return text;
    }
}

package A0;

import android.icu.text.Transliterator;

// Stands in for the shrunk helper A0.b_2 that creates PinyinTransliterator's ICU transliterators:
// Han to pinyin, and any script to Latin as the fallback.
public final class b_2 {
    public static Transliterator d() {
        return Transliterator.getInstance("Han-Latin");
    }

    public static Transliterator w() {
        return Transliterator.getInstance("Any-Latin");
    }
}

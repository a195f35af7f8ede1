/*
 * Decides whether a search query matches a text, first by plain substring on normalized forms and
 * then by romanized spelling. On a miss, matches runs the text through the converter, strips
 * accent marks, splits it on non-alphanumerics, and keeps the joined words plus their initials.
 * That pair is cached per text in a map shared by the single exposed instance. The class also
 * holds a fixed map of app display names keyed by bundle identifier.
 */
package app.remote;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.regex.Matcher;

public final class PinyinMatcher {

    public static final PinyinMatcher INSTANCE = new PinyinMatcher();

    /**
     * Applied after lowercasing, so only ASCII lowercase letters and digits survive as word
     * characters.
     */
    public static final Regex NON_ALPHANUMERIC = new Regex("[^a-z0-9]+");

    /**
     * After NFD decomposition, this removes the separated accent marks, so an accented vowel
     * becomes its bare letter.
     */
    public static final Regex COMBINING_MARKS = new Regex("\\p{InCombiningDiacriticalMarks}+");

    // Chinese display names of common apps, keyed by lower-case bundle identifier
    public static final Object APP_DISPLAY_NAMES;

    public final StringTransform converter;

    /**
     * Maps each original text to its PinyinKeys; it is shared across threads and emptied all at
     * once after it grows past 1024 entries.
     */
    public final ConcurrentHashMap cache;

    static {
        Pair[] pairs = new Pair[31];
        pairs[0] = new Pair("com.apple.notes", "\u5907\u5fd8\u5f55");
        pairs[1] = new Pair("com.apple.terminal", "\u7ec8\u7aef");
        pairs[2] = new Pair("com.apple.finder", "\u8bbf\u8fbe");
        pairs[3] = new Pair("com.apple.activitymonitor", "\u6d3b\u52a8\u76d1\u89c6\u5668");
        pairs[4] = new Pair("com.apple.mobilesms", "\u4fe1\u606f");
        pairs[5] = new Pair("com.apple.calculator", "\u8ba1\u7b97\u5668");
        pairs[6] = new Pair("com.apple.systempreferences", "\u7cfb\u7edf\u8bbe\u7f6e");
        pairs[7] = new Pair("com.apple.mail", "\u90ae\u4ef6");
        pairs[8] = new Pair("com.apple.ical", "\u65e5\u5386");
        pairs[9] = new Pair("com.apple.photos", "\u7167\u7247");
        pairs[10] = new Pair("com.apple.preview", "\u9884\u89c8");
        pairs[11] = new Pair("com.apple.music", "\u97f3\u4e50");
        pairs[12] = new Pair("com.apple.reminders", "\u63d0\u9192\u4e8b\u9879");
        pairs[13] = new Pair("com.apple.maps", "\u5730\u56fe");
        pairs[14] = new Pair("com.apple.weather", "\u5929\u6c14");
        pairs[15] = new Pair("com.apple.passwords", "\u5bc6\u7801");
        pairs[16] = new Pair("com.apple.textedit", "\u6587\u672c\u7f16\u8f91");
        pairs[17] = new Pair("com.apple.screensharing", "\u5c4f\u5e55\u5171\u4eab");
        pairs[18] = new Pair("com.apple.podcasts", "\u64ad\u5ba2");
        pairs[19] = new Pair("com.apple.home", "\u5bb6\u5ead");
        pairs[20] = new Pair("com.apple.ibooksx", "\u56fe\u4e66");
        pairs[21] = new Pair("com.apple.dictionary", "\u8bcd\u5178");
        pairs[22] = new Pair("com.apple.stocks", "\u80a1\u5e02");
        pairs[23] = new Pair("com.apple.clock", "\u65f6\u949f");
        pairs[24] = new Pair("com.apple.shortcuts", "\u5feb\u6377\u6307\u4ee4");
        pairs[25] = new Pair("com.apple.freeform", "\u65e0\u8fb9\u8bb0");
        pairs[26] = new Pair("com.apple.diskutility", "\u78c1\u76d8\u5de5\u5177");
        pairs[27] = new Pair("com.apple.screenshot.launcher", "\u622a\u5c4f");
        pairs[28] = new Pair("com.apple.console", "\u63a7\u5236\u53f0");
        pairs[29] = new Pair("com.apple.facetime", "FaceTime \u901a\u8bdd");
        pairs[30] = new Pair("com.tencent.xinwechat", "\u5fae\u4fe1");
        // Keys are lower-case bundle identifiers; the array holds exactly 31 pairs.
        APP_DISPLAY_NAMES = MapsKt.mapOf(pairs);
    }

    public PinyinMatcher() {
        PinyinConverter pinyinConverter = PinyinConverter.instance;
        this.converter = pinyinConverter;
        this.cache = new ConcurrentHashMap();
    }

    public final boolean matches(String text, String query) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Blank text never matches, and this is checked before any work is done on the query.
        if (StringsKt.isBlank(text)) return false;
        String normalizedQuery = ProtocolHelpersKt.normalizeForSearch(query);
        // A query that normalizes to empty matches nothing.
        if (normalizedQuery.length() == 0) return false;
        // The cheap direct check runs first, so romanization runs only when the plain text fails
        // to match.
        if (StringsKt.contains(ProtocolHelpersKt.normalizeForSearch(text), normalizedQuery, false)) {
            return true;
        }
        // Spaces are removed because both stored keys are built without separators.
        String compactQuery = StringsKt.replace(normalizedQuery, " ", "", false);
        if (compactQuery.length() == 0) {
            return false;
        }
        ConcurrentHashMap concurrentHashMap = this.cache;
        PinyinKeys pinyinKeys = (PinyinKeys) concurrentHashMap.get(text);
        if (pinyinKeys == null) {
            String transform = this.converter.transform(text);
            Normalizer.Form form = Normalizer.Form.NFD;
            String normalize = Normalizer.normalize(transform, form);
            Intrinsics.checkNotNullExpressionValue(normalize, "normalize(...)");
            // Strips the marks that NFD split off, so accents do not block a plain-letter query.
            String replaceAll = COMBINING_MARKS.toPattern().matcher(normalize).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
            String lowerCase = replaceAll.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            NON_ALPHANUMERIC.getClass();
            StringsKt.requireNonNegativeLimit(0);
            // Splits the lower-cased text on runs of non-alphanumerics with no limit on the number
            // of pieces.
            Matcher matcher = NON_ALPHANUMERIC.toPattern().matcher(lowerCase);
            Iterable parts;
            if (!matcher.find()) {
                // When no separator is found, the whole string is one piece.
                parts = CollectionsKt.listOf(lowerCase.toString());
            } else {
                ArrayList pieces = new ArrayList(10);
                int i = 0;
                do {
                    pieces.add(lowerCase.subSequence(i, matcher.start()).toString());
                    i = matcher.end();
                } while (matcher.find());
                // Adds the tail after the last separator, which is empty when the text ends in
                // one.
                pieces.add(lowerCase.subSequence(i, lowerCase.length()).toString());
                parts = pieces;
            }
            ArrayList words = new ArrayList();
            for (Object next : parts) {
                // Empty pieces from leading or trailing separators are dropped; otherwise
                // charAt(0) below would throw.
                if (((String) next).length() > 0) {
                    words.add(next);
                }
            }
            // Joins with no separator and no length limit, so the words [wei, xin] give full
            // weixin.
            String full = CollectionsKt.joinToString(words, "", "", "", -1, "...", null);
            StringBuilder builder = new StringBuilder(words.size());
            for (String word : (ArrayList<String>) words) {
                // Each kept word is non-empty, so its first char always exists; [wei, xin] gives
                // initials wx.
                builder.append(word.charAt(0));
            }
            String initials = builder.toString();
            Intrinsics.checkNotNullExpressionValue(initials, "toString(...)");
            pinyinKeys = new PinyinKeys(full, initials);
            // Clears every entry rather than evicting one, which bounds the map without keeping
            // any ordering.
            if (concurrentHashMap.size() > 1024) {
                concurrentHashMap.clear();
            }
            concurrentHashMap.put(text, pinyinKeys);
        }
        // The query may appear anywhere in the joined spelling but must be a prefix of the
        // initials. With full weixin and initials wx, the queries xin, wx and x match, while xw
        // does not.
        return StringsKt.contains(pinyinKeys.full, compactQuery, false) || StringsKt.startsWith(pinyinKeys.initials, compactQuery, false);
    }

    // Chinese display names by lower-case bundle identifier, searched as aliases of an app.
    public final Map<String, String> getAliases() {
        return (Map<String, String>) APP_DISPLAY_NAMES;
    }
}

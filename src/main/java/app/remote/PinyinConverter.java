/*
 * Rewrites text by replacing each Chinese character found in a fixed lookup table with its pinyin
 * syllable, leaving every other character unchanged. The converter is a singleton reached through
 * instance and used via the StringTransform interface. transform walks the input one char at a
 * time, keeping only a builder and a flag for whether the last char was replaced. Replaced
 * syllables are padded with spaces so they read as separate words next to neighbouring text.
 */
package app.remote;

import kotlin.collections.MapsKt;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class has no mutable fields, and all working state in transform lives in locals, so one
 * object can be reused for any number of calls.
 */
public final class PinyinConverter implements StringTransform {

    /**
     * Shared instance for callers that need a StringTransform; since nothing is stored per object,
     * a second instance would behave the same.
     */
    public static final PinyinConverter instance = new PinyinConverter();

    // Maps the Chinese characters this app recognises to their pinyin syllable.
    public static final Object pinyinMap = MapsKt.mapOf(new Pair[]{
            new Pair(Character.valueOf('备'), "bei"),
            new Pair(Character.valueOf('忘'), "wang"),
            new Pair(Character.valueOf('录'), "lu"),
            new Pair(Character.valueOf('访'), "fang"),
            new Pair(Character.valueOf('达'), "da"),
            new Pair(Character.valueOf('终'), "zhong"),
            new Pair(Character.valueOf('端'), "duan"),
            new Pair(Character.valueOf('日'), "ri"),
            new Pair(Character.valueOf('历'), "li"),
            new Pair(Character.valueOf('邮'), "you"),
            new Pair(Character.valueOf('件'), "jian"),
            new Pair(Character.valueOf('照'), "zhao"),
            new Pair(Character.valueOf('片'), "pian"),
            new Pair(Character.valueOf('音'), "yin"),
            new Pair(Character.valueOf('乐'), "yue"),
            new Pair(Character.valueOf('视'), "shi"),
            new Pair(Character.valueOf('频'), "pin"),
            new Pair(Character.valueOf('影'), "ying"),
            new Pair(Character.valueOf('播'), "bo"),
            new Pair(Character.valueOf('客'), "ke"),
            new Pair(Character.valueOf('微'), "wei"),
            new Pair(Character.valueOf('信'), "xin"),
            new Pair(Character.valueOf('息'), "xi"),
            new Pair(Character.valueOf('系'), "xi"),
            new Pair(Character.valueOf('统'), "tong"),
            new Pair(Character.valueOf('设'), "she"),
            new Pair(Character.valueOf('置'), "zhi"),
            new Pair(Character.valueOf('偏'), "pian"),
            new Pair(Character.valueOf('好'), "hao"),
            new Pair(Character.valueOf('计'), "ji"),
            new Pair(Character.valueOf('算'), "suan"),
            new Pair(Character.valueOf('器'), "qi"),
            new Pair(Character.valueOf('词'), "ci"),
            new Pair(Character.valueOf('典'), "dian"),
            new Pair(Character.valueOf('地'), "di"),
            new Pair(Character.valueOf('图'), "tu"),
            new Pair(Character.valueOf('书'), "shu"),
            new Pair(Character.valueOf('查'), "cha"),
            new Pair(Character.valueOf('找'), "zhao"),
            new Pair(Character.valueOf('股'), "gu"),
            new Pair(Character.valueOf('市'), "shi"),
            new Pair(Character.valueOf('天'), "tian"),
            new Pair(Character.valueOf('气'), "qi"),
            new Pair(Character.valueOf('提'), "ti"),
            new Pair(Character.valueOf('醒'), "xing"),
            new Pair(Character.valueOf('事'), "shi"),
            new Pair(Character.valueOf('项'), "xiang"),
            new Pair(Character.valueOf('活'), "huo"),
            new Pair(Character.valueOf('动'), "dong"),
            new Pair(Character.valueOf('监'), "jian"),
            new Pair(Character.valueOf('视'), "shi"),
            new Pair(Character.valueOf('磁'), "ci"),
            new Pair(Character.valueOf('盘'), "pan"),
            new Pair(Character.valueOf('工'), "gong"),
            new Pair(Character.valueOf('具'), "ju"),
            new Pair(Character.valueOf('截'), "jie"),
            new Pair(Character.valueOf('屏'), "ping"),
            new Pair(Character.valueOf('快'), "kuai"),
            new Pair(Character.valueOf('捷'), "jie"),
            new Pair(Character.valueOf('指'), "zhi"),
            new Pair(Character.valueOf('令'), "ling"),
            new Pair(Character.valueOf('预'), "yu"),
            new Pair(Character.valueOf('览'), "lan"),
            new Pair(Character.valueOf('文'), "wen"),
            new Pair(Character.valueOf('本'), "ben"),
            new Pair(Character.valueOf('编'), "bian"),
            new Pair(Character.valueOf('辑'), "ji"),
            new Pair(Character.valueOf('稿'), "gao"),
            new Pair(Character.valueOf('通'), "tong"),
            new Pair(Character.valueOf('讯'), "xun"),
            new Pair(Character.valueOf('家'), "jia"),
            new Pair(Character.valueOf('庭'), "ting"),
            new Pair(Character.valueOf('浏'), "liu"),
            new Pair(Character.valueOf('览'), "lan"),
            new Pair(Character.valueOf('远'), "yuan"),
            new Pair(Character.valueOf('程'), "cheng"),
            new Pair(Character.valueOf('桌'), "zhuo"),
            new Pair(Character.valueOf('面'), "mian"),
            new Pair(Character.valueOf('下'), "xia"),
            new Pair(Character.valueOf('载'), "zai"),
            new Pair(Character.valueOf('翻'), "fan"),
            new Pair(Character.valueOf('译'), "yi"),
            new Pair(Character.valueOf('沉'), "chen"),
            new Pair(Character.valueOf('浸'), "jin"),
            new Pair(Character.valueOf('式'), "shi"),
            new Pair(Character.valueOf('打'), "da"),
            new Pair(Character.valueOf('印'), "yin"),
            new Pair(Character.valueOf('中'), "zhong"),
            new Pair(Character.valueOf('心'), "xin"),
            new Pair(Character.valueOf('控'), "kong"),
            new Pair(Character.valueOf('制'), "zhi"),
            new Pair(Character.valueOf('台'), "tai"),
            new Pair(Character.valueOf('脚'), "jiao"),
            new Pair(Character.valueOf('调'), "diao"),
            new Pair(Character.valueOf('度'), "du"),
            new Pair(Character.valueOf('反'), "fan"),
            new Pair(Character.valueOf('馈'), "kui"),
            new Pair(Character.valueOf('助'), "zhu"),
            new Pair(Character.valueOf('理'), "li"),
            new Pair(Character.valueOf('国'), "guo"),
            new Pair(Character.valueOf('际'), "ji"),
            new Pair(Character.valueOf('象'), "xiang"),
            new Pair(Character.valueOf('棋'), "qi"),
            new Pair(Character.valueOf('时'), "shi"),
            new Pair(Character.valueOf('钟'), "zhong"),
            new Pair(Character.valueOf('密'), "mi"),
            new Pair(Character.valueOf('码'), "ma"),
            new Pair(Character.valueOf('钥'), "yao"),
            new Pair(Character.valueOf('匙'), "shi"),
            new Pair(Character.valueOf('串'), "chuan"),
            new Pair(Character.valueOf('贝'), "bei"),
            new Pair(Character.valueOf('锐'), "rui"),
            new Pair(Character.valueOf('向'), "xiang"),
            new Pair(Character.valueOf('葵'), "kui"),
            new Pair(Character.valueOf('飞'), "fei"),
            new Pair(Character.valueOf('钉'), "ding"),
            new Pair(Character.valueOf('企'), "qi"),
            new Pair(Character.valueOf('业'), "ye"),
            new Pair(Character.valueOf('网'), "wang"),
            new Pair(Character.valueOf('易'), "yi"),
            new Pair(Character.valueOf('云'), "yun"),
            new Pair(Character.valueOf('腾'), "teng"),
            new Pair(Character.valueOf('会'), "hui"),
            new Pair(Character.valueOf('议'), "yi"),
            new Pair(Character.valueOf('剪'), "jian"),
            new Pair(Character.valueOf('映'), "ying"),
            new Pair(Character.valueOf('百'), "bai"),
            new Pair(Character.valueOf('度'), "du"),
            new Pair(Character.valueOf('哔'), "bi"),
            new Pair(Character.valueOf('哩'), "li"),
            new Pair(Character.valueOf('抖'), "dou"),
            new Pair(Character.valueOf('淘'), "tao"),
            new Pair(Character.valueOf('宝'), "bao"),
            new Pair(Character.valueOf('支'), "zhi"),
            new Pair(Character.valueOf('付'), "fu"),
            new Pair(Character.valueOf('字'), "zi"),
            new Pair(Character.valueOf('体'), "ti"),
            new Pair(Character.valueOf('册'), "ce"),
            new Pair(Character.valueOf('数'), "shu"),
            new Pair(Character.valueOf('码'), "ma"),
            new Pair(Character.valueOf('测'), "ce"),
            new Pair(Character.valueOf('色'), "se"),
            new Pair(Character.valueOf('语'), "yu"),
            new Pair(Character.valueOf('无'), "wu"),
            new Pair(Character.valueOf('边'), "bian"),
            new Pair(Character.valueOf('记'), "ji")
    });

    /**
     * The table is declared as Object and cast to Map on each lookup. Several characters map to
     * the same syllable (both 息 and 系 give xi), so output cannot be turned back into the original
     * text. Some characters are listed twice with the same syllable, so the later pair replaces
     * the earlier with an equal value.
     */
    @Override
    public final String transform(String text) {
        // Rejects a null text with an exception before any work; an empty text skips the loop and
        // yields an empty string.
        Intrinsics.checkNotNullParameter(text, "text");
        // This is only an initial capacity, and the builder still grows when output is longer; for
        // example, each 中 can become seven chars (space, zhong, space).
        StringBuilder builder = new StringBuilder(text.length() * 4);
        // Records whether the previous input char was replaced by a syllable; only the unmapped
        // branch reads it.
        boolean previousConverted = false;
        int length = text.length();
        int index = 0;
        while (index < length) {
            // Works on UTF-16 chars, not code points; every table key is a single char, so a
            // surrogate pair never matches and both halves are copied through unchanged.
            char character = text.charAt(index);
            String replacement = (String) ((Map) pinyinMap).get(Character.valueOf(character));
            if (replacement != null) {
                // Puts a space before the syllable unless output is empty or already ends in a
                // space, so the previous syllable's trailing space is not doubled. Example: for
                // a日b, 'a' is copied, then the last char 'a' is not a space, giving 'a ri ', and
                // 'b' gives 'a ri b'.
                if (builder.length() > 0 && builder.charAt(builder.length() - 1) != ' ') {
                    builder.append(' ');
                }
                builder.append(replacement);
                // Every syllable gets a trailing space, so three mapped chars in a row give 'bei
                // wang lu ' with single spaces. A text ending in a mapped char comes back with a
                // trailing space, since nothing trims it.
                builder.append(' ');
                previousConverted = true;
            } else {
                boolean shouldJoin = previousConverted && Character.isLetterOrDigit(character);
                if (shouldJoin && builder.length() > 0 && builder.charAt(builder.length() - 1) != ' ') {
                    builder.append(' ');
                }
                // Unmapped characters, including spaces, punctuation and Chinese characters absent
                // from the table, are copied as they are; for example, 打开 gives 'da 开'.
                builder.append(character);
                previousConverted = false;
            }
            index++;
        }
        String result = builder.toString();
        // toString never returns null here; the check only asserts the non-null return type.
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}

/*
 * Supplies user-facing labels in one of two languages, chosen by the isChinese flag fixed at
 * construction. Every method returns either a Chinese or an English string, inserting the given
 * numbers or host name. Two instances with the same flag are equal.
 */
package app.remote;

import java.util.Arrays;
import java.util.Locale;

public final class RemoteUiStrings {

    public final boolean isChinese;

    public RemoteUiStrings(boolean isChinese) {
        this.isChinese = isChinese;
    }

    public final String desktopName(int space) {
        return isChinese ? "桌面 " + space : "Desktop " + space;
    }

    public final String switchedToDesktopLabel(int space) {
        return isChinese ? "已切换到桌面 " + space : "Switched to Desktop " + space;
    }

    public final String closeDesktopLabel() {
        return isChinese ? "关闭这个桌面…" : "Close Desktop…";
    }

    public final String zoomResetLabel(float factor) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, and %.1f
        // rounds to one place, so 1.5f gives "1.5× · Reset".
        String zoomText = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(factor)}, 1));
        return isChinese ? zoomText + "× · 复位" : zoomText + "× · Reset";
    }

    public final String hostSpaceSummary(int count, String hostName) {
        // The host name comes first in both languages. For count 3 and host "Studio", the English
        // text is "Studio · 3 spaces".
        return isChinese ? hostName + " · " + count + " 个空间" : hostName + " · " + count + " spaces";
    }

    public final String shownWindowsSummary(int count) {
        return isChinese ? "Mac 正在显示 · " + count + " 个窗口" : "Shown on Mac · " + count + " windows";
    }

    public final String windowsTapHint(int count) {
        return isChinese ? count + " 个窗口 · 点窗口直接跳过去" : count + " windows · Tap to jump";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteUiStrings)) {
            return false;
        }
        RemoteUiStrings that = (RemoteUiStrings) other;
        return this.isChinese == that.isChinese;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isChinese);
    }

    public String toString() {
        return "RemoteUiStrings(isChinese=" + this.isChinese + ")";
    }
}

/*
 * Holds the result of reading shared content: a list of URI strings plus optional plain text, with
 * value-based equality. The constructor applies its default-selection mask before the null check
 * on uris.
 */
package app.hosts;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/** 提取出的分享载荷：URI 列表与备用文本。 */
public final class ExtractedSharePayload {
    @NotNull public final List<String> uris;
    @Nullable public final String fallbackText;

    /** defaultsMask 的第 0 位表示 uris 取空列表，第 1 位表示 fallbackText 取 null。 */
    public ExtractedSharePayload(List<String> uris, @Nullable final String fallbackText, final int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            // Example: a mask of 3 gives an empty list and a null text whatever was passed in,
            // while a mask of 0 keeps both arguments.
            uris = (List) kotlin.collections.EmptyList.INSTANCE;
        }
        // The check runs after defaulting, so a null uris is accepted only when bit 0 is set.
        Intrinsics.checkNotNullParameter(uris, "uris");
        this.uris = uris;
        this.fallbackText = (defaultsMask & 2) != 0 ? null : fallbackText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExtractedSharePayload)) return false;
        ExtractedSharePayload other = (ExtractedSharePayload) o;
        if (!Intrinsics.areEqual(this.uris, other.uris)) return false;
        if (!Intrinsics.areEqual(this.fallbackText, other.fallbackText)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.uris.hashCode();
        // The hash is uris.hashCode() * 31 plus the text's hash, with 0 used for a null text, so
        // it stays consistent with equals.
        result = result * 31 + (this.fallbackText == null ? 0 : this.fallbackText.hashCode());
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "ExtractedSharePayload(uris=" + this.uris + ", fallbackText=" + this.fallbackText + ")";
    }
}

/*
 * Immutable action entry holding a title, an ImageVector icon, a tint packed into a long, a
 * trailing-icon flag and a click callback. It is compared by value over all five fields. The
 * constructor also takes a defaults bitmask, and the bits it checks can replace the tint or the
 * trailing flag with fixed values.
 */
package com.quarivan.android.ui;

import s.Z_2;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeckActionItem {

    public final String title;
    public final ImageVector icon;
    public final long tint;
    public final boolean trailingIcon;
    public final Function0 onClick;

    public DeckActionItem(
        String title,
        ImageVector icon,
        long tint,
        boolean trailingIcon,
        Function0 onClick,
        int defaults) {
        // defaults 中的位标记取默认值的参数
        long tintValue;
        // Only bits 4 and 8 are checked. Defaults 12 gives the fixed ColorKt.Color tint and
        // trailingIcon false, while defaults 0 keeps both arguments. Title, icon and onClick are
        // always used as passed.
        if ((defaults & 4) != 0) {
            tintValue = ColorKt.Color(4293454560L);
        } else {
            tintValue = tint;
        }
        boolean trailingValue = (defaults & 8) != 0 ? false : trailingIcon;
        this.title = title;
        this.icon = icon;
        this.tint = tintValue;
        this.trailingIcon = trailingValue;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeckActionItem)) {
            return false;
        }
        DeckActionItem deckActionItem = (DeckActionItem) other;
        if (!Intrinsics.areEqual(this.title, deckActionItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, deckActionItem.icon)) {
            return false;
        }
        // The tint is compared through d0.w_2.d rather than with a plain long comparison.
        if (!d0.w_2.d(this.tint, deckActionItem.tint)) {
            return false;
        }
        if (this.trailingIcon != deckActionItem.trailingIcon) {
            return false;
        }
        // The callback takes part in equality, so two items differ unless their onClick objects
        // are equal by equals.
        return Intrinsics.areEqual(this.onClick, deckActionItem.onClick);
    }

    @Override
    public final int hashCode() {
        // hashCode calls hashCode on title, icon and onClick, so all three must be non-null.
        // equals has no such need because it goes through Intrinsics.areEqual.
        int titleHash = this.title.hashCode() * 31;
        int iconHash = (this.icon.hashCode() + titleHash) * 31;
        int colorField = d0.w_2.h;
        int result = Z_2.b(Z_2.a(iconHash, 31, this.tint), 31, this.trailingIcon);
        return this.onClick.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The tint text comes from d0.w_2.j, not from the raw long.
        String tintText = d0.w_2.j(this.tint);
        return "DeckActionItem(title=" + title + ", icon=" + this.icon + ", tint=" + tintText + ", trailingIcon=" + trailingIcon + ", onClick=" + onClick + ")";
    }
}

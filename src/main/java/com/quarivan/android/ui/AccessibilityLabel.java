/*
 * Builds the spoken labels and one effect callback for dock app items, with `kind` choosing which.
 * Kinds 0 and 1 write a content description for a DockAppItem into a semantics scope. Kind 2 runs
 * as a DisposableEffect body that passes a negated flag to a stored callback. The constructor used
 * decides what the shared Object field holds: the three-argument form stores a DockAppItem, and
 * the two-argument form always sets kind 2 with a Function1.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.remote.DockAppItem;

public final class AccessibilityLabel implements Function1 {
    public final int kind;
    public final boolean $active;
    /**
     * Holds a DockAppItem for kinds 0 and 1 and a Function1 for kind 2, so invoke casts it
     * according to `kind`.
     */
    public final Object $this_accessibilityLabel$inlined;

    public AccessibilityLabel(boolean z, DockAppItem dockAppItem, int kind) {
        this.kind = kind;
        this.$active = z;
        this.$this_accessibilityLabel$inlined = dockAppItem;
    }

    public AccessibilityLabel(boolean z, Function1 callback) {
        this.kind = 2;
        this.$this_accessibilityLabel$inlined = callback;
        this.$active = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 passes the item name and a Chinese hint to E.q_2.l and sets the result as the
            // description. For an active item the hint says a tap opens the window panel;
            // otherwise it says a tap switches to the app. Both hints say a long press shows more
            // actions.
            case 0: {
                SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                DockAppItem item = (DockAppItem) this.$this_accessibilityLabel$inlined;
                SemanticsPropertiesKt.setContentDescription(semanticsScope, E.q_2.l(item.name, this.$active ? "，当前 App，轻点打开窗口面板，长按查看更多操作" : "，轻点切换 App，长按查看更多操作"));
                return Unit.INSTANCE;
            }
            // Kind 1 is the shorter label: the prefix "当前 App：" when active or "切换到 " otherwise,
            // handed to s.Z_2.f together with the item name.
            case 1: {
                SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                DockAppItem item = (DockAppItem) this.$this_accessibilityLabel$inlined;
                SemanticsPropertiesKt.setContentDescription(semanticsScope, s.Z_2.f(this.$active ? "当前 App：" : "切换到 ", item.name));
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // Reports the inverted flag and hands back the effect's dispose handler.
                Boolean inverted = !this.$active;
                // For example, $active = true makes the callback receive false when the effect
                // starts.
                Function1 callback = (Function1) this.$this_accessibilityLabel$inlined;
                callback.invoke(inverted);
                return new E.u_2(callback, 12);
            }
        }
    }
}

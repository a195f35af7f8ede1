/*
 * A semantics block that sets an accessibility content description chosen by index and switched by
 * enabled. Indexes 0 and 1 each choose between their own pair of labels, while index 2 and any
 * other value share the same pair, so a new case needs its own branch before default.
 */
package com.quarivan.android.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

public final class SemanticsDescriptionSetter implements Function1 {
    public SemanticsDescriptionSetter(int i, boolean z) {
        this.index = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        switch (i) {
            case 0:
                // Throws if the receiver is null, before any description is set.
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // A true value selects the first label of the pair and false selects the second.
                SemanticsPropertiesKt.setContentDescription(semantics, this.enabled ? "发完自动回车：已开启" : "仅填字不回车");
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semantics, this.enabled ? "切换为网格列表" : "切换为蜂窝视图");
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semantics, this.enabled ? "收起键盘" : "键盘");
                return Unit.INSTANCE;
            // Same labels as case 2.
            default:
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semantics, this.enabled ? "收起键盘" : "键盘");
                return Unit.INSTANCE;
        }
    }

    /**
     * Chooses which label of the pair is shown.
     */
    public final boolean enabled;
    /**
     * Chooses the pair of labels.
     */
    public final int index;
}

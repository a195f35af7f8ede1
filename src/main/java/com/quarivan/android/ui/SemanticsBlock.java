package com.quarivan.android.ui;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics of the diagnostics sheet's header buttons: kind 7 the export chip, kind 8 the done
 * button.
 */
public final class SemanticsBlock implements Function1 {
    public final int kind;

    public SemanticsBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        SemanticsPropertiesKt.setContentDescription(receiver, this.kind == 7 ? "导出日志" : "完成");
        return Unit.INSTANCE;
    }
}

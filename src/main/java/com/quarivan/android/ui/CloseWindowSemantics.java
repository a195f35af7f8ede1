/*
 * Shared semantics block that gives a node a fixed accessibility content description.
 */
package com.quarivan.android.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

public final class CloseWindowSemantics implements Function1 {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final CloseWindowSemantics INSTANCE = new CloseWindowSemantics();

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsReceiver = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$semantics");
        // The description is an escaped literal and is not built from any input.
        SemanticsPropertiesKt.setContentDescription(semanticsReceiver, "\u5173\u95ed\u8fd9\u4e2a\u7a97\u53e3");
        return Unit.INSTANCE;
    }
}

package com.quarivan.android.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import model.ConnectionInfo;

/**
 * kind picks the behaviour. Kind 0 forwards a non-null path to a Function1 target. Kind 1 sets a
 * semantics text from a ConnectionInfo target. Any other kind writes the Boolean argument into the
 * target's field f.
 */
public final class PathCallback implements Function1 {
    public final int kind;
    public Object target;

    // The target is assigned later by the caller.
    public PathCallback() {
        this.kind = 2;
    }

    public PathCallback(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                String path = (String) obj;
                Intrinsics.checkNotNullParameter(path, "path");
                ((Function1) obj2).invoke(path);
                return unit;
            case 1:
                SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                ConnectionInfo info = (ConnectionInfo) obj2;
                B0.r_2.e(semanticsScope, info.name + (info.running ? "，运行中" : "，点按打开"));
                return unit;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                o0.y_2 value = (o0.y_2) obj2;
                // With the no-arg constructor, target starts as null, so calls made before it is
                // assigned do nothing.
                if (value != null) {
                    value.f = booleanValue;
                }
                return unit;
        }
    }
}

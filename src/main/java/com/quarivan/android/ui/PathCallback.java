/*
 * Serves as one of three one-argument callbacks, chosen by kind. Kind 0 forwards a non-null path
 * string to the wrapped Function1. Kind 1 sets the semantics content description of an app. Any
 * other kind, including the 2 set by the no-argument constructor, passes a Boolean to a
 * PointerInteropFilter's disallow-intercept flag.
 */
package com.quarivan.android.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.remote.RemoteAppInfo;
import androidx.compose.ui.input.pointer.PointerInteropFilter;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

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
                RemoteAppInfo info = (RemoteAppInfo) obj2;
                // For example, an app named Notes that is running reads "Notes，运行中" (running); one
                // that is not running reads "Notes，点按打开" (tap to open).
                SemanticsPropertiesKt.setContentDescription(semanticsScope, info.name + (info.running ? "，运行中" : "，点按打开"));
                return unit;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PointerInteropFilter value = (PointerInteropFilter) obj2;
                // A null target, as before the caller assigns one, turns the call into a no-op
                // that still returns Unit.
                if (value != null) {
                    value.setDisallowIntercept$ui_release(booleanValue);
                }
                return unit;
        }
    }
}

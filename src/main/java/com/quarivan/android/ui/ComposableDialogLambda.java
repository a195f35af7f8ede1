/*
 * Adapts one of two dialog composables to the (Composer, Int) shape of a Function2. Kind 0 renders
 * HostIdentityMismatchDialog with a HostIdentityMismatchInfo and a one-argument callback. Any
 * other kind renders DiagnosticsSheet with a SessionUiState and a no-argument callback. The
 * constructor stores the content, dismiss action, callback and flags, and invoke passes them on
 * with the composer it receives.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quarivan.android.protocol.HostIdentityMismatchInfo;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDialogLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final Function0 onDismiss;
    /**
     * Held as the common Function supertype; invoke casts it to Function1 for kind 0 and to
     * Function0 otherwise, so a callback of the wrong arity for its kind throws
     * ClassCastException.
     */
    public final Function callback;

    public ComposableDialogLambda(Object obj, Function0 function0, Function function, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.onDismiss = function0;
        this.callback = function;
        this.flags = i;
    }

    public final int flags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SecurityV3UiKt.HostIdentityMismatchDialog((HostIdentityMismatchInfo) this.content, this.onDismiss, (Function1) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DiagnosticsSheetKt.DiagnosticsSheet((SessionUiState) this.content, this.onDismiss, (Function0) this.callback, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}

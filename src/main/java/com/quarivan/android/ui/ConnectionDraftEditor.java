/*
 * Replays one of two connect-screen composables with the captured draft, flags and callbacks,
 * chosen by mode. The constructor overload decides the mode. The overload whose onSave is a
 * Function0 sets mode 1 and renders showAddDeviceBottomSheet. The overload whose onCancel and
 * onSave are both Function1 sets mode 0 and renders showInlineFirstRunConnectCard. The second
 * invoke argument is ignored, and $$changed is forwarded unchanged.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import com.quarivan.android.data.ConnectionDraft;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;

public final class ConnectionDraftEditor implements Function2 {
    public final int mode;
    public final ConnectionDraft $draft;
    public final boolean $isOperationInFlight;
    public final boolean $isConnecting;
    public final Function1 $onDraftChange;
    /**
     * Typed as the common Function so it can hold either shape. invoke casts it back to Function1
     * in mode 0 and to Function0 otherwise, matching the constructor that stored it.
     */
    public final Function $onSave;
    public final Function1 $onCancel;
    public final int $$changed;

    public ConnectionDraftEditor(ConnectionDraft draft, boolean isOperationInFlight, boolean isConnecting, Function1 onDraftChange, Function0 onSave, Function1 onCancel, int changed) {
        this.mode = 1;
        this.$draft = draft;
        this.$isOperationInFlight = isOperationInFlight;
        this.$isConnecting = isConnecting;
        this.$onDraftChange = onDraftChange;
        this.$onSave = onSave;
        this.$onCancel = onCancel;
        this.$$changed = changed;
    }

    /**
     * Takes onCancel before onSave, the order in which the inline card receives them. The other
     * overload passes onSave first and onCancel last.
     */
    public ConnectionDraftEditor(ConnectionDraft draft, boolean isOperationInFlight, boolean isConnecting, Function1 onDraftChange, Function1 onCancel, Function1 onSave, int changed) {
        this.mode = 0;
        this.$draft = draft;
        this.$isOperationInFlight = isOperationInFlight;
        this.$isConnecting = isConnecting;
        this.$onDraftChange = onDraftChange;
        this.$onCancel = onCancel;
        this.$onSave = onSave;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ConnectHomeScreenKt.showInlineFirstRunConnectCard(this.$draft, this.$isOperationInFlight, this.$isConnecting, this.$onDraftChange, this.$onCancel, (Function1) this.$onSave, composer, this.$$changed);
                return Unit.INSTANCE;
            // Any mode other than 0 lands here. mode is final and the constructors set only 0 or
            // 1, so this branch serves only the first constructor.
            default:
                Composer composer2 = (Composer) obj;
                ConnectHomeScreenKt.showAddDeviceBottomSheet(this.$draft, this.$isOperationInFlight, this.$isConnecting, this.$onDraftChange, (Function0) this.$onSave, this.$onCancel, composer2, this.$$changed);
                return Unit.INSTANCE;
        }
    }
}

/*
 * One Function1 class serves five UI callbacks, chosen by kind. They are a keyboard action that
 * submits entered text, a draft update, a lifecycle observer registration, a window pick in the
 * space overview, and an unlock submit. The three constructors place their arguments into
 * $callback, $state and $device in different orders. Each kind must therefore be built with the
 * constructor whose layout matches how invoke casts those fields.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.quarivan.android.data.ConnectionDraft;

import app.remote.RemoteSpaceWindowInfo;
import app.remote.RemoteSpaceInfo;
import app.crypto.ConnectionStore;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter2 implements Function1 {
    public final int kind;
    public final Object $callback;
    public final Object $device;
    public final Object $state;

    /**
     * Fixes kind to 3, putting the space overview state in $device and the callback in $callback.
     */
    public CallbackAdapter2(SpaceOverviewUiState spaceOverviewUiState, MutableState mutableState, Function2 composableBiFunction) {
        this.kind = 3;
        this.$device = spaceOverviewUiState;
        this.$state = mutableState;
        this.$callback = composableBiFunction;
    }

    /**
     * Puts the Function1 in $device and the MutableState in $state. Kind 1 and the default branch
     * read their fields in this layout.
     */
    public CallbackAdapter2(Object obj, Function1 oneArgAction, MutableState mutableState, int i) {
        this.kind = i;
        this.$callback = obj;
        this.$device = oneArgAction;
        this.$state = mutableState;
    }

    /**
     * Unlike the constructor above, this one sends the second argument to $state and the third to
     * $device.
     */
    public CallbackAdapter2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.$callback = obj;
        this.$state = obj2;
        this.$device = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                // Empty text does nothing. Otherwise the text and the Boolean held by $device are
                // passed to the callback.
                if (((String) ((State) this.$state).getValue()).length() > 0) {
                    ((Function2) this.$callback).invoke(
                        (String) ((MutableState) this.$state).getValue(), 
                        (Boolean) ((State) this.$device).getValue());
                }
                break;
            case 1:
                ConnectionDraft connectionDraft = (ConnectionDraft) obj;
                Intrinsics.checkNotNullParameter(connectionDraft, "next");
                ((MutableState) this.$state).setValue(connectionDraft);
                ((ConnectionStore) this.$callback).saveDraft(connectionDraft);
                Boolean bool = (Boolean) connectionDraft.getMapCtrlToCommandOnMac();
                ((Function1) this.$device).invoke(bool);
                break;
            case 2:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                b.d_2 observer = new b.d_2(1, (SessionUiState) this.$state, (SessionController) this.$device);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.$callback;
                // The observer is added when the effect starts. The returned object, holding the
                // owner and the observer, goes back to DisposableEffect as its dispose result.
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new B.o0_2(6, lifecycleOwner, observer);
            case 3:
                RemoteSpaceWindowInfo remoteSpaceWindowInfo = (RemoteSpaceWindowInfo) obj;
                Intrinsics.checkNotNullParameter(remoteSpaceWindowInfo, "win");
                ((MutableState) this.$state).setValue(null);
                RemoteSpaceInfo TransferConfig = ((SpaceOverviewUiState) this.$device).findSelectedSpace();
                if (TransferConfig != null) {
                    ((Function2) this.$callback).invoke(remoteSpaceWindowInfo, TransferConfig);
                }
                break;
            // Every kind other than 0 to 3 submits the unlock password.
            default:
                KeyboardActionScope keyboardActionScope2 = (KeyboardActionScope) obj;
                Intrinsics.checkNotNullParameter(keyboardActionScope2, "$this$KeyboardActions");
                UnlockCardOverlayKt.submitUnlockPassword((Function1) this.$device, (MutableState) this.$state, (SessionUiState) this.$callback);
                break;
        }
        return Unit.INSTANCE;
    }
}

package com.quarivan.android.ui;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.quarivan.android.data.ConnectionDraft;

import app.remote.RemoteSpaceWindowInfo;
import model.TransferConfig;
import app.crypto.ConnectionStore;

/**
 * One-argument callback whose behavior is chosen by kind. The meaning of the three Object fields
 * depends on kind and on which constructor filled them.
 */
public final class CallbackAdapter2 implements W1.c_2 {
    public final int kind;
    public final Object $callback;
    public final Object $device;
    public final Object $state;

    /**
     * This constructor always produces kind 3.
     */
    public CallbackAdapter2(SpaceOverviewUiState spaceOverviewUiState, MutableState mutableState, W1.e_2 composableBiFunction) {
        this.kind = 3;
        this.$device = spaceOverviewUiState;
        this.$state = mutableState;
        this.$callback = composableBiFunction;
    }

    /**
     * The second argument goes to $device and the third to $state. The next constructor assigns
     * them the other way round.
     */
    public CallbackAdapter2(Object obj, W1.c_2 oneArgAction, MutableState mutableState, int i) {
        this.kind = i;
        this.$callback = obj;
        this.$device = oneArgAction;
        this.$state = mutableState;
    }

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
                I.L0_2 keyboardActionScope = (I.L0_2) obj;
                X1.k_2.e(keyboardActionScope, "$this$KeyboardActions");
                // Kind 0: empty text does nothing. Otherwise the text and the boolean held in
                // $device are passed on.
                if (((String) ((State) this.$state).getValue()).length() > 0) {
                    ((W1.e_2) this.$callback).invoke(
                        (String) ((MutableState) this.$state).getValue(), 
                        (Boolean) ((State) this.$device).getValue());
                }
                break;
            case 1:
                ConnectionDraft connectionDraft = (ConnectionDraft) obj;
                X1.k_2.e(connectionDraft, "next");
                ((MutableState) this.$state).setValue(connectionDraft);
                ((ConnectionStore) this.$callback).saveDraft(connectionDraft);
                Boolean bool = (Boolean) connectionDraft.getMapCtrlToCommandOnMac();
                ((W1.c_2) this.$device).invoke(bool);
                break;
            case 2:
                X1.k_2.e((DisposableEffectScope) obj, "$this$DisposableEffect");
                b.d_2 observer = new b.d_2(1, (SessionUiState) this.$state, (SessionController) this.$device);
                androidx.lifecycle.u_2 lifecycleOwner = (androidx.lifecycle.u_2) this.$callback;
                lifecycleOwner.getLifecycle().a(observer);
                // Kind 2: registers the observer and returns a disposal object built from the same
                // owner and observer.
                return new B.o0_2(6, lifecycleOwner, observer);
            case 3:
                RemoteSpaceWindowInfo remoteSpaceWindowInfo = (RemoteSpaceWindowInfo) obj;
                X1.k_2.e(remoteSpaceWindowInfo, "win");
                ((MutableState) this.$state).setValue(null);
                TransferConfig TransferConfig = ((SpaceOverviewUiState) this.$device).findSelectedSpace();
                if (TransferConfig != null) {
                    ((W1.e_2) this.$callback).invoke(remoteSpaceWindowInfo, TransferConfig);
                }
                break;
            default:
                // Any kind other than 0 to 3 submits the unlock password.
                I.L0_2 keyboardActionScope2 = (I.L0_2) obj;
                X1.k_2.e(keyboardActionScope2, "$this$KeyboardActions");
                UnlockCardOverlayKt.submitUnlockPassword((W1.c_2) this.$device, (MutableState) this.$state, (SessionUiState) this.$callback);
                break;
        }
        return J1.n_2.a;
    }
}

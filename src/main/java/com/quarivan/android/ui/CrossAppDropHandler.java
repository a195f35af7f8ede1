/*
 * Handles a drop of a session onto a target app. It builds a cross-app drop request from the
 * session ID and target app ID and sends it through the session controller. It then hides the
 * sheet and resets the pending index to 0.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.remote.CrossAppDropAction;
import app.remote.CrossAppDropKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CrossAppDropHandler implements Function2 {
    public final MutableState<Boolean> $sheetVisible$delegate;
    public final MutableIntState $pendingIndex$delegate;
    public final SessionController $controller;

    public CrossAppDropHandler(SessionController controller, MutableState<Boolean> mutableState, MutableIntState mutableIntState) {
        this.$controller = controller;
        this.$sheetVisible$delegate = mutableState;
        this.$pendingIndex$delegate = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String)obj;
        String str2 = (String)obj2;
        // Both IDs must be non-null; a null throws before anything is sent or any state changes.
        Intrinsics.checkNotNullParameter(str, "sessionID"); Intrinsics.checkNotNullParameter(str2, "targetAppID");
        CrossAppDropKind crossAppDropAction = CrossAppDropKind.DIRECT_PASTE;
        CrossAppDropAction crossAppDropRequest = new CrossAppDropAction(str, str2);
        this.$controller.sendCrossAppDropAction(crossAppDropRequest);
        // The sheet is closed and the index reset only after the request is handed to the
        // controller, so a throw from sendCrossAppDropAction leaves the sheet open and the index
        // unchanged.
        this.$sheetVisible$delegate.setValue(false);
        this.$pendingIndex$delegate.setIntValue(0);
        return Unit.INSTANCE;
    }
}

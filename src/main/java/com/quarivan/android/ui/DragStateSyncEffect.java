/*
 * Coroutine body that brings the cross-app drop controller in line with the drag session in
 * SessionUiState, then hides the sheet while a drag is active. create copies the controller, UI
 * state and sheet state into a new instance per launch, and invoke runs invokeSuspend at once. The
 * body has no suspension point.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DragStateSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CrossAppDropController dropController;
    public final SessionUiState uiState;
    public final MutableState sheetVisible;

    public DragStateSyncEffect(CrossAppDropController controller, SessionUiState sessionUiState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.dropController = controller;
        this.uiState = sessionUiState;
        this.sheetVisible = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SessionUiState sessionUiState = this.uiState;
        MutableState mutableState = this.sheetVisible;
        return new DragStateSyncEffect(dropController, sessionUiState, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DragStateSyncEffect effect = (DragStateSyncEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        app.remote.DragSessionState dragSessionState = this.uiState.getDragSessionState();
        CrossAppDropController controller = this.dropController;
        // No session and an inactive session are handled alike: the controller is reset.
        if (dragSessionState != null) {
            controller.getClass();
            if (dragSessionState.active) {
                // An active drag with the same sessionID as the stored one leaves paste, zone,
                // bottom-edge and highlight state alone, so repeated runs during one drag keep its
                // progress. For example, stored "a" with session "b" clears them and stores "b",
                // while a later run with "b" changes nothing.
                String currentId = controller.dragItemId;
                String sessionId = dragSessionState.sessionID;
                // A new drag session resets the drop targets.
                if (!Intrinsics.areEqual(currentId, sessionId)) {
                    controller.dragItemId = sessionId;
                    controller.pasteArmed.setValue(Boolean.FALSE);
                    controller.inZone.setValue(Boolean.FALSE);
                    controller.nearBottomFired = false;
                    controller.highlightedId.setValue(null);
                    controller.highlightedLabel.setValue(null);
                }
            } else {
                controller.reset();
            }
        } else {
            controller.reset();
        }
        // The session is read again rather than reused. The sheet is only ever set hidden here and
        // is not made visible when the drag ends.
        app.remote.DragSessionState dragSessionState2 = this.uiState.getDragSessionState();
        if (dragSessionState2 != null && dragSessionState2.active) {
            this.sheetVisible.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}

package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

/**
 * Effect that keeps DropController in step with the session's drag state, and hides the sheet
 * while a drag is active.
 */
public final class DragStateSyncEffect extends P1.j_2 implements W1.e_2 {
    public final DropController dropController;
    public final SessionUiState uiState;
    public final MutableState sheetVisible;

    public DragStateSyncEffect(DropController controller, SessionUiState sessionUiState, MutableState mutableState, N1.d_2 continuation) {
        super(2, continuation);
        this.dropController = controller;
        this.uiState = sessionUiState;
        this.sheetVisible = mutableState;
    }

    @Override
    public final N1.d_2 create(Object obj, N1.d_2 continuation) {
        SessionUiState sessionUiState = this.uiState;
        MutableState mutableState = this.sheetVisible;
        return new DragStateSyncEffect(dropController, sessionUiState, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DragStateSyncEffect effect = (DragStateSyncEffect) create((g2.z_2) obj, (N1.d_2) obj2);
        J1.n_2 unit = J1.n_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O1.a_2 coroutineSingletons = O1.a_2.COROUTINE_SUSPENDED;
        a.a_2.S(obj);
        app.remote.DragSessionState dragSessionState = this.uiState.getDragSessionState();
        DropController controller = this.dropController;
        // A missing or inactive drag state resets the controller entirely.
        if (dragSessionState != null) {
            controller.getClass();
            if (dragSessionState.active) {
                String currentId = controller.dragItemId;
                String sessionId = dragSessionState.sessionId;
                // A new drag session resets the drop targets.
                if (!X1.k_2.a(currentId, sessionId)) {
                    // This block runs only when the ids differ. Repeated runs for the same session
                    // keep the armed, zone and highlight state.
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
        // The drag state is read again here. This effect only ever hides the sheet and never shows
        // it.
        app.remote.DragSessionState dragSessionState2 = this.uiState.getDragSessionState();
        if (dragSessionState2 != null && dragSessionState2.active) {
            this.sheetVisible.setValue(Boolean.FALSE);
        }
        return J1.n_2.a;
    }
}

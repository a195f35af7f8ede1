/*
 * Implements a no-argument action over a SessionController and a SessionUiState. Kinds 0 and 1 run
 * the same steps: they post the state's view-only hint message as a notice. Every other kind
 * dismisses the notice the state currently holds, using that notice's id.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeAction implements Function0 {
    // 0 and 1 post the view-only hint; any other value dismisses the current notice
    public final int kind;

    /**
     * Receives the notice posts and dismissals.
     */
    public final SessionController controller;

    public final SessionUiState state;

    public NoticeAction(SessionController sessionController, SessionUiState sessionUiState, int kind) {
        this.kind = kind;
        this.controller = sessionController;
        this.state = sessionUiState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The hint message is read when the action runs, not when it is built.
                String viewOnlyHintMessage = this.state.getViewOnlyHintMessage();
                this.controller.postNotice(viewOnlyHintMessage);
                return Unit.INSTANCE;
            case 1:
                String viewOnlyHintMessage2 = this.state.getViewOnlyHintMessage();
                this.controller.postNotice(viewOnlyHintMessage2);
                return Unit.INSTANCE;
            default:
                // The state must hold a notice when this runs. Its Long id is passed on as it is.
                Long id = this.state.getNotice().getId();
                this.controller.dismissNotice(id);
                return Unit.INSTANCE;
        }
    }
}

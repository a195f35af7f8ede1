/*
 * Undoes a session hook when its Compose disposable effect leaves composition, with kind choosing
 * which hook.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.DisposableEffectResult;

public final class SessionDisposableEffect implements DisposableEffectResult {
    public final int kind;
    public final SessionController controller;

    public SessionDisposableEffect(SessionController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                SessionController controller = this.controller;
                // Kind 0 clears the session-connected callback by setting it to null; every other
                // kind calls onSpaceOverviewClosed instead.
                controller.setOnSessionConnected(null);
                break;
            default:
                SessionController controller2 = this.controller;
                controller2.onSpaceOverviewClosed();
                break;
        }
    }
}

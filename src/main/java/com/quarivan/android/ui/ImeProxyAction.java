/*
 * Adapts a RemoteImeProxyView key action to a no-argument callback: kind 0 sends the return key
 * and any other kind sends backspace, returning whatever that static helper returns.
 */
package com.quarivan.android.ui;

import kotlin.jvm.functions.Function0;

public final class ImeProxyAction implements Function0 {
    public final RemoteImeProxyView view;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RemoteImeProxyView.sendReturnKey(view);
            default:
                return RemoteImeProxyView.sendBackspaceKey(view);
        }
    }

    public ImeProxyAction(RemoteImeProxyView remoteImeProxyView, int i) {
        this.kind = i;
        this.view = remoteImeProxyView;
    }
}

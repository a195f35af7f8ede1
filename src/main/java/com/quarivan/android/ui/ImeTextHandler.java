/*
 * Adapts RemoteImeProxyView text input to a one-argument callback that takes a String: mode 0
 * routes it to handleText, any other mode routes it to handleComposingText, and the helper's
 * result is returned.
 */
package com.quarivan.android.ui;

import kotlin.jvm.functions.Function1;

public final class ImeTextHandler implements Function1 {
    public final RemoteImeProxyView view;
    public final int mode;

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                return RemoteImeProxyView.handleText(view, (String) obj);
            default:
                return RemoteImeProxyView.handleComposingText(view, (String) obj);
        }
    }

    public ImeTextHandler(RemoteImeProxyView remoteImeProxyView, int i) {
        this.mode = i;
        this.view = remoteImeProxyView;
    }
}

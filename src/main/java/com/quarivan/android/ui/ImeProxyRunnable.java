/*
 * Forwards to one of two static actions on the held proxy view, chosen by kind: 0 shows the
 * keyboard, and any other value requests quiet input focus.
 */
package com.quarivan.android.ui;

public final class ImeProxyRunnable implements Runnable {
    public final int kind;
    public final RemoteImeProxyView view;

    public ImeProxyRunnable(RemoteImeProxyView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RemoteImeProxyView.runShowKeyboard(view);
                return;
            default:
                RemoteImeProxyView.runRequestQuietImeFocus(view);
                return;
        }
    }
}

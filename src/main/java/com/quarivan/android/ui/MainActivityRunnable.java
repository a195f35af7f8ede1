/*
 * Carries a MainActivity, a message and a kind, and when run either stages the text as shared
 * content or puts it on the clipboard.
 */
package com.quarivan.android.ui;

public final class MainActivityRunnable implements Runnable {

    public final int kind;
    public final MainActivity activity;
    public final String message;

    public MainActivityRunnable(MainActivity mainActivity, String message, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.message = message;
    }

    @Override
    public final void run() {
        // Kind 0 stages the text; every other kind sets the clipboard.
        switch (this.kind) {
            case 0:
                MainActivity.stageSharedText(this.activity, this.message);
                break;
            default:
                MainActivity.setClipboardText(this.activity, this.message);
                break;
        }
    }
}

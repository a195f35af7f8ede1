/*
 * A Runnable whose run does nothing, for places that require one.
 */
package com.quarivan.android.ui;

public final class EmptyRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
    }
}

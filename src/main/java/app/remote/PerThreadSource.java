/*
 * ThreadLocal whose first get on each thread builds a value chosen by kind. Kind 1 gives a fresh
 * Random, and any kind other than 0 or 1 gives the dispatcher for the current thread.
 */
package app.remote;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

import A0.b_2;

public final class PerThreadSource extends ThreadLocal {
    public final int kind;

    public PerThreadSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                // Transliterator, with a fallback if the preferred one cannot be created
                try {
                    return b_2.d();
                } catch (Throwable e) {
                    return b_2.w();
                }
            case 1:
                return new Random();
            default:
                // That last case needs a Looper on the calling thread; without one, the first get
                // throws IllegalStateException.
                Choreographer choreographer = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                if (myLooper == null) {
                    throw new IllegalStateException("no Looper on this thread");
                }
                return AndroidUiDispatcher.Companion.getCurrentThread();
        }
    }
}

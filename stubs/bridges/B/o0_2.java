package B;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for R8's merged onDispose group under the name CallbackAdapter2 (kind 6) and
 * CallbackAdapter (kind 7) return: 6 takes the session's lifecycle observer off its owner, 7 drops
 * the IME proxy view and reports no composition, as LiveSessionScreen's effects do.
 */
public final class o0_2 implements DisposableEffectResult {
    public final int kind;
    public final Object first;
    public final Object second;

    public o0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispose() {
        if (this.kind == 6) {
            ((LifecycleOwner) this.first).getLifecycle().removeObserver((LifecycleObserver) this.second);
            return;
        }
        ((MutableState) this.second).setValue(null);
        ((Function1) this.first).invoke(Boolean.FALSE);
    }
}

package E;

import support.DisposeCallback;

/**
 * Stands in for R8's merged DisposableEffectResult class under the name UnlockAction (kind 11) and
 * AccessibilityLabel (kind 12) return: the same kinds as support.DisposeCallback, which does the work.
 */
public final class u_2 extends DisposeCallback {
    public u_2(Object target, int kind) {
        super(target, kind);
    }
}

/*
 * Long-click callback for a window inside a space. It checks both arguments for null, passes the
 * stored HapticFeedback and 9 to k0.b_2.a, and then forwards the window and space to
 * onWindowStateLongClick.
 */
package com.quarivan.android.ui;

import app.remote.RemoteSpaceInfo;
import app.remote.RemoteSpaceWindowInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

public final class WindowStateHandler implements Function2 {
    public final int variant;
    public final HapticFeedback $hapticFeedback;
    public final Function2 $onWindowStateLongClick;

    public WindowStateHandler(HapticFeedback hapticFeedback, Function2 onWindowStateLongClick, int variant) {
        this.variant = variant;
        this.$hapticFeedback = hapticFeedback;
        this.$onWindowStateLongClick = onWindowStateLongClick;
    }

    @Override
    public final Object invoke(Object window, Object space) {
        RemoteSpaceWindowInfo w = (RemoteSpaceWindowInfo) window;
        RemoteSpaceInfo s = (RemoteSpaceInfo) space;
        // Every variant runs the same sequence, so the variant passed in does not change the
        // result.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(w, "w");
                Intrinsics.checkNotNullParameter(s, "s");
                // This call runs before the callback, so it happens even if the callback later
                // throws.
                k0.b_2.a((HapticFeedback) this.$hapticFeedback, 9);
                this.$onWindowStateLongClick.invoke(w, s);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(w, "w");
                Intrinsics.checkNotNullParameter(s, "s");
                k0.b_2.a((HapticFeedback) this.$hapticFeedback, 9);
                this.$onWindowStateLongClick.invoke(w, s);
                return Unit.INSTANCE;
        }
    }
}

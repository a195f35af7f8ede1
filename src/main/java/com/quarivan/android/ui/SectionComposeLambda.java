/*
 * Holds the arguments of one RemoteAppsOverlayKt.showAppContextDecks call and makes that call
 * again each time it is invoked with a Composer. The arguments are a RemoteApp, a title, an
 * optional duration, an enabled flag, three W1-typed values and a bitmask.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import domain.RemoteApp;

public final class SectionComposeLambda implements W1.e_2 {

    public final RemoteApp model;

    public final String title;

    /**
     * Boxed Long, so null can be stored; it is passed on as is.
     */
    public final Long durationMillis;

    public final boolean enabled;

    public final W1.f_2 content;

    public final W1.h_2 trailing;

    public final W1.a_2 onDismiss;

    public final int changedFlags;

    public SectionComposeLambda(
        RemoteApp model,
        String title,
        Long durationMillis,
        boolean enabled,
        W1.f_2 content,
        W1.h_2 trailing,
        W1.a_2 onDismiss,
        int changed) {
        this.model = model;
        this.title = title;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.content = content;
        this.trailing = trailing;
        this.onDismiss = onDismiss;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or these casts throw ClassCastException. The
        // value returned afterwards is J1.n_2.a.
        this.invoke((Composer) p1, ((Number) p2).intValue());
        return J1.n_2.a;
    }

    /**
     * The changed argument is ignored. The flags captured at construction are passed on with the force
     * bit set, through the updateChangedFlags step that AllRemoteAppsSheetContent applies.
     */
    public final void invoke(Composer composer, int changed) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RemoteAppsOverlayKt.showAppContextDecks(
            this.model,
            this.title,
            this.durationMillis,
            this.enabled,
            this.content,
            this.trailing,
            this.onDismiss,
            composer,
            changedFlags);
    }
}

package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import domain.RemoteApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * Restartable wrapper that calls showAppContextDecks again with the captured arguments.
 */
public final class SectionComposeLambda implements Function2 {

    public final RemoteApp model;

    public final String title;

    public final Long durationMillis;

    public final boolean enabled;

    public final Function3 content;

    public final Function5 trailing;

    public final Function0 onDismiss;

    public final int changedFlags;

    public SectionComposeLambda(
        RemoteApp model,
        String title,
        Long durationMillis,
        boolean enabled,
        Function3 content,
        Function5 trailing,
        Function0 onDismiss,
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
        // p2 must be a Number; a null value throws NullPointerException when unboxed.
        this.invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed argument is ignored. The flags captured at construction are passed on unchanged,
     * without the updateChangedFlags step that AllRemoteAppsSheetContent applies.
     */
    public final void invoke(Composer composer, int changed) {
        int changedFlags = this.changedFlags;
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

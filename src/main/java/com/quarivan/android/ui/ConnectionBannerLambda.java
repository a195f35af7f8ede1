/*
 * Holds every argument of one call to SpaceOverviewViewKt.renderLandscapeSpaceOverviewLayout so
 * that the call can be replayed later as a two-argument Compose lambda. The constructor stores
 * seventeen values by position. invoke adds nothing of its own: it hands the stored values, the
 * supplied composer and the two stored flag words to the layout function.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.remote.RemoteUiStrings;
import kotlin.jvm.functions.Function1;

public final class ConnectionBannerLambda implements Function2 {
    public final SpaceOverviewUiState header;
    public final RemoteUiStrings item;
    public final float widthDp;
    public final float heightDp;
    public final float radiusDp;
    public final float elevationDp;
    public final float strokeDp;
    public final Function1 leadingContent;
    public final Function1 trailingContent;
    public final Function1 bodyContent;
    public final Function0 onClick;
    public final Function2 overlayContent;
    public final Function1 footerContent;
    public final Function1 headerContent;
    public final Function0 onDismiss;
    /**
     * Change and default bit words captured at construction; invoke forwards them as stored
     * instead of deriving new ones from the call.
     */
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        // The argument order must match the layout function's parameter order exactly, because
        // every value is positional and several share the types Function1 or float, so a swap
        // would still compile.
        SpaceOverviewViewKt.renderLandscapeSpaceOverviewLayout(this.header, this.item, this.widthDp, this.heightDp, this.radiusDp, this.elevationDp, this.strokeDp, this.leadingContent, this.trailingContent, this.bodyContent, this.onClick, this.overlayContent, this.footerContent, this.headerContent, this.onDismiss, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Arguments are stored by position regardless of their names: elevation becomes widthDp,
     * containerColor becomes heightDp and titleContentColor becomes onDismiss.
     */
    public ConnectionBannerLambda(SpaceOverviewUiState windowSizeClass, RemoteUiStrings connectionHistory, float elevation, float containerColor, float tonalElevation, float shadowElevation, float borderColor, Function1 leadingContent, Function1 trailingContent, Function1 bodyContent, Function0 composableLambda2, Function2 expanded, Function1 composableLambda3, Function1 title, Function0 titleContentColor, int switchPadding, int verticalArrangement) {
        super();
        this.header = windowSizeClass;
        this.item = connectionHistory;
        this.widthDp = elevation;
        this.heightDp = containerColor;
        this.radiusDp = tonalElevation;
        this.elevationDp = shadowElevation;
        this.strokeDp = borderColor;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bodyContent = bodyContent;
        this.onClick = composableLambda2;
        this.overlayContent = expanded;
        this.footerContent = composableLambda3;
        this.headerContent = title;
        this.onDismiss = titleContentColor;
        this.changedFlags = switchPadding;
        this.defaultFlags = verticalArrangement;
    }
}

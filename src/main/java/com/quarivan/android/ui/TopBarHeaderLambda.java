/*
 * Captures one call to SpaceOverviewViewKt.renderPortraitSpaceOverviewLayout as a two-argument
 * Compose lambda. The constructor stores fifteen values by position: the state and strings, three
 * floats, eight callbacks or content lambdas and two flag words. invoke forwards all of them with
 * the given Composer.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.remote.RemoteUiStrings;
import kotlin.jvm.functions.Function1;

public final class TopBarHeaderLambda implements Function2 {
    public final SpaceOverviewUiState header;
    public final RemoteUiStrings item;
    public final float widthDp;
    public final float heightDp;
    public final float radiusDp;
    public final Function1 leadingIcon;
    public final Function1 titleContent;
    public final Function1 trailingIcon;
    public final Function0 onClick;
    public final Function2 bodyContent;
    public final Function1 actionContent;
    public final Function1 supportContent;
    public final Function0 onLongClick;
    /**
     * Both flag words are passed through as stored; invoke never derives new ones.
     */
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        // Values go in field order, which must equal the layout function's parameter order.
        // leadingIcon, titleContent, trailingIcon, actionContent and supportContent all share
        // Function1, so a swap would still compile.
        SpaceOverviewViewKt.renderPortraitSpaceOverviewLayout(this.header, this.item, this.widthDp, this.heightDp, this.radiusDp, this.leadingIcon, this.titleContent, this.trailingIcon, this.onClick, this.bodyContent, this.actionContent, this.supportContent, this.onLongClick, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Arguments land by position, not by name: elevation becomes widthDp, trailingContent becomes
     * titleContent, bodyContent becomes trailingIcon and state becomes supportContent.
     */
    public TopBarHeaderLambda(SpaceOverviewUiState windowSizeClass, RemoteUiStrings connectionHistory, float elevation, float containerColor, float tonalElevation, Function1 leadingContent, Function1 trailingContent, Function1 bodyContent, Function0 composableLambda2, Function2 expanded, Function1 composableLambda3, Function1 state, Function0 composableLambda4, int switchPadding, int verticalArrangement) {
        super();
        this.header = windowSizeClass;
        this.item = connectionHistory;
        this.widthDp = elevation;
        this.heightDp = containerColor;
        this.radiusDp = tonalElevation;
        this.leadingIcon = leadingContent;
        this.titleContent = trailingContent;
        this.trailingIcon = bodyContent;
        this.onClick = composableLambda2;
        this.bodyContent = expanded;
        this.actionContent = composableLambda3;
        this.supportContent = state;
        this.onLongClick = composableLambda4;
        this.changedFlags = switchPadding;
        this.defaultFlags = verticalArrangement;
    }
}

/*
 * Captures the arguments of a space-thumbnail render call so it can be made again with a new
 * Composer. Kind 0 calls renderSpaceThumbnail and every other kind calls
 * renderSpaceThumbnailGraphic. Both calls take the same eight values in the same order. The
 * integer argument to invoke is ignored, and the stored flag word is passed through unchanged.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.remote.RemoteUiStrings;
import app.remote.RemoteSpaceInfo;

public final class PanelComposable implements Function2 {

    /**
     * Flag word from the original call. Unlike the sibling lambdas, it is forwarded without ORing
     * in bit 0 and without being passed through updateChangedFlags.
     */
    public final int $changed;

    public final RemoteUiStrings $config;

    /**
     * Dimensions, passed unchanged to whichever render function the kind selects.
     */
    public final float $height;

    // 0 renders the thumbnail, any other value its graphic
    public final int kind;

    public final RemoteSpaceInfo $theme;

    public final float $width;

    public final SpaceOverviewUiState $model;

    /**
     * Layout value forwarded as the last argument before the Composer.
     */
    public final ThumbnailLayout $shape;

    /**
     * kind comes last among the arguments, after the flag word, so both render variants can share
     * this class.
     */
    public PanelComposable(RemoteSpaceInfo theme, SpaceOverviewUiState model, RemoteUiStrings config, float width, float height, ThumbnailLayout shape, int changed, int kind) {
        this.kind = kind;
        this.$theme = theme;
        this.$model = model;
        this.$config = config;
        this.$width = width;
        this.$height = height;
        this.$shape = shape;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same argument order as the graphic branch below; only the called function
                // differs.
                SpaceOverviewViewKt.renderSpaceThumbnail(this.$theme, this.$model, this.$config, this.$width, this.$height, this.$shape, composer, this.$changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SpaceOverviewViewKt.renderSpaceThumbnailGraphic(this.$theme, this.$model, this.$config, this.$width, this.$height, this.$shape, composer2, this.$changed);
                return Unit.INSTANCE;
        }
    }
}

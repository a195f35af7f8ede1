/*
 * Draws a miniature of a remote space inside a BoxWithConstraints. Each window cell is paired with
 * a normalised rectangle, scaled to the box's measured size, and drawn as a bordered, clipped
 * column holding an app-coloured strip above a cream-derived box. Cells and rectangles are matched
 * by position, so the shorter list decides how many windows appear. The chosen ThumbnailLayout
 * supplies corner radius, border thickness and strip padding for every cell. Nothing is
 * remembered; each composition recomputes everything and emits one column node per pair.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.remote.RemoteSpaceWindowInfo;
import util.StringFormatter;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;

public final class SpaceThumbnailBoxContent implements Function3 {
    /**
     * cells holds window infos and cellLayouts holds the matching NormalizedRect values; both are
     * consumed in index order only.
     */
    public final ArrayList cells;
    public final List cellLayouts;
    public final ThumbnailLayout layout;

    public SpaceThumbnailBoxContent(ArrayList arrayList, List list, ThumbnailLayout thumbnailLayout) {
        this.cells = arrayList;
        this.cellLayouts = list;
        this.layout = thumbnailLayout;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((BoxWithConstraintsScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(BoxWithConstraintsScope BoxWithConstraints, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When the caller has not supplied a change state for the scope (bits 1 and 2 are zero),
        // it is computed here: 4 if the scope differs from the last pass, 2 if it is the same.
        if ((i & 6) == 0) {
            i |= true != composer.changed(BoxWithConstraints) ? 2 : 4;
        }
        // The body is skipped only when the scope is known unchanged (18 is bit 4 plus the "same"
        // value 2), the force bit is clear and skipping is allowed.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2134333538, i, -1, "com.quarivan.android.ui.SpaceThumbnailGraphic.<anonymous>.<anonymous> (SpaceOverviewView.kt:1572)");
            }
            BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) BoxWithConstraints;
            // These two values scale the horizontal and vertical fractions of each rectangle
            // below.
            float maxWidth = B.y_2.c(constraintsScope);
            float maxHeight = B.y_2.b(constraintsScope);
            ArrayList arrayList = this.cells;
            List list = this.cellLayouts;
            // take and then zip bound the loop by both lists. With 5 cells and 3 rectangles, 3
            // thumbnails are drawn; with 2 cells and 3 rectangles, 2 are drawn. An empty list on
            // either side draws none.
            List listTake = CollectionsKt.take(arrayList, list.size());
            ThumbnailLayout thumbnailLayout = this.layout;
            for (Pair pair : (ArrayList<Pair>) CollectionsKt.zip(listTake, list)) {
                RemoteSpaceWindowInfo remoteSpaceWindowInfo = (RemoteSpaceWindowInfo) pair.getFirst();
                NormalizedRect normalizedRect = (NormalizedRect) pair.getSecond();
                String captionOrName = SpaceOverviewViewKt.getCaptionOrName(remoteSpaceWindowInfo);
                List palette = AppColors.palette;
                // The colour is chosen from the window's appID together with its caption-or-name
                // string.
                long appColor = AppColors.colorForApp(remoteSpaceWindowInfo.appID, captionOrName);
                RoundedCornerShape cornerShape = H.e_2.a(thumbnailLayout.cornerRadius);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // Positions and sizes are fractions multiplied by the two box dimensions. For a
                // 400 by 200 box and a rect with x 0.25, y 0.5, width 0.5 and height 0.25, the
                // values passed are 100, 100, 200 and 50.
                Modifier placedModifier = androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.b_2.i(modifierCompanion, maxWidth * normalizedRect.x, maxHeight * normalizedRect.y), maxWidth * normalizedRect.width, maxHeight * normalizedRect.height);
                // The border thickness value is 4 for LARGE_PORTRAIT and 2 for every other layout.
                // The clip that follows uses the same rounded shape, so the children stay inside
                // the corners.
                float f = thumbnailLayout == ThumbnailLayout.LARGE_PORTRAIT ? 4 : 2;
                long borderBaseColor = d0.w_2.b;
                Modifier clippedModifier = ClipKt.clip(X0.f_2.V(placedModifier, f, cornerShape, d0.w_2.c(0.45f, borderBaseColor), d0.w_2.c(0.45f, borderBaseColor), 4), cornerShape);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, clippedModifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // Column node emission follows a fixed order: check the applier, start a reusable
                // node, create or reuse it, then set policy, locals, key hash and modifier before
                // any children.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer nodeComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(nodeComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                    StringFormatter.apply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(nodeComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                // The first child spans the full width and takes the layout's padding value, with
                // the app colour as its background in a rectangle shape.
                Modifier headerModifier = androidx.compose.foundation.layout.c_2.h(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), thumbnailLayout.padding);
                Shape shape = RectangleShapeKt.getRectangleShape();
                BoxKt.Box(androidx.compose.foundation.a_2.b(headerModifier, appColor, shape), composer, 0);
                // The second child uses a fixed modifier and the cream colour adjusted by 0.92.
                BoxKt.Box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, d0.w_2.c(0.92f, AppColors.cream), shape), composer, 0);
                // Ends this cell's column; each loop pass opens and closes exactly one node.
                composer.endNode();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compose.Updater;

import base.Unit;
import draw.CollectKt;
import functions.ComposableBiFunction;
import functions.ComposableTriFunction;
import graphics.PathFactory;
import helpers.StringFormatter;
import internal.Intrinsics;
import layout.ArrangementSpacing;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.RowLayout;
import layout.SpacedArrangement;
import layout.TextButtonScope;
import material.TextComponent;
import measure.MeasurePolicy;
import node.ComposeNode;
import node.ComposeNodeCompanion;
import node.ComposeNodeHelpers;
import node.NodeFactory;
import resources.IconFactory;
import shapes.DimensionKt;
import support.HashUtils;
import text.FontStyle;
import text.TypeFace;
import uibase.Alignment;
import uibase.Modifier;
import uibase.ModifierCompanion;
import uibase.ModifierHelpers;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Content of the access-code sheet. It draws a column holding a row of six digit boxes, plus a
 * caption line when the code is longer than six characters. Code and revealed state are read
 * during composition, so a change to either recomposes this content.
 */
public final class AccessCodeDigitsContent implements ComposableTriFunction {
    public final MutableState $code$delegate;
    public final MutableState $revealed$delegate;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ComposableBiFunction) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public AccessCodeDigitsContent(MutableState mutableState, MutableState mutableState2) {
        this.$code$delegate = mutableState;
        this.$revealed$delegate = mutableState2;
    }

    @Composable
    @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable]]")
    public final void invoke(ComposableBiFunction composableBiFunction, Composer composer, int i) {
        String str;
        Intrinsics.checkNotNullParameter(composableBiFunction, "it");
        // Work is skipped only when the changed flags masked with 17 equal 16 and the composer
        // allows skipping. Otherwise the whole body runs again.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1168390885, i, -1, "com.quarivan.android.ui.AccessCodeBottomSheet.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2105)");
            }
            State s = this.$code$delegate;
            State s2 = this.$revealed$delegate;
            float spacing = 8;
            SpacedArrangement arrangement$p = ArrangementSpacing.spacedBy(spacing);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

            MeasurePolicy column_measurePolicy = ColumnLayout.columnMeasurePolicy(arrangement$p, Alignment.start, composer, 6);
            int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
            Modifier md = ModifierHelpers.materialize(composer, modifierCompanion);

            ComposeNodeCompanion.companion.getClass();
            NodeFactory nodeFactory = ComposeNodeHelpers.constructor;

            // Each node follows the same order: check the applier, start a reusable node, then
            // create it when inserting or reuse the existing one. Every startReusableNode here
            // must be closed by a matching endNode.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer c2 = Updater.constructor_impl(composer);
            ComposeNode setMeasurePolicy = ComposeNodeHelpers.setMeasurePolicy; Updater.set_impl_2(c2, column_measurePolicy, setMeasurePolicy);
            ComposeNode b_c1 = ComposeNodeHelpers.setCompositionLocals; Updater.set_impl_2(c2, map, b_c1);
            ComposeNode b_c2 = ComposeNodeHelpers.setCompositeKeyHash;
            // The composite key hash is written only on insert or when it differs from the
            // remembered value. This avoids a redundant update on every recomposition.
            if (c2.getInserting() || !Intrinsics.areEqual(c2.rememberedValue(), hash)) { StringFormatter.applyCompositeKeyHash(hash, c2, hash, b_c2); }
            ComposeNode updater_completed = ComposeNodeHelpers.setModifier; Updater.set_impl_2(c2, md, updater_completed);

            // Row holding the six digit boxes.
            Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            MeasurePolicy row_measurePolicy = RowLayout.rowMeasurePolicy(ArrangementSpacing.spacedBy(spacing), Alignment.top, composer, 6);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMd = ModifierHelpers.materialize(composer, rowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer rowComposer = HashUtils.initNode(composer, row_measurePolicy, setMeasurePolicy, rowMap, b_c1);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowHash)) { StringFormatter.applyCompositeKeyHash(rowHash, rowComposer, rowHash, b_c2); }
            Updater.set_impl_2(rowComposer, rowMd, updater_completed);

            // Exactly six boxes are always emitted, whatever the code length. The replace group
            // must close at 167, before the row node closes at 168.
            composer.startReplaceGroup(-2124809771); int i2 = 0;
            while (i2 < 6) {
                String digit;
                // A position past the end of the code is empty. Inside the code it shows the real
                // character when revealed, otherwise a bullet. For example, code "123" hidden
                // gives "•", "•", "•", "", "", "".
                if (i2 < ((String)s.getValue()).length()) {
                    if (((Boolean)s2.getValue()).booleanValue()) {
                        digit = String.valueOf(((String)s.getValue()).charAt(i2)); }
                    else { digit = "\u2022"; }
                } else { digit = ""; }
                // The highlighted box is the code length clamped to 5. It is highlighted only
                // while the length is under 6. For "123" box 3 is highlighted; with six or more
                // characters no box is.
                int primary = ((String)s.getValue()).length();
                if (primary > 5) { primary = 5; }
                boolean selected = i2 == primary && ((String)s.getValue()).length() < 6;

                Modifier size_h = androidx.compose.foundation.layout.c_2.h(TextButtonScope.weight(1.0F), 58);
                float radius = 14;

                // Clipping comes before the background so the fill follows the rounded corners of
                // radius 14.
                Modifier boxModifier = androidx.compose.foundation.a_2.b(CollectKt.clip(size_h, DimensionKt.roundedCorner(radius)), UiColors.primaryColor, PathFactory.rectangle);

                long borderColor = selected ? UiColors.infoColor : UiColors.outlineColor;

                // The highlighted box gets a border of width 2 in the info colour. The others get
                // width 1 in the outline colour.
                boxModifier = CollectKt.border(boxModifier, selected ? 2 : 1, borderColor, DimensionKt.roundedCorner(radius));

                MeasurePolicy box_measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.center, false);
                int hash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap map2 = composer.getCurrentCompositionLocalMap();
                Modifier md2 = ModifierHelpers.materialize(composer, boxModifier);

                ComposeNodeCompanion.companion.getClass();
                NodeFactory nodeFactory2 = ComposeNodeHelpers.constructor;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory2);
                } else {
                    composer.useNode();
                }
                Composer c3 = Updater.constructor_impl(composer);
                Updater.set_impl_2(c3, box_measurePolicy, ComposeNodeHelpers.setMeasurePolicy);
                Updater.set_impl_2(c3, map2, ComposeNodeHelpers.setCompositionLocals);
                ComposeNode b_c4 = ComposeNodeHelpers.setCompositeKeyHash;
                if(c3.getInserting() || !Intrinsics.areEqual(c3.rememberedValue(), hash2)) { StringFormatter.applyCompositeKeyHash(hash2, c3, hash2, b_c4); }
                Updater.set_impl_2(c3, md2, ComposeNodeHelpers.setModifier);

                TypeFace typeFace = UiColors.getGradientBrushTwo();
                FontStyle fontStyle = FontStyle.strong;
                long fontSize = IconFactory.sp(24);
                TextComponent.Text__4IGK_g(digit, null, UiColors.warningColor, fontSize, null, fontStyle, typeFace, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962);

                // Closes this box's node before the next pass of the loop opens a new one.
                composer.endNode(); i2++;
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.startReplaceGroup(-594234754);
            // The caption appears only when the code has more characters than the six boxes can
            // show. When revealed it prints the whole code; when hidden it prints only the count,
            // so 8 characters gives a count of 8.
            if (((String)s.getValue()).length() > 6) {
                if (((Boolean)s2.getValue()).booleanValue()) {
                    str = HashUtils.concat("完整访问码：", ((String)s.getValue())); }
                else {
                    str = StringFormatter.concat("已输入 ", ((String)s.getValue()).length(), " 位访问码"); }

                TypeFace typeFace = UiColors.getGradientBrushTwo();
                long fontSize = IconFactory.sp(12);
                TextComponent.Text__4IGK_g(str, null, UiColors.accentColor, fontSize, null, null, typeFace, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
            }
            // Closes the caption group, then the column node opened at 84.
            composer.endReplaceGroup(); composer.endNode();
            if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd(); }
            return;
        }
        composer.skipToGroupEnd();
    }
}

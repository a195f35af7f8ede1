/*
 * Renders an access code as a column whose first child is a full-width row of six fixed boxes, one
 * character per box, followed by an optional status line. Two shared states drive it: the code
 * string and a revealed flag. Both are read on every composition, so a change to either re-renders
 * the boxes. Each layout node is opened with startReusableNode, created or reused, given its
 * measure policy, locals, key hash and modifier, and closed with endNode in strict nesting. The
 * order is column, row, six boxes, row closed, then the status line inside the column before the
 * column closes.
 */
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

import kotlin.Unit;
import androidx.compose.ui.draw.ClipKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.RectangleShapeKt;
import helpers.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Modifier;
import support.HashUtils;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public final class AccessCodeDigitsContent implements Function3 {
    /**
     * Holds the typed code as a String; its length decides how many boxes show a character and
     * which box is highlighted.
     */
    public final MutableState $code$delegate;
    /**
     * Holds a Boolean; when true the boxes show the real characters, when false each filled box
     * shows a bullet.
     */
    public final MutableState $revealed$delegate;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((Function2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public AccessCodeDigitsContent(MutableState mutableState, MutableState mutableState2) {
        this.$code$delegate = mutableState;
        this.$revealed$delegate = mutableState2;
    }

    @Composable
    @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable]]")
    public final void invoke(Function2 composableBiFunction, Composer composer, int i) {
        String str;
        Intrinsics.checkNotNullParameter(composableBiFunction, "it");
        // Work is skipped only when the flag bits under mask 17 equal 16 and the composer allows
        // skipping; otherwise the whole tree is emitted again.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1168390885, i, -1, "com.quarivan.android.ui.AccessCodeBottomSheet.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2105)");
            }
            State s = this.$code$delegate;
            State s2 = this.$revealed$delegate;
            float spacing = 8;
            Arrangement.HorizontalOrVertical arrangement$p = B.j_2.h(spacing);
            Modifier.Companion modifierCompanion = Modifier.Companion;

            MeasurePolicy column_measurePolicy = ColumnKt.columnMeasurePolicy(arrangement$p, Alignment.Companion.getStart(), composer, 6);
            int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
            Modifier md = ComposedModifierKt.materializeModifier(composer, modifierCompanion);

            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is made with the factory; on recomposition the node
            // already at this slot is reused, so node count and order must match between passes.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer c2 = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy(); Updater.set_impl_2(c2, column_measurePolicy, setMeasurePolicy);
            Function2 b_c1 = ComposeUiNode.Companion.getSetResolvedCompositionLocals(); Updater.set_impl_2(c2, map, b_c1);
            Function2 b_c2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, avoiding a redundant update on each recomposition.
            if (c2.getInserting() || !Intrinsics.areEqual(c2.rememberedValue(), hash)) { StringFormatter.applyCompositeKeyHash(hash, c2, hash, b_c2); }
            Function2 updater_completed = ComposeUiNode.Companion.getSetModifier(); Updater.set_impl_2(c2, md, updater_completed);

            // Row holding the six digit boxes.
            Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            MeasurePolicy row_measurePolicy = RowKt.rowMeasurePolicy(B.j_2.h(spacing), Alignment.Companion.getTop(), composer, 6);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMd = ComposedModifierKt.materializeModifier(composer, rowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // HashUtils.initNode receives the row measure policy and locals together with the same
            // setters the column used, and returns the composer that the rest of the row setup
            // writes through.
            Composer rowComposer = HashUtils.initNode(composer, row_measurePolicy, setMeasurePolicy, rowMap, b_c1);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowHash)) { StringFormatter.applyCompositeKeyHash(rowHash, rowComposer, rowHash, b_c2); }
            Updater.set_impl_2(rowComposer, rowMd, updater_completed);

            // The loop emits exactly six boxes whatever the code length, inside a replace group so
            // the set can be swapped as a unit.
            composer.startReplaceGroup(-2124809771); int i2 = 0;
            while (i2 < 6) {
                String digit;
                // Each box picks its text in three cases: inside the code and revealed gives the
                // character at that index, inside the code but hidden gives a bullet, and past the
                // end gives an empty string. For a hidden code "123", boxes 0 to 2 show bullets
                // and boxes 3 to 5 are blank.
                if (i2 < ((String)s.getValue()).length()) {
                    if (((Boolean)s2.getValue()).booleanValue()) {
                        digit = String.valueOf(((String)s.getValue()).charAt(i2)); }
                    else { digit = "\u2022"; }
                } else { digit = ""; }
                // The highlighted box is the first empty one, capped at index 5, and no box is
                // highlighted once the code has six or more characters. A length of 3 highlights
                // box 3 and a length of 5 highlights box 5. A length of 6 caps primary at 5 but
                // fails the length test, so no box is highlighted.
                int primary = ((String)s.getValue()).length();
                if (primary > 5) { primary = 5; }
                boolean selected = i2 == primary && ((String)s.getValue()).length() < 6;

                Modifier size_h = androidx.compose.foundation.layout.c_2.h(B.f0_2.a(1.0F), 58);
                float radius = 14;

                Modifier boxModifier = androidx.compose.foundation.a_2.b(ClipKt.clip(size_h, H.e_2.a(radius)), UiColors.primaryColor, RectangleShapeKt.getRectangleShape());

                // The selected box gets 2 with the info colour and the others get 1 with the
                // outline colour, passed along with the same radius-14 shape used for the clip.
                long borderColor = selected ? UiColors.infoColor : UiColors.outlineColor;

                boxModifier = W0.l_2.h(boxModifier, selected ? 2 : 1, borderColor, H.e_2.a(radius));

                // Each box centres its single text child.
                MeasurePolicy box_measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int hash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap map2 = composer.getCurrentCompositionLocalMap();
                Modifier md2 = ComposedModifierKt.materializeModifier(composer, boxModifier);

                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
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
                Updater.set_impl_2(c3, box_measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(c3, map2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 b_c4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if(c3.getInserting() || !Intrinsics.areEqual(c3.rememberedValue(), hash2)) { StringFormatter.applyCompositeKeyHash(hash2, c3, hash2, b_c4); }
                Updater.set_impl_2(c3, md2, ComposeUiNode.Companion.getSetModifier());

                // The font family comes from UiColors.getGradientBrushTwo; the digit is drawn at
                // 24 sp, bold, in the warning colour.
                FontFamily typeFace = UiColors.getGradientBrushTwo();
                FontWeight fontStyle = FontWeight.Companion.getBold();
                long fontSize = TextUnitKt.getSp(24);
                T.i3.Text__4IGK_g(digit, null, UiColors.warningColor, fontSize, null, fontStyle, typeFace, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962);

                // Closes this box's node before the next iteration opens another, keeping the six
                // boxes as siblings under the row.
                composer.endNode(); i2++;
            }
            composer.endReplaceGroup();
            // Closes the row, so the status text below becomes a child of the column, placed under
            // the row.
            composer.endNode();
            composer.startReplaceGroup(-594234754);
            // The status line appears only when the code has more than six characters, which is
            // more than the boxes hold. When revealed it shows a label followed by the whole code.
            // When hidden it shows the count, so an eight-character code reports eight digits
            // entered.
            if (((String)s.getValue()).length() > 6) {
                if (((Boolean)s2.getValue()).booleanValue()) {
                    str = HashUtils.concat("完整访问码：", ((String)s.getValue())); }
                else {
                    str = StringFormatter.concat("已输入 ", ((String)s.getValue()).length(), " 位访问码"); }

                FontFamily typeFace = UiColors.getGradientBrushTwo();
                long fontSize = TextUnitKt.getSp(12);
                T.i3.Text__4IGK_g(str, null, UiColors.accentColor, fontSize, null, null, typeFace, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
            }
            // Ends the status group and then the column node opened at the start.
            composer.endReplaceGroup(); composer.endNode();
            if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd(); }
            return;
        }
        // On a skip, everything emitted on the previous pass is kept.
        composer.skipToGroupEnd();
    }
}

/*
 * Builds the content of a sheet that asks for an access code. It has a header with a title, a
 * subtitle and a circular close control, then an optional notice, then a label row with show/hide
 * and paste controls. Below these come a text field whose visible code is drawn by a decoration
 * lambda, a remember checkbox row and a submit button. The caller owns the three MutableState
 * objects and the callbacks, and this class only reads the states and hands them to remembered
 * handlers. The typed invoke emits layout nodes in nested start/end pairs, so every started node
 * must be closed in the same nesting order.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Composable lambda object run with a ColumnScope receiver. Every input is captured in a final
 * field at construction, so each composition of one instance sees the same callbacks and state
 * holders.
 */
public final class AccessCodeSheetContent implements Function3 {
    /**
     * Supplies the header title and subtitle and the optional noticeReason. They are read as plain
     * fields on each composition rather than through a state object.
     */
    public final PendingConnectTarget accessCodeInfo;

    /**
     * Two-argument callback that is never called directly here. It is wrapped, together with
     * accessCode and rememberCode, into both the keyboard action handler and the submit-button
     * handler.
     */
    public final Function2 onSubmit;

    /**
     * Attached to the text field's modifier, so code holding the same requester can move focus
     * into the field.
     */
    public final FocusRequester focusRequester;

    /**
     * Passed unchanged into the modifier chain of the circular close box in the header.
     */
    public final Function0 onDismiss;

    /**
     * One-argument callback wrapped with accessCode into the paste control's handler. That handler
     * is rebuilt whenever this reference differs from the last composition.
     */
    public final Function1 onPaste;

    /**
     * Boolean state. When true, the field uses VisualTransformation.None and the toggle reads 隐藏.
     * When false, it uses PasswordVisualTransformation and the toggle reads 显示. The state is also
     * handed to the digits decoration.
     */
    public final MutableState isCodeHidden;

    /**
     * String state holding the entered code. It is the text field's value, decides whether the
     * button is enabled, and is captured by the change, paste and submit handlers.
     */
    public final MutableState accessCode;

    /**
     * Boolean state behind the checkbox. It is captured by the row handler, the checkbox change
     * handler and both submit handlers.
     */
    public final MutableState rememberCode;

    /**
     * Stores references only. The caller keeps ownership of the state objects, and all reads and
     * writes of the sheet's values go through them.
     */
    public AccessCodeSheetContent(PendingConnectTarget accessCodeInfo, Function2 onSubmit, FocusRequester focusRequester, Function0 onDismiss, Function1 onPaste, MutableState isCodeHidden, MutableState accessCode, MutableState rememberCode) {
        this.accessCodeInfo = accessCodeInfo;
        this.onSubmit = onSubmit;
        this.focusRequester = focusRequester;
        this.onDismiss = onDismiss;
        this.onPaste = onPaste;
        this.isCodeHidden = isCodeHidden;
        this.accessCode = accessCode;
        this.rememberCode = rememberCode;
    }

    @Override
    public final Object invoke(Object sheetScope, Object composer, Object changed) {
        invoke((ColumnScope) sheetScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope sheetScope, Composer composer, int changed) {
        final PendingConnectTarget accessCodeInfo = this.accessCodeInfo;
        final FocusRequester focusRequester = this.focusRequester;
        final Function2 onSubmit = this.onSubmit;
        // The mask 17 keeps bits 0 and 4. For changed = 16 the test is 16 == 16, so if the
        // composer also reports skipping, the body is skipped and the previous output is kept. For
        // changed = 17 or 0 the result is 17 or 0, and the body runs.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are paired. The end call near the bottom only runs if tracing is
            // still in progress at that point.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1330744146, changed, -1, "com.quarivan.android.ui.AccessCodeBottomSheet.<anonymous> (ConnectHomeScreen.kt:1962)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The outer modifier applies full width, then navigation-bar padding, then IME
            // padding, so the content sits above the soft keyboard. A scroll state remembered in
            // this composition is then passed in, followed by the values 20 and 24.
            Modifier modifierSheet = androidx.compose.foundation.layout.b_2.l(u.F0_2.b(WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f))), ScrollKt.rememberScrollState(0, composer, 0, 1)), 20, 24);
            Arrangement.HorizontalOrVertical columnSpacing = B.j_2.h(18);
            Alignment.Horizontal alignStart = Alignment.Companion.getStart();
            // The column policy is built from the spacing value 18 and start alignment, and every
            // direct child of the sheet is laid out by it.
            MeasurePolicy measurePolicyColumn = ColumnKt.columnMeasurePolicy(columnSpacing, alignStart, composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            // materializeModifier resolves composed modifiers against this composer before the
            // result is set on the node.
            Modifier modifierD = ComposedModifierKt.materializeModifier(composer, modifierSheet);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // invalidApplier reports an error when the composer has no applier, because a UI node
            // cannot be created without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first insertion a new node is created from nodeFactory; on later compositions
            // useNode reuses the existing node. This node stays open until the final endNode, and
            // each nested layout below repeats the same open/close pattern.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Node properties are written in a fixed order: measure policy, resolved composition
            // locals, composite key hash, and finally the materialized modifier.
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(composerConstructor_impl, measurePolicyColumn, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only while inserting or when the remembered value differs.
            // For example, reusing a node whose stored hash already equals the current hash skips
            // the write.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                E.q_2.u(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(composerConstructor_impl, modifierD, setModifier);
            // Header row: glyph, title/subtitle and close button
            Modifier modifierF2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            // The header row uses the spacing value 14 and vertical centering. Its children are
            // the glyph, the title/subtitle column and the close box, in that order.
            MeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(B.j_2.h(14), vertical, composer, 54);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD2 = ComposedModifierKt.materializeModifier(composer, modifierF2);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl2 = s.Z_2.d(composer, measurePolicyA, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                E.q_2.u(currentCompositeKeyHash2, composerConstructor_impl2, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl2, modifierD2, setModifier);
            // BrandKt.ScreenGlyph_uFdPcIQ is called with true and 52 as the first child of the
            // header row.
            BrandKt.ScreenGlyph_uFdPcIQ(true, 52, null, composer, 54, 4);
            Modifier modifierA = B.f0_2.a(1.0f);
            // The inner column for title and subtitle uses the spacing value 3 and start
            // alignment.
            MeasurePolicy measurePolicyA2 = ColumnKt.columnMeasurePolicy(B.j_2.h(3), alignStart, composer, 6);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD3 = ComposedModifierKt.materializeModifier(composer, modifierA);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl3 = s.Z_2.d(composer, measurePolicyA2, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);
            if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                E.q_2.u(currentCompositeKeyHash3, composerConstructor_impl3, currentCompositeKeyHash3, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl3, modifierD3, setModifier);
            long titleSize = TextUnitKt.getSp(20);
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            long textPrimary = UiColors.textPrimary;
            // The title is passed with textPrimary at 20 sp and semibold weight. The subtitle
            // after it uses textSecondary at 12 sp with UiColors.fontFamily().
            T.i3.Text__4IGK_g(accessCodeInfo.title, null, textPrimary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
            FontFamily subtitleFont = UiColors.fontFamily();
            long subtitleSize = TextUnitKt.getSp(12);
            long textSecondary = UiColors.textSecondary;
            T.i3.Text__4IGK_g(accessCodeInfo.subtitle, null, textSecondary, subtitleSize, null, null, subtitleFont, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120754);
            // Closes the title/subtitle column, so the close box that follows becomes its sibling
            // inside the header row.
            composer.endNode();
            Modifier modifierM = androidx.compose.foundation.layout.c_2.m(modifierCompanion, 32);
            RoundedCornerShape roundShape = RoundedCornerShapeKt.getCircleShape();
            Modifier modifierK = ClipKt.clip(modifierM, roundShape);
            long j2 = UiColors.surface;
            Shape shape = RectangleShapeKt.getRectangleShape();
            // The close box chain is: size value 32, then the circle clip, then UiColors.surface
            // with a rectangle shape, then onDismiss. Because the clip comes before the surface
            // color, the circle bounds it.
            Modifier modifierF3 = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(modifierK, j2, shape), false, null, this.onDismiss, 7);
            // The box policy centers its single child, the close icon, inside the circle.
            MeasurePolicy measurePolicyD2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD4 = ComposedModifierKt.materializeModifier(composer, modifierF3);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl4 = s.Z_2.d(composer, measurePolicyD2, setMeasurePolicy, currentCompositionLocalMap4, setLocalMap);
            if (composerConstructor_impl4.getInserting() || !Intrinsics.areEqual(composerConstructor_impl4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                E.q_2.u(currentCompositeKeyHash4, composerConstructor_impl4, currentCompositeKeyHash4, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl4, modifierD4, setModifier);
            // The close icon has the content description 关闭, size value 16 and the textSecondary
            // tint.
            T.B0_2.Icon_ww6aTOc(P0.b_2.o(), "关闭", androidx.compose.foundation.layout.c_2.m(modifierCompanion, 16), textSecondary, composer, 432, 0);
            // The first endNode closes the close box and the second closes the header row.
            // Dropping either would nest every later element inside the header.
            composer.endNode();
            composer.endNode();
            // Optional notice, shown only when it is not blank
            composer.startReplaceGroup(1042122969);
            String str = accessCodeInfo.noticeReason;
            // A null reason skips the notice, a blank string such as "   " also skips it via
            // isBlank, and a reason such as "x" produces the row.
            if (str != null && !StringsKt.isBlank(str)) {
                Modifier modifierF4 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                float f = 12;
                Modifier modifierH = ClipKt.clip(modifierF4, H.e_2.a(f));
                long noticeColor = UiColors.notice;
                // The notice row is clipped to the rounded shape built from 12. The notice color
                // is passed at factors 0.14 and 0.45 to the two wrappers, with 0.9 and the same
                // rounded shape in the outer one, followed by the values 12 and 9.
                Modifier modifierL = androidx.compose.foundation.layout.b_2.l(W0.l_2.h(androidx.compose.foundation.a_2.b(modifierH, d0.w_2.c(0.14f, noticeColor), shape), 0.9f, d0.w_2.c(0.45f, noticeColor), H.e_2.a(f)), f, 9);
                MeasurePolicy measurePolicyA3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer, 48);
                int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                Modifier modifierD5 = ComposedModifierKt.materializeModifier(composer, modifierL);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composerConstructor_impl5 = s.Z_2.d(composer, measurePolicyA3, setMeasurePolicy, currentCompositionLocalMap5, setLocalMap);
                if (composerConstructor_impl5.getInserting() || !Intrinsics.areEqual(composerConstructor_impl5.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                    E.q_2.u(currentCompositeKeyHash5, composerConstructor_impl5, currentCompositeKeyHash5, setCompositeKeyHash);
                }
                Updater.set_impl_2(composerConstructor_impl5, modifierD5, setModifier);
                long jQ = TextUnitKt.getSp(12.5d);
                long jR = TextUnitKt.getSp(17);
                // The reason text uses UiColors.notice at 12.5 sp, with 17 sp passed as a second
                // text unit.
                T.i3.Text__4IGK_g(accessCodeInfo.noticeReason, null, noticeColor, jQ, null, null, null, 0L, null, null, jR, 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                composer.endNode();
            }
            composer.endReplaceGroup();
            Modifier modifierF5 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            // The label row uses SpaceBetween, so the left label pair sits at the start and the
            // toggle/paste group is pushed to the far end.
            MeasurePolicy measurePolicyA4 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), vertical, composer, 54);
            int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD6 = ComposedModifierKt.materializeModifier(composer, modifierF5);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl6 = s.Z_2.d(composer, measurePolicyA4, setMeasurePolicy, currentCompositionLocalMap6, setLocalMap);
            if (composerConstructor_impl6.getInserting() || !Intrinsics.areEqual(composerConstructor_impl6.rememberedValue(), Integer.valueOf(currentCompositeKeyHash6))) {
                E.q_2.u(currentCompositeKeyHash6, composerConstructor_impl6, currentCompositeKeyHash6, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl6, modifierD6, setModifier);
            Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicyA5 = RowKt.rowMeasurePolicy(arrangementStart, vertical, composer, 48);
            int currentCompositeKeyHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD7 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl7 = s.Z_2.d(composer, measurePolicyA5, setMeasurePolicy, currentCompositionLocalMap7, setLocalMap);
            if (composerConstructor_impl7.getInserting() || !Intrinsics.areEqual(composerConstructor_impl7.rememberedValue(), Integer.valueOf(currentCompositeKeyHash7))) {
                E.q_2.u(currentCompositeKeyHash7, composerConstructor_impl7, currentCompositeKeyHash7, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl7, modifierD7, setModifier);
            long jQ2 = TextUnitKt.getSp(14.5d);
            long textBody = UiColors.textBody;
            // The trailing space in 输入访问码 separates it from the following hint 在电脑菜单栏里, which is
            // drawn in textSecondary at 13 sp in the same left row.
            T.i3.Text__4IGK_g("输入访问码 ", null, textBody, jQ2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            T.i3.Text__4IGK_g("· 在电脑菜单栏里", null, textSecondary, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Closes the left label row. The right control group with spacing value 8 opens next,
            // inside the same SpaceBetween row.
            composer.endNode();
            float f2 = 8;
            MeasurePolicy measurePolicyA6 = RowKt.rowMeasurePolicy(B.j_2.h(f2), vertical, composer, 54);
            int currentCompositeKeyHash8 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap8 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD8 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl8 = s.Z_2.d(composer, measurePolicyA6, setMeasurePolicy, currentCompositionLocalMap8, setLocalMap);
            if (composerConstructor_impl8.getInserting() || !Intrinsics.areEqual(composerConstructor_impl8.rememberedValue(), Integer.valueOf(currentCompositeKeyHash8))) {
                E.q_2.u(currentCompositeKeyHash8, composerConstructor_impl8, currentCompositeKeyHash8, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl8, modifierD8, setModifier);
            MutableState mutableState = this.isCodeHidden;
            // The label flips with isCodeHidden: true gives 隐藏 and false gives 显示. It is read on
            // every composition, so changing the state updates the text.
            String str2 = ((Boolean) mutableState.getValue()).booleanValue() ? "隐藏" : "显示";
            long jR2 = TextUnitKt.getSp(12);
            FontWeight toggleWeight = FontWeight.Companion.getMedium();
            long accent = UiColors.accent;
            Modifier modifierK2 = ClipKt.clip(modifierCompanion, roundShape);
            // The toggle handler is created only when its slot is empty, so later compositions
            // reuse the one built with the isCodeHidden object captured first.
            composer.startReplaceGroup(-594381027);
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new StateUpdateAction(mutableState, 10);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 toggleVisibility = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            Modifier modifierF6 = androidx.compose.foundation.a_2.f(modifierK2, false, null, toggleVisibility, 7);
            float f4 = 4;
            // The toggle text is clipped to a circle, carries toggleVisibility in its modifier,
            // receives the values 8 and 4, and uses the accent color at 12 sp with medium weight.
            T.i3.Text__4IGK_g(str2, androidx.compose.foundation.layout.b_2.l(modifierF6, f2, f4), accent, jR2, null, toggleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
            // The paste control starts from size value 26, a circle clip and the surface color,
            // then an outline of 0.8 in UiColors.outline on the same circle.
            Modifier modifierH2 = W0.l_2.h(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 26), roundShape), j2, shape), 0.8f, UiColors.outline, roundShape);
            composer.startReplaceGroup(-594366485);
            Function1 oneArgAction = this.onPaste;
            // changed(onPaste) forces a new ActionClickHandler when the caller passes a different
            // callback. accessCode is not compared, so the handler keeps the state object captured
            // when it was built.
            boolean zChanged2 = composer.changed(oneArgAction);
            Object objRememberedValue3 = composer.rememberedValue();
            MutableState mutableState3 = this.accessCode;
            if (zChanged2 || objRememberedValue3 == companion.getEmpty()) {
                objRememberedValue3 = new ActionClickHandler(oneArgAction, mutableState3, 0);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function0 pasteClick = (Function0) objRememberedValue3;
            composer.endReplaceGroup();
            // The paste handler is added after the outline, and the values 9 and 0 follow. The row
            // inside uses spacing value 4 for the icon and its label.
            Modifier modifierM2 = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.a_2.f(modifierH2, false, null, pasteClick, 7), 9, 0.0f, 2);
            MeasurePolicy measurePolicyA7 = RowKt.rowMeasurePolicy(B.j_2.h(f4), vertical, composer, 54);
            int currentCompositeKeyHash9 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap9 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD9 = ComposedModifierKt.materializeModifier(composer, modifierM2);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl9 = s.Z_2.d(composer, measurePolicyA7, setMeasurePolicy, currentCompositionLocalMap9, setLocalMap);
            if (composerConstructor_impl9.getInserting() || !Intrinsics.areEqual(composerConstructor_impl9.rememberedValue(), Integer.valueOf(currentCompositeKeyHash9))) {
                E.q_2.u(currentCompositeKeyHash9, composerConstructor_impl9, currentCompositeKeyHash9, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl9, modifierD9, setModifier);
            // The paste icon has no content description, size value 11 and the textPrimary tint,
            // and is followed by the 粘贴 label at 12 sp.
            T.B0_2.Icon_ww6aTOc(P0.b_2.p(), null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, 11), textPrimary, composer, 432, 0);
            T.i3.Text__4IGK_g("粘贴", null, textPrimary, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // These three endNode calls close, in order, the paste row, the right control group
            // and the whole label row.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // Hidden text field; the digits are drawn by the decoration box
            String str3 = (String) mutableState3.getValue();
            // For example, with isCodeHidden true the raw code is shown as typed. With false,
            // PasswordVisualTransformation masks each character.
            VisualTransformation visualTransformation = ((Boolean) mutableState.getValue()).booleanValue() ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation();
            KeyboardOptions keyboardOptions = I.N0_2.a(Boolean.FALSE, 7, 2, 113);
            composer.startReplaceGroup(1042248200);
            // The keyboard action handler is rebuilt only when onSubmit changes. The two states
            // are captured when it is built and are not compared.
            boolean zChanged3 = composer.changed(onSubmit);
            Object objRememberedValue4 = composer.rememberedValue();
            MutableState mutableState4 = this.rememberCode;
            if (zChanged3 || objRememberedValue4 == companion.getEmpty()) {
                objRememberedValue4 = new CallbackAdapter2(onSubmit, mutableState3, mutableState4, 0);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Function1 onDone = (Function1) objRememberedValue4;
            composer.endReplaceGroup();
            // The handler is placed in the second parameter of KeyboardActions, the onGo slot; the
            // other five actions are null.
            KeyboardActions keyboardActions = new KeyboardActions(null, onDone, null, null, null, null);
            long textFieldColor = d0.w_2.f;
            d0.Z_2 cursorBrush = new d0.Z_2(textFieldColor);
            // The field's own text uses 1 sp and the color in d0.w_2.f, the same color that builds
            // the cursor brush, so the field's own glyphs stay tiny while the decoration shows the
            // code.
            TextStyle textStyle = D0.P.a(textFieldColor, TextUnitKt.getSp(1), null, null, 0L, 0, 0L, null, 16777212);
            // The focus requester is attached after fillMaxWidth, so focus requests target this
            // full-width field.
            Modifier modifierA2 = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), focusRequester);
            composer.startReplaceGroup(1042231336);
            Object objRememberedValue5 = composer.rememberedValue();
            if (objRememberedValue5 == companion.getEmpty()) {
                // The change handler is created once and every edit goes through it into
                // accessCode. If accessCode were replaced by a new state object, the cached
                // handler would keep writing to the first one.
                objRememberedValue5 = new StateUpdater(mutableState3, 0);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Function1 onValueChange = (Function1) objRememberedValue5;
            composer.endReplaceGroup();
            // singleLine is passed as true, and the caller-supplied cursor brush and the
            // remembered decoration are passed in. The decoration receives accessCode and
            // isCodeHidden, so it can render the code according to the same flag as the visual
            // transformation.
            BasicTextFieldKt.BasicTextField(str3, onValueChange, modifierA2, false, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, visualTransformation, null, null, d0.Z_2Kt.getBrush(cursorBrush), (Function3) ComposableLambdaKt.rememberComposableLambda(-1168390885, true, new AccessCodeDigitsContent(mutableState3, mutableState), composer, 54), composer, 100859952, 221184, 13848);
            // The remember row is full width and clipped to the rounded shape from 12. Its
            // modifier carries its own handler, so the checkbox and the label text share one
            // tappable area.
            Modifier modifierK4 = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), H.e_2.a(12));
            composer.startReplaceGroup(1042348999);
            Object objRememberedValue6 = composer.rememberedValue();
            if (objRememberedValue6 == companion.getEmpty()) {
                // The row handler wraps rememberCode with tag 11 and is stored once. The checkbox
                // gets a separate StateUpdater with tag 1 on the same state.
                objRememberedValue6 = new StateUpdateAction(mutableState4, 11);
                composer.updateRememberedValue(objRememberedValue6);
            }
            Function0 toggleRemember = (Function0) objRememberedValue6;
            composer.endReplaceGroup();
            Modifier modifierM3 = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.a_2.f(modifierK4, false, null, toggleRemember, 7), 0.0f, 2, 1);
            MeasurePolicy measurePolicyA8 = RowKt.rowMeasurePolicy(arrangementStart, vertical, composer, 48);
            int currentCompositeKeyHash10 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap10 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD10 = ComposedModifierKt.materializeModifier(composer, modifierM3);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl10 = s.Z_2.d(composer, measurePolicyA8, setMeasurePolicy, currentCompositionLocalMap10, setLocalMap);
            if (composerConstructor_impl10.getInserting() || !Intrinsics.areEqual(composerConstructor_impl10.rememberedValue(), Integer.valueOf(currentCompositeKeyHash10))) {
                E.q_2.u(currentCompositeKeyHash10, composerConstructor_impl10, currentCompositeKeyHash10, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl10, modifierD10, setModifier);
            // The checked value is read from rememberCode on each composition, so any writer to
            // that state updates the box.
            boolean zBooleanValue = ((Boolean) mutableState4.getValue()).booleanValue();
            composer.startReplaceGroup(1848182456);
            Object objRememberedValue7 = composer.rememberedValue();
            if (objRememberedValue7 == companion.getEmpty()) {
                objRememberedValue7 = new StateUpdater(mutableState4, 1);
                composer.updateRememberedValue(objRememberedValue7);
            }
            Function1 onCheckedChange = (Function1) objRememberedValue7;
            composer.endReplaceGroup();
            // The checkbox colors are built from accent, textSecondary and UiColors.onAccent.
            CheckboxKt.Checkbox(zBooleanValue, onCheckedChange, null, false, T.N_2.a.colors_5tl4gsc(accent, textSecondary, UiColors.onAccent, 0L, 0L, 0L, composer, 0, 56), null, composer, 48, 44);
            // The label text 记住访问码（本机加密保存） uses textBody at 13 sp. It is the second child of the
            // remember row, which closes just after it.
            T.i3.Text__4IGK_g("记住访问码（本机加密保存）", null, textBody, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.endNode();
            composer.startReplaceGroup(1042374117);
            // The submit handler is rebuilt only when onSubmit changes. It captures accessCode and
            // rememberCode, like the keyboard handler, but uses DisplayItemClickLambda with tag 4.
            boolean zChanged6 = composer.changed(onSubmit);
            Object objRememberedValue8 = composer.rememberedValue();
            if (zChanged6 || objRememberedValue8 == companion.getEmpty()) {
                objRememberedValue8 = new DisplayItemClickLambda(onSubmit, mutableState3, mutableState4, 4);
                composer.updateRememberedValue(objRememberedValue8);
            }
            Function0 submitClick = (Function0) objRememberedValue8;
            composer.endReplaceGroup();
            // The button is enabled only when the code length is above zero: "" disables it, while
            // "1" or even " " enables it, because nothing is trimmed. AccessCodeButtonContent
            // receives accessCode for the button's inner content.
            BrandKt.LimePrimaryButton_hGBTI10(submitClick, null, ((String) mutableState3.getValue()).length() > 0, 0.0f, (Function3) ComposableLambdaKt.rememberComposableLambda(1162939728, true, new AccessCodeButtonContent(mutableState3), composer, 54), composer, 24576, 10);
            // Closes the outer column opened at the start of the body. It must stay the last
            // endNode so that every element above remains inside the sheet column.
            composer.endNode();
            // Ends the trace section opened at the start of the body when tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

/*
 * Draws the body of the host identity mismatch dialog as one Compose content lambda. It builds a
 * full-width card column whose modifier carries a remembered scroll state. The column holds a
 * header row (an icon box beside a title and the host label), an explanatory paragraph, two
 * fingerprint comparison cards for the pinned and the newly presented fingerprint, an optional
 * copy notice and two full-width buttons. All data comes from the five constructor fields:
 * copiedLabel decides whether the notice appears, and secondaryClickState feeds the outlined
 * button's action. Nodes are opened and closed by hand, so every startReusableNode must be matched
 * by an endNode in the same nesting order.
 */
package com.quarivan.android.ui;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import com.quarivan.android.protocol.HostIdentityMismatchInfo;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.BorderStroke;

/**
 * Implements Function2 over (Composer, flags), so an instance can be passed where a composable
 * lambda without a receiver is expected.
 */
public final class HostIdentityMismatchBody implements Function2 {
    /**
     * Supplies the host name, pin key, pinned time and both fingerprints. It is also a remember
     * key for both copy callbacks, so a different value rebuilds them.
     */
    public final HostIdentityMismatchInfo mismatchInfo;
    /**
     * Checked with changedInstance, so passing a different Context object rebuilds both copy
     * callbacks.
     */
    public final Context context;
    /**
     * Holds a nullable String. When it is non-null, the copy notice appears under the cards. It is
     * both a remember key and a constructor argument for both copy callbacks.
     */
    public final MutableState copiedLabel;
    /**
     * Passed straight to the filled Button without remembering, so every pass uses the Function0
     * this object was built with.
     */
    public final Function0 onPrimaryClick;
    /**
     * Its only use is the remembered StateSetterAction2 built for the outlined button, where it is
     * also the remember key.
     */
    public final MutableState secondaryClickState;

    /**
     * Generic entry point: it unboxes the flags Number to int, forwards to the typed invoke and
     * always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        invoke((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Builds the node tree depth-first. The endNode calls close the icon box, the title column,
     * the header row and finally the outer column, in reverse order of opening.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int flags) {
        // With flags 2, 2 & 3 gives 2, so if the composer is skipping, the previous output is
        // kept. With flags 3, the test fails and the body recomposes.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end of tracing are both guarded by isTraceInProgress, so the pair stays
            // balanced. The key and label identify this lambda in trace tools.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(273646441, flags, -1,
                        "com.quarivan.android.ui.HostIdentityMismatchDialog.<anonymous> (SecurityV3Ui.kt:93)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            // outerPadding (20) is used twice: in the padding step before the clip, and again as
            // the last step of the card chain. Changing it moves both.
            float outerPadding = 20;
            Modifier padded = androidx.compose.foundation.layout.b_2.m(fullWidth, outerPadding, 0.0F, 2);
            // largeSize (24) sets the card's clip shape, the shape of its border call and the
            // header icon size.
            float largeSize = 24;
            Modifier clipped = ClipKt.clip(padded, H.e_2.a(largeSize));
            long surfaceColor = UiColors.surfaceColor;
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            Modifier withBackground = androidx.compose.foundation.a_2.b(clipped, surfaceColor, rectangleShape);
            long alertColor = UiColors.alertColor;
            // Nesting order: withBackground, then a call with width 1.2, the alert colour and the
            // large shape, then a scroll state remembered at position 0, then outerPadding as the
            // outermost call.
            Modifier cardModifier = androidx.compose.foundation.layout.b_2.k(u.F0_2.b(W0.l_2.h(withBackground, (float) 1.2, d0.w_2.c(0.65F, alertColor),
                    H.e_2.a(largeSize)), ScrollKt.rememberScrollState(0, composer, 0, 1)), outerPadding);
            // mediumSize (14) is the gap between the column's children and the shape size for the
            // icon box and both buttons.
            float mediumSize = 14;
            Arrangement.HorizontalOrVertical columnArrangement = B.j_2.h(mediumSize);
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            // The column places its children top to bottom with the 14 gap, aligned to the start
            // edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, startAlignment, composer, 6);
            // The key hash, composition locals and materialized modifier are captured before the
            // node is opened, because the updater writes them into that node.
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Ensures this runs under an applier. Otherwise invalidApplier reports the error
            // before any node is touched.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created with nodeFactory. On recomposition
            // the existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnUpdater, columnLocalMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the stored hash differs, which
            // avoids a write on every recomposition.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                E.q_2.u(columnKeyHash, columnUpdater, columnKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The header row spaces its children 12 apart and centres them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(B.j_2.h(12), centerVertically, composer, 54);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            // The row gets only the empty companion modifier, so it has no size or decoration of
            // its own.
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Receives the row's policy and locals together with the setters already fetched for
            // the column. The key-hash and modifier steps follow as for the column.
            Composer rowUpdater = s.Z_2.d(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                E.q_2.u(rowKeyHash, rowUpdater, rowKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
            // controlSize (44) fixes the icon box size and also the outlined button height.
            float controlSize = 44;
            Modifier iconBoxBackground = androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.m(companion, controlSize),
                    H.e_2.a(mediumSize)), d0.w_2.c(0.16F, alertColor), rectangleShape);
            float borderWidth = 1;
            // borderWidth (1) is reused for the outlined button border, so both outlines change
            // together.
            Modifier iconBoxModifier = W0.l_2.h(iconBoxBackground, borderWidth, d0.w_2.c(0.45F, alertColor), H.e_2.a(mediumSize));
            // The box centres its single child. The false argument leaves min constraints
            // unpropagated.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, iconBoxModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = s.Z_2.d(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                E.q_2.u(boxKeyHash, boxUpdater, boxKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(boxUpdater, boxModifier, setModifier);
            // The icon has a null content description, is sized by largeSize (24) and is tinted in
            // the alert colour.
            T.B0_2.Icon_ww6aTOc(P0.e_2.k(), null, androidx.compose.foundation.layout.c_2.m(companion, largeSize), alertColor, composer, 432, 0);
            // Closes the icon box, so the title column that follows becomes a sibling of it inside
            // the row.
            composer.endNode();
            Modifier weighted = B.f0_2.a(1.0F);
            // The title column stacks the title and the host label with a gap of 2.
            MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(2), startAlignment, composer, 6);
            int titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier titleModifier = ComposedModifierKt.materializeModifier(composer, weighted);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer titleUpdater = s.Z_2.d(composer, titlePolicy, setMeasurePolicy, titleLocalMap, setLocalMap);
            if (titleUpdater.getInserting() || !Intrinsics.areEqual(titleUpdater.rememberedValue(), titleKeyHash)) {
                E.q_2.u(titleKeyHash, titleUpdater, titleKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(titleUpdater, titleModifier, setModifier);
            long titleSize = TextUnitKt.getSp(17);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            // The title is 17sp bold in the primary text colour. It warns that the host identity
            // changed and that someone may be impersonating the host.
            T.i3.Text__4IGK_g("主机身份已变化，可能有人冒充",
                    null, UiColors.textPrimaryColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0,
                    131026);
            HostIdentityMismatchInfo mismatch = this.mismatchInfo;
            // For example, host name desk with pin key k1 gives "desk (k1)". A null part shows as
            // "null" through Java string concatenation.
            String hostLabel = mismatch.getHostName() + " (" + mismatch.getPinKey() + ")";
            FontFamily detailFontFamily = UiColors.detailFontFamily();
            long hostLabelSize = TextUnitKt.getSp(12);
            long accentColor = UiColors.accentColor;
            T.i3.Text__4IGK_g(hostLabel, null, accentColor, hostLabelSize, null, null, detailFontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                    3072, 3120, 120754);
            // These two endNode calls close the title column and then the header row. The outer
            // column stays open for the rest of the body.
            composer.endNode();
            composer.endNode();
            long bodySize = TextUnitKt.getSp(13);
            long bodyLineHeight = TextUnitKt.getSp(19);
            // The paragraph is 13sp with a 19sp line height. It says the presented fingerprint
            // differs from the pinned record, that the connection was blocked without sending the
            // access code, and that the user should check the fingerprint shown on the computer
            // unless they just reinstalled, reset the host or switched Windows service mode.
            T.i3.Text__4IGK_g("此电脑返回的身份指纹与此前固定记录不一致，已立即阻止连接且未发送访问码。若非你刚重装系统、重置主机或切换 Windows 服务模式，请勿继续并核对电脑端显示的身份指纹。",
                    null, UiColors.textSecondaryColor, bodySize, null, null, null, 0L, null, null, bodyLineHeight, 0, false, 0, 0, null, null, composer, 3078,
                    6, 130034);
            // The pinned card's title wraps the pinned time, as formatted by
            // SecurityV3Ui.formatPinnedAt, between a fixed prefix and a closing bracket.
            String pinnedTitle = E.q_2.m("已信任指纹（首次信任：",
                    SecurityV3Ui.formatPinnedAt(mismatch.getPinnedAtUtc()), "）");
            String pinnedFingerprint = mismatch.getPinnedFingerprint();
            long outlineColor = UiColors.outlineColor;
            // Replace groups with distinct fixed keys give each remembered callback its own slot,
            // so the two remember blocks never read each other's cached value.
            composer.startReplaceGroup(-1217758137);
            Context context = this.context;
            boolean changedInstance = composer.changedInstance(context);
            MutableState copiedLabel = this.copiedLabel;
            // Bitwise OR rather than || makes every changed call run, so each key is recorded on
            // every pass.
            boolean pinnedChanged = changedInstance | composer.changed(copiedLabel) | composer.changed(mismatch);
            Object pinnedCopy = composer.rememberedValue();
            // The callback is rebuilt when any key changed, or on first composition while the slot
            // still holds the Empty sentinel. Otherwise the cached Function0 is reused.
            if (pinnedChanged || pinnedCopy == Composer.Companion.getEmpty()) {
                // Selector 0 marks this callback as the pinned card's; the presented card's
                // callback below uses 1.
                pinnedCopy = new FingerprintCopier(mismatch, context, copiedLabel, 0);
                composer.updateRememberedValue(pinnedCopy);
            }
            Function0 onCopyPinned = (Function0) pinnedCopy;
            composer.endReplaceGroup();
            SecurityV3Ui.FingerprintComparisonCardPlain(pinnedTitle, pinnedFingerprint, accentColor, outlineColor, onCopyPinned, composer, 0);
            String presentedFingerprint = mismatch.getPresentedFingerprint();
            long presentedBorderColor = d0.w_2.c(0.5F, alertColor);
            composer.startReplaceGroup(-1217748088);
            // The same three keys as the pinned callback are checked again inside this group, so
            // each callback keeps its own recorded values.
            boolean presentedChanged = composer.changedInstance(context) | composer.changed(copiedLabel) | composer.changed(mismatch);
            Object presentedCopy = composer.rememberedValue();
            if (presentedChanged || presentedCopy == Composer.Companion.getEmpty()) {
                presentedCopy = new FingerprintCopier(mismatch, context, copiedLabel, 1);
                composer.updateRememberedValue(presentedCopy);
            }
            Function0 onCopyPresented = (Function0) presentedCopy;
            composer.endReplaceGroup();
            SecurityV3Ui.FingerprintComparisonCardPlain("本次收到的新指纹", presentedFingerprint, alertColor, presentedBorderColor, onCopyPresented, composer, 6);
            composer.startReplaceGroup(-1217745555);
            // The notice exists only while copiedLabel holds a non-null string. The surrounding
            // replace group keeps later slot positions stable whether or not it is shown.
            if ((String) copiedLabel.getValue() != null) {
                String copiedText = E.q_2.m("已复制", (String) copiedLabel.getValue(), "到剪贴板");
                long copiedTextSize = TextUnitKt.getSp(11.5);
                T.i3.Text__4IGK_g(copiedText, null, UiColors.infoColor, copiedTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3072, 0, 131058);
            }
            composer.endReplaceGroup();
            RoundedCornerShape buttonShape = H.e_2.a(mediumSize);
            T.C_2 buttonDefaults = T.C_2.a;
            // Mask 12 (binary 1100) marks the third and fourth colours as defaulted, so only the
            // info container colour and the primary content colour are applied.
            ButtonColors buttonColors = buttonDefaults.buttonColors_ro_MJ88(UiColors.infoColor, UiColors.primaryColor, 0L, 0L, composer, 0, 12);
            // The primary button is full width and 48 tall. Its label is the shared
            // ComposableSingletons2.lambda1.
            Modifier buttonModifier = androidx.compose.foundation.layout.c_2.h(SizeKt.fillMaxWidth(companion, 1.0F), 48);
            ComposableLambda buttonContent = ComposableSingletons2.lambda1;
            // Mask 484 (binary 111100100) defaults enabled, elevation, border, contentPadding and
            // interactionSource. The click handler, modifier, shape, colours and content are
            // passed explicitly.
            ButtonKt.Button(this.onPrimaryClick, buttonModifier, false, buttonShape, buttonColors, null, null, null, null, (kotlin.jvm.functions.Function3) buttonContent, composer, 805306416, 484);
            RoundedCornerShape outlinedShape = H.e_2.a(mediumSize);
            BorderStroke outlinedBorder = X0.f_2.e(borderWidth, d0.w_2.c(0.65F, alertColor));
            // Mask 13 (binary 1101) defaults the container and both disabled colours, leaving only
            // the alert content colour applied.
            ButtonColors outlinedColors = buttonDefaults.outlinedButtonColors_ro_MJ88(0L, alertColor, 0L, 0L, composer, 0, 13);
            Modifier outlinedModifier = androidx.compose.foundation.layout.c_2.h(SizeKt.fillMaxWidth(companion, 1.0F), controlSize);
            composer.startReplaceGroup(-1217716969);
            MutableState secondaryState = secondaryClickState;
            boolean changed = composer.changed(secondaryState);
            Object secondaryAction = composer.rememberedValue();
            if (changed || secondaryAction == Composer.Companion.getEmpty()) {
                // Built from the state holder with the constant 16, and remembered so the same
                // instance is reused until secondaryState changes.
                secondaryAction = new StateSetterAction2(secondaryState, 16);
                composer.updateRememberedValue(secondaryAction);
            }
            Function0 onSecondaryClick = (Function0) secondaryAction;
            composer.endReplaceGroup();
            // Mask 420 (binary 110100100) defaults enabled, elevation, contentPadding and
            // interactionSource. Unlike the primary button, the border is passed explicitly here.
            ButtonKt.OutlinedButton(onSecondaryClick, outlinedModifier, false, outlinedShape, outlinedColors, null, outlinedBorder, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons2.lambda2, composer, 805306416, 420);
            // Closes the outer card column, balancing the first startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Stores the five captured values as given, without checks.
     */
    public HostIdentityMismatchBody(HostIdentityMismatchInfo mismatchInfo, Context context, MutableState copiedLabel, Function0 onPrimaryClick, MutableState secondaryClickState) {
        this.mismatchInfo = mismatchInfo;
        this.context = context;
        this.copiedLabel = copiedLabel;
        this.onPrimaryClick = onPrimaryClick;
        this.secondaryClickState = secondaryClickState;
    }
}

/*
 * Renders the body of a modal bottom sheet that lists pinned host identities, as a Function3 over
 * a ColumnScope, a Composer and a change mask. The constructor captures an optional error message,
 * a list of TrustedHostSummary, a done callback, a Context and two MutableState holders, and the
 * typed invoke reads them while emitting UI. It always emits a header row with a title and a done
 * chip. It then picks exactly one branch: an error banner when errorMessage is non-null, an
 * empty-state card when hosts is empty, or a hint, an optional "copied" notice and a card with one
 * row per host. Each row's copy and delete buttons receive remembered actions built from
 * copiedHostName, context and pendingRemoval. Every layout node is opened with startReusableNode
 * and must be closed by a matching endNode in reverse nesting order.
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
import androidx.compose.runtime.State;
import compose.Updater;

import com.quarivan.android.data.HostIdentityPin;
import com.quarivan.android.data.TrustedHostSummary;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Content of the trusted hosts bottom sheet: a header with a done button, followed by
 * either an error banner, an empty state, or the list of pinned host identities.
 */
public final class TrustedHostsSheetBody implements Function3 {
    /**
     * When non-null, this message selects the warning banner and is shown as its text, and the
     * host list is then not rendered at all.
     */
    public final String errorMessage;
    /**
     * Elements are cast to TrustedHostSummary one by one during composition, so an element of
     * another type fails with ClassCastException only when the list branch runs; the list is read
     * only when errorMessage is null.
     */
    public final List hosts;
    /**
     * Passed as the last argument of the done chip's modifier chain in the header, next to the
     * chip's clip, color and outline arguments; it is not invoked anywhere in this class.
     */
    public final Function0 onDone;
    /**
     * Read during composition to decide whether the "copied" notice appears, and handed to every
     * row's copy action, so a new value recomposes this body.
     */
    public final MutableState copiedHostName;
    /**
     * Used both as an argument of each row's copy action and as a remember key, so a different
     * Context instance forces that action to be rebuilt.
     */
    public final Context context;
    /**
     * Handed unchanged to each row's delete action; this class never reads or writes its value.
     */
    public final MutableState pendingRemoval;

    /**
     * Stores the six references as given, with no null checks or copies, so later changes to the
     * hosts list are seen on the next composition.
     */
    public TrustedHostsSheetBody(String errorMessage, List hosts, Function0 onDone, MutableState copiedHostName, Context context, MutableState pendingRemoval) {
        this.errorMessage = errorMessage;
        this.hosts = hosts;
        this.onDone = onDone;
        this.copiedHostName = copiedHostName;
        this.context = context;
        this.pendingRemoval = pendingRemoval;
    }

    /**
     * Generic Function3 entry point. It casts scope to ColumnScope and changed to Number, and always
     * returns Unit.INSTANCE. A changed argument that is not a Number fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // A null changed value fails with NullPointerException on intValue, and a scope or
        // composer of the wrong type fails with ClassCastException before any UI is emitted.
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        // The Unit result lets this object be used wherever a Kotlin lambda returning Unit is
        // expected.
        return Unit.INSTANCE;
    }

    /**
     * Emits the whole sheet content into the given composer. It opens the outer column, builds the
     * header, then enters one replace group per branch (error, empty, list) so switching branches
     * replaces the content instead of patching it. Within the list branch each host adds a nested
     * tree of column, row and box nodes. Every startReusableNode below is paired with an endNode,
     * and every startReplaceGroup with an endReplaceGroup. Removing or reordering any of these
     * pairs corrupts the slot table for the following siblings.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$ModalBottomSheet, Composer composer, int changed) {
        // When the change flags tested here say the inputs are unchanged and the composer reports
        // it can skip, the previous output is kept through skipToGroupEnd and nothing below runs.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing calls run only while a trace is being recorded; each traceEventStart here is
            // balanced by the traceEventEnd at the end of the else branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-73818525, changed, -1, "com.quarivan.android.ui.TrustedHostsSheet.<anonymous> (SecurityV3Ui.kt:308)");
            }
            // The single Modifier.Companion instance is the starting point of every modifier chain
            // below, so each chain begins empty.
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The chain is built inside out: fillMaxWidth first, then navigationBarsPadding, and
            // the result is combined with a scroll state from rememberScrollState. That state
            // keeps its position across recompositions, so a host removal does not jump back to
            // the top.
            Modifier scrollModifier = u.F0_2.b(WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F)), ScrollKt.rememberScrollState(0, composer, 0, 1));
            // This 20 value goes into the outer content modifier here and later into the warning
            // icon's modifier, so changing it affects both places.
            float outerPadding = 20;
            Modifier contentModifier = androidx.compose.foundation.layout.b_2.l(scrollModifier, outerPadding, outerPadding);
            // This 16 value becomes the outer column's vertical arrangement. It is reused for the
            // done chip's first padding argument, the banner's corner argument and the copy icon's
            // modifier, so a change here moves all of them together.
            float sectionSpacing = 16;
            Arrangement.HorizontalOrVertical columnArrangement = B.j_2.h(sectionSpacing);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            // The measure policy, composite key hash, composition local map and materialized
            // modifier are all gathered before the node is opened. These calls read the composer's
            // current position, which changes once startReusableNode runs.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, start, composer, 6);
            // The composite key hash identifies this position in the composition; it is compared
            // against the node's remembered value below so the key is pushed to the node only when
            // it changes.
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            // The same constructor is reused to create every node in this method except the copy,
            // delete and fingerprint boxes, which fetch their own.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a layout node needs a UI applier; if none is attached, invalidApplier is
            // called before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Starts the outer column node; it stays open until the final endNode after all
            // branches, so every element emitted in between becomes its child.
            composer.startReusableNode();
            // On first composition the node is created from the factory; on recomposition the
            // existing node is reused and only its properties are updated below.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The updater writes the measure policy, locals, key hash and modifier into the node,
            // in the same order used for every other node in this method.
            Composer columnUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnUpdater, columnLocalMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash setter runs only when the node is new or the hash remembered in the
            // node differs, e.g. a stored 42 and a current 42 skip the update, while a current 43
            // applies it.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                E.q_2.u(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
            // The header row is full width so that SpaceBetween below has the whole sheet width to
            // distribute its children over.
            Modifier headerModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // SpaceBetween places the Spacer at the start edge and the done chip at the end edge,
            // leaving the title between them with equal gaps on both sides.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 54);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The header row's policy and locals are handed to s.Z_2.d together with their
            // setters, with the key hash check and the modifier applied right after, just as for
            // the outer column.
            Composer headerUpdater = s.Z_2.d(composer, headerPolicy, setMeasurePolicy, headerLocalMap, setLocalMap);
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), Integer.valueOf(headerKeyHash))) {
                E.q_2.u(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash);
            }
            Updater.set_impl_2(headerUpdater, headerMaterialized, setModifier);
            // This Spacer is the header's first child; without it the title would sit at the start
            // edge rather than between two children.
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.q(modifierCompanion, 56), composer, 6);
            long titleSize = TextUnitKt.getSp(17);
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            long textPrimary = UiColors.textPrimary;
            // Title text "已信任的主机" ("Trusted hosts") in textPrimary, with titleWeight taken from
            // FontWeight semi-bold; the same weight object is reused for the done label and the
            // empty-state heading.
            T.i3.Text__4IGK_g("已信任的主机", null, textPrimary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // The circle shape is used twice for the done chip, first for the clip and again as
            // the shape passed alongside 0.8 and outlineColor, so both follow the same rounded
            // outline.
            RoundedCornerShape pillShape = RoundedCornerShapeKt.getCircleShape();
            Modifier doneClip = ClipKt.clip(modifierCompanion, pillShape);
            long chipBackground = UiColors.chipBackground;
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            // The clip comes first, so layers added after it are cut to the circle even though
            // chipBackground is paired with the rectangle shape. The outline uses 0.8 and
            // outlineColor, and onDone is the last argument, with false, null and 7 as the
            // remaining fixed values.
            Modifier doneClickable = androidx.compose.foundation.a_2.f(W0.l_2.h(androidx.compose.foundation.a_2.b(doneClip, chipBackground, rectangleShape), (float) 0.8, UiColors.outlineColor, pillShape), false, null, this.onDone, 7);
            float chipVerticalPadding = 7;
            // The chip reuses sectionSpacing (16) and a new 7 value; that 7 is later reused for
            // the trusted badge and the fingerprint box, so changing it touches all three.
            Modifier donePadded = androidx.compose.foundation.layout.b_2.l(doneClickable, sectionSpacing, chipVerticalPadding);
            Alignment center = Alignment.Companion.getCenter();
            // A box with center alignment holds the single "完成" label, keeping it centered within
            // the chip's padded area.
            MeasurePolicy donePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int doneKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap doneLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier doneMaterialized = ComposedModifierKt.materializeModifier(composer, donePadded);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Same node-opening sequence as the header row, applied to the done box.
            Composer doneUpdater = s.Z_2.d(composer, donePolicy, setMeasurePolicy, doneLocalMap, setLocalMap);
            if (doneUpdater.getInserting() || !Intrinsics.areEqual(doneUpdater.rememberedValue(), Integer.valueOf(doneKeyHash))) {
                E.q_2.u(doneKeyHash, doneUpdater, doneKeyHash, setKeyHash);
            }
            Updater.set_impl_2(doneUpdater, doneMaterialized, setModifier);
            long doneSize = TextUnitKt.getSp(14);
            long accentColor = UiColors.accentColor;
            // The done label "完成" ("Done") uses accentColor and the shared semi-bold weight at 14
            // sp.
            T.i3.Text__4IGK_g("完成", null, accentColor, doneSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // The first endNode closes the done box and the second closes the header row; swapping
            // them with later content would nest the branch content inside the header.
            composer.endNode();
            composer.endNode();
            // errorMessage is checked first, so an error takes precedence over both the empty
            // state and the host list, even when hosts is non-empty.
            String message = this.errorMessage;
            if (message != null) {
                // Each of the three branches uses its own replace group key, so moving from error
                // to list (or back) discards the previous branch's slots instead of reusing them.
                composer.startReplaceGroup(70328168);
                Modifier bannerClip = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), H.e_2.a(sectionSpacing));
                long warningColor = UiColors.warningColor;
                // The banner chain is full width, clipped with the corner value from
                // sectionSpacing, and given two values derived from warningColor with 0.14 and
                // 0.45, plus 1 and the same corner shape, and a final 14.
                Modifier bannerModifier = androidx.compose.foundation.layout.b_2.k(W0.l_2.h(androidx.compose.foundation.a_2.b(bannerClip, d0.w_2.c(0.14F, warningColor), rectangleShape), 1, d0.w_2.c(0.45F, warningColor), H.e_2.a(sectionSpacing)), 14);
                // The banner row spaces its icon and message by 10 and centers them vertically, so
                // a multi-line message keeps the icon aligned to its middle.
                MeasurePolicy bannerPolicy = RowKt.rowMeasurePolicy(B.j_2.h(10), centerVertically, composer, 54);
                int bannerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap bannerLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier bannerMaterialized = ComposedModifierKt.materializeModifier(composer, bannerModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer bannerUpdater = s.Z_2.d(composer, bannerPolicy, setMeasurePolicy, bannerLocalMap, setLocalMap);
                if (bannerUpdater.getInserting() || !Intrinsics.areEqual(bannerUpdater.rememberedValue(), Integer.valueOf(bannerKeyHash))) {
                    E.q_2.u(bannerKeyHash, bannerUpdater, bannerKeyHash, setKeyHash);
                }
                Updater.set_impl_2(bannerUpdater, bannerMaterialized, setModifier);
                // The warning icon takes the same warningColor as the message, with a modifier
                // built from the 20 outer padding value.
                T.B0_2.Icon_ww6aTOc(P0.e_2.k(), null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, outerPadding), warningColor, composer, 432, 0);
                // The message is shown exactly as stored in errorMessage; an empty string still
                // produces a banner, because the only test here is against null.
                T.i3.Text__4IGK_g(message, null, warningColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, TextUnitKt.getSp(18), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                // Closes the banner row before the replace group ends, keeping node and group
                // nesting balanced.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // hosts is only dereferenced here, when errorMessage is null; a null list would
                // fail at isEmpty in this branch and not in the error branch.
                List hostList = this.hosts;
                if (hostList.isEmpty()) {
                    // The empty branch shows one centered card with an icon, a heading and an
                    // explanation, spaced 8 apart in a column.
                    composer.startReplaceGroup(71391902);
                    Modifier emptyWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    float cardInset = 18;
                    // brandCard receives the full-width modifier and 18; the same 18 is passed
                    // again as the first padding argument on the next step.
                    Modifier emptyCard = BrandKt.brandCard(emptyWidth, cardInset);
                    float emptyVerticalPadding = 28;
                    Modifier emptyPadded = androidx.compose.foundation.layout.b_2.l(emptyCard, cardInset, emptyVerticalPadding);
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    // centerHorizontally keeps the icon and both texts centered in the card
                    // regardless of text length.
                    MeasurePolicy emptyPolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(8), centerHorizontally, composer, 54);
                    int emptyKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap emptyLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier emptyMaterialized = ComposedModifierKt.materializeModifier(composer, emptyPadded);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer emptyUpdater = s.Z_2.d(composer, emptyPolicy, setMeasurePolicy, emptyLocalMap, setLocalMap);
                    if (emptyUpdater.getInserting() || !Intrinsics.areEqual(emptyUpdater.rememberedValue(), Integer.valueOf(emptyKeyHash))) {
                        E.q_2.u(emptyKeyHash, emptyUpdater, emptyKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(emptyUpdater, emptyMaterialized, setModifier);
                    // Build the verified-user icon once and cache it for later compositions.
                    ImageVector verifiedUserIcon = P0.b_2.w;
                    // The cache lives in a static field, so the path below is built only while
                    // that field is null and every later composition, in any instance, reuses the
                    // stored icon.
                    if (verifiedUserIcon == null) {
                        // The builder is named "Rounded.VerifiedUser" and paired with a solid
                        // color created from d0.w_2.b; the path commands that follow are consumed
                        // only by this builder.
                        j0.d_2 builder = new j0.d_2("Rounded.VerifiedUser", false);
                        int defaultTintBlendMode = j0.H_2.a;
                        d0.Z_2 solidColor = new d0.Z_2(d0.w_2.b);
                        X1.y_2 pathBuilder = new X1.y_2();
                        pathBuilder.k(11.19f, 1.36f);
                        pathBuilder.j(-7.0f, 3.11f);
                        pathBuilder.e(3.47f, 4.79f, 3.0f, 5.51f, 3.0f, 6.3f);
                        pathBuilder.i(3.0f, 11.0f);
                        pathBuilder.f(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                        pathBuilder.f(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                        pathBuilder.i(21.0f, 6.3f);
                        pathBuilder.f(0.0f, -0.79f, -0.47f, -1.51f, -1.19f, -1.83f);
                        pathBuilder.j(-7.0f, -3.11f);
                        pathBuilder.f(-0.51f, -0.23f, -1.11f, -0.23f, -1.62f, 0.0f);
                        pathBuilder.d();
                        pathBuilder.k(9.29f, 16.29f);
                        pathBuilder.i(6.7f, 13.7f);
                        pathBuilder.f(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder.f(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                        pathBuilder.i(10.0f, 14.17f);
                        pathBuilder.j(5.88f, -5.88f);
                        pathBuilder.f(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                        pathBuilder.f(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                        pathBuilder.j(-6.59f, 6.59f);
                        pathBuilder.f(-0.38f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f);
                        pathBuilder.d();
                        // The finished path data and the solid color are added to the builder
                        // before build, so the icon has exactly one path.
                        j0.d_2.a(builder, pathBuilder.d, solidColor);
                        verifiedUserIcon = builder.b();
                        // Storing the built icon before use makes the null check above false from
                        // now on.
                        P0.b_2.w = verifiedUserIcon;
                    }
                    long textSecondary = UiColors.textSecondary;
                    // The 28 value reused here is the same one given to the card's second padding
                    // argument, and the icon is tinted textSecondary.
                    T.B0_2.Icon_ww6aTOc(verifiedUserIcon, null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, emptyVerticalPadding), textSecondary, composer, 432, 0);
                    T.i3.Text__4IGK_g("暂无已信任的主机", null, textPrimary, TextUnitKt.getSp(15), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    // The explanation reads: after first connecting to and verifying a computer
                    // that supports security authentication v3, its identity fingerprint is pinned
                    // automatically to prevent impersonation and downgrade.
                    T.i3.Text__4IGK_g("首次连接支持安全认证 v3 的电脑并通过验证后，会自动固定其身份指纹以防止冒充与降级。", null, textSecondary, TextUnitKt.getSp(12.5), null, null, null, 0L, null, null, TextUnitKt.getSp(18), 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
                    // Closes the empty-state column before its replace group, matching the order
                    // they were opened.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // The list branch stacks a hint, an optional copied notice and one card
                    // containing every host row.
                    composer.startReplaceGroup(72761079);
                    long hintSize = TextUnitKt.getSp(12.5);
                    long hintLineHeight = TextUnitKt.getSp(18);
                    // The hint says the identity fingerprints of the listed hosts are pinned, and
                    // that a trust record can be deleted here if a host reinstalls its system or
                    // is no longer used.
                    T.i3.Text__4IGK_g("已固定以下主机的身份指纹。若主机重装系统或不再使用，可在此删除信任记录。", null, UiColors.textSecondary, hintSize, null, null, null, 0L, null, null, hintLineHeight, 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
                    // The notice is wrapped in its own replace group so appearing or disappearing
                    // does not shift the slots of the card that follows.
                    composer.startReplaceGroup(-551841519);
                    State copiedState = this.copiedHostName;
                    // Reading the state value during composition subscribes this body to it, so
                    // setting copiedHostName from the copy action recomposes and shows or hides
                    // the notice.
                    if ((String) copiedState.getValue() != null) {
                        // With a value of "NAS" the text becomes "已复制「NAS」的身份指纹" ("Copied the
                        // identity fingerprint of NAS"); getValue is called twice, once for the
                        // check and once for the text.
                        T.i3.Text__4IGK_g("已复制「" + (String) copiedState.getValue() + "」的身份指纹", null, accentColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    }
                    composer.endReplaceGroup();
                    // One brandCard wraps all rows so they share a background; the rows stack at
                    // the top with no gap, and dividers supply the separation.
                    Modifier listCard = BrandKt.brandCard(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 18);
                    MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
                    int listKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap listLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, listCard);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer listUpdater = s.Z_2.d(composer, listPolicy, setMeasurePolicy, listLocalMap, setLocalMap);
                    if (listUpdater.getInserting() || !Intrinsics.areEqual(listUpdater.rememberedValue(), Integer.valueOf(listKeyHash))) {
                        E.q_2.u(listKeyHash, listUpdater, listKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(listUpdater, listMaterialized, setModifier);
                    // The loop's emissions sit in one replace group, so adding or removing hosts
                    // only affects the slots inside it.
                    composer.startReplaceGroup(2113318209);
                    // index counts positions from 0 and is advanced only after a row is fully
                    // emitted, so it equals the current element's position while the row is built.
                    int index = 0;
                    for (Object item : hostList) {
                        int nextIndex = index + 1;
                        // index becomes negative only after exceeding Integer.MAX_VALUE elements,
                        // in which case throwIndexOverflow throws instead of emitting rows with
                        // wrong positions.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // Each element is cast here; a non-TrustedHostSummary element throws
                        // ClassCastException, but only after the rows before it have been emitted.
                        TrustedHostSummary summary = (TrustedHostSummary) item;
                        // The divider sits in a replace group so that its presence for index > 0
                        // and absence for index 0 keep the slots of the following row stable.
                        composer.startReplaceGroup(2113313512);
                        // Dividers go between rows only: 3 hosts give dividers before rows 1 and
                        // 2, so 2 in total, and a single host gets none.
                        if (index > 0) {
                            T.m0_2.HorizontalDivider_9IZ8Weo(null, (float) 0.7, UiColors.outlineColor, composer, 48, 1);
                        }
                        composer.endReplaceGroup();
                        // The pin supplies the host name, pin key, platform, fingerprint and both
                        // timestamps shown in this row; summary itself only adds the
                        // trusted-device flag.
                        HostIdentityPin pin = summary.getPin();
                        // Each row is a full-width column whose children are the header row, the
                        // fingerprint box and the timestamp line, spaced by itemSpacing (8).
                        Modifier itemModifier = androidx.compose.foundation.layout.b_2.k(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 14);
                        float itemSpacing = 8;
                        MeasurePolicy itemPolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(itemSpacing), start, composer, 6);
                        int itemKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap itemLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer itemUpdater = Updater.constructor_impl(composer);
                        Updater.set_impl_2(itemUpdater, itemPolicy, setMeasurePolicy);
                        Updater.set_impl_2(itemUpdater, itemLocalMap, setLocalMap);
                        if (itemUpdater.getInserting() || !Intrinsics.areEqual(itemUpdater.rememberedValue(), Integer.valueOf(itemKeyHash))) {
                            E.q_2.u(itemKeyHash, itemUpdater, itemKeyHash, setKeyHash);
                        }
                        Updater.set_impl_2(itemUpdater, itemMaterialized, setModifier);
                        Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        // The row holds the info column, the copy button and the delete button,
                        // centered vertically and spaced by the same 8.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(B.j_2.h(itemSpacing), centerVertically, composer, 54);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer rowUpdater = s.Z_2.d(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                            E.q_2.u(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
                        }
                        Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier);
                        // The info column is built from B.f0_2.a(1.0F), and its children are
                        // spaced by the 2 value that is later passed again as the badge's second
                        // padding argument.
                        Modifier infoModifier = B.f0_2.a(1.0F);
                        float badgeVerticalPadding = 2;
                        // The title row (host name plus optional badge) and the subtitle stack
                        // inside this column.
                        MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(badgeVerticalPadding), start, composer, 6);
                        int infoKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer infoUpdater = s.Z_2.d(composer, infoPolicy, setMeasurePolicy, infoLocalMap, setLocalMap);
                        if (infoUpdater.getInserting() || !Intrinsics.areEqual(infoUpdater.rememberedValue(), Integer.valueOf(infoKeyHash))) {
                            E.q_2.u(infoKeyHash, infoUpdater, infoKeyHash, setKeyHash);
                        }
                        Updater.set_impl_2(infoUpdater, infoMaterialized, setModifier);
                        MeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(B.j_2.h(6), centerVertically, composer, 54);
                        int titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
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
                        if (titleUpdater.getInserting() || !Intrinsics.areEqual(titleUpdater.rememberedValue(), Integer.valueOf(titleKeyHash))) {
                            E.q_2.u(titleKeyHash, titleUpdater, titleKeyHash, setKeyHash);
                        }
                        Updater.set_impl_2(titleUpdater, titleMaterialized, setModifier);
                        // The host name is shown with 2 and 1 among the Text arguments, using the
                        // semi-bold weight held in hostNameWeight.
                        String hostName = pin.getHostName();
                        long hostNameSize = TextUnitKt.getSp(15);
                        FontWeight hostNameWeight = FontWeight.Companion.getSemiBold();
                        T.i3.Text__4IGK_g(hostName, null, UiColors.textPrimary, hostNameSize, null, hostNameWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                        // The badge lives in its own replace group so toggling hasTrustedDevice
                        // only adds or removes that group, leaving the subtitle's slots untouched.
                        composer.startReplaceGroup(-1849308233);
                        // Only summaries whose hasTrustedDevice is true show the "免密信任" badge;
                        // otherwise the title row contains just the host name.
                        boolean hasTrustedDevice = summary.getHasTrustedDevice();
                        Alignment topStart = Alignment.Companion.getTopStart();
                        // topStart is fetched before this check because the fingerprint box
                        // further down uses it too, whether or not the badge appears.
                        if (hasTrustedDevice) {
                            Modifier badgeClip = ClipKt.clip(modifierCompanion, RoundedCornerShapeKt.getCircleShape());
                            long badgeColor = UiColors.accentColor;
                            // The badge chain clips to a circle, adds a value derived from
                            // accentColor with 0.14, and ends with the shared 7 and 2 values.
                            Modifier badgeModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.b(badgeClip, d0.w_2.c(0.14F, badgeColor), rectangleShape), chipVerticalPadding, badgeVerticalPadding);
                            MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                            int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap badgeLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer badgeUpdater = s.Z_2.d(composer, badgePolicy, setMeasurePolicy, badgeLocalMap, setLocalMap);
                            if (badgeUpdater.getInserting() || !Intrinsics.areEqual(badgeUpdater.rememberedValue(), Integer.valueOf(badgeKeyHash))) {
                                E.q_2.u(badgeKeyHash, badgeUpdater, badgeKeyHash, setKeyHash);
                            }
                            Updater.set_impl_2(badgeUpdater, badgeMaterialized, setModifier);
                            // The badge label "免密信任" ("password-free trust") uses the accent color
                            // at 10.5 sp with the semi-bold weight.
                            T.i3.Text__4IGK_g("免密信任", null, badgeColor, TextUnitKt.getSp(10.5), null, hostNameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        // Closes the title row; the badge box, when present, was closed just
                        // before the group ended.
                        composer.endNode();
                        // The subtitle starts with the pin key and appends " · " plus the platform
                        // only when the platform is not blank: pin key "ab12" with platform
                        // "Windows" gives "ab12 · Windows", and with platform "  " gives "ab12".
                        StringBuilder sb = new StringBuilder();
                        sb.append(pin.getPinKey());
                        if (!StringsKt.isBlank(pin.getPlatform())) {
                            sb.append(" · ");
                            sb.append(pin.getPlatform());
                        }
                        String subtitle = sb.toString();
                        // The subtitle font comes from UiColors.getGradientBrushTwo and is reused
                        // for the fingerprint text below, so both render in the same font family.
                        FontFamily subtitleFont = UiColors.getGradientBrushTwo();
                        long subtitleSize = TextUnitKt.getSp(11.5);
                        T.i3.Text__4IGK_g(subtitle, null, UiColors.textSecondary, subtitleSize, null, null, subtitleFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
                        // Closes the info column, so the copy and delete boxes that follow become
                        // siblings of it inside the row.
                        composer.endNode();
                        // The copy and delete boxes both use this 34 value for their modifier,
                        // giving the two buttons matching dimensions.
                        float buttonSize = 34;
                        Modifier copyClip = ClipKt.clip(androidx.compose.foundation.layout.c_2.m(modifierCompanion, buttonSize), RoundedCornerShapeKt.getCircleShape());
                        Modifier copyBackground = androidx.compose.foundation.a_2.c(UiColors.getErrorColor(), copyClip);
                        // The copy action is remembered per row inside its own replace group, so
                        // the same Function0 instance is reused across recompositions unless its
                        // inputs change.
                        composer.startReplaceGroup(-623564303);
                        Context context = this.context;
                        // The bitwise OR evaluates both change checks, so each one records its
                        // key; a short-circuit OR would skip the second check and misalign later
                        // remembered values.
                        boolean copyChanged = composer.changedInstance(context) | composer.changed(pin);
                        Object copyAction = composer.rememberedValue();
                        // A new action is built when context or pin changed, or when nothing has
                        // been remembered at this slot yet (the composer's empty marker).
                        if (copyChanged || copyAction == Composer.Companion.getEmpty()) {
                            // The action receives the context, the pin and copiedHostName, which
                            // is how a copy can set the notice shown above the list.
                            copyAction = new DisplayItemClickLambda(context, pin, this.copiedHostName, 12);
                            composer.updateRememberedValue(copyAction);
                        }
                        // The remembered value is cast back to Function0; the slot only ever holds
                        // actions created in the block above.
                        Function0 onCopy = (Function0) copyAction;
                        composer.endReplaceGroup();
                        Modifier copyClickable = androidx.compose.foundation.a_2.f(copyBackground, false, null, onCopy, 7);
                        MeasurePolicy copyPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                        int copyKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap copyLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier copyMaterialized = ComposedModifierKt.materializeModifier(composer, copyClickable);
                        Function0 copyNodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(copyNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer copyUpdater = Updater.constructor_impl(composer);
                        Function2 copySetKeyHash = E.q_2.s(copyUpdater, copyPolicy, copyUpdater, copyLocalMap);
                        if (copyUpdater.getInserting() || !Intrinsics.areEqual(copyUpdater.rememberedValue(), Integer.valueOf(copyKeyHash))) {
                            E.q_2.u(copyKeyHash, copyUpdater, copyKeyHash, copySetKeyHash);
                        }
                        Updater.set_impl_2(copyUpdater, copyMaterialized, ComposeUiNode.Companion.getSetModifier());
                        ImageVector copyIcon = P0.h_2.j();
                        long copyTint = UiColors.fingerprintColor();
                        Modifier copyIconModifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion, sectionSpacing);
                        T.B0_2.Icon_ww6aTOc(copyIcon, "复制指纹", copyIconModifier, copyTint, composer, 432, 0);
                        composer.endNode();
                        Modifier deleteClip = ClipKt.clip(androidx.compose.foundation.layout.c_2.m(modifierCompanion, buttonSize), H.e_2.c());
                        Modifier deleteBackground = androidx.compose.foundation.a_2.c(d0.w_2.c(0.12F, UiColors.dangerColor()), deleteClip);
                        composer.startReplaceGroup(-623525888);
                        // Only summary is a key for the delete action, so a new pendingRemoval
                        // state instance alone does not rebuild it.
                        boolean summaryChanged = composer.changed(summary);
                        Object deleteAction = composer.rememberedValue();
                        if (summaryChanged || deleteAction == Composer.Companion.getEmpty()) {
                            // The delete action captures the summary and pendingRemoval; the 9 is
                            // passed through as given.
                            deleteAction = new ActionCallback(9, summary, this.pendingRemoval);
                            composer.updateRememberedValue(deleteAction);
                        }
                        Function0 onDelete = (Function0) deleteAction;
                        composer.endReplaceGroup();
                        // The delete action is the last argument, with the same false, null and 7
                        // values used for the done chip and the copy button.
                        Modifier deleteClickable = androidx.compose.foundation.a_2.f(deleteBackground, false, null, onDelete, 7);
                        MeasurePolicy deletePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                        int deleteKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap deleteLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier deleteMaterialized = ComposedModifierKt.materializeModifier(composer, deleteClickable);
                        Function0 deleteNodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(deleteNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer deleteUpdater = Updater.constructor_impl(composer);
                        Function2 deleteSetKeyHash = E.q_2.s(deleteUpdater, deletePolicy, deleteUpdater, deleteLocalMap);
                        if (deleteUpdater.getInserting() || !Intrinsics.areEqual(deleteUpdater.rememberedValue(), Integer.valueOf(deleteKeyHash))) {
                            E.q_2.u(deleteKeyHash, deleteUpdater, deleteKeyHash, deleteSetKeyHash);
                        }
                        Updater.set_impl_2(deleteUpdater, deleteMaterialized, ComposeUiNode.Companion.getSetModifier());
                        ImageVector deleteIcon = P0.b_2.q();
                        long dangerColor = UiColors.dangerColor();
                        T.B0_2.Icon_ww6aTOc(deleteIcon, "删除信任", androidx.compose.foundation.layout.c_2.m(modifierCompanion, 17), dangerColor, composer, 432, 0);
                        composer.endNode();
                        composer.endNode();
                        // The fingerprint box is the second child of the item column, placed below
                        // the row with the host name and buttons.
                        Modifier fingerprintWidth = androidx.compose.foundation.layout.c_2.g(modifierCompanion);
                        float fingerprintRadius = 10;
                        Modifier fingerprintClip = ClipKt.clip(fingerprintWidth, H.e_2.a(fingerprintRadius));
                        // The chain clips with a corner value from 10, adds fingerprintBackground,
                        // then 0.7 with fingerprintBorder and the same corner shape, and finally
                        // 10 and the shared 7.
                        Modifier fingerprintModifier = androidx.compose.foundation.layout.b_2.l(W0.l_2.h(androidx.compose.foundation.a_2.c(UiColors.fingerprintBackground(), fingerprintClip), (float) 0.7, UiColors.fingerprintBorder(), H.e_2.a(fingerprintRadius)), fingerprintRadius, chipVerticalPadding);
                        MeasurePolicy fingerprintPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                        int fingerprintKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap fingerprintLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier fingerprintMaterialized = ComposedModifierKt.materializeModifier(composer, fingerprintModifier);
                        Function0 fingerprintNodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(fingerprintNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer fingerprintUpdater = Updater.constructor_impl(composer);
                        Function2 fingerprintSetKeyHash = E.q_2.s(fingerprintUpdater, fingerprintPolicy, fingerprintUpdater, fingerprintLocalMap);
                        if (fingerprintUpdater.getInserting() || !Intrinsics.areEqual(fingerprintUpdater.rememberedValue(), Integer.valueOf(fingerprintKeyHash))) {
                            E.q_2.u(fingerprintKeyHash, fingerprintUpdater, fingerprintKeyHash, fingerprintSetKeyHash);
                        }
                        Updater.set_impl_2(fingerprintUpdater, fingerprintMaterialized, ComposeUiNode.Companion.getSetModifier());
                        // The displayed fingerprint comes from getFingerprintUi and is shown as
                        // provided, in fingerprintColor with the subtitle font at 11.5 sp.
                        String fingerprintUi = pin.getFingerprintUi();
                        FontFamily fingerprintFont = UiColors.getGradientBrushTwo();
                        long fingerprintSize = TextUnitKt.getSp(11.5);
                        T.i3.Text__4IGK_g(fingerprintUi, null, UiColors.fingerprintColor(), fingerprintSize, null, null, fingerprintFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
                        composer.endNode();
                        // The line reads "首次信任：" (first trusted) and "最近验证：" (last verified); both
                        // pinned and verified timestamps pass through
                        // SecurityV3Ui.shortFingerprint before being joined with " · ".
                        String timestamps = "首次信任：" + SecurityV3Ui.shortFingerprint(pin.getPinnedAtUtc()) + " · 最近验证：" + SecurityV3Ui.shortFingerprint(pin.getLastVerifiedAtUtc());
                        long timestampSize = TextUnitKt.getSp(11);
                        T.i3.Text__4IGK_g(timestamps, null, UiColors.textTertiary(), timestampSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        // Closes the item column; the row and fingerprint box were closed earlier,
                        // so the next iteration starts at the card level.
                        composer.endNode();
                        // Advancing after the row keeps the divider check correct for the next
                        // element, e.g. after row 0 the next row sees index 1 and gets a divider.
                        index = nextIndex;
                    }
                    // The closing order is loop group, then card node, then list-branch group, the
                    // reverse of the order they were opened.
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            }
            // Closes the outer column opened at the start, after whichever branch ran, so all
            // branch content stays inside the scrollable column.
            composer.endNode();
            // Ends the trace event started at the top; it is checked again because tracing may
            // have stopped while this body ran.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

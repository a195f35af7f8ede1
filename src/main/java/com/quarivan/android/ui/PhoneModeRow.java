/*
 * Draws the phone-screen option row of a screen-mode chooser: an icon, the text "手机屏模式：占满手机屏幕"
 * and, only when the captured mode is ScreenMode.PHONE, a trailing mark. It follows the same
 * hand-built row sequence as DesktopModeRow. That sequence gets a measure policy, creates or
 * reuses a ComposeUiNode, sets its measure policy, composition locals, key hash and modifier
 * through Updater, emits the children and closes the node. Colors depend on whether $deviceType
 * equals PHONE, so the row's selected look comes from the value passed to the constructor.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
import app.remote.ScreenMode;
import util.StringFormatter;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneModeRow implements Function2 {
    public final ScreenMode $deviceType;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public PhoneModeRow(ScreenMode screenMode) {
        this.$deviceType = screenMode;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Drawing is skipped only when the low two flag bits read 2 and the composer allows
        // skipping. For example, i = 2 may be skipped, while i = 3 draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1678483169, i, -1, "com.quarivan.android.ui.AllRemoteAppsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RemoteAppsOverlay.kt:1305)");
        }
        Alignment.Vertical alignmentVerticallyCentered = Alignment.Companion.getCenterVertically();
        Arrangement.HorizontalOrVertical paddingValuesH = B.j_2.h(8);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Children are spaced with the arrangement from B.j_2.h(8) and centered vertically.
        MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(paddingValuesH, alignmentVerticallyCentered, composer, 54);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierD = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // A null applier means no UI composition is active; invalidApplier is called before any
        // node work.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // First composition creates the node. Recomposition reuses the existing node through
        // useNode.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composerImpl = Updater.constructor_impl(composer);
        Updater.set_impl_2(composerImpl, measurePolicyRowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(composerImpl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is set only when the node is new or the remembered hash no longer matches.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), currentCompositeKeyHash)) {
            StringFormatter.applyCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl_2(composerImpl, modifierD, ComposeUiNode.Companion.getSetModifier());
        ImageVector icon = P0.b_2.A();
        ScreenMode screenMode = this.$deviceType;
        ScreenMode screenMode2 = ScreenMode.PHONE;
        // When PHONE is selected, the icon uses infoColor; otherwise it uses successColor. The
        // text uses infoColor or warningColor at 13.5 sp.
        long jM = screenMode == screenMode2 ? UiColors.infoColor : UiColors.successColor;
        T.B0_2.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, 16), jM, composer, 432, 0);
        T.i3.Text__4IGK_g("手机屏模式：占满手机屏幕", null, this.$deviceType == screenMode2 ? UiColors.infoColor : UiColors.warningColor, TextUnitKt.getSp(13.5), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        // The replace group keeps the slot structure stable when the trailing mark toggles between
        // recompositions.
        composer.startReplaceGroup(-2062769647);
        // Trailing mark shown only on the selected mode
        if (this.$deviceType == ScreenMode.PHONE) {
            T.B0_2.Icon_ww6aTOc(P0.b_2.n(), null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, 15), UiColors.infoColor, composer, 432, 0);
        }
        composer.endReplaceGroup();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

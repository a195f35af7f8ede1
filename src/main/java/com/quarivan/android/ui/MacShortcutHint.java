/*
 * Renders, as the content of an AnimatedVisibility block, a rounded, bordered row that holds a
 * two-line text column and two pill-shaped buttons, enable and ignore. The row and each child are
 * emitted as layout nodes in strict nesting: start the row, start and end the column, start and
 * end each button box, then end the row. The two constructor callbacks are the only shared state.
 * Each is wrapped once in a remembered click action, rebuilt only when that callback instance
 * changes. The body has no skip check, so each invocation runs it in full.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compose.Updater;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedVisibilityScope;

// Hint bar shown when the system intercepts the Meta key, with "enable" and "ignore" actions.
public final class MacShortcutHint implements Function3 {
   /**
    * Wrapped into CallbackDispatcher2 to form the enable button's action, and compared by the
    * composer on each run to decide whether that wrapper must be rebuilt.
    */
   public final Function1 onMacModeChange;
   /**
    * Wrapped into DelegatingAction to form the ignore button's action, with the same
    * rebuild-on-change rule as onMacModeChange.
    */
   public final Function0 onDismiss;

   /**
    * Parameters come dismiss first, then the mac-mode callback, which is the reverse of the field
    * order, so callers must pass them in this order.
    */
   public MacShortcutHint(Function0 onDismiss, Function1 onMacModeChange) {
      this.onMacModeChange = onMacModeChange;
      this.onDismiss = onDismiss;
   }

   /**
    * Raw Function3 bridge: it casts the scope, composer and changed mask, so arguments of other
    * types fail with ClassCastException, then returns Unit.
    */
   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      invoke((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   @Composable
   public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int changed) {
      // Throws on a null receiver even though the scope is not used further in the body.
      Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(386761432, changed, -1, "com.quarivan.android.ui.LiveSessionScreen.<anonymous>.<anonymous> (MainActivity.kt:3111)");
      }

      Modifier.Companion modifierCompanion = Modifier.Companion;
      Modifier sized = androidx.compose.foundation.layout.c_2.r(modifierCompanion, 520);
      float twelveDp = 12;
      float cornerRadius = 16;
      // The shape from H.e_2.a is built from the same 16 value for this call, the clip and the
      // border below, so all three follow one outline.
      Modifier clipped = ClipKt.clip(X0.f_2.V(sized, twelveDp, H.e_2.a(cornerRadius), 0L, 0L, 28), H.e_2.a(cornerRadius));
      long backgroundColor = d0.w_2.c(0.96F, UiColors.secondaryColor);
      // A plain rectangle is enough because the background is chained after the rounded clip,
      // which trims it to the rounded outline; the same rectangle is reused for the pill buttons.
      Shape backgroundShape = RectangleShapeKt.getRectangleShape();
      Modifier withBackground = androidx.compose.foundation.a_2.b(clipped, backgroundColor, backgroundShape);
      long infoColor = UiColors.infoColor;
      // infoColor is held in a local because it also fills the enable button further down.
      Modifier bordered = W0.l_2.h(withBackground, 1, d0.w_2.c(0.65F, infoColor), H.e_2.a(cornerRadius));
      float tenDp = 10;
      Modifier rowModifier = androidx.compose.foundation.layout.b_2.l(bordered, 14, tenDp);
      Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
      // Row policy with children centred vertically; the first argument, built from B.j_2.h(10),
      // is the row's horizontal arrangement.
      MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(B.j_2.h(tenDp), verticalAlignment, composer, 54);
      // Key hash, locals and materialized modifier are read before the node starts, because they
      // describe the slot where the row node is about to be emitted.
      int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
      ComposeUiNode.Companion.getClass();
      // This single factory serves the row, the column and both button boxes.
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      // A composer without an applier cannot emit UI nodes, and invalidApplier throws in that
      // case.
      if (composer.getApplier() == null) {
         ComposablesKt.invalidApplier();
      }

      composer.startReusableNode();
      // On first composition a new node is created from the factory; on recomposition the node
      // already at this slot is reused.
      if (composer.getInserting()) {
         composer.createNode(nodeFactory);
      } else {
         composer.useNode();
      }

      Composer rowComposer = Updater.constructor_impl(composer);
      Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
      Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
      Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      Updater.set_impl_2(rowComposer, rowLocalMap, setLocalMap);
      Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The key hash is written only when inserting or when the stored value differs from
      // rowKeyHash; otherwise that step is skipped.
      if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
         E.q_2.u(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
      }

      Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
      Updater.set_impl_2(rowComposer, rowMaterialized, setModifier);
      Modifier columnModifier = B.f0_2.a(1.0F);
      // Column policy with children aligned to the start edge; its arrangement comes from
      // B.j_2.h(2).
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(2), Alignment.Companion.getStart(), composer, 6);
      int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
      if (composer.getApplier() == null) {
         ComposablesKt.invalidApplier();
      }

      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(nodeFactory);
      } else {
         composer.useNode();
      }

      // s.Z_2.d takes the column policy and locals together with their setters, and returns the
      // composer used for the key-hash and modifier steps below.
      Composer columnComposer = s.Z_2.d(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
      if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
         E.q_2.u(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
      }

      Updater.set_impl_2(columnComposer, columnMaterialized, setModifier);
      long titleSize = TextUnitKt.getSp(13);
      FontWeight titleWeight = FontWeight.Companion.getSemiBold();
      T.i3.Text__4IGK_g("系统拦截了 ⌘（Meta）键", null, UiColors.warningColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
      long hintSize = TextUnitKt.getSp(11.5);
      long accentColor = UiColors.accentColor;
      T.i3.Text__4IGK_g("开启「连 Mac 时 Ctrl 当作 ⌘」可用 Ctrl+C/V 代替", null, accentColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
      // Closes only the column node; the row stays open, so the two buttons that follow become
      // siblings of the column inside it.
      composer.endNode();
      // CircleShape rounds each corner by half the size, so a button box clipped to it draws as a
      // pill.
      RoundedCornerShape pillShape = RoundedCornerShapeKt.getCircleShape();
      Modifier enableBackground = androidx.compose.foundation.a_2.b(ClipKt.clip(modifierCompanion, pillShape), infoColor, backgroundShape);
      // The replace group gives the enable action its own remembered slot, kept apart from the
      // ignore action's group by the distinct key.
      composer.startReplaceGroup(-1860051366);
      Function1 macModeChange = this.onMacModeChange;
      boolean macModeChanged = composer.changed(macModeChange);
      Object enableAction = composer.rememberedValue();
      // A new wrapper is made only if onMacModeChange is a different instance than last time or
      // nothing is stored yet (Composer Empty); otherwise the stored wrapper is reused, so the
      // click handler receives the same object across recompositions.
      if (macModeChanged || enableAction == Composer.Companion.getEmpty()) {
         enableAction = new CallbackDispatcher2(5, macModeChange);
         composer.updateRememberedValue(enableAction);
      }

      Function0 onEnableClick = (Function0) enableAction;
      composer.endReplaceGroup();
      Modifier enableClickable = androidx.compose.foundation.a_2.f(enableBackground, false, null, onEnableClick, 7);
      float sixDp = 6;
      Modifier enableModifier = androidx.compose.foundation.layout.b_2.l(enableClickable, twelveDp, sixDp);
      Alignment contentAlignment = Alignment.Companion.getCenter();
      // Box policy that centres the label; the same alignment is used for the ignore box.
      MeasurePolicy enablePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
      int enableKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap enableLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier enableMaterialized = ComposedModifierKt.materializeModifier(composer, enableModifier);
      if (composer.getApplier() == null) {
         ComposablesKt.invalidApplier();
      }

      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(nodeFactory);
      } else {
         composer.useNode();
      }

      Composer enableComposer = s.Z_2.d(composer, enablePolicy, setMeasurePolicy, enableLocalMap, setLocalMap);
      if (enableComposer.getInserting() || !Intrinsics.areEqual(enableComposer.rememberedValue(), enableKeyHash)) {
         E.q_2.u(enableKeyHash, enableComposer, enableKeyHash, setKeyHash);
      }

      Updater.set_impl_2(enableComposer, enableMaterialized, setModifier);
      long buttonTextSize = TextUnitKt.getSp(12);
      FontWeight buttonWeight = FontWeight.Companion.getBold();
      T.i3.Text__4IGK_g("开启", null, UiColors.primaryColor, buttonTextSize, null, buttonWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
      // Ends the enable box, returning to the still-open row.
      composer.endNode();
      Modifier ignoreBackground = androidx.compose.foundation.a_2.b(ClipKt.clip(modifierCompanion, pillShape), UiColors.errorColor, backgroundShape);
      composer.startReplaceGroup(-1860031629);
      Function0 dismiss = this.onDismiss;
      boolean dismissChanged = composer.changed(dismiss);
      Object ignoreAction = composer.rememberedValue();
      // Same rule as the enable action: the wrapper around onDismiss is rebuilt only on a new
      // callback instance or an empty slot.
      if (dismissChanged || ignoreAction == Composer.Companion.getEmpty()) {
         ignoreAction = new DelegatingAction(dismiss, 2);
         composer.updateRememberedValue(ignoreAction);
      }

      Function0 onIgnoreClick = (Function0) ignoreAction;
      composer.endReplaceGroup();
      // Unlike the enable box, the click and padding calls are nested inline here, with 9 in place
      // of twelveDp as the first padding argument.
      Modifier ignoreModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(ignoreBackground, false, null, onIgnoreClick, 7), 9, sixDp);
      MeasurePolicy ignorePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
      int ignoreKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap ignoreLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier ignoreMaterialized = ComposedModifierKt.materializeModifier(composer, ignoreModifier);
      if (composer.getApplier() == null) {
         ComposablesKt.invalidApplier();
      }

      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(nodeFactory);
      } else {
         composer.useNode();
      }

      Composer ignoreComposer = s.Z_2.d(composer, ignorePolicy, setMeasurePolicy, ignoreLocalMap, setLocalMap);
      if (ignoreComposer.getInserting() || !Intrinsics.areEqual(ignoreComposer.rememberedValue(), ignoreKeyHash)) {
         E.q_2.u(ignoreKeyHash, ignoreComposer, ignoreKeyHash, setKeyHash);
      }

      Updater.set_impl_2(ignoreComposer, ignoreMaterialized, setModifier);
      T.i3.Text__4IGK_g("忽略", null, accentColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
      composer.endNode();
      // This second endNode closes the outer row; without it the row opened at the top would stay
      // open and the node tree would be unbalanced.
      composer.endNode();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }
}

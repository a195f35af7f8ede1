package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

// Hint bar shown when the system intercepts the Meta key, with "enable" and "ignore" actions.
public final class MacShortcutHint implements W1.f_2 {
   public final W1.c_2 onMacModeChange;
   public final W1.a_2 onDismiss;

   /**
    * Arguments come in the opposite order to the fields: the dismiss callback first, then the
    * Mac-mode callback. The two types differ, so swapped arguments fail to compile.
    */
   public MacShortcutHint(W1.a_2 onDismiss, W1.c_2 onMacModeChange) {
      this.onMacModeChange = onMacModeChange;
      this.onDismiss = onDismiss;
   }

   /**
    * Untyped entry point that casts the scope and composer and unboxes the flags before
    * delegating. A scope of another type throws ClassCastException.
    */
   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      invoke((s.z_2) scope, (Composer) composer, ((Number) changed).intValue());
      return J1.n_2.a;
   }

   /**
    * Emits one row holding a two-line text column, then the enable pill and the ignore pill. There
    * is no skip check, so the whole body runs on every call, and the changed flags only reach
    * tracing.
    */
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   @Composable
   public final void invoke(s.z_2 $this$AnimatedVisibility, Composer composer, int changed) {
      X1.k_2.e($this$AnimatedVisibility, "$this$AnimatedVisibility");
      // The trace start and the trace end at the bottom sit behind the same check and must stay
      // paired.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(386761432, changed, -1, "com.quarivan.android.ui.LiveSessionScreen.<anonymous>.<anonymous> (MainActivity.kt:3111)");
      }

      W.o_2 modifierCompanion = W.o_2.d;
      W.r_2 sized = androidx.compose.foundation.layout.c_2.r(modifierCompanion, 520);
      float twelveDp = 12;
      float cornerRadius = 16;
      // The shadow, the clip and the border all use the same 16 corner radius, so their outlines
      // line up.
      W.r_2 clipped = W0.l_2.k(X0.f_2.V(sized, twelveDp, H.e_2.a(cornerRadius), 0L, 0L, 28), H.e_2.a(cornerRadius));
      // The background is secondaryColor at 0.96 alpha. The border below uses infoColor at 0.65,
      // the same colour that fills the enable pill.
      long backgroundColor = d0.w_2.c(0.96F, UiColors.secondaryColor);
      F.e_2 backgroundShape = d0.S_2.a;
      W.r_2 withBackground = androidx.compose.foundation.a_2.b(clipped, backgroundColor, backgroundShape);
      long infoColor = UiColors.infoColor;
      W.r_2 bordered = W0.l_2.h(withBackground, 1, d0.w_2.c(0.65F, infoColor), H.e_2.a(cornerRadius));
      float tenDp = 10;
      W.r_2 rowModifier = androidx.compose.foundation.layout.b_2.l(bordered, 14, tenDp);
      W.i_2 verticalAlignment = W.b_2.n;
      s0.H_2 rowPolicy = B.c0_2.rowMeasurePolicy(B.j_2.h(tenDp), verticalAlignment, composer, 54);
      int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
      W.r_2 rowMaterialized = W.a_2.d(composer, rowModifier);
      u0.j_2.c.getClass();
      u0.n_2 nodeFactory = u0.i_2.b;
      // Every node below repeats this pattern: check the applier, start a reusable node, create it
      // on first insertion or reuse it otherwise, then set the policy, locals, key hash and
      // modifier. Each start needs exactly one endNode.
      if (composer.getApplier() == null) {
         ComposablesKt.invalidApplier();
      }

      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(nodeFactory);
      } else {
         composer.useNode();
      }

      Composer rowComposer = Updater.constructor_impl(composer);
      u0.h_2 setMeasurePolicy = u0.i_2.e;
      Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
      u0.h_2 setLocalMap = u0.i_2.d;
      Updater.set_impl_2(rowComposer, rowLocalMap, setLocalMap);
      u0.h_2 setKeyHash = u0.i_2.f;
      // The key hash is written only on insertion or when it has changed, so a recomposition with
      // the same hash skips the write.
      if (rowComposer.getInserting() || !X1.k_2.a(rowComposer.rememberedValue(), rowKeyHash)) {
         E.q_2.u(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
      }

      u0.h_2 setModifier = u0.i_2.c;
      Updater.set_impl_2(rowComposer, rowMaterialized, setModifier);
      W.r_2 columnModifier = B.f0_2.a(1.0F);
      s0.H_2 columnPolicy = B.z_2.columnMeasurePolicy(B.j_2.h(2), W.b_2.p, composer, 6);
      int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
      W.r_2 columnMaterialized = W.a_2.d(composer, columnModifier);
      if (composer.getApplier() == null) {
         ComposablesKt.invalidApplier();
      }

      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(nodeFactory);
      } else {
         composer.useNode();
      }

      Composer columnComposer = s.Z_2.d(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
      if (columnComposer.getInserting() || !X1.k_2.a(columnComposer.rememberedValue(), columnKeyHash)) {
         E.q_2.u(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
      }

      Updater.set_impl_2(columnComposer, columnMaterialized, setModifier);
      long titleSize = P0.e_2.r(13);
      I0.A_2 titleWeight = I0.A_2.j;
      T.i3.Text__4IGK_g("系统拦截了 ⌘（Meta）键", null, UiColors.warningColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
      long hintSize = P0.e_2.q(11.5);
      long accentColor = UiColors.accentColor;
      T.i3.Text__4IGK_g("开启「连 Mac 时 Ctrl 当作 ⌘」可用 Ctrl+C/V 代替", null, accentColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
      // Closes the text column. The two pills that follow are siblings of the column inside the
      // row.
      composer.endNode();
      H.d_2 pillShape = H.e_2.a;
      W.r_2 enableBackground = androidx.compose.foundation.a_2.b(W0.l_2.k(modifierCompanion, pillShape), infoColor, backgroundShape);
      // Remembers the click handler keyed on onMacModeChange. The same instance is reused until
      // that callback changes, so no new handler is allocated on each recomposition.
      composer.startReplaceGroup(-1860051366);
      W1.c_2 macModeChange = this.onMacModeChange;
      boolean macModeChanged = composer.changed(macModeChange);
      Object enableAction = composer.rememberedValue();
      if (macModeChanged || enableAction == Composer.Companion_2.getEmpty()) {
         enableAction = new CallbackDispatcher2(5, macModeChange);
         composer.updateRememberedValue(enableAction);
      }

      W1.a_2 onEnableClick = (W1.a_2) enableAction;
      composer.endReplaceGroup();
      W.r_2 enableClickable = androidx.compose.foundation.a_2.f(enableBackground, false, null, onEnableClick, 7);
      float sixDp = 6;
      W.r_2 enableModifier = androidx.compose.foundation.layout.b_2.l(enableClickable, twelveDp, sixDp);
      W.j_2 contentAlignment = W.b_2.h;
      s0.H_2 enablePolicy = B.o_2.d(contentAlignment, false);
      int enableKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap enableLocalMap = composer.getCurrentCompositionLocalMap();
      W.r_2 enableMaterialized = W.a_2.d(composer, enableModifier);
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
      if (enableComposer.getInserting() || !X1.k_2.a(enableComposer.rememberedValue(), enableKeyHash)) {
         E.q_2.u(enableKeyHash, enableComposer, enableKeyHash, setKeyHash);
      }

      Updater.set_impl_2(enableComposer, enableMaterialized, setModifier);
      long buttonTextSize = P0.e_2.r(12);
      I0.A_2 buttonWeight = I0.A_2.k;
      T.i3.Text__4IGK_g("开启", null, UiColors.primaryColor, buttonTextSize, null, buttonWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
      composer.endNode();
      W.r_2 ignoreBackground = androidx.compose.foundation.a_2.b(W0.l_2.k(modifierCompanion, pillShape), UiColors.errorColor, backgroundShape);
      // Same caching as the enable action, keyed on onDismiss, under its own group key.
      composer.startReplaceGroup(-1860031629);
      W1.a_2 dismiss = this.onDismiss;
      boolean dismissChanged = composer.changed(dismiss);
      Object ignoreAction = composer.rememberedValue();
      if (dismissChanged || ignoreAction == Composer.Companion_2.getEmpty()) {
         ignoreAction = new DelegatingAction(dismiss, 2);
         composer.updateRememberedValue(ignoreAction);
      }

      W1.a_2 onIgnoreClick = (W1.a_2) ignoreAction;
      composer.endReplaceGroup();
      W.r_2 ignoreModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(ignoreBackground, false, null, onIgnoreClick, 7), 9, sixDp);
      s0.H_2 ignorePolicy = B.o_2.d(contentAlignment, false);
      int ignoreKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap ignoreLocalMap = composer.getCurrentCompositionLocalMap();
      W.r_2 ignoreMaterialized = W.a_2.d(composer, ignoreModifier);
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
      if (ignoreComposer.getInserting() || !X1.k_2.a(ignoreComposer.rememberedValue(), ignoreKeyHash)) {
         E.q_2.u(ignoreKeyHash, ignoreComposer, ignoreKeyHash, setKeyHash);
      }

      Updater.set_impl_2(ignoreComposer, ignoreMaterialized, setModifier);
      T.i3.Text__4IGK_g("忽略", null, accentColor, P0.e_2.r(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
      composer.endNode();
      // Closes the outer row. Removing or reordering any endNode breaks the node nesting.
      composer.endNode();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }
}

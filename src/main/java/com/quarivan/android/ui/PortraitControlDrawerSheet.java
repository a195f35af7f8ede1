package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

// Content of the portrait control drawer's bottom sheet.
public final class PortraitControlDrawerSheet implements W1.f_2 {
   public final SessionUiState uiState;
   public final float sheetSpacing;
   public final boolean isConnected;
   public final boolean isRecording;
   public final boolean isMuted;
   public final boolean isConnecting;
   public final boolean showHints;
   public final boolean showDrawer;
   public final W1.a_2 onMenuClick;
   public final W1.a_2 onSettingsClick;
   public final W1.c_2 onNavChange;
   public final W1.a_2 onSendKey;
   public final W1.a_2 onPaste;
   public final W1.a_2 onCopy;
   public final W1.a_2 onCut;
   public final W1.c_2 onKeyboardChange;
   public final W1.a_2 onCloseDrawer;
   public final W1.a_2 onCtrlToggle;
   public final W1.a_2 onMetaToggle;
   public final W1.a_2 onSwitchMode;
   public final W1.a_2 onRefresh;
   public final W1.a_2 onResize;
   public final W1.a_2 onScroll;
   public final W1.a_2 onSelectAll;
   public final W1.a_2 onUndo;
   public final W1.a_2 onRedo;
   public final W1.a_2 onEdit;
   public final W1.a_2 onDelete;
   public final W1.a_2 onSaveDraft;
   public final W1.a_2 onLoadDraft;
   public final W1.a_2 onShare;
   public final W1.a_2 onHelp;
   public final W1.c_2 onLanguageChange;
   public final W1.a_2 onPrivacy;
   public final W1.a_2 onAbout;
   public final W1.a_2 onFeedback;
   public final W1.a_2 onDrawerCancel;
   public final W1.c_2 onDrawerChange;

   /**
    * Only stores references. Most callbacks share the type W1.a_2, so a swapped pair still
    * compiles. Keep this order matched to the call in the body.
    */
   public PortraitControlDrawerSheet(SessionUiState uiState, float sheetSpacing, boolean isConnected, boolean isRecording, boolean isMuted, boolean isConnecting, boolean showHints, boolean showDrawer, W1.a_2 onMenuClick, W1.a_2 onSettingsClick, W1.c_2 onNavChange, W1.a_2 onSendKey, W1.a_2 onPaste, W1.a_2 onCopy, W1.a_2 onCut, W1.c_2 onKeyboardChange, W1.a_2 onCloseDrawer, W1.a_2 onCtrlToggle, W1.a_2 onMetaToggle, W1.a_2 onSwitchMode, W1.a_2 onRefresh, W1.a_2 onResize, W1.a_2 onScroll, W1.a_2 onSelectAll, W1.a_2 onUndo, W1.a_2 onRedo, W1.a_2 onEdit, W1.a_2 onDelete, W1.a_2 onSaveDraft, W1.a_2 onLoadDraft, W1.a_2 onShare, W1.a_2 onHelp, W1.c_2 onLanguageChange, W1.a_2 onPrivacy, W1.a_2 onAbout, W1.a_2 onFeedback, W1.a_2 onDrawerCancel, W1.c_2 onDrawerChange) {
      this.uiState = uiState;
      this.sheetSpacing = sheetSpacing;
      this.isConnected = isConnected;
      this.isRecording = isRecording;
      this.isMuted = isMuted;
      this.isConnecting = isConnecting;
      this.showHints = showHints;
      this.showDrawer = showDrawer;
      this.onMenuClick = onMenuClick;
      this.onSettingsClick = onSettingsClick;
      this.onNavChange = onNavChange;
      this.onSendKey = onSendKey;
      this.onPaste = onPaste;
      this.onCopy = onCopy;
      this.onCut = onCut;
      this.onKeyboardChange = onKeyboardChange;
      this.onCloseDrawer = onCloseDrawer;
      this.onCtrlToggle = onCtrlToggle;
      this.onMetaToggle = onMetaToggle;
      this.onSwitchMode = onSwitchMode;
      this.onRefresh = onRefresh;
      this.onResize = onResize;
      this.onScroll = onScroll;
      this.onSelectAll = onSelectAll;
      this.onUndo = onUndo;
      this.onRedo = onRedo;
      this.onEdit = onEdit;
      this.onDelete = onDelete;
      this.onSaveDraft = onSaveDraft;
      this.onLoadDraft = onLoadDraft;
      this.onShare = onShare;
      this.onHelp = onHelp;
      this.onLanguageChange = onLanguageChange;
      this.onPrivacy = onPrivacy;
      this.onAbout = onAbout;
      this.onFeedback = onFeedback;
      this.onDrawerCancel = onDrawerCancel;
      this.onDrawerChange = onDrawerChange;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      // Untyped entry point that casts the scope and composer and unboxes the flags. It always
      // returns J1.n_2.a.
      invoke((B.C_2) scope, (Composer) composer, ((Number) changed).intValue());
      return J1.n_2.a;
   }

   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   @Composable
   public final void invoke(B.C_2 $this$ModalBottomSheet, Composer composer, int changed) {
      X1.k_2.e($this$ModalBottomSheet, "$this$ModalBottomSheet");
      // Skips only when the composer allows it and the flags masked with 17 equal 16. For example,
      // changed=16 gives 16 and may skip, while changed=17 or changed=0 always runs the body.
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         // The trace start and end are reached only on the non-skipping path and must stay paired.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2043079784, changed, -1, "com.quarivan.android.ui.PortraitControlDrawerSheet.<anonymous> (SessionControlDrawer.kt:525)");
         }

         W1.a_2 drawerCancel = this.onDrawerCancel;
         W1.c_2 drawerChange = this.onDrawerChange;
         // All state comes from fields set at construction, not from the sheet scope. The ninth
         // argument is fixed to false here, so this sheet always renders with that flag off.
         SessionControlDrawerKt.renderSessionControlDrawerDefault(this.uiState, this.sheetSpacing, this.isConnected, this.isRecording, this.isMuted, this.isConnecting, this.showHints, this.showDrawer, false, this.onMenuClick, this.onSettingsClick, this.onNavChange, this.onSendKey, this.onPaste, this.onCopy, this.onCut, this.onKeyboardChange, this.onCloseDrawer, this.onCtrlToggle, this.onMetaToggle, this.onSwitchMode, this.onRefresh, this.onResize, this.onScroll, this.onSelectAll, this.onUndo, this.onRedo, this.onEdit, this.onDelete, this.onSaveDraft, this.onLoadDraft, this.onShare, this.onHelp, this.onLanguageChange, this.onPrivacy, this.onAbout, this.onFeedback, drawerCancel, drawerChange, composer);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Leaves the previously emitted drawer content in place without re-running it.
         composer.skipToGroupEnd();
      }
   }
}

/*
 * Bottom-sheet content lambda that forwards one captured session state, a spacing value, six flags
 * and thirty callbacks into SessionControlDrawerKt.renderSessionControlDrawerDefault. The
 * constructor stores each argument in a final field, and the composable invoke reads them back in
 * the same order, so an instance is a fixed snapshot of one set of inputs. When the changed mask
 * and the composer allow it, the body is skipped and the previously emitted drawer stays in place.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Content of the portrait control drawer's bottom sheet.
public final class PortraitControlDrawerSheet implements Function3 {
   /**
    * Read only inside invoke; nothing in this class mutates it.
    */
   public final SessionUiState uiState;
   public final float sheetSpacing;
   public final boolean isConnected;
   public final boolean isRecording;
   public final boolean isMuted;
   public final boolean isConnecting;
   public final boolean showHints;
   public final boolean showDrawer;
   /**
    * Callback fields follow the constructor order exactly; most share the Function0 type, so two
    * of them swapped would still compile and only show up as wrong actions at runtime.
    */
   public final Function0 onMenuClick;
   public final Function0 onSettingsClick;
   public final Function1 onNavChange;
   public final Function0 onSendKey;
   public final Function0 onPaste;
   public final Function0 onCopy;
   public final Function0 onCut;
   public final Function1 onKeyboardChange;
   public final Function0 onCloseDrawer;
   public final Function0 onCtrlToggle;
   public final Function0 onMetaToggle;
   public final Function0 onSwitchMode;
   public final Function0 onRefresh;
   public final Function0 onResize;
   public final Function0 onScroll;
   public final Function0 onSelectAll;
   public final Function0 onUndo;
   public final Function0 onRedo;
   public final Function0 onEdit;
   public final Function0 onDelete;
   public final Function0 onSaveDraft;
   public final Function0 onLoadDraft;
   public final Function0 onShare;
   public final Function0 onHelp;
   public final Function1 onLanguageChange;
   public final Function0 onPrivacy;
   public final Function0 onAbout;
   public final Function0 onFeedback;
   public final Function0 onDrawerCancel;
   public final Function1 onDrawerChange;

   /**
    * Parameter order must stay aligned with the forwarding call in invoke, which uses the same
    * order apart from the literal false inserted after showDrawer.
    */
   public PortraitControlDrawerSheet(SessionUiState uiState, float sheetSpacing, boolean isConnected, boolean isRecording, boolean isMuted, boolean isConnecting, boolean showHints, boolean showDrawer, Function0 onMenuClick, Function0 onSettingsClick, Function1 onNavChange, Function0 onSendKey, Function0 onPaste, Function0 onCopy, Function0 onCut, Function1 onKeyboardChange, Function0 onCloseDrawer, Function0 onCtrlToggle, Function0 onMetaToggle, Function0 onSwitchMode, Function0 onRefresh, Function0 onResize, Function0 onScroll, Function0 onSelectAll, Function0 onUndo, Function0 onRedo, Function0 onEdit, Function0 onDelete, Function0 onSaveDraft, Function0 onLoadDraft, Function0 onShare, Function0 onHelp, Function1 onLanguageChange, Function0 onPrivacy, Function0 onAbout, Function0 onFeedback, Function0 onDrawerCancel, Function1 onDrawerChange) {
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

   /**
    * Raw Function3 bridge: casts the ColumnScope, composer and changed mask, throwing
    * ClassCastException on other types, and returns Unit.
    */
   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   @Composable
   public final void invoke(ColumnScope $this$ModalBottomSheet, Composer composer, int changed) {
      // Throws on a null ColumnScope even though the scope is not passed on to the renderer.
      Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
      // The body runs unless changed masked with 17 equals 16 and the composer is skipping; for
      // example changed 16 gives 16 and may skip, while changed 17 gives 17 and always runs.
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2043079784, changed, -1, "com.quarivan.android.ui.PortraitControlDrawerSheet.<anonymous> (SessionControlDrawer.kt:525)");
         }

         Function0 drawerCancel = this.onDrawerCancel;
         Function1 drawerChange = this.onDrawerChange;
         // The literal false fills the argument slot after showDrawer; every other argument is a
         // field passed unchanged, including the two callbacks read into locals just above.
         SessionControlDrawerKt.renderSessionControlDrawerDefault(this.uiState, this.sheetSpacing, this.isConnected, this.isRecording, this.isMuted, this.isConnecting, this.showHints, this.showDrawer, false, this.onMenuClick, this.onSettingsClick, this.onNavChange, this.onSendKey, this.onPaste, this.onCopy, this.onCut, this.onKeyboardChange, this.onCloseDrawer, this.onCtrlToggle, this.onMetaToggle, this.onSwitchMode, this.onRefresh, this.onResize, this.onScroll, this.onSelectAll, this.onUndo, this.onRedo, this.onEdit, this.onDelete, this.onSaveDraft, this.onLoadDraft, this.onShare, this.onHelp, this.onLanguageChange, this.onPrivacy, this.onAbout, this.onFeedback, drawerCancel, drawerChange, composer);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping leaves the previous group output in place without calling the renderer at all.
         composer.skipToGroupEnd();
      }
   }
}

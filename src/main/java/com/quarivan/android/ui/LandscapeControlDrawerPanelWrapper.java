/*
 * Holds every argument of one LandscapeControlDrawerKt.LandscapeControlDrawerPanel call so Compose
 * can repeat that exact call when its recompose scope is invalidated. All fields are final and set
 * once by the constructor, and this class never reads or calls them itself. invoke passes them
 * straight through in declaration order, together with the Composer it receives. Only the four
 * changed-flag words are changed on the way: each goes through
 * RecomposeScopeImplKt.updateChangedFlags, and the first also gets its low bit set. extraFlags and
 * stateFlags are forwarded exactly as captured.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class LandscapeControlDrawerPanelWrapper implements Function2 {
	/**
	 * The state, the scale and the six booleans are only carried to the panel; nothing here
	 * branches on them.
	 */
	public final SessionUiState sessionState;
	public final float scale;
	public final boolean isLandscape;
	public final boolean isTablet;
	public final boolean showPanel;
	public final boolean showKeyboard;
	public final boolean showHud;
	public final boolean isEnabled;
	/**
	 * Callbacks are stored by reference and never invoked here; the panel decides when each one
	 * runs.
	 */
	public final Function0 onPowerClick;
	public final Function0 onHomeClick;
	public final Function1 onVolumeChange;
	public final Function0 onBackClick;
	public final Function0 onMenuClick;
	public final Function0 onRecentClick;
	public final Function0 onSwipeClick;
	public final Function1 onBrightnessChange;
	public final Function0 onMuteClick;
	public final Function0 onKeyboardClick;
	public final Function0 onMouseClick;
	public final Function0 onClipboardClick;
	public final Function0 onScreenshotClick;
	public final Function0 onRecordClick;
	public final Function0 onSettingsClick;
	public final Function0 onFullscreenClick;
	public final Function0 onDisplayClick;
	public final Function0 onRotateClick;
	public final Function0 onLockClick;
	public final Function0 onUnlockClick;
	public final Function0 onSwitchClick;
	public final Function0 onTouchClick;
	public final Function0 onZoomClick;
	public final Function0 onPanClick;
	public final Function1 onSliderChange;
	public final Function0 onPrimaryClick;
	public final Function0 onSecondaryClick;
	public final Function0 onTertiaryClick;
	public final Function0 onQuaternaryClick;
	public final Function1 onListClick;
	/**
	 * The last of the panel's own arguments, placed just before the Composer in the forwarded
	 * call.
	 */
	public final Modifier itemModifier;
	/**
	 * One changed-flag int describes only a limited number of parameters, so this panel needs
	 * four. Their order must follow the panel's parameter order, because word A covers the first
	 * parameters, word B the next, and so on.
	 */
	public final int changedFlagsA;
	public final int changedFlagsB;
	public final int changedFlagsC;
	public final int changedFlagsD;
	/**
	 * Forwarded unchanged; neither the force bit nor updateChangedFlags is applied to these two.
	 */
	public final int extraFlags;
	public final int stateFlags;

	/**
	 * Every argument is positional and many share a type. Swapping two Function0 arguments still
	 * compiles but wires the panel's controls to the wrong actions, so new parameters must be
	 * added in the same place here, in the fields and in invoke.
	 */
	public LandscapeControlDrawerPanelWrapper(final SessionUiState sessionState, final float scale, final boolean isLandscape, final boolean isTablet, final boolean showPanel, final boolean showKeyboard, final boolean showHud, final boolean isEnabled, final Function0 onPowerClick, final Function0 onHomeClick, final Function1 onVolumeChange, final Function0 onBackClick, final Function0 onMenuClick, final Function0 onRecentClick, final Function0 onSwipeClick, final Function1 onBrightnessChange, final Function0 onMuteClick, final Function0 onKeyboardClick, final Function0 onMouseClick, final Function0 onClipboardClick, final Function0 onScreenshotClick, final Function0 onRecordClick, final Function0 onSettingsClick, final Function0 onFullscreenClick, final Function0 onDisplayClick, final Function0 onRotateClick, final Function0 onLockClick, final Function0 onUnlockClick, final Function0 onSwitchClick, final Function0 onTouchClick, final Function0 onZoomClick, final Function0 onPanClick, final Function1 onSliderChange, final Function0 onPrimaryClick, final Function0 onSecondaryClick, final Function0 onTertiaryClick, final Function0 onQuaternaryClick, final Function1 onListClick, final Modifier itemModifier, final int changedFlagsA, final int changedFlagsB, final int changedFlagsC, final int changedFlagsD, final int extraFlags, final int stateFlags) {
		this.sessionState = sessionState;
		this.scale = scale;
		this.isLandscape = isLandscape;
		this.isTablet = isTablet;
		this.showPanel = showPanel;
		this.showKeyboard = showKeyboard;
		this.showHud = showHud;
		this.isEnabled = isEnabled;
		this.onPowerClick = onPowerClick;
		this.onHomeClick = onHomeClick;
		this.onVolumeChange = onVolumeChange;
		this.onBackClick = onBackClick;
		this.onMenuClick = onMenuClick;
		this.onRecentClick = onRecentClick;
		this.onSwipeClick = onSwipeClick;
		this.onBrightnessChange = onBrightnessChange;
		this.onMuteClick = onMuteClick;
		this.onKeyboardClick = onKeyboardClick;
		this.onMouseClick = onMouseClick;
		this.onClipboardClick = onClipboardClick;
		this.onScreenshotClick = onScreenshotClick;
		this.onRecordClick = onRecordClick;
		this.onSettingsClick = onSettingsClick;
		this.onFullscreenClick = onFullscreenClick;
		this.onDisplayClick = onDisplayClick;
		this.onRotateClick = onRotateClick;
		this.onLockClick = onLockClick;
		this.onUnlockClick = onUnlockClick;
		this.onSwitchClick = onSwitchClick;
		this.onTouchClick = onTouchClick;
		this.onZoomClick = onZoomClick;
		this.onPanClick = onPanClick;
		this.onSliderChange = onSliderChange;
		this.onPrimaryClick = onPrimaryClick;
		this.onSecondaryClick = onSecondaryClick;
		this.onTertiaryClick = onTertiaryClick;
		this.onQuaternaryClick = onQuaternaryClick;
		this.onListClick = onListClick;
		this.itemModifier = itemModifier;
		this.changedFlagsA = changedFlagsA;
		this.changedFlagsB = changedFlagsB;
		this.changedFlagsC = changedFlagsC;
		this.changedFlagsD = changedFlagsD;
		this.extraFlags = extraFlags;
		this.stateFlags = stateFlags;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		// The boxed Integer is unboxed and dropped; the stored flag words are used instead.
		final Composer composer = (Composer)o;
		((Integer)o2).intValue();
		// Only changedFlagsA gets | 0x1, the force bit, so the panel runs in full on this restart
		// instead of skipping. Words B to D keep their captured change bits after
		// updateChangedFlags.
		LandscapeControlDrawerKt.LandscapeControlDrawerPanel(sessionState, scale, isLandscape, isTablet, showPanel, showKeyboard, showHud, isEnabled, onPowerClick, onHomeClick, onVolumeChange, onBackClick, onMenuClick, onRecentClick, onSwipeClick, onBrightnessChange, onMuteClick, onKeyboardClick, onMouseClick, onClipboardClick, onScreenshotClick, onRecordClick, onSettingsClick, onFullscreenClick, onDisplayClick, onRotateClick, onLockClick, onUnlockClick, onSwitchClick, onTouchClick, onZoomClick, onPanClick, onSliderChange, onPrimaryClick, onSecondaryClick, onTertiaryClick, onQuaternaryClick, onListClick, itemModifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlagsA | 0x1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsB), RecomposeScopeImplKt.updateChangedFlags(changedFlagsC), RecomposeScopeImplKt.updateChangedFlags(changedFlagsD), extraFlags, stateFlags);
		return Unit.INSTANCE;
	}
}

/*
 * Dismiss handler that always runs dismissCallback first and does the rest only when the session
 * reports it can show the space overview. In that case it hides the keyboard of the
 * RemoteImeProxyView held in imeProxyState, if one is present, and sets spaceOverviewVisible to
 * false. It calls releaseAll and clears confirmState only when that toggle is on, and finally
 * enables overlayState.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpaceOverviewDismissAction implements Function0 {
	public final Function0 dismissCallback;
	public final SessionUiState sessionState;
	public final ModifierKeyState imeController;
	public final MutableState imeProxyState;
	public final MutableState spaceOverviewVisible;
	public final MutableState confirmState;
	public final MutableState overlayState;

	public SpaceOverviewDismissAction(final Function0 dismissCallback, final SessionUiState sessionState, final ModifierKeyState imeController, final MutableState imeProxyState, final MutableState spaceOverviewVisible, final MutableState confirmState, final MutableState overlayState) {
		this.dismissCallback = dismissCallback;
		this.sessionState = sessionState;
		this.imeController = imeController;
		this.imeProxyState = imeProxyState;
		this.spaceOverviewVisible = spaceOverviewVisible;
		this.confirmState = confirmState;
		this.overlayState = overlayState;
	}

	@Override
	public final Object invoke() {
		this.dismissCallback.invoke();
		if (sessionState.getCanShowSpaceOverview()) {
			final RemoteImeProxyView remoteImeProxyView = (RemoteImeProxyView)imeProxyState.getValue();
			// imeProxyState may hold null before a proxy view exists, so hideKeyboard is called
			// only on a present view.
			if (remoteImeProxyView != null) {
				remoteImeProxyView.hideKeyboard();
			}
			spaceOverviewVisible.setValue(false);
			final MutableState confirmState = this.confirmState;
			// releaseAll runs before the toggle is reset, so keys are released only when the
			// toggle was actually on.
			if (LiveSessionScreenKt.readToggle(confirmState)) {
				imeController.releaseAll();
				confirmState.setValue(false);
			}
			LiveSessionScreenKt.setEnabled(overlayState, true);
		}
		return Unit.INSTANCE;
	}
}

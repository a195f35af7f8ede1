package com.quarivan.android.ui

import androidx.compose.runtime.Composer
import app.remote.RemoteSpaceInfo
import app.remote.RemoteSpaceWindowInfo
import app.remote.RemoteUiStrings

/**
 * The two overview layouts in the form SpaceOverviewContent calls, without $changed. Matched by their
 * parameters: LandscapeLayout takes three sizes (the portrait layout's), PortraitLayout five (the
 * landscape layout's), so the twin's names for its branches are the other way round.
 */
object SpaceOverviewLayouts {
    @JvmStatic
    fun LandscapeLayout(
        uiState: SpaceOverviewUiState,
        strings: RemoteUiStrings,
        maxHeight: Float,
        horizontalPadding: Float,
        bottomPadding: Float,
        onSelectSpace: (Long) -> Unit,
        onSwitchToSpace: (Long) -> Unit,
        onExitFullScreen: (RemoteSpaceInfo) -> Unit,
        onCreateSpace: () -> Unit,
        onOpenWindow: (RemoteSpaceWindowInfo, RemoteSpaceInfo) -> Unit,
        onSpaceActions: (RemoteSpaceInfo) -> Unit,
        onWindowActions: (RemoteSpaceWindowInfo) -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
    ) = composer.composeDefault {
        renderPortraitSpaceOverviewLayout(
            uiState, strings, maxHeight, horizontalPadding, bottomPadding, onSelectSpace, onSwitchToSpace,
            onExitFullScreen, onCreateSpace, onOpenWindow, onSpaceActions, onWindowActions, onDismiss,
        )
    }

    @JvmStatic
    fun PortraitLayout(
        uiState: SpaceOverviewUiState,
        strings: RemoteUiStrings,
        maxHeight: Float,
        horizontalPadding: Float,
        bottomPadding: Float,
        cellWidth: Float,
        paneWidth: Float,
        onSelectSpace: (Long) -> Unit,
        onSwitchToSpace: (Long) -> Unit,
        onExitFullScreen: (RemoteSpaceInfo) -> Unit,
        onCreateSpace: () -> Unit,
        onOpenWindow: (RemoteSpaceWindowInfo, RemoteSpaceInfo) -> Unit,
        onSpaceActions: (RemoteSpaceInfo) -> Unit,
        onWindowActions: (RemoteSpaceWindowInfo) -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
    ) = composer.composeDefault {
        renderLandscapeSpaceOverviewLayout(
            uiState, strings, maxHeight, horizontalPadding, bottomPadding, cellWidth, paneWidth, onSelectSpace,
            onSwitchToSpace, onExitFullScreen, onCreateSpace, onOpenWindow, onSpaceActions, onWindowActions, onDismiss,
        )
    }
}

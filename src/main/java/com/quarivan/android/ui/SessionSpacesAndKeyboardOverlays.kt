@file:JvmName("SpaceOverviewViewKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.remote.RemoteUiStrings

/**
 * The session's overlays above the stage: the spaces overview, the on-screen desktop keyboard and
 * the app-switch HUD. None shows in picture-in-picture; the keyboard only while the video runs and
 * input is allowed.
 */
@Composable
fun SessionSpacesAndKeyboardOverlays(
    controller: SessionController,
    state: SessionUiState,
    strings: RemoteUiStrings,
    videoReady: Boolean,
    canControl: Boolean,
    inPictureInPicture: Boolean,
    keyboardOpen: Boolean,
    keyboard: ModifierKeyState,
    spacesOpen: Boolean,
    onCloseKeyboard: () -> Unit,
    onCloseSpaces: () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        if (spacesOpen && !inPictureInPicture) {
            // While shown, the overview subscribes to the space list with thumbnails.
            DisposableEffect(controller) {
                controller.onSpaceOverviewOpened()
                onDispose { controller.onSpaceOverviewClosed() }
            }
            SpaceOverviewView(
                state.spaceOverview,
                strings,
                controller::selectSpace,
                controller::switchToSpace,
                controller::exitFullScreenSpace,
                controller::createSpace,
                controller::removeSpace,
                { _, window ->
                    controller.switchToApp(window.appID, window.windowID.toLong())
                    onCloseSpaces()
                },
                { window -> controller.sendAppAction("minimizeWindow", window.appID, window.windowID.toLong()) },
                { window -> controller.closeRemoteWindow(window.appID, window.windowID.toLong()) },
                { appID -> controller.sendAppAction("quit", appID, null) },
                controller::switchToFullDesktop,
                controller::clearSpaceOverviewToast,
                onCloseSpaces,
            )
        }
        if (keyboardOpen && videoReady && canControl && !inPictureInPicture) {
            DesktopKeyboardOverlayView(keyboard, strings, onCloseKeyboard, Modifier.align(Alignment.BottomCenter))
        }
        if (!inPictureInPicture) {
            AppSwitchHudPill(
                state.apps.hud,
                controller.appIconCache,
                controller::clearAppSwitchHud,
                Modifier.align(Alignment.TopCenter).padding(top = 72.dp),
            )
        }
    }
}

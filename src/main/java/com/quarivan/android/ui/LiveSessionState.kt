@file:JvmName("LiveSessionScreenKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.remote.RemoteAppInfo
import app.remote.RemoteAppsState

// The stage transform is the Viewport the activity also keeps (MainActivityCallback 6).
typealias ViewportTransform = Viewport

fun Viewport.translationX(): Float = offsetX

fun Viewport.translationY(): Float = offsetY

fun Viewport.contentSize(): Size = contentRect().let { Size(it.width, it.height) }

// Screen position of a normalised video point, after zoom and pan.
fun Viewport.mapNormalized(normalizedX: Double, normalizedY: Double): Pair<Float, Float> =
    fromNormalized(normalizedX, normalizedY)

fun Viewport.cursorSize(width: Float, height: Float, hotSpotX: Float, hotSpotY: Float, density: Float): Size =
    computeLayout(width, height, hotSpotX, hotSpotY, density).let { Size(it.widthPx, it.heightPx) }

data class SessionChromeLayout(
    val showBottomDock: Boolean,
    val showDockControls: Boolean,
    val showRecentApps: Boolean,
)

fun RemoteAppsState.hasApps(): Boolean = supported && running.isNotEmpty()

fun RemoteAppsState.currentApp(): RemoteAppInfo? = frontAppInfo

val RemoteAppInfo.id: String
    get() = appId

// Live-session colours, taken from the shared palette.
val SessionBackground = Color(UiColors.primaryColor.toULong())
val SessionSurface = Color(UiColors.secondaryColor.toULong())
val SessionAccent = Color(UiColors.infoColor.toULong())
val SessionWarning = Color(UiColors.textColor.toULong())
val SessionMutedText = Color(UiColors.accentColor.toULong())
val MonoFontFamily: FontFamily
    get() = UiColors.getGradientBrushTwo()

// Read by decompiled callers as class-init markers.
const val lastAdbAutoScrollAt: Int = 0
const val initMarker: Int = 0
const val screenMode: Int = 0

// MutableState helpers the decompiled lambdas call.
fun setPending(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setEnabled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setDismissed(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setActive(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setChecked(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setSelected(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun clearFlag(state: MutableState<Boolean>) {
    state.value = false
}

fun readToggle(state: MutableState<Boolean>): Boolean = state.value

fun readBoolean(state: MutableState<Boolean>): Boolean = state.value

fun readActive(state: MutableState<Boolean>): Boolean = state.value

fun readFlag(state: MutableState<Boolean>): Boolean = state.value

fun isToggled(state: MutableState<Boolean>): Boolean = state.value

// Opens one panel on its own: the IME is hidden and the two other flags are cleared first.
fun dismissKeyboard(
    proxyRef: MutableState<RemoteImeProxyView?>,
    pending: MutableState<Boolean>,
    other: MutableState<Boolean>,
    target: MutableState<Boolean>,
) {
    proxyRef.value?.hideKeyboard()
    pending.value = false
    other.value = false
    target.value = true
}

// The save-password prompt needs the activity for the biometric check; without one nothing is saved.
fun SessionController.confirmSavePendingUnlockPassword(activity: androidx.fragment.app.FragmentActivity?) {
    activity?.let { confirmSavePendingUnlockPassword(it) }
}

/*
 * A single zero-argument callback class whose kind, set at construction, picks one of five
 * actions, with the four untyped slots cast to whatever that action needs. Kind 0 and the default
 * kind set a Boolean state to false and then run callbacks. Kind 1 toggles hiding the Mac menu
 * bar, kind 2 switches between host and client resolution, and kind 3 sends a sidebar toggle for
 * the front window.
 */
package com.quarivan.android.ui

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import app.crypto.ConnectionStore
import app.remote.DockAppItem
import app.remote.RemoteAppsState
import app.remote.RemoteWindowInfo
import com.quarivan.android.data.ConnectionDraft
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal class SessionStateCallback(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val kind: Int,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke() {
        // Each slot's role depends on kind, so callers must fill the slots in the order each
        // branch reads them; a wrong type fails at the cast or at its first use.
        when (kind) {
            0 -> {
                (quaternary as MutableState<Boolean>).value = false
                val appId = (secondary as DockAppItem).appId
                val windowId = (tertiary as RemoteWindowInfo).windowID
                (primary as Function2<String, Long?, Unit>).invoke(appId, windowId)
            }
            1 -> {
                val controller = primary as SessionController
                val state = tertiary as State<SessionUiState>
                val connectionStore = secondary as ConnectionStore
                val draftState = quaternary as MutableState<ConnectionDraft>
                // The new value is the inverse of the current UI state, and it goes to the
                // controller, the draft state and the saved draft, in that order.
                val newValue = !state.value.hideMacMenuBar
                controller.setHideMacMenuBar(newValue)
                val updated = draftState.value.copy(hideMacMenuBar = newValue)
                draftState.value = updated
                connectionStore.saveDraft(updated)
            }
            2 -> {
                val matched = (primary as SessionUiState).autoResolutionMatched
                val controller = secondary as SessionController
                if (matched) {
                    controller.restoreHostResolution()
                } else {
                    val config = tertiary as Configuration
                    val density = quaternary as Density
                    // Example: 411 x 891 dp at density 2.625 gives 1079 x 2339 px. The larger
                    // value, 2339, is sent as width and 1079 as height, so the request is
                    // landscape whatever the device orientation.
                    val clientWidthPx = (config.screenWidthDp * density.density)
                        .roundToInt()
                    val clientHeightPx = (config.screenHeightDp * density.density)
                        .roundToInt()
                    controller.matchClientResolution(
                        width = max(clientWidthPx, clientHeightPx),
                        height = min(clientWidthPx, clientHeightPx),
                        scale = density.density.toDouble(),
                    )
                }
            }
            3 -> {
                val frontWindowId = (tertiary as RemoteAppsState).frontWindowID
                (primary as (String, String, Long?) -> Unit).invoke(
                    "toggleSidebar",
                    secondary as String,
                    frontWindowId,
                )
                (quaternary as Function0<Unit>).invoke()
            }
            else -> {
                (quaternary as MutableState<Boolean>).value = false
                (primary as (String) -> Unit).invoke(secondary as String)
                (tertiary as Function0<Unit>).invoke()
            }
        }
    }
}

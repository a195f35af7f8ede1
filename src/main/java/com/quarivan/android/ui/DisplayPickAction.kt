package com.quarivan.android.ui

import androidx.compose.runtime.MutableState

/**
 * A display menu item's click (DisplayMenuContent): closes the menu, then selects the display.
 * DisplayItemClickLambda kind 16 holds the same; that class waits for the home screen's
 * ConnectionDraftCallback (its kind 3).
 */
class DisplayPickAction(
    private val onSelected: (Long) -> Unit,
    private val display: DisplayItem,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onSelected(display.displayID)
    }
}

package com.quarivan.android.ui

import C.O_2
import kotlin.math.max

suspend fun ScrollToWindowEffect(items: SpaceOverviewUiState, selector: O_2, itemId: Long?) {
    val spaces = items.spaces
    // A null or unknown id gives -1, so nothing scrolls.
    val target = if (itemId == null) -1 else spaces.indexOfFirst { it.spaceID == itemId }
    if (target >= 0) {
        // Scrolls to the item before the target, clamped at 0: target 3 gives 2, target 0 gives 0.
        val scrollTarget = if (target == spaces.lastIndex && items.supportsCreateRemove) max(0, target - 1) else max(0, target - 1)
        selector.j(scrollTarget)
    }
}

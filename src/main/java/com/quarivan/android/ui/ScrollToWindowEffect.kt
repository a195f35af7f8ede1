/*
 * Animates the list to the space whose spaceID matches itemId, and a null or unmatched id does
 * nothing.
 */
package com.quarivan.android.ui

import androidx.compose.foundation.lazy.LazyListState
import app.remote.RemoteSpaceInfo
import kotlin.math.max

suspend fun ScrollToWindowEffect(items: SpaceOverviewUiState, selector: LazyListState, itemId: Long?) {
    val spaces = items.spaces
    val target = if (itemId == null) -1 else spaces.indexOfFirst { (it as RemoteSpaceInfo).spaceID == itemId }
    if (target >= 0) {
        // For example, target 3 scrolls to 2, which keeps one item above it, while the last space
        // scrolls to itself when supportsCreateRemove is set.
        val scrollTarget = if (target == spaces.lastIndex && items.supportsCreateRemove) target else max(0, target - 1)
        selector.animateScrollToItem(scrollTarget)
    }
}

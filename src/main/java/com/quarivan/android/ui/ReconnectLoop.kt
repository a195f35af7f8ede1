/*
 * Bumps retryCount once every 15 seconds until the scope is cancelled, but only when items is
 * non-empty and uiState is neither connected nor connecting.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ReconnectLoop(val items: List<AccessItem>, val uiState: SessionUiState, val retryCount: MutableIntState) {
    suspend fun run(scope: CoroutineScope) {
        if (items.isEmpty()) {
            return
        }
        // uiState is checked only here, before the loop starts.
        if (uiState.connected || uiState.connecting) {
            return
        }
        while (scope.isActive) {
            kotlinx.coroutines.delay(15_000)
            retryCount.intValue += 1
        }
    }
}

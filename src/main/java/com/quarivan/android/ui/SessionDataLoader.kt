/*
 * Builds SessionData from a copy of sessions on the IO dispatcher, then stores the result in
 * resultState on the caller's context.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import app.crypto.AppIconCache as AppIconInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.RemoteAppInfo as ConnectionInfo

class SessionDataLoader(val sessions: List<ConnectionInfo>, val imageLoader: AppIconInfo, val resultState: MutableState<SessionData?>) {
    suspend fun run(scope: CoroutineScope) {
        // Copied before the thread switch so the background build works on a fixed list.
        val snapshot = sessions.toList()
        val data = withContext(Dispatchers.IO) {
            SessionData(snapshot, imageLoader)
        }
        resultState.value = data
    }
}

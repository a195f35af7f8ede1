/*
 * Waits delayMillis, then, if the session is still connected and the desktop manager still needs
 * space thumbnails, resubscribes to the space list with both flags set. The manager's own retry
 * count caps this at three resubscribes. Once no retry is needed, the count is reset and
 * cancelThumbnailRetry is invoked. The attempt argument is only logged.
 */
package com.quarivan.android.ui

import android.util.Log
import app.remote.*
import kotlinx.coroutines.delay

class SpaceThumbnailRecovery(
    private val delayMillis: Long,
    private val session: SessionController,
    private val attempt: Int
) {
    suspend fun run() {
        delay(delayMillis)
        if (!session._state.value.connected) return
        val manager = session.desktopManager
        if (manager.needsThumbnailRetry()) {
            val currentAttempt = manager.thumbnailRetryCount
            if (currentAttempt < 3) {
                manager.thumbnailRetryCount = currentAttempt + 1
                val payload = RequestSpaceList(
                    SpaceListRequest(true, true)
                )
                manager.onSpaces(payload)
                Log.i(
                    "SpaceOverview",
                    "thumbnail recovery resubscribe attempt=$attempt after ${delayMillis}ms"
                )
            }
        } else {
            manager.thumbnailRetryCount = 0
            manager.cancelThumbnailRetry.invoke()
        }
    }
}

/*
 * Waits 180 ms, then asks the controller to switch to the app com.apple.finder.
 */
package com.quarivan.android.ui

import kotlinx.coroutines.delay

internal class FinderSwitchJob(
    private val controller: SessionController,
) {
    suspend fun run() {
        delay(180)
        controller.switchToApp("com.apple.finder")
    }
}

/*
 * After a 1650 ms pause, hands the target's appId to onResult; a null target skips both.
 */
package com.quarivan.android.ui

import app.remote.RemoteAppInfo as ConnectionInfo

class DelayedInvoker(val target: ConnectionInfo?, val onResult: (String?) -> Unit) {
    suspend fun run() {
        if (target == null) {
            return
        }
        kotlinx.coroutines.delay(1650)
        onResult.invoke(target?.appId)
    }
}

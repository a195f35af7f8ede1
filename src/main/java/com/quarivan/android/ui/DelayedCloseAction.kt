package com.quarivan.android.ui

import b0.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import v0.d1_2

suspend fun CoroutineScope.DelayedCloseAction(connection: d1_2?, session: n_2) {
    delay(80)
    // A failing session close must not stop the connection from closing.
    runCatching { session.b() }
    connection?.b()
}

@file:JvmName("RemoteAppsOverlayKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The window-count badge ("2/3") of the capsule's front app, as the badge lambdas draw it. */
@Composable
fun showWindowCountBadge(countText: String, modifier: Modifier = Modifier) {
    WindowCountBadge(countText, modifier)
}

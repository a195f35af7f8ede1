@file:JvmName("RemoteAppsOverlayKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.crypto.AppIconCache

/** The round app icon under the overlay's facade, as RemoteAppIconViewRestart calls it. */
@JvmName("RemoteAppIconView_WH_ejsw")
@Composable
fun OverlayRemoteAppIconView(
    iconCache: AppIconCache,
    iconSize: Int,
    appID: String,
    name: String,
    cornerRadius: Dp = 30.dp,
    modifier: Modifier = Modifier,
) = RemoteAppIconView(iconCache, iconSize, appID, name, cornerRadius, modifier)

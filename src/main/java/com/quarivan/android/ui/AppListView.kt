@file:JvmName("AppListViewKt")

package com.quarivan.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.crypto.AppIconCache

/** The round app icon under the app list's facade, as the window grid's cells call it. */
@JvmName("RemoteAppIconView_WH_ejsw")
@Composable
fun AppListRemoteAppIconView(
    iconCache: AppIconCache,
    iconSize: Int,
    appID: String,
    name: String,
    cornerRadius: Dp = 30.dp,
    modifier: Modifier = Modifier,
) = RemoteAppIconView(iconCache, iconSize, appID, name, cornerRadius, modifier)

/** The `by` read of the icon revision. */
fun currentIconVersion(state: State<Int>): Int = state.value

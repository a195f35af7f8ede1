package com.quarivan.android.ui

import app.crypto.AppIconCache
import app.remote.RemoteAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The honeycomb's icon atlas, which SessionDataLoader builds off the main thread from the apps and the icon cache. */
typealias SessionData = ScopedResourceMap

/** Draws the atlas as AppIconAtlasBuilder does; null when there are no apps. */
@Suppress("UNCHECKED_CAST")
suspend fun SessionData(apps: List<RemoteAppInfo>, iconCache: AppIconCache): SessionData? = coroutineScope {
    val build = AppIconAtlasBuilder(apps, iconCache, null) as suspend CoroutineScope.() -> Any?
    build() as SessionData?
}

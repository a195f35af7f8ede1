package app.remote

/** Running apps first, then installed ones not running; one entry per app ID. */
fun allApps(apps: RemoteAppsState): List<RemoteAppInfo> =
    (apps.running + apps.installed).distinctBy { it.appId }

/**
 * The search result of the all-apps sheet, by the names its Kotlin caller uses: matched apps, and
 * matched windows of running apps.
 */
fun AppSearchResult(installedApps: Iterable<RemoteAppInfo>, switchWindows: List<AppWindowMatch>): AppSearchResult =
    AppSearchResult(installedApps.toList(), switchWindows)

package com.quarivan.android.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import app.crypto.AppIconCache
import app.remote.AppWindowMatch
import app.remote.RemoteAppInfo
import com.quarivan.android.data.ConnectionDraft

// The names DeviceListLambda.kt uses for classes that stand under other names.

/** The items' key: UiCallbackSwitch's kinds 15 (app id), 17 ("w:" + window id) and 18 ("a:" + app id). */
@Suppress("UNCHECKED_CAST")
fun ItemKeySelector(kind: Int): (Any?) -> Any = UiCallbackSwitch(kind) as (Any?) -> Any

/** The items' content type (none), as ItemTypeLambda gives it. */
typealias ItemContentType = ItemTypeLambda

/** The all-apps grid's app cell, RemoteAppGridItem (the six arguments kind 1 hands on), as a grid item lambda. */
@Suppress("UNCHECKED_CAST")
fun AppGridItemContent(
    apps: List<*>,
    onSelect: Function2<*, *, *>,
    onDismiss: Function0<*>,
    icons: AppIconCache,
    iconVersion: State<*>,
    onMenuAction: Function3<*, *, *, *>,
): @Composable LazyGridItemScope.(Int) -> Unit {
    val cell = RemoteAppGridItem(
        apps as List<RemoteAppInfo>,
        onSelect as (RemoteAppInfo, Boolean) -> Unit,
        onDismiss as () -> Unit,
        icons,
        iconVersion as State<Int>,
        onMenuAction as (String, String, Boolean) -> Unit,
    )
    return { index -> cell(this, index) }
}

/** The search list's window row: RemoteAppListItem (open the match's window, then close). */
@Suppress("UNCHECKED_CAST")
fun WindowItemContent(windows: List<AppWindowMatch>, onSelect: Function2<*, *, *>, onDismiss: Function0<*>, icons: AppIconCache, iconVersion: State<*>) =
    RemoteAppListItem(windows, onSelect, onDismiss, icons, iconVersion as State<Int>)

/** The search list's app row: DeviceRowContent (open the app, then close). */
@Suppress("UNCHECKED_CAST")
fun AppItemContent(apps: List<RemoteAppInfo>, onSelect: Function2<*, *, *>, onDismiss: Function0<*>, icons: AppIconCache, iconVersion: State<*>) =
    DeviceRowContent(apps, onSelect, onDismiss, icons, iconVersion as State<Int>)

/** The search list's no-match line: EmptySearchItem (same key, -312212553), which quotes the query. */
@Suppress("UNCHECKED_CAST")
fun EmptyResultContent(query: MutableState<*>) = EmptySearchItem(query as MutableState<String>)

/** A header item from the Java singletons (ComposableSingletons.windowsHeader / appsHeader); unchecked: see SessionSettingsAndDiagnosticsSheets.kt. */
fun LazyListScope.item(content: ComposableLambda) = item(content = content.unchecked<@Composable LazyItemScope.() -> Unit>())

/** The access-code prompt the re-trust fills: the access-code sheet's PendingConnectTarget. */
typealias AccessCodeInfo = PendingConnectTarget

/** A prompt for [host] after its identity was re-trusted: the code must be entered again, as ConnectHomeScreen's re-trust asks. */
fun AccessCodeInfo(host: String, pinKey: String, draft: ConnectionDraft) = PendingConnectTarget(host, pinKey, draft, null, true, null)

fun PendingConnectTarget.copy(draft: ConnectionDraft = this.draft, error: String? = noticeReason) =
    PendingConnectTarget(title, subtitle, draft, error, forceAccessCode, replacesTrustedDeviceID)

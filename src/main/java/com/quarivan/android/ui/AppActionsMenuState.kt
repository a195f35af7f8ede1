@file:JvmName("AppActionsMenuKt")

package com.quarivan.android.ui

import androidx.compose.runtime.MutableState

/** Closes the app's actions menu before its command goes out (TrayMenuAction). */
@JvmName("setExpanded")
fun setAppActionsMenuExpanded(expanded: MutableState<Boolean>, value: Boolean) = setExpanded(expanded, value)

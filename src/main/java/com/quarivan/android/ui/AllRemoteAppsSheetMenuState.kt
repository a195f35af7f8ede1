@file:JvmName("AllRemoteAppsSheetContentKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.MutableState

/** Closes an all-apps sheet item's menu (ActionInvoker2 modes 0 and 1), as a dock cell's menu closes. */
@JvmName("setStateValue")
fun setSheetMenuOpen(menuOpen: MutableState<Boolean>, open: Boolean) = setStateValue(menuOpen, open)

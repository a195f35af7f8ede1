@file:JvmName("BottomDockViewKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.MutableState

/** Opens or closes a dock cell's app menu. */
fun setStateValue(menuOpen: MutableState<Boolean>, open: Boolean) {
    menuOpen.value = open
}

/** Opens the dock's menu on a long press (ActionCallback kind 1). */
fun setOpen(menuOpen: MutableState<Boolean>, open: Boolean) = setStateValue(menuOpen, open)

@file:JvmName("BottomDockViewKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.MutableState

/** Opens or closes a dock cell's app menu. */
fun setStateValue(menuOpen: MutableState<Boolean>, open: Boolean) {
    menuOpen.value = open
}

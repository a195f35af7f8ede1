@file:JvmName("MenuStates")

package com.quarivan.android.ui

import androidx.compose.runtime.MutableState

/** Closes a dock item's menu before its value goes out (ItemClickHandler). */
@JvmName("setExpanded")
fun setMenuExpanded(expanded: MutableState<Boolean>, value: Boolean) = setExpanded(expanded, value)

@file:JvmName("DockAppMenu")

package com.quarivan.android.ui

import androidx.compose.runtime.MutableState

/** Closes a dock app's menu before its pick goes out (DisplayItemClickLambda kind 0). */
@JvmName("setExpanded")
fun setDockAppMenuExpanded(expanded: MutableState<Boolean>, value: Boolean) = setExpanded(expanded, value)

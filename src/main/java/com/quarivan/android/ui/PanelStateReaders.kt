@file:JvmName("PanelStateKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The `by` delegate reads of the all-apps sheet's lambdas: the icon revision and the view-menu flag.

fun readIntState(state: State<Int>): Int = state.value

fun readIntValue(state: State<Int>): Int = state.value

fun readFlagValue(state: MutableState<Boolean>): Boolean = state.value

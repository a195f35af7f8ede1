@file:JvmName("PanelStateKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// The `by` delegate reads of the all-apps sheet's lambdas: the icon revision and the view-menu flag.

fun readIntState(state: State<Int>): Int = state.value

fun readIntValue(state: State<Int>): Int = state.value

fun readFlagValue(state: MutableState<Boolean>): Boolean = state.value

/** The honeycomb view's hex glyph in a packed colour, as the grid/honeycomb toggle draws it. */
@Composable
fun showHoneycombHexGlyph(color: Long, modifier: Modifier = Modifier) {
    HoneycombHexGlyph(Color(color.toULong()), modifier)
}

// Stands in for an R8 outline of foundation ScrollKt.verticalScroll$default (state only).
@file:JvmName("F0_2")

package u

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

fun b(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

// Stands in for an R8 outline of foundation ScrollKt.horizontalScroll$default (state only).
@file:JvmName("ScrollModifiers")

package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.Modifier

fun horizontalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)

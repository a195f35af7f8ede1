// Stands in for foundation-layout Arrangement.spacedBy-0680j_4, which Java cannot call by that name.
@file:JvmName("j_2")

package B

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

@JvmName("h")
fun h(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

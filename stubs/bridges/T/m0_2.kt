// Stands in for material3 DividerKt.HorizontalDivider-9IZ8Weo, which Java cannot call by that name.
@file:JvmName("m0_2")

package T

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
@JvmName("HorizontalDivider_9IZ8Weo")
fun HorizontalDivider_9IZ8Weo(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) = HorizontalDivider(modifier, thickness, color)

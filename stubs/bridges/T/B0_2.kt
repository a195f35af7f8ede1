// Stands in for material3 IconKt.Icon-ww6aTOc (ImageVector overload), which Java cannot call by that name.
@file:JvmName("B0_2")

package T

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
@JvmName("Icon_ww6aTOc")
fun Icon_ww6aTOc(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)

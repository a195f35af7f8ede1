// Stands in for R8's merged material-icons getters and the icon caches the inlined icon builders fill.
@file:JvmName("b_2")

package P0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.IosShare
import androidx.compose.ui.graphics.vector.ImageVector

@JvmName("n")
fun n(): ImageVector = Icons.Rounded.Check

@JvmName("t")
fun t(): ImageVector = Icons.Rounded.IosShare

// Rounded.ArrowCircleDown, built on first use
@JvmField var c: ImageVector? = null

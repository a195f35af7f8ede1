// Stands in for R8's merged material-icons getters (one no-argument accessor per icon).
@file:JvmName("e_2")

package P0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

@JvmName("o")
fun o(): ImageVector = Icons.Rounded.Refresh

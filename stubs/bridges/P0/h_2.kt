// Stands in for R8's merged material-icons getters and the icon caches the inlined icon builders fill.
@file:JvmName("h_2")

package P0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FolderOpen
import androidx.compose.ui.graphics.vector.ImageVector

@JvmName("l")
fun l(): ImageVector = Icons.Rounded.FolderOpen

// Rounded.Share, built on first use
@JvmField var s: ImageVector? = null

// Stands in for R8's merged material-icons getters and the icon caches the inlined icon builders fill.
@file:JvmName("e_2")

package P0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

@JvmName("o")
fun o(): ImageVector = Icons.Rounded.Refresh

// Rounded.ArrowCircleUp, Rounded.CreateNewFolder, Rounded.Folder and Rounded.PhotoLibrary, built on first use
@JvmField var b: ImageVector? = null
@JvmField var f: ImageVector? = null
@JvmField var i: ImageVector? = null
@JvmField var p: ImageVector? = null

// Stands in for the material-icons getter the settings sheet's check mark reads (Icons.Rounded.Check).
@file:JvmName("CloseableKt")

package resources

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.ui.graphics.vector.ImageVector

fun getIcon(): ImageVector = Icons.Rounded.Check

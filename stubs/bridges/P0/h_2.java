package P0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.FolderOpenKt;
import androidx.compose.material.icons.rounded.AppsKt;
import androidx.compose.material.icons.rounded.KeyboardKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stands in for R8's merged material-icons getters (one no-argument accessor per icon) and the icon
 * caches the inlined icon builders fill (p: Rounded.OpenInFull, s: Rounded.Share).
 */
public final class h_2 {
    public static ImageVector l() {
        return FolderOpenKt.getFolderOpen(Icons.Rounded.INSTANCE);
    }

    public static ImageVector m() {
        return AppsKt.getApps(Icons.Rounded.INSTANCE);
    }

    public static ImageVector p() {
        return KeyboardKt.getKeyboard(Icons.Rounded.INSTANCE);
    }

    public static ImageVector p;
    public static ImageVector s;

    public static ImageVector j() {
        return androidx.compose.material.icons.rounded.ContentCopyKt.getContentCopy(Icons.Rounded.INSTANCE);
    }
}

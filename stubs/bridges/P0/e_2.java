package P0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.RefreshKt;
import androidx.compose.material.icons.rounded.SwipeKt;
import androidx.compose.material.icons.rounded.VisibilityOffKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.rounded.DesktopWindowsKt;

/**
 * Stands in for R8's merged material-icons getters (one no-argument accessor per icon) and the icon
 * caches the inlined icon builders fill (a: Rounded.AdsClick, b: Rounded.ArrowCircleUp, f: Rounded.CreateNewFolder, i: Rounded.Folder, p: Rounded.PhotoLibrary).
 */
public final class e_2 {
    public static ImageVector o() {
        return RefreshKt.getRefresh(Icons.Rounded.INSTANCE);
    }

    public static ImageVector s() {
        return SwipeKt.getSwipe(Icons.Rounded.INSTANCE);
    }

    public static ImageVector a;
    public static ImageVector b;
    public static ImageVector f;
    public static ImageVector i;
    public static ImageVector p;

    public static ImageVector j() {
        return DesktopWindowsKt.getDesktopWindows(Icons.Rounded.INSTANCE);
    }

    public static ImageVector u() {
        return VisibilityOffKt.getVisibilityOff(Icons.Rounded.INSTANCE);
    }

    // The mismatch body's warning icon (the restored HostIdentityMismatchDialog shows WarningAmber).
    public static ImageVector k() {
        return androidx.compose.material.icons.rounded.WarningAmberKt.getWarningAmber(Icons.Rounded.INSTANCE);
    }
}

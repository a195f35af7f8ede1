package P0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CheckKt;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material.icons.rounded.IosShareKt;
import androidx.compose.material.icons.rounded.SearchKt;
import androidx.compose.material.icons.rounded.TouchAppKt;
import androidx.compose.material.icons.rounded.VisibilityKt;
import androidx.compose.material.icons.rounded.ZoomInKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.rounded.DeleteKt;
import androidx.compose.material.icons.rounded.SmartphoneKt;

/**
 * Stands in for R8's merged material-icons getters (one no-argument accessor per icon) and the icon
 * caches the inlined icon builders fill (c: Rounded.ArrowCircleDown, j: Rounded.Fingerprint, q: Rounded.PanToolAlt).
 */
public final class b_2 {
    public static ImageVector n() {
        return CheckKt.getCheck(Icons.Rounded.INSTANCE);
    }

    public static ImageVector t() {
        return IosShareKt.getIosShare(Icons.Rounded.INSTANCE);
    }

    public static ImageVector B() {
        return TouchAppKt.getTouchApp(Icons.Rounded.INSTANCE);
    }

    public static ImageVector D() {
        return ZoomInKt.getZoomIn(Icons.Rounded.INSTANCE);
    }

    public static ImageVector c;
    public static ImageVector q;

    public static ImageVector o() {
        return CloseKt.getClose(Icons.Rounded.INSTANCE);
    }

    public static ImageVector z() {
        return SearchKt.getSearch(Icons.Rounded.INSTANCE);
    }

    public static ImageVector q() {
        return DeleteKt.getDelete(Icons.Rounded.INSTANCE);
    }

    public static ImageVector A() {
        return SmartphoneKt.getSmartphone(Icons.Rounded.INSTANCE);
    }

    public static ImageVector C() {
        return VisibilityKt.getVisibility(Icons.Rounded.INSTANCE);
    }

    public static ImageVector j;

    // The icon cache the inlined Rounded.VerifiedUser builder fills (TrustedHostsSheetBody's empty state).
    public static ImageVector w;

    // The paste icon beside the access-code sheet's "粘贴" label.
    public static ImageVector p() {
        return androidx.compose.material.icons.rounded.ContentPasteKt.getContentPaste(Icons.Rounded.INSTANCE);
    }
}

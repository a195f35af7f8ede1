package Z1;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.rounded.ArrowForwardKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stands in for R8's outlined JSON string escape (QueryPresenceCoroutine writes the queryPresence
 * request by hand): quotes, backslashes and control characters, as JSONObject.quote does inside the
 * quotes. Also one of R8's merged material-icons getters (w).
 */
public final class a_2 {
    private a_2() {
    }

    public static String t(String value) {
        StringBuilder out = new StringBuilder(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.toString();
    }

    /** The arrow after "连接" (R8's merged icon getter): AutoMirrored Rounded.ArrowForward. */
    public static ImageVector w() {
        return ArrowForwardKt.getArrowForward(Icons.AutoMirrored.Rounded.INSTANCE);
    }
}

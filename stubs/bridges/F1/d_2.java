package F1;

import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;

// Stands in for the shrunk lazy initializer behind UiColors' two font families: kind 9 gives the
// monospace family, the other kind the sans-serif title family.
public final class d_2 implements Function0 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kind == 9 ? FontFamily.Companion.getMonospace() : FontFamily.Companion.getSansSerif();
    }
}

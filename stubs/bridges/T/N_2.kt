// Stands in for material3 CheckboxDefaults (R8's `T.N_2.a`) and its colors-5tl4gsc, which Java cannot call by that
// name. The parameters are the real ones (Unspecified: the theme's colour), so the Java call's $changed and $default
// ints fit.
package T

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class N_2 private constructor() {
    @Composable
    @JvmName("colors_5tl4gsc")
    fun colors_5tl4gsc(
        checkedColor: Color = Color.Unspecified,
        uncheckedColor: Color = Color.Unspecified,
        checkmarkColor: Color = Color.Unspecified,
        disabledCheckedColor: Color = Color.Unspecified,
        disabledUncheckedColor: Color = Color.Unspecified,
        disabledIndeterminateColor: Color = Color.Unspecified,
    ): CheckboxColors = CheckboxDefaults.colors(
        checkedColor, uncheckedColor, checkmarkColor, disabledCheckedColor, disabledUncheckedColor,
        disabledIndeterminateColor,
    )

    companion object {
        @JvmField
        val a = N_2()
    }
}

// Stands in for R8's lambda group behind UiColors' two lazy font families: kind 8 the display face
// (Bricolage Grotesque), kind 9 the monospace face (Geist Mono), both from res/font.
package F1

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.quarivan.android.R

class d_2(private val kind: Int) : () -> FontFamily {
    override fun invoke(): FontFamily = when (kind) {
        8 -> FontFamily(Font(R.font.bricolage_grotesque))
        else -> FontFamily(Font(R.font.geist_mono))
    }
}

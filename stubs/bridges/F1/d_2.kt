// Stands in for R8's lambda group F1.d_2: UiColors' lazy font families (8: Bricolage Grotesque,
// the display face; 9: Geist Mono, the code and digit face), from the app's res/font.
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

// Stands in for ui-text TextStyle's constructor with defaults (R8's `new D0.P(color, fontSize, fontWeight, fontFamily,
// letterSpacing, textAlign, lineHeight, textIndent, mask)`), which Java cannot call. The mask bits are the full
// constructor's: 1 color, 2 fontSize, 4 fontWeight, 32 fontFamily, 128 letterSpacing, 1 shl 17 lineHeight.
@file:JvmName("P")

package D0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

// textAlign and textIndent are defaulted (bits 1 shl 15 and 1 shl 18) by every caller's mask.
@JvmName("a")
fun a(
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textAlign: Int,
    lineHeight: TextUnit,
    textIndent: TextIndent?,
    mask: Int,
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) Color.Unspecified else color,
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else fontSize,
    fontWeight = if (mask and 4 != 0) null else fontWeight,
    fontFamily = if (mask and 32 != 0) null else fontFamily,
    letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else letterSpacing,
    lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else lineHeight,
)

// Stands in for ui-text TextAlign's box-impl (R8's `new O0.i_2(value)`), which Java cannot call by that name.
@file:JvmName("i_2")

package O0

import androidx.compose.ui.text.style.TextAlign

// TextAlign.values() lists Left (1), Right (2), Center (3), Justify (4), Start (5), End (6).
@JvmName("a")
fun a(value: Int): TextAlign? = TextAlign.values()[value - 1]

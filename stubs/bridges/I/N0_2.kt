// Stands in for foundation KeyboardOptions' constructor with defaults (R8's `new I.N0_2(autoCorrectEnabled, keyboardType,
// imeAction, mask)`), which Java cannot call. keyboardType and imeAction are the Int values of KeyboardType and ImeAction;
// the mask bits are the full constructor's: 2 autoCorrectEnabled, 4 keyboardType, 8 imeAction (capitalization,
// platformImeOptions, showKeyboardOnFocus and hintLocales are defaulted by every caller's mask).
@file:JvmName("N0_2")

package I

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

@JvmName("a")
fun a(autoCorrectEnabled: Boolean?, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions {
    // Indexed by the Int value: KeyboardType 0 Unspecified .. 9 Decimal; ImeAction 0 None .. 7 Done (-1 Unspecified).
    val types = listOf(
        KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
        KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    )
    val actions = listOf(
        ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
        ImeAction.Next, ImeAction.Done,
    )
    return KeyboardOptions(
        autoCorrectEnabled = if (mask and 2 != 0) null else autoCorrectEnabled,
        keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else types[keyboardType],
        imeAction = if (mask and 8 != 0 || imeAction < 0) ImeAction.Unspecified else actions[imeAction],
    )
}

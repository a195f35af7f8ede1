// Stands in for ui HapticFeedback.performHapticFeedback-CdsT49E, which Java cannot call by that name.
@file:JvmName("b_2")

package k0

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

@JvmName("a")
fun a(feedback: HapticFeedback, type: HapticFeedbackType) = feedback.performHapticFeedback(type)

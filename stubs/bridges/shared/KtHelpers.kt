// Stands in for Compose's Font(resId, weight, variationSettings), whose JVM name Java can't call.
@file:JvmName("KtHelpers")

package shared

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
fun font(resId: Int, weight: FontWeight, variationSettings: FontVariation.Settings): Font =
    Font(resId, weight, variationSettings = variationSettings)

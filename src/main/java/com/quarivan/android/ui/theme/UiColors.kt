package com.quarivan.android.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.quarivan.android.ui.UiColors as SharedColors

/**
 * The shared colours as Compose Colors, for the restored Kotlin of the remote-apps overlay, which
 * reads them as `UiColors.x` (ui.UiColors.java holds them as packed longs, which Kotlin can't pass
 * as a Color), handing on to it; the sheet, text, badge and menu colours are its dark
 * surfaces, light text and lime accent.
 */
object UiColors {
    val outlineColor = Color(SharedColors.outlineColor.toULong())
    val infoColor = Color(SharedColors.infoColor.toULong())
    val textColor = Color(SharedColors.textColor.toULong())
    val disabledColor = Color(SharedColors.disabledColor.toULong())

    val sheetBackground = Color(0xFF17191A)
    val surfaceColor = Color(0xFF17191A)
    val menuBackgroundColor = Color(0xFF23262A)
    val divider = Color(0xFF2A2D26)
    val textPrimary = Color(0xFFF3F2EC)
    val textSecondary = Color(0xFFC9CBC1)
    val iconColor = Color(0xFFF3F2EC)
    val badgeFill = Color(0xFFC8F13A)
    val badgeText = Color(0xFF0D0E0B)

    fun badgeFontFamily(): FontFamily = SharedColors.getGradientBrushTwo()
}

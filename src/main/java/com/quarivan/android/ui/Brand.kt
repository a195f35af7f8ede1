package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The brand's card surface: rounded by [radius] dp, surface fill and a faint light edge. */
fun Modifier.brandCard(radius: Float): Modifier {
    val shape = RoundedCornerShape(radius.dp)
    return clip(shape)
        .background(Color(UiColors.secondaryColor.toULong()))
        .border(0.75.dp, Color.White.copy(alpha = 0.06f), shape)
}

@file:JvmName("BrandKt")

package com.quarivan.android.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The brand palette (the same values as UiColors): near-black background, graphite surfaces,
// warm white text and the lime accent.
internal val BrandBackground = Color(0xFF0D0E0B)
internal val BrandSurface = Color(0xFF17191A)
internal val BrandSurfaceRaised = Color(0xFF23262A)
internal val BrandOutline = Color(0xFF2A2D26)
internal val BrandText = Color(0xFFF3F2EC)
internal val BrandTextSecondary = Color(0xFFC9CBC1)
internal val BrandTextTertiary = Color(0xFF9A9C92)
internal val BrandLime = Color(0xFFC8F13A)
internal val BrandAmber = Color(0xFFFFB547)
internal val BrandRed = Color(0xFFFF6B57)

private val QuariVanColors = darkColorScheme(
    primary = BrandLime,
    onPrimary = BrandBackground,
    secondary = BrandTextSecondary,
    background = BrandBackground,
    onBackground = BrandText,
    surface = BrandSurface,
    onSurface = BrandText,
    surfaceVariant = BrandSurfaceRaised,
    onSurfaceVariant = BrandTextSecondary,
    outline = BrandOutline,
    error = BrandRed,
)

@Composable
fun QuariVanTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = QuariVanColors, content = content)
}

/** The lime full-width button of the connect forms and sheets. */
@JvmName("LimePrimaryButton_hGBTI10")
@Composable
fun LimePrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = 52.dp,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(height),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = BrandLime,
            contentColor = BrandBackground,
            disabledContainerColor = BrandSurfaceRaised,
            disabledContentColor = BrandTextTertiary,
        ),
        contentPadding = PaddingValues(horizontal = 18.dp),
        content = content,
    )
}

/** A card surface: graphite fill, hairline outline, rounded by [radius]. */
@JvmName("brandCard")
fun Modifier.brandCard(radius: Dp): Modifier {
    val shape = RoundedCornerShape(radius)
    return this
        .clip(shape)
        .background(BrandSurface, shape)
        .border(1.dp, BrandOutline, shape)
}

/** A screen outline with a stand; [filled] fills the screen with the lime accent. */
@JvmName("ScreenGlyph_uFdPcIQ")
@Composable
fun ScreenGlyph(filled: Boolean, size: Dp, modifier: Modifier = Modifier) {
    Canvas(modifier.size(size)) {
        val stroke = this.size.width * 0.07f
        val screenHeight = this.size.height * 0.62f
        val top = this.size.height * 0.12f
        val corner = CornerRadius(stroke * 1.6f)
        if (filled) {
            drawRoundRect(BrandLime.copy(alpha = 0.22f), Offset(0f, top), Size(this.size.width, screenHeight), corner)
        }
        drawRoundRect(
            BrandLime,
            Offset(stroke / 2, top + stroke / 2),
            Size(this.size.width - stroke, screenHeight - stroke),
            corner,
            style = Stroke(stroke),
        )
        val baseY = top + screenHeight + this.size.height * 0.14f
        drawLine(BrandLime, Offset(center.x, top + screenHeight), Offset(center.x, baseY), stroke, StrokeCap.Round)
        drawLine(
            BrandLime,
            Offset(this.size.width * 0.3f, baseY),
            Offset(this.size.width * 0.7f, baseY),
            stroke,
            StrokeCap.Round,
        )
    }
}

/** The "S" link mark: two interlocking strokes in a gradient from [startColor] to [endColor]. */
@JvmName("SLinkMark_Sk5a5R4")
@Composable
fun SLinkMark(alpha: Float, startColor: Color, endColor: Color, modifier: Modifier = Modifier) {
    Canvas(modifier.size(28.dp)) {
        val brush = Brush.linearGradient(listOf(startColor, endColor))
        val stroke = Stroke(size.width * 0.14f, cap = StrokeCap.Round)
        drawArc(brush, 90f, 180f, false, Offset(size.width * 0.1f, 0f), Size(size.width * 0.6f, size.height * 0.55f), alpha, stroke)
        drawArc(brush, 270f, 180f, false, Offset(size.width * 0.3f, size.height * 0.45f), Size(size.width * 0.6f, size.height * 0.55f), alpha, stroke)
    }
}

/** Four corner brackets, as in a camera viewfinder, around the area [modifier] gives. */
@JvmName("ViewfinderCorners_WMci_g0")
@Composable
fun ViewfinderCorners(modifier: Modifier = Modifier, cornerLength: Dp = 22.dp, strokeWidth: Dp = 2.dp) {
    Canvas(modifier) {
        val length = cornerLength.toPx()
        val width = strokeWidth.toPx()
        val color = BrandLime.copy(alpha = 0.7f)
        val right = size.width
        val bottom = size.height
        for ((corner, dx, dy) in listOf(
            Triple(Offset(0f, 0f), 1f, 1f),
            Triple(Offset(right, 0f), -1f, 1f),
            Triple(Offset(0f, bottom), 1f, -1f),
            Triple(Offset(right, bottom), -1f, -1f),
        )) {
            drawLine(color, corner, Offset(corner.x + dx * length, corner.y), width, StrokeCap.Round)
            drawLine(color, corner, Offset(corner.x, corner.y + dy * length), width, StrokeCap.Round)
        }
    }
}

/**
 * UiColors' colours as Compose Colors (UiColors holds them as packed longs), under the names the
 * restored Kotlin reads; it imports this object as UiColors.
 */
internal object UiColorValues {
    val primaryColor = Color(UiColors.primaryColor.toULong())
    val secondaryColor = Color(UiColors.secondaryColor.toULong())
    val outlineColor = Color(UiColors.outlineColor.toULong())
    val warningColor = Color(UiColors.warningColor.toULong())
    val successColor = Color(UiColors.successColor.toULong())
    val accentColor = Color(UiColors.accentColor.toULong())
    val infoColor = Color(UiColors.infoColor.toULong())
    // The coral red of failed transfers (UiColors.danger; UiColors' dangerColor field is a muted label grey).
    val dangerColor = Color(UiColors.danger.toULong())
    val textColor = Color(UiColors.textColor.toULong())
    val disabledColor = Color(UiColors.disabledColor.toULong())

    /** The monospace face (Geist Mono). */
    val GradientBrushTwo get() = UiColors.getGradientBrushTwo()

    // Pin borders: lime for the identity that is trusted, amber for the one that differs.
    val successPinBorderColor = infoColor.copy(alpha = 0.42f)
    val warningPinBorderColor = textColor.copy(alpha = 0.42f)
    val warningTransferColor = textColor
    val mutedRedColor = disabledColor.copy(alpha = 0.82f)
    val mutedTextColor = accentColor
    val mutedTerminalTextColor = successColor.copy(alpha = 0.72f)
}

package com.quarivan.android.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.hosts.TransferItemAction
import app.remote.ModifierKey

/** Portrait keyboard layers. */
enum class KeyboardLayer {
    ABC,
    SYMBOLS,
    FN,
}

/** Key glyphs; TransferItemAction draws each by its ordinal. */
enum class KeyCode {
    TAB,
    CONTROL,
    OPTION,
    COMMAND,
    SHIFT,
    BACKSPACE,
    FORWARD_DELETE,
    ARROW_LEFT,
    ARROW_UP,
    ARROW_DOWN,
    ARROW_RIGHT,
}

/** Empty space in a row. */
object GapKeyItem : UiMarker

/** The landscape fn toggle. */
object SpacerKeyItem : UiMarker

internal fun characterKey(
    label: String,
    code: Int,
    top: String? = null,
    weight: Float = 1f,
    uppercase: Boolean = false,
): DesktopKeyItem = ItemFactoryKt.`channelItem$default`(label, code, top, weight, uppercase, 0)

internal fun pairedKey(label: String, top: String, code: Int, weight: Float): DesktopKeyItem =
    ItemFactoryKt.digitItem(label, top, code, weight)

internal fun specialKey(
    text: String,
    code: Int,
    weight: Float = 1f,
    textual: Boolean = false,
    label: String? = null,
    glyph: KeyCode? = null,
): DesktopKeyItem = ItemFactoryKt.`spinnerItem$default`(text, code, weight, textual, label, glyph, 0)

internal fun modifierKey(modifier: ModifierKey, glyph: KeyCode, weight: Float, idSuffix: String): DesktopKeyItem =
    ItemFactoryKt.modItem(modifier, glyph, weight, idSuffix)

internal fun layerKey(label: String, layer: KeyboardLayer): DesktopKeyItem = ItemFactoryKt.layerItem(label, layer)

internal val CharKeySpec.shiftLabel: String? get() = top

internal val DigitKeySpec.shiftLabel: String get() = top

/** Text keys (esc, F1, space) use the smaller text size. */
internal val SpecialKey.textual: Boolean get() = small

internal fun DrawScope.drawKeyGlyph(glyph: KeyCode, color: Color) {
    TransferItemAction(glyph, color.value.toLong(), 1).invoke(this)
}

internal val StatusChipVisual.background: Color get() = Color(backgroundColor.toULong())

internal val StatusChipVisual.label: String get() = text

internal val StatusChipVisual.foreground: Color get() = Color(foregroundColor.toULong())

internal fun StatusChipVisual(background: Color, text: String, foreground: Color): StatusChipVisual =
    StatusChipVisual(background.value.toLong(), text, foreground.value.toLong())

/**
 * The keyboard's colours as Compose Colors, over ColorPalette's values (whose Java names don't
 * tell the roles). The keyboard files import this as ColorPalette.
 */
internal object DesktopKeyboardColors {
    val colorOverlay = Color(ColorPalette.colorOverlay.toULong())
    val colorDivider = Color(ColorPalette.colorDivider.toULong())
    val colorWarning = Color(ColorPalette.colorWarning.toULong())
    val colorText = Color(ColorPalette.colorText.toULong())
    val colorInfo = Color(ColorPalette.colorInfo.toULong())
    val colorBorder = Color(ColorPalette.colorBorder.toULong())

    val panelBackground = Color(ColorPalette.colorBackground.toULong())
    val divider = Color(ColorPalette.colorPrimary.toULong())
    val letterKey = Color(ColorPalette.colorAccent.toULong())
    val letterKeyPressed = Color(ColorPalette.colorSuccess.toULong())
    val letterKeyText = colorText
    val functionKey = colorWarning
    val functionKeyPressed = Color(ColorPalette.colorDanger.toULong())
    val functionKeyText = Color(ColorPalette.colorMuted.toULong())
    val secondaryText = colorBorder
    val accent = colorDivider
    val accentContainer = colorOverlay
    val onAccent = panelBackground
    val portraitPanelHeight = 314.dp
}

/** The keyboard state as the drawer and spaces overlays hold it: they only release its keys. */
interface DesktopKeyboardState {
    fun releaseAll()
}

/*
 * Draws an on-screen desktop-style keyboard overlay in Compose, choosing a portrait panel or a
 * landscape panel with side margins by comparing the available width and height. Key input goes
 * through one shared ModifierKeyState: character, digit and special caps report press and release
 * to it, modifier caps toggle it, and layer or fn caps change which rows the panels rebuild. Each
 * panel builds its rows as lists of DesktopKeyItem inside remember blocks keyed on the layer or fn
 * flag and on whether shift is on. It then lays them out as weighted rows and hands each item to
 * DesktopKeyView, which picks a rendering by the item's kind. The overlay calls resetAll on the
 * state when it is disposed, and public show* wrappers expose the private composables under fixed
 * JVM names.
 */
@file:JvmName("DesktopKeyboardPanelKt")

package com.quarivan.android.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import app.icons.KeyboardGlyphs
import app.remote.ModifierKey
import app.remote.ModifierStatus
import app.remote.RemoteUiStrings
import app.remote.defaultRemoteUiStrings
import com.quarivan.android.ui.DesktopKeyboardColors as ColorPalette

/**
 * Root of the overlay: reads the system insets, then picks the layout from the measured box. The
 * caller's onClose is wrapped with a haptic tick before either layout receives it.
 */
@Composable
public fun DesktopKeyboardOverlayView(
    state: ModifierKeyState,
    strings: RemoteUiStrings = defaultRemoteUiStrings(),
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val haptic = LocalHapticFeedback.current
    val navigationBars = WindowInsets.navigationBars.asPaddingValues()
    val displayCutout = WindowInsets.displayCutout.asPaddingValues()
    val layoutDirection = LocalLayoutDirection.current
    // Only the navigation bar's bottom inset is used below the keys; the cutout's bottom edge is
    // not consulted.
    val bottomInset = navigationBars.calculateBottomPadding()
    val navigationStart = navigationBars.calculateStartPadding(layoutDirection)
    // Takes whichever is larger, the cutout or a side navigation bar, so keys clear both; e.g. a
    // 30dp cutout start with a 0dp navigation start gives 30dp, and a 0dp cutout with a 48dp side
    // bar gives 48dp. Start and end follow the layout direction, so in right-to-left layouts start
    // is the right edge.
    val startInset = displayCutout.calculateStartPadding(layoutDirection).coerceAtLeast(navigationStart)
    val navigationEnd = navigationBars.calculateEndPadding(layoutDirection)
    val endInset = displayCutout.calculateEndPadding(layoutDirection).coerceAtLeast(navigationEnd)

    // Keyed on state: when the overlay leaves the composition, or a different state object is
    // passed in, resetAll() runs on the outgoing state.
    DisposableEffect(state) {
        onDispose { state.resetAll() }
    }
    // BoxWithConstraints exposes maxWidth and maxHeight, which decide the orientation branch and
    // feed the landscape margin sizing.
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
    ) {
        // One close action shared by the landscape side margins and the portrait header, so both
        // give the same haptic before calling onClose.
        val close = {
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            onClose()
        }
        // Only a strictly wider box selects landscape; a square one, e.g. 500 by 500dp, takes the
        // portrait branch.
        if (maxWidth > maxHeight) {
            // Fixed 187dp for the key area plus the bottom navigation inset; e.g. a 24dp inset
            // gives 211dp. The margins subtract this height when sizing the area above, and the
            // panel turns any surplus over its rows into bottom padding.
            val panelHeight = 187.dp + bottomInset
            // Drawn first, so the panel declared after it in the same Box sits above it wherever
            // the two overlap.
            LandscapeSideMargins(
                state = state,
                strings = strings,
                containerWidth = maxWidth,
                containerHeight = maxHeight,
                panelHeight = panelHeight,
                startInset = startInset,
                endInset = endInset,
                onClose = close,
            )
            LandscapeDesktopKeyboardPanel(
                state = state,
                panelHeight = panelHeight,
                startInset = startInset,
                endInset = endInset,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        } else {
            // Portrait receives only the raw bottom inset and derives its own height from it; the
            // start and end insets are not passed here.
            PortraitDesktopKeyboardPanel(
                state = state,
                strings = strings,
                bottomInset = bottomInset,
                onClose = close,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Fills the top of a landscape container: a title and status chip at the start and a Hide button
 * at the end. The chip's width follows the space left beside a 1.6:1 area above the keyboard,
 * computed from the container and panel sizes.
 */
@Composable
private fun LandscapeSideMargins(
    state: ModifierKeyState,
    strings: RemoteUiStrings,
    containerWidth: Dp,
    containerHeight: Dp,
    panelHeight: Dp,
    startInset: Dp,
    endInset: Dp,
    onClose: () -> Unit,
) {
    // The false flag requests the landscape variant of the status label; the portrait panel passes
    // true.
    val status = state.buildStatusLabel(false, strings)
    // Width left on each side of the 1.6:1 area above the keyboard
    val sideWidth = max(
        0.dp,
        (containerWidth - min(containerWidth - startInset - endInset, max(80.dp, containerHeight - panelHeight) * 1.6f)) / 2f,
    )
    // Minimum margin at the edges and top, also reused as the chip's corner radius and the Hide
    // button's end padding.
    val sidePadding = 14.dp
    // An inset larger than 14dp replaces the minimum, so content clears a cutout or side
    // navigation bar.
    val start = startInset.coerceAtLeast(sidePadding)
    val end = endInset.coerceAtLeast(sidePadding)
    // Side width minus the start margin and a 12dp gap, clamped to 116..205dp. Example with an 800
    // by 400dp container, a 187dp panel and no insets: the area above is 213dp high and 213 × 1.6
    // = 340.8dp wide, sideWidth = (800 − 340.8) / 2 = 229.6dp, and 229.6 − 14 − 12 = 203.6dp lies
    // inside the range. A narrow side still yields 116dp.
    val statusWidth = min(205.dp, max(116.dp, sideWidth - start - 12.dp))
    // SpaceBetween pins the title block to the start and the Hide button to the end; Top alignment
    // keeps the button level with the title.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = start, top = sidePadding, end = end),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The title is one of two fixed texts chosen by strings.isChinese, not a value read
            // from strings.
            val chinese = strings.isChinese
            Text(
                if (chinese) "电脑键盘" else "Desktop Keyboard",
                color = ColorPalette.secondaryText,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The chip sets no maxLines, so the status label wraps onto as many lines as it needs;
            // its colours come from the status object.
            Box(
                modifier = Modifier
                    .width(statusWidth)
                    .clip(RoundedCornerShape(sidePadding))
                    .background(status.background)
                    .padding(horizontal = 11.dp, vertical = 6.dp),
            ) {
                Text(status.label, color = status.foreground, fontSize = 12.sp, lineHeight = 16.sp)
            }
        }
        // Pill-shaped Hide button; the whole row is the click target and runs the close action
        // passed down from the overlay.
        Row(
            modifier = Modifier
                .height(36.dp)
                .clip(CircleShape)
                .background(ColorPalette.functionKey)
                .clickable(onClick = onClose)
                .padding(start = 10.dp, end = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative icon with no content description; the text beside it carries the meaning.
            Icon(
                KeyboardGlyphs.hideKeyboard(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ColorPalette.functionKeyText,
            )
            Text(
                if (strings.isChinese) "收起" else "Hide",
                color = ColorPalette.functionKeyText,
                fontSize = 13.sp,
            )
        }
    }
}

/**
 * Portrait keyboard: a header with title, status and hide button, a fixed strip of escape, tab,
 * modifier and arrow keys, then the rows of the current layer. Layers are switched by the layer
 * keys in each bottom row, and letter caps follow the shift state.
 */
@Composable
private fun PortraitDesktopKeyboardPanel(
    state: ModifierKeyState,
    strings: RemoteUiStrings,
    bottomInset: Dp,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Portrait status label variant; the single-line chip below ellipsizes it when it is too long.
    val status = state.buildStatusLabel(true, strings)
    // Read to recompose when modifier states change
    state.modifierVersion.intValue
    // Any status other than OFF, so both ONE_SHOT and LOCKED, counts as shift here and turns
    // letter caps upper case.
    val shiftActive = state.modifiers.statusOf(ModifierKey.SHIFT) != ModifierStatus.OFF

    // Remembered with no keys: these caps depend on neither layer nor shift, so the list is built
    // once while the panel stays composed. Each has weight 1, like the arrow keys below.
    val topKeys = remember {
        listOf(
            specialKey("esc", 53, 1f, true, "esc"),
            specialKey("\u21e5", 48, 1f, label = "Tab", glyph = KeyCode.TAB),
            modifierKey(ModifierKey.CONTROL, KeyCode.CONTROL, 1f, ""),
            modifierKey(ModifierKey.OPTION, KeyCode.OPTION, 1f, ""),
            modifierKey(ModifierKey.COMMAND, KeyCode.COMMAND, 1f, ""),
        )
    }
    val arrowKeys = remember {
        listOf(
            specialKey("\u2190", 123, 1f, label = "\u2190", glyph = KeyCode.ARROW_LEFT),
            specialKey("\u2191", 126, 1f, label = "\u2191", glyph = KeyCode.ARROW_UP),
            specialKey("\u2193", 125, 1f, label = "\u2193", glyph = KeyCode.ARROW_DOWN),
            specialKey("\u2192", 124, 1f, label = "\u2192", glyph = KeyCode.ARROW_RIGHT),
        )
    }

    // Rebuilt only when the layer or the shift flag changes; e.g. turning shift on in the ABC
    // layer rebuilds the letter rows with upper-case labels, while other modifier changes reuse
    // the remembered list.
    val rows = remember(state.layer.value, shiftActive) {
        when (state.layer.value) {
            // Row weights: ten letters for 10 units; a 0.5 gap, nine letters and a 0.5 gap, again
            // 10 units, which insets the middle row by half a key on each side; 1.45 shift, seven
            // letters and 1.45 backspace for 9.9 units; then the shared bottom row with symbols
            // and Fn layer keys.
            KeyboardLayer.ABC -> listOf(
                listOf(
                    characterKey("q", 12, uppercase = shiftActive),
                    characterKey("w", 13, uppercase = shiftActive),
                    characterKey("e", 14, uppercase = shiftActive),
                    characterKey("r", 15, uppercase = shiftActive),
                    characterKey("t", 17, uppercase = shiftActive),
                    characterKey("y", 16, uppercase = shiftActive),
                    characterKey("u", 32, uppercase = shiftActive),
                    characterKey("i", 34, uppercase = shiftActive),
                    characterKey("o", 31, uppercase = shiftActive),
                    characterKey("p", 35, uppercase = shiftActive),
                ),
                listOf(
                    DesktopKeyItem("gap_l", GapKeyItem, 0.5f),
                    characterKey("a", 0, uppercase = shiftActive),
                    characterKey("s", 1, uppercase = shiftActive),
                    characterKey("d", 2, uppercase = shiftActive),
                    characterKey("f", 3, uppercase = shiftActive),
                    characterKey("g", 5, uppercase = shiftActive),
                    characterKey("h", 4, uppercase = shiftActive),
                    characterKey("j", 38, uppercase = shiftActive),
                    characterKey("k", 40, uppercase = shiftActive),
                    characterKey("l", 37, uppercase = shiftActive),
                    DesktopKeyItem("gap_r", GapKeyItem, 0.5f),
                ),
                listOf(
                    modifierKey(ModifierKey.SHIFT, KeyCode.SHIFT, 1.45f, ""),
                    characterKey("z", 6, uppercase = shiftActive),
                    characterKey("x", 7, uppercase = shiftActive),
                    characterKey("c", 8, uppercase = shiftActive),
                    characterKey("v", 9, uppercase = shiftActive),
                    characterKey("b", 11, uppercase = shiftActive),
                    characterKey("n", 45, uppercase = shiftActive),
                    characterKey("m", 46, uppercase = shiftActive),
                    specialKey("\u232b", 51, 1.45f, label = "\u232b", glyph = KeyCode.BACKSPACE),
                ),
                bottomRow(layerKey("123", KeyboardLayer.SYMBOLS), layerKey("Fn", KeyboardLayer.FN)),
            )
            // pairedKey takes no shift flag, so the caps in this layer carry the same labels
            // whichever way shift is set.
            KeyboardLayer.SYMBOLS -> {
                val digitRow = listOf(
                    pairedKey("1", "!", 18, 1f),
                    pairedKey("2", "@", 19, 1f),
                    pairedKey("3", "#", 20, 1f),
                    pairedKey("4", "$", 21, 1f),
                    pairedKey("5", "%", 23, 1f),
                    pairedKey("6", "^", 22, 1f),
                    pairedKey("7", "&", 26, 1f),
                    pairedKey("8", "*", 28, 1f),
                    pairedKey("9", "(", 25, 1f),
                    pairedKey("0", ")", 29, 1f),
                )
                val punctuationRow = listOf(
                    pairedKey("-", "_", 27, 1f),
                    pairedKey("=", "+", 24, 1f),
                    pairedKey("[", "{", 33, 1f),
                    pairedKey("]", "}", 30, 1f),
                    pairedKey("\\", "|", 42, 1f),
                    pairedKey(";", ":", 41, 1f),
                    pairedKey("'", "\"", 39, 1f),
                    pairedKey("`", "~", 50, 1f),
                )
                // The third row is shift, three punctuation keys and backspace, all at 1.5, for
                // 7.5 units; the bottom row offers abc and Fn layer keys.
                listOf(
                    digitRow,
                    punctuationRow,
                    listOf(
                        modifierKey(ModifierKey.SHIFT, KeyCode.SHIFT, 1.5f, ""),
                        pairedKey(",", "<", 43, 1.5f),
                        pairedKey(".", ">", 47, 1.5f),
                        pairedKey("/", "?", 44, 1.5f),
                        specialKey("\u232b", 51, 1.5f, label = "\u232b", glyph = KeyCode.BACKSPACE),
                    ),
                    bottomRow(layerKey("abc", KeyboardLayer.ABC), layerKey("Fn", KeyboardLayer.FN)),
                )
            }
            // Fn layer: two rows of six function keys, then shift, the home, end and page keys and
            // forward delete at weight 1 each, ending with abc and 123 layer keys.
            KeyboardLayer.FN -> listOf(
                listOf(
                    specialKey("F1", 122, textual = true),
                    specialKey("F2", 120, textual = true),
                    specialKey("F3", 99, textual = true),
                    specialKey("F4", 118, textual = true),
                    specialKey("F5", 96, textual = true),
                    specialKey("F6", 97, textual = true),
                ),
                listOf(
                    specialKey("F7", 98, textual = true),
                    specialKey("F8", 100, textual = true),
                    specialKey("F9", 101, textual = true),
                    specialKey("F10", 109, textual = true),
                    specialKey("F11", 103, textual = true),
                    specialKey("F12", 111, textual = true),
                ),
                listOf(
                    modifierKey(ModifierKey.SHIFT, KeyCode.SHIFT, 1f, ""),
                    specialKey("home", 115, 1f, true, "home"),
                    specialKey("end", 119, 1f, true, "end"),
                    specialKey("pg up", 116, 1f, true, "PgUp"),
                    specialKey("pg dn", 121, 1f, true, "PgDn"),
                    specialKey("\u2326", 117, 1f, label = "\u2326", glyph = KeyCode.FORWARD_DELETE),
                ),
                bottomRow(layerKey("abc", KeyboardLayer.ABC), layerKey("123", KeyboardLayer.SYMBOLS)),
            )
        }
    }

    // Height is the palette's portrait height plus any bottom inset beyond 16dp: a 24dp inset adds
    // 8dp, while an inset of 16dp or less adds nothing and is absorbed by the inner bottom
    // padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height((bottomInset - 16.dp).coerceAtLeast(0.dp) + ColorPalette.portraitPanelHeight)
            .background(ColorPalette.panelBackground),
    ) {
        // 1dp divider along the panel's top edge.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorPalette.divider),
        )
        // Bottom padding equals the navigation inset but is never under 8dp, so keys stay off the
        // edge when there is no inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 3.dp, top = 7.dp, end = 3.dp, bottom = bottomInset.coerceAtLeast(8.dp)),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Header row: title, a status chip that takes all remaining width, and a 36dp round
            // hide button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .padding(start = 8.dp, end = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    if (strings.isChinese) "电脑键盘" else "Desktop Keyboard",
                    color = ColorPalette.functionKeyText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
                // weight(1f) gives the chip whatever width the title and button leave, so a long
                // label is cut short rather than pushing the button off screen.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(26.dp)
                        .clip(CircleShape)
                        .background(status.background)
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text(
                        status.label,
                        color = status.foreground,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // Icon-only close target; the icon has no content description.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(ColorPalette.functionKey)
                        .clickable(onClick = onClose),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        KeyboardGlyphs.hideKeyboard(),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = ColorPalette.functionKeyText,
                    )
                }
            }
            // A fixed strip split 5:4 between the five top keys and the four arrows; because every
            // key in both groups has weight 1, each cap comes out about the same width apart from
            // spacing.
            Row(
                modifier = Modifier.fillMaxWidth().height(40.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Row(
                    modifier = Modifier.weight(5f),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    topKeys.forEach { key ->
                        Box(Modifier.weight(key.weight)) {
                            DesktopKeyView(key, state, 40.dp, compact = false)
                        }
                    }
                }
                Row(
                    modifier = Modifier.weight(4f),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    arrowKeys.forEach { key ->
                        Box(Modifier.weight(key.weight)) {
                            DesktopKeyView(key, state, 40.dp, compact = false)
                        }
                    }
                }
            }
            // Layer rows sit 4dp below the strip with 10dp between them; each row is 42dp high and
            // shares its width by weight after 6dp gaps.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                rows.forEach { keys ->
                    val keyHeight = 42.dp
                    Row(
                        modifier = Modifier.fillMaxWidth().height(keyHeight),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        keys.forEach { key ->
                            Box(Modifier.weight(key.weight)) {
                                DesktopKeyView(key, state, keyHeight, compact = false)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Landscape keyboard laid out as five fixed rows in a full-width panel of the given height. The
 * state's fn flag, toggled by the fn cap at the start of the home row, swaps the top row to
 * function keys and the navigation cluster to page and line keys; letter caps follow the shift
 * state.
 */
@Composable
private fun LandscapeDesktopKeyboardPanel(
    state: ModifierKeyState,
    panelHeight: Dp,
    startInset: Dp,
    endInset: Dp,
    modifier: Modifier = Modifier,
) {
    // Read to recompose when modifier states change
    state.modifierVersion.intValue
    // Same shift test as the portrait panel: ONE_SHOT and LOCKED both make the letters upper case.
    val shiftActive = state.modifiers.statusOf(ModifierKey.SHIFT) != ModifierStatus.OFF

    // Keyed on the fn flag and shift only, so the rows are rebuilt when either one changes and
    // reused otherwise.
    val rows = remember(state.fnActive.value, shiftActive) {
        val fnLayer = state.fnActive.value
        // Both top-row variants weigh 15 units: a 1-unit first cap, twelve 1-unit caps and a
        // 2-unit delete or backspace.
        val functionRow = if (fnLayer) {
            listOf(
                characterKey("`", 50, "~"),
                specialKey("F1", 122, textual = true),
                specialKey("F2", 120, textual = true),
                specialKey("F3", 99, textual = true),
                specialKey("F4", 118, textual = true),
                specialKey("F5", 96, textual = true),
                specialKey("F6", 97, textual = true),
                specialKey("F7", 98, textual = true),
                specialKey("F8", 100, textual = true),
                specialKey("F9", 101, textual = true),
                specialKey("F10", 109, textual = true),
                specialKey("F11", 103, textual = true),
                specialKey("F12", 111, textual = true),
                specialKey("\u2326", 117, 2f, label = "\u2326", glyph = KeyCode.FORWARD_DELETE),
            )
        } else {
            listOf(
                specialKey("esc", 53, 1f, true, "esc"),
                characterKey("1", 18, "!"),
                characterKey("2", 19, "@"),
                characterKey("3", 20, "#"),
                characterKey("4", 21, "$"),
                characterKey("5", 23, "%"),
                characterKey("6", 22, "^"),
                characterKey("7", 26, "&"),
                characterKey("8", 28, "*"),
                characterKey("9", 25, "("),
                characterKey("0", 29, ")"),
                characterKey("-", 27, "_"),
                characterKey("=", 24, "+"),
                specialKey("\u232b", 51, 2f, label = "\u232b", glyph = KeyCode.BACKSPACE),
            )
        }
        // 1.5 tab, ten letters, two bracket keys and a 1.5 backslash, 15 units in all.
        val tabRow = listOf(
            specialKey("\u21e5", 48, 1.5f, label = "Tab", glyph = KeyCode.TAB),
            characterKey("q", 12, uppercase = shiftActive),
            characterKey("w", 13, uppercase = shiftActive),
            characterKey("e", 14, uppercase = shiftActive),
            characterKey("r", 15, uppercase = shiftActive),
            characterKey("t", 17, uppercase = shiftActive),
            characterKey("y", 16, uppercase = shiftActive),
            characterKey("u", 32, uppercase = shiftActive),
            characterKey("i", 34, uppercase = shiftActive),
            characterKey("o", 31, uppercase = shiftActive),
            characterKey("p", 35, uppercase = shiftActive),
            characterKey("[", 33, "{"),
            characterKey("]", 30, "}"),
            characterKey("\\", 42, "|", 1.5f),
        )
        // Starts with a SpacerKeyItem, which DesktopKeyView renders as the fn toggle; 1.75 + nine
        // letters + two punctuation keys + 2.25 return = 15 units.
        val homeRow = listOf(
            DesktopKeyItem("landscape_fn", SpacerKeyItem, 1.75f),
            characterKey("a", 0, uppercase = shiftActive),
            characterKey("s", 1, uppercase = shiftActive),
            characterKey("d", 2, uppercase = shiftActive),
            characterKey("f", 3, uppercase = shiftActive),
            characterKey("g", 5, uppercase = shiftActive),
            characterKey("h", 4, uppercase = shiftActive),
            characterKey("j", 38, uppercase = shiftActive),
            characterKey("k", 40, uppercase = shiftActive),
            characterKey("l", 37, uppercase = shiftActive),
            characterKey(";", 41, ":"),
            characterKey("'", 39, "\""),
            specialKey("return", 36, 2.25f, true, "\u21a9"),
        )
        // 2.25 left shift, seven letters, three punctuation keys, 1.75 right shift and a 1-unit
        // key, 15 units. Both shift caps toggle the same modifier, so they always show the same
        // status.
        val shiftRow = listOf(
            modifierKey(ModifierKey.SHIFT, KeyCode.SHIFT, 2.25f, "L"),
            characterKey("z", 6, uppercase = shiftActive),
            characterKey("x", 7, uppercase = shiftActive),
            characterKey("c", 8, uppercase = shiftActive),
            characterKey("v", 9, uppercase = shiftActive),
            characterKey("b", 11, uppercase = shiftActive),
            characterKey("n", 45, uppercase = shiftActive),
            characterKey("m", 46, uppercase = shiftActive),
            characterKey(",", 43, "<"),
            characterKey(".", 47, ">"),
            characterKey("/", 44, "?"),
            modifierKey(ModifierKey.SHIFT, KeyCode.SHIFT, 1.75f, "R"),
            if (fnLayer) {
                // With fn on, page up takes the up arrow's place at the end of the shift row.
                specialKey("pg up", 116, 1f, true, "PgUp")
            } else {
                specialKey("\u2191", 126, 1f, label = "\u2191", glyph = KeyCode.ARROW_UP)
            },
        )
        // The last three caps of the bottom row: left, down and right arrows, or home, page down
        // and end while fn is on.
        val navigationKeys = if (fnLayer) {
            listOf(
                specialKey("home", 115, 1f, true, "home"),
                specialKey("pg dn", 121, 1f, true, "PgDn"),
                specialKey("end", 119, 1f, true, "end"),
            )
        } else {
            listOf(
                specialKey("\u2190", 123, 1f, label = "\u2190", glyph = KeyCode.ARROW_LEFT),
                specialKey("\u2193", 125, 1f, label = "\u2193", glyph = KeyCode.ARROW_DOWN),
                specialKey("\u2192", 124, 1f, label = "\u2192", glyph = KeyCode.ARROW_RIGHT),
            )
        }
        // The modifiers and the 5.5 space sum to 12 units; the three navigation caps appended
        // below bring this row to 15 as well.
        val modifierRow = listOf(
            modifierKey(ModifierKey.CONTROL, KeyCode.CONTROL, 1.25f, "L"),
            modifierKey(ModifierKey.OPTION, KeyCode.OPTION, 1.25f, "L"),
            modifierKey(ModifierKey.COMMAND, KeyCode.COMMAND, 1.5f, "L"),
            specialKey("space", 49, 5.5f, true, "Space"),
            modifierKey(ModifierKey.COMMAND, KeyCode.COMMAND, 1.5f, "R"),
            modifierKey(ModifierKey.OPTION, KeyCode.OPTION, 1f, "R"),
        )
        // Five rows of 15 weight units each; rows with more keys lose more width to the 5dp gaps,
        // so columns line up only approximately.
        listOf(functionRow, tabRow, homeRow, shiftRow, modifierRow + navigationKeys)
    }

    // Vertical gap between rows; the four gaps between five rows are subtracted from the height
    // below.
    val rowSpacing = 4.dp
    // Worked through the formula below: a 187dp panel gives 187 − 6 − 155 − 16 = 10dp of bottom
    // padding, and a 211dp panel from a 24dp inset gives 34dp, so the inset ends up under the
    // keys.
    val topPadding = 6.dp
    // Five rows of 31dp keys; the rest of the panel height goes below them
    val bottomPadding = max(10.dp, panelHeight - topPadding - 155.dp - rowSpacing * 4)
    // The panel takes exactly panelHeight, the same value the side margins subtracted when sizing
    // the area above.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(panelHeight)
            .background(ColorPalette.panelBackground),
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorPalette.divider),
        )
        // Side padding follows the insets with a 12dp minimum; bottom padding is the computed
        // surplus.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = startInset.coerceAtLeast(12.dp),
                    top = topPadding,
                    end = endInset.coerceAtLeast(12.dp),
                    bottom = bottomPadding,
                ),
            verticalArrangement = Arrangement.spacedBy(rowSpacing),
        ) {
            // Every row uses 31dp keys, 5dp gaps and compact caps, which select smaller fonts,
            // corner radius and glyph sizes.
            rows.forEach { keys ->
                val keyHeight = 31.dp
                Row(
                    modifier = Modifier.fillMaxWidth().height(keyHeight),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    keys.forEach { key ->
                        Box(Modifier.weight(key.weight)) {
                            DesktopKeyView(key, state, keyHeight, compact = true)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one key item by its kind and wires it to the state: press-and-release caps report
 * through pressKey and releaseKey, modifier caps toggle on a tap, layer caps select a layer, and
 * the spacer item acts as the fn toggle. Gap items are empty space of the row's height.
 */
@Composable
private fun DesktopKeyView(
    key: DesktopKeyItem,
    state: ModifierKeyState,
    keyHeight: Dp,
    compact: Boolean,
) {
    val haptic = LocalHapticFeedback.current
    // Compact caps use a 6dp radius and full-size caps 7dp; the same shape serves the shadow, the
    // clip and the one-shot outline.
    val cornerRadius = if (compact) 6.dp else 7.dp
    val shape = RoundedCornerShape(cornerRadius)
    val kind = key.kind

    // GapKeyItem and SpacerKeyItem are matched by equality, the remaining kinds by type.
    when (kind) {
        GapKeyItem -> {
            Spacer(Modifier.fillMaxWidth().height(keyHeight))
        }
        is CharKeySpec -> {
            // The cap highlights while touched or while the state reports its code as pressed, so
            // it can light without a finger on it.
            PairedKeyCapButton(
                label = kind.label,
                shiftLabel = kind.shiftLabel,
                glyph = null,
                fontSize = if (compact) 15.sp else 20.sp,
                shiftFontSize = if (compact) 8.sp else 10.sp,
                textColor = ColorPalette.letterKeyText,
                color = ColorPalette.letterKey,
                pressedColor = ColorPalette.letterKeyPressed,
                cornerRadius = cornerRadius,
                keyHeight = keyHeight,
                active = state.isKeyPressed(kind.code),
                onPress = {
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    state.pressKey(kind)
                },
                onRelease = { state.releaseKey(kind) },
            )
        }
        is DigitKeySpec -> {
            // Same wiring as the character cap; only the full-size font differs, 18sp instead of
            // 20sp.
            PairedKeyCapButton(
                label = kind.label,
                shiftLabel = kind.shiftLabel,
                glyph = null,
                fontSize = if (compact) 15.sp else 18.sp,
                shiftFontSize = if (compact) 8.sp else 10.sp,
                textColor = ColorPalette.letterKeyText,
                color = ColorPalette.letterKey,
                pressedColor = ColorPalette.letterKeyPressed,
                cornerRadius = cornerRadius,
                keyHeight = keyHeight,
                active = state.isKeyPressed(kind.code),
                onPress = {
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    state.pressKey(kind)
                },
                onRelease = { state.releaseKey(kind) },
            )
        }
        is SpecialKey -> {
            // Four sizes: compact textual 11sp, compact other 14sp, full textual 13sp, full other
            // 16sp. The size only matters when the cap has no glyph, since a glyph is drawn in
            // place of the text.
            val fontSize = if (compact) (if (kind.textual) 11 else 14).sp else if (kind.textual) 13.sp else 16.sp
            PairedKeyCapButton(
                label = kind.label,
                shiftLabel = null,
                glyph = kind.glyph,
                fontSize = fontSize,
                shiftFontSize = 8.sp,
                textColor = ColorPalette.functionKeyText,
                color = ColorPalette.functionKey,
                pressedColor = ColorPalette.functionKeyPressed,
                cornerRadius = cornerRadius,
                keyHeight = keyHeight,
                active = state.isKeyPressed(kind.code),
                onPress = {
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    state.pressKey(kind)
                },
                onRelease = { state.releaseKey(kind) },
            )
        }
        is ModifierKeySpec -> {
            val modifierKey = kind.modifier
            // Read to recompose when modifier states change
            state.modifierVersion.intValue
            val status = state.modifiers.statusOf(modifierKey)
            // OFF uses the function-key colours, ONE_SHOT an accent container with accent text and
            // a 1.5dp accent border, and LOCKED a solid accent with a small bar drawn under the
            // glyph.
            val background = when (status) {
                ModifierStatus.OFF -> ColorPalette.functionKey
                ModifierStatus.ONE_SHOT -> ColorPalette.accentContainer
                ModifierStatus.LOCKED -> ColorPalette.accent
            }
            val foreground = when (status) {
                ModifierStatus.OFF -> ColorPalette.functionKeyText
                ModifierStatus.ONE_SHOT -> ColorPalette.accent
                ModifierStatus.LOCKED -> ColorPalette.onAccent
            }
            val outline = if (status == ModifierStatus.ONE_SHOT) {
                Modifier.border(1.5.dp, ColorPalette.accent, shape)
            } else {
                Modifier
            }
            // A plain click rather than the press-and-release path: modifier caps change state on
            // a completed tap and never call pressKey or releaseKey.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(keyHeight)
                    .shadow(
                        1.dp,
                        shape,
                        ambientColor = Color.Black.copy(alpha = 0.6f),
                        spotColor = Color.Black.copy(alpha = 0.6f),
                    )
                    .clip(shape)
                    .background(background)
                    .then(outline)
                    .clickable {
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        state.toggleModifier(kind.modifier)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Modifier caps always draw a glyph, never a text label; its size follows
                    // compact.
                    DesktopKeyGlyph(kind.glyph, foreground, if (compact) 11.5.dp else 14.5.dp)
                    if (status == ModifierStatus.LOCKED) {
                        Spacer(Modifier.height(2.dp))
                        Box(
                            Modifier
                                .size(12.dp, 2.dp)
                                .clip(RoundedCornerShape(1.dp))
                                .background(ColorPalette.onAccent),
                        )
                    }
                }
            }
        }
        is PortraitLayerKey -> {
            // Layer cap: a tap passes the whole key spec to selectLayer; the label is plain
            // single-line text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(keyHeight)
                    .shadow(
                        1.dp,
                        shape,
                        ambientColor = Color.Black.copy(alpha = 0.6f),
                        spotColor = Color.Black.copy(alpha = 0.6f),
                    )
                    .clip(shape)
                    .background(ColorPalette.functionKey)
                    .clickable {
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        state.selectLayer(kind)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(kind.label, color = ColorPalette.functionKeyText, fontSize = 13.sp, maxLines = 1)
            }
        }
        // The fn toggle reads state.fnActive directly, so it recomposes when the flag changes, and
        // while on it takes the same accent container and border as a one-shot modifier.
        SpacerKeyItem -> {
            val fnActive = state.fnActive.value
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(keyHeight)
                    .shadow(
                        1.dp,
                        shape,
                        ambientColor = Color.Black.copy(alpha = 0.6f),
                        spotColor = Color.Black.copy(alpha = 0.6f),
                    )
                    .clip(shape)
                    .background(if (fnActive) ColorPalette.accentContainer else ColorPalette.functionKey)
                    .then(if (fnActive) Modifier.border(1.5.dp, ColorPalette.accent, shape) else Modifier)
                    .clickable {
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        state.toggleFn()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "fn",
                    color = if (fnActive) ColorPalette.accent else ColorPalette.functionKeyText,
                    fontSize = 12.sp,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Press-and-hold cap: calls onPress when a pointer goes down and onRelease when it lifts or the
 * gesture is cancelled, showing the pressed colour while held or while active is true. An optional
 * small shift label sits above either a glyph or the main label.
 */
@Composable
private fun PairedKeyCapButton(
    label: String,
    shiftLabel: String?,
    glyph: KeyCode?,
    fontSize: TextUnit,
    shiftFontSize: TextUnit,
    textColor: Color,
    color: Color,
    pressedColor: Color,
    cornerRadius: Dp,
    keyHeight: Dp,
    active: Boolean,
    onPress: () -> Unit,
    onRelease: () -> Unit,
) {
    // Local touch flag, kept apart from the external active flag; either one highlights the cap.
    val pressed = remember { mutableStateOf(false) }
    // The pointerInput block below is keyed on Unit and is not restarted on recomposition, so it
    // reads the callbacks through these holders to call the newest lambdas.
    val currentOnPress = rememberUpdatedState(onPress)
    val currentOnRelease = rememberUpdatedState(onRelease)
    val highlighted = pressed.value || active
    val shape = RoundedCornerShape(cornerRadius)

    // Release a key still held when the button leaves the composition
    DisposableEffect(Unit) {
        // If the cap leaves the composition while held, for example when the panel closes
        // mid-press, the gesture coroutine is cancelled and may never reach its release step; this
        // sends the release instead.
        onDispose {
            if (pressed.value) {
                pressed.value = false
                currentOnRelease.value()
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(keyHeight)
            .shadow(
                1.dp,
                shape,
                ambientColor = Color.Black.copy(alpha = 0.6f),
                spotColor = Color.Black.copy(alpha = 0.6f),
            )
            .clip(shape)
            .background(if (highlighted) pressedColor else color)
            .pointerInput(Unit) {
                // Only onPress is given, so each touch is a hold: the press fires on down, and the
                // release is captured before it so the one that runs pairs with that press even if
                // a new lambda arrives mid-hold. tryAwaitRelease returns on both lift and
                // cancellation, so release runs either way.
                detectTapGestures(
                    onPress = {
                        val release = currentOnRelease.value
                        pressed.value = true
                        currentOnPress.value()
                        tryAwaitRelease()
                        pressed.value = false
                        release()
                    },
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drawn only when non-null and non-empty, so caps built with an empty shift label show
            // just the main label.
            if (!shiftLabel.isNullOrEmpty()) {
                Text(
                    shiftLabel,
                    color = ColorPalette.secondaryText,
                    fontSize = shiftFontSize,
                    lineHeight = shiftFontSize,
                    maxLines = 1,
                )
            }
            // A glyph replaces the text label. Caps 32dp or shorter, such as the 31dp landscape
            // keys, get a 12dp glyph; the 40 and 42dp portrait keys get 14.5dp.
            if (glyph != null) {
                DesktopKeyGlyph(glyph, textColor, if (keyHeight <= 32.dp) 12.dp else 14.5.dp)
            } else {
                Text(
                    label,
                    color = textColor,
                    fontSize = fontSize,
                    lineHeight = fontSize,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Draws a key glyph in a square Canvas of the given size by delegating to drawKeyGlyph with the
 * given colour.
 */
@Composable
private fun DesktopKeyGlyph(
    glyph: KeyCode,
    color: Color,
    size: Dp,
) {
    Canvas(modifier = Modifier.size(size)) {
        drawKeyGlyph(glyph, color)
    }
}

/**
 * Portrait bottom row shared by all three layers: two layer keys, a 4.6-unit space and a 2-unit
 * return; each caller passes the keys for the two layers other than the current one.
 */
private fun bottomRow(first: DesktopKeyItem, second: DesktopKeyItem): List<DesktopKeyItem> =
    listOf(
        first,
        second,
        specialKey("space", 49, 4.6f, true, "Space"),
        specialKey("return", 36, 2f, true, "\u21a9"),
    )

// The composables under the names the Java lambdas call: here on DesktopKeyboardPanelKt, and
// through DesktopKeyboardOverlayViewKt.java.

@Composable
@JvmName("showDesktopKeyView")
fun showDesktopKeyView(key: DesktopKeyItem, state: ModifierKeyState, keyHeight: Dp, compact: Boolean) =
    DesktopKeyView(key, state, keyHeight, compact)

/**
 * Passes every argument unchanged to LandscapeDesktopKeyboardPanel, including the default Modifier
 * when none is given.
 */
@Composable
@JvmName("showLandscapeDesktopKeyboardPanel")
fun showLandscapeDesktopKeyboardPanel(
    state: ModifierKeyState,
    panelHeight: Dp,
    startInset: Dp,
    endInset: Dp,
    modifier: Modifier = Modifier,
) = LandscapeDesktopKeyboardPanel(state, panelHeight, startInset, endInset, modifier)

/**
 * Passes every argument unchanged to LandscapeSideMargins, so the caller must supply the same
 * panel height and insets the panel uses for the margins to match it.
 */
@Composable
@JvmName("showLandscapeSideMargins")
fun showLandscapeSideMargins(
    state: ModifierKeyState,
    strings: RemoteUiStrings,
    containerWidth: Dp,
    containerHeight: Dp,
    panelHeight: Dp,
    startInset: Dp,
    endInset: Dp,
    onClose: () -> Unit,
) = LandscapeSideMargins(state, strings, containerWidth, containerHeight, panelHeight, startInset, endInset, onClose)

/**
 * Passes every argument unchanged to PortraitDesktopKeyboardPanel; the bottom inset given here
 * sets both the panel height and its bottom padding.
 */
@Composable
@JvmName("showPortraitDesktopKeyboardPanel")
fun showPortraitDesktopKeyboardPanel(
    state: ModifierKeyState,
    strings: RemoteUiStrings,
    bottomInset: Dp,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) = PortraitDesktopKeyboardPanel(state, strings, bottomInset, onClose, modifier)

/**
 * Passes the glyph, colour and size straight to DesktopKeyGlyph.
 */
@Composable
@JvmName("showDesktopKeyGlyph")
fun showDesktopKeyGlyph(glyph: KeyCode, color: Color, size: Dp) = DesktopKeyGlyph(glyph, color, size)

/**
 * Passes all thirteen arguments in order to PairedKeyCapButton, so callers get the same
 * press-and-release pairing and the release on disposal.
 */
@Composable
@JvmName("showPairedKeyCapButton")
fun showPairedKeyCapButton(
    label: String,
    shiftLabel: String?,
    glyph: KeyCode?,
    fontSize: TextUnit,
    shiftFontSize: TextUnit,
    textColor: Color,
    color: Color,
    pressedColor: Color,
    cornerRadius: Dp,
    keyHeight: Dp,
    active: Boolean,
    onPress: () -> Unit,
    onRelease: () -> Unit,
) = PairedKeyCapButton(
    label, shiftLabel, glyph, fontSize, shiftFontSize, textColor, color, pressedColor, cornerRadius, keyHeight, active,
    onPress, onRelease,
)

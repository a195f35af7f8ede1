package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.remote.RemoteUiStrings;
import kotlin.jvm.functions.Function0;

/**
 * The keyboard composables under the second facade name the Java lambdas call; each hands on to
 * DesktopKeyboardPanelKt. The *Default forms are the outlined calls that pass no changed flags.
 */
public final class DesktopKeyboardOverlayViewKt {
    public static void showDesktopKeyGlyph(KeyCode glyph, long color, float size, Composer composer, int changed) {
        DesktopKeyboardPanelKt.showDesktopKeyGlyph(glyph, color, size, composer, changed);
    }

    public static void showPairedKeyCapButton(String label, String shiftLabel, KeyCode glyph, long fontSize, long shiftFontSize, long textColor, long color, long pressedColor, float cornerRadius, float keyHeight, boolean active, Function0 onPress, Function0 onRelease, Composer composer, int changed, int changed1) {
        DesktopKeyboardPanelKt.showPairedKeyCapButton(label, shiftLabel, glyph, fontSize, shiftFontSize, textColor, color, pressedColor, cornerRadius, keyHeight, active, onPress, onRelease, composer, changed, changed1);
    }

    public static void showLandscapeSideMarginsDefault(ModifierKeyState state, RemoteUiStrings strings, float containerWidth, float containerHeight, float panelHeight, float startInset, float endInset, Function0 onClose, Composer composer) {
        DesktopKeyboardPanelKt.showLandscapeSideMargins(state, strings, containerWidth, containerHeight, panelHeight, startInset, endInset, onClose, composer, 0);
    }

    public static void showPortraitDesktopKeyboardPanelDefault(ModifierKeyState state, RemoteUiStrings strings, float bottomInset, Function0 onClose, Modifier modifier, Composer composer) {
        DesktopKeyboardPanelKt.showPortraitDesktopKeyboardPanel(state, strings, bottomInset, onClose, modifier, composer, 0, 0);
    }

    public static void showLandscapeDesktopKeyboardPanelDefault(ModifierKeyState state, float panelHeight, float startInset, float endInset, Modifier modifier, Composer composer) {
        DesktopKeyboardPanelKt.showLandscapeDesktopKeyboardPanel(state, panelHeight, startInset, endInset, modifier, composer, 0, 0);
    }
}

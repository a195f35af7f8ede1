package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens or closes a settings menu held in a Boolean state: kinds 24, 26 and 28 open the
 * screen-mode, orientation and display menus, 25, 27 and 29 close them. Kind 1 is the 7-argument
 * form (the landscape drawer's hide-keyboards item).
 */
public final class StateSetterAction2 implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateSetterAction2(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                hideKeyboards();
                break;
            case 24:
            case 26:
            case 28:
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }

    public Function0 onClose;
    public DesktopKeyboardState keyboard;
    public MutableState spacesKeyboardOpen;
    public MutableState imeProxyView;
    public MutableState keyboardBarVisible;
    public MutableState dockExpanded;

    public StateSetterAction2(Function0 onClose, DesktopKeyboardState keyboard, MutableState spacesKeyboardOpen, MutableState imeProxyView, MutableState keyboardBarVisible, MutableState dockExpanded, int kind) {
        this(spacesKeyboardOpen, kind);
        this.onClose = onClose;
        this.keyboard = keyboard;
        this.spacesKeyboardOpen = spacesKeyboardOpen;
        this.imeProxyView = imeProxyView;
        this.keyboardBarVisible = keyboardBarVisible;
        this.dockExpanded = dockExpanded;
    }

    // Closes the drawer, releases held keys, closes the spaces keyboard, the keyboard bar and the
    // dock, and hides the IME.
    private void hideKeyboards() {
        this.onClose.invoke();
        this.keyboard.releaseAll();
        this.spacesKeyboardOpen.setValue(Boolean.FALSE);
        this.keyboardBarVisible.setValue(Boolean.FALSE);
        this.dockExpanded.setValue(Boolean.FALSE);
        RemoteImeProxyView view = (RemoteImeProxyView) this.imeProxyView.getValue();
        if (view != null) {
            view.hideKeyboard();
        }
    }
}

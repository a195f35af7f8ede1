/*
 * Handles a back press for a screen driven by a SessionController by closing one layer of UI state
 * per call. It reads MutableState flags shared with the screen and writes false to the first one
 * that is true. When that is the keyboard, it also clears keyCode and sends a key tap through the
 * session. With no layer open, it uses the captured zoomScale to choose between resetting the
 * viewport and disconnecting.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleBackAction implements Function0 {
    public final MutableState dialogOpen;
    public final MutableState dockOpen;
    /**
     * Reset to 0 when the keyboard layer closes.
     */
    public final MutableIntState keyCode;
    public final MutableState keyboardOpen;
    public final MutableState menuOpen;
    public final MutableState panelOpen;
    public final MutableState popupOpen;
    public final SessionController session;
    public final MutableState sheetOpen;
    public final MutableState toolbarOpen;
    public final MutableState zoomState;
    /**
     * Captured once when the action is built rather than read from state, so a later zoom change
     * reaches this logic only through a new instance.
     */
    public final float zoomScale;
    public final MutableState drawerOpen;

    public ToggleBackAction(SessionController session, float zoomScale, MutableState menuOpen,
            MutableState keyboardOpen, MutableIntState keyCode, MutableState panelOpen, MutableState drawerOpen,
            MutableState sheetOpen, MutableState dialogOpen, MutableState popupOpen, MutableState dockOpen,
            MutableState toolbarOpen, MutableState zoomState) {
        this.session = session;
        this.zoomScale = zoomScale;
        this.menuOpen = menuOpen;
        this.keyboardOpen = keyboardOpen;
        this.keyCode = keyCode;
        this.panelOpen = panelOpen;
        this.drawerOpen = drawerOpen;
        this.sheetOpen = sheetOpen;
        this.dialogOpen = dialogOpen;
        this.popupOpen = popupOpen;
        this.dockOpen = dockOpen;
        this.toolbarOpen = toolbarOpen;
        this.zoomState = zoomState;
    }

    // Closes the first open overlay; with none open, resets zoom or disconnects.
    @Override
    public final Object invoke() {
        MutableState menuOpen = this.menuOpen;
        // The order sets the priority: menu, keyboard, panel, drawer, sheet, dialog, popup, dock,
        // toolbar. One press closes only the first one that is open.
        if (((Boolean) menuOpen.getValue()).booleanValue()) {
            menuOpen.setValue(Boolean.FALSE);
        } else {
            MutableState keyboardOpen = this.keyboardOpen;
            if (((Boolean) keyboardOpen.getValue()).booleanValue()) {
                keyboardOpen.setValue(Boolean.FALSE);
                // keyCode is zeroed as the keyboard closes, then a fixed key tap is sent to the
                // remote session.
                this.keyCode.setIntValue(0);
                this.session.tapMacKey(53);
            } else {
                MutableState panelOpen = this.panelOpen;
                if (((Boolean) panelOpen.getValue()).booleanValue()) {
                    panelOpen.setValue(Boolean.FALSE);
                } else {
                    MutableState drawerOpen = this.drawerOpen;
                    if (((Boolean) drawerOpen.getValue()).booleanValue()) {
                        drawerOpen.setValue(Boolean.FALSE);
                    } else {
                        MutableState sheetOpen = this.sheetOpen;
                        if (((Boolean) sheetOpen.getValue()).booleanValue()) {
                            sheetOpen.setValue(Boolean.FALSE);
                        } else {
                            MutableState dialogOpen = this.dialogOpen;
                            // The dialog flag is read through LiveSessionScreenKt.readFlag, not
                            // through a direct Boolean cast as the other layers are.
                            if (LiveSessionScreenKt.readFlag(dialogOpen)) {
                                dialogOpen.setValue(Boolean.FALSE);
                            } else {
                                MutableState popupOpen = this.popupOpen;
                                if (((Boolean) popupOpen.getValue()).booleanValue()) {
                                    popupOpen.setValue(Boolean.FALSE);
                                } else if (((Boolean) this.dockOpen.getValue()).booleanValue()) {
                                    this.dockOpen.setValue(Boolean.FALSE);
                                } else if (((Boolean) this.toolbarOpen.getValue()).booleanValue()) {
                                    this.toolbarOpen.setValue(Boolean.FALSE);
                                } else if (this.zoomScale > 1.05f) {
                                    MutableState mutableState = this.zoomState;
                                    // The Viewport held in zoomState is replaced by its reset()
                                    // result, and the session is then told the scale is 1.0 so
                                    // that both agree.
                                    mutableState.setValue(((Viewport) mutableState.getValue()).reset());
                                    this.session.updateZoomScale(1.0f);
                                } else {
                                    // Reached only when every flag is false and zoomScale is at
                                    // most 1.05.
                                    this.session.disconnect();
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}

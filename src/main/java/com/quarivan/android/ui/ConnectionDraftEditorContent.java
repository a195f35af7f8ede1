package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import com.quarivan.android.data.ConnectionDraft;

/**
 * Defers the settings bottom sheet to showHomeSettingsBottomSheet, using only values captured at
 * construction.
 */
public final class ConnectionDraftEditorContent implements W1.e_2 {
    public final ConnectionDraft draft;
    public final boolean enabled;
    public final String host;
    public final int port;
    public final W1.a_2 onSave;
    public final W1.c_2 onHostChange;
    public final W1.c_2 onPortChange;
    public final W1.a_2 onCancel;
    public final int changedFlagsOne;
    public final int changedFlagsTwo;

    public ConnectionDraftEditorContent(ConnectionDraft draft, boolean enabled, String host, int port, W1.a_2 onSave, W1.c_2 onHostChange, W1.c_2 onPortChange, W1.a_2 onCancel, int changedFlagsOne, int changedFlagsTwo) {
        this.draft = draft;
        this.enabled = enabled;
        this.host = host;
        this.port = port;
        this.onSave = onSave;
        this.onHostChange = onHostChange;
        this.onPortChange = onPortChange;
        this.onCancel = onCancel;
        this.changedFlagsOne = changedFlagsOne;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        ((Integer) changed).getClass();
        int changedFlagsOne = this.changedFlagsOne;
        int changedFlagsTwo = this.changedFlagsTwo;
        // Passes the stored flags, not the incoming ones, so every call reports the change state
        // captured when this object was built.
        ConnectHomeScreenKt.showHomeSettingsBottomSheet(draft, enabled, host, port, onSave, onHostChange, onPortChange, onCancel, composerValue, changedFlagsOne, changedFlagsTwo);
        return J1.n_2.a;
    }
}

/*
 * Wraps a fixed set of arguments as a two-argument function, so a caller holding only a Composer
 * and a changed value can re-run ConnectHomeScreenKt.showHomeSettingsBottomSheet. The draft,
 * enabled flag, host, port and the four callbacks are captured at construction. They are passed
 * through unchanged together with the two stored changed-flag integers.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import com.quarivan.android.data.ConnectionDraft;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConnectionDraftEditorContent implements Function2 {
    public final ConnectionDraft draft;
    public final boolean enabled;
    public final String host;
    public final int port;
    public final Function0 onSave;
    public final Function1 onHostChange;
    public final Function1 onPortChange;
    public final Function0 onCancel;
    public final int changedFlagsOne;
    public final int changedFlagsTwo;

    public ConnectionDraftEditorContent(ConnectionDraft draft, boolean enabled, String host, int port, Function0 onSave, Function1 onHostChange, Function1 onPortChange, Function0 onCancel, int changedFlagsOne, int changedFlagsTwo) {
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
        ConnectHomeScreenKt.showHomeSettingsBottomSheet(draft, enabled, host, port, onSave, onHostChange, onPortChange, onCancel, composerValue, changedFlagsOne, changedFlagsTwo);
        return Unit.INSTANCE;
    }
}

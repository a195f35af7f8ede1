/*
 * A restart lambda for the window-share picker dialog: it holds the dialog's arguments and, when
 * its scope is re-run, calls the dialog function again with the supplied composer. flags is passed
 * on exactly as stored, with no bit set and no update applied.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemComposable implements Function2 {

    public final List items;
    /**
     * Boxed, so the selected id may be null.
     */
    public final Long selectedId;
    public final Function0 onAction;
    public final Function1 onItemClick;
    public final Function0 onClear;
    public final int flags;

    public ListItemComposable(List items, Long selectedId,
                              Function0 onAction, Function1 onItemClick,
                              Function0 onClear, int flags) {
        this.items = items;
        this.selectedId = selectedId;
        this.onAction = onAction;
        this.onItemClick = onItemClick;
        this.onClear = onClear;
        this.flags = flags;
    }

    /**
     * The second argument is only type-checked as Integer; its value is not used.
     */
    @Override
    public final Object invoke(Object composer, Object progress) {
        ((Integer) progress).getClass();
        SessionSettingsAndDiagnosticsSheetsKt.RecomposeWindowSharePickerDialog(
                items, selectedId, onAction, onItemClick, onClear,
                (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a FileTransferSheetKt.FileTransferSheet call as a two-argument Compose lambda. It holds
 * the transfer list, the visibility flag, eight callbacks and the original change flags. invoke
 * adjusts the stored flags and passes them with every captured value to FileTransferSheet, so the
 * sheet recomposes with the same inputs.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class FileTransferSheetLambda implements Function2 {
    public final List transfers;
    public final boolean visible;
    public final Function0 onDismiss;
    public final Function0 onPause;
    public final Function0 onCancel;
    public final Function1 onItemClick;
    public final Function0 onClearAll;
    public final Function1 onRetry;
    public final Function1 onOpenFile;
    public final Function0 onToggle;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 of the stored flags before updateChangedFlags, the form Compose uses when a
        // recompose scope replays a call; for example, stored flags 6 become 7 before the update.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FileTransferSheetKt.FileTransferSheet(this.transfers, this.visible, this.onDismiss, this.onPause, this.onCancel, this.onItemClick, this.onClearAll, this.onRetry, this.onOpenFile, this.onToggle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public FileTransferSheetLambda(List transfers, boolean visible, Function0 onDismiss, Function0 onPause, Function0 onCancel, Function1 onItemClick, Function0 onClearAll, Function1 onRetry, Function1 onOpenFile, Function0 onToggle, int changedFlags) {
        super();
        this.transfers = transfers;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onPause = onPause;
        this.onCancel = onCancel;
        this.onItemClick = onItemClick;
        this.onClearAll = onClearAll;
        this.onRetry = onRetry;
        this.onOpenFile = onOpenFile;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }
}

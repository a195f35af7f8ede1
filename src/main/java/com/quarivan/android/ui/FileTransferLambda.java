/*
 * One lambda class serving two composables, chosen by kind: kind 0 draws a queue card through
 * FileTransferSheetKt.renderQueueCard, and kind 1 draws a portrait strip card through
 * SpaceOverviewViewKt.renderPortraitStripCard. Each constructor fixes kind and stores its
 * arguments in shared Object fields. invoke casts those fields back to the types that constructor
 * received.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import com.quarivan.android.net.FileTransferItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.remote.RemoteUiStrings;
import app.remote.RemoteSpaceInfo;
import kotlin.jvm.functions.Function1;

public final class FileTransferLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; it decides how payload, onItem and onSelect are
     * cast in invoke.
     */
    public final int kind;
    public final Object payload;
    public final Object onItem;
    public final Object onSelect;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Function1 onRetry = (Function1) this.onSelect;
                int changedFlags = this.changedFlags;
                // Casts mirror the first constructor: payload is the FileTransferItem, onItem is
                // the cancel callback and onSelect is the retry callback.
                FileTransferSheetKt.renderQueueCard((FileTransferItem) this.payload, this.enabled, this.onClick, (Function0) this.onItem, onRetry, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Function0 onClick = this.onClick;
                int changedFlags2 = this.changedFlags;
                // Casts mirror the second constructor, where payload holds the RemoteSpaceInfo,
                // onItem the SpaceOverviewUiState and onSelect the RemoteUiStrings.
                SpaceOverviewViewKt.renderPortraitStripCard((RemoteSpaceInfo) this.payload, (SpaceOverviewUiState) this.onItem, (RemoteUiStrings) this.onSelect, this.enabled, onClick, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public FileTransferLambda(FileTransferItem transfer, boolean canAccessCurrentSpace, Function0 onOpenLatestTransfer, Function0 onCancelTransfer, Function1 onRetryTransfer, int $changed) {
        super();
        this.kind = 0;
        this.payload = transfer;
        this.enabled = canAccessCurrentSpace;
        this.onClick = onOpenLatestTransfer;
        this.onItem = onCancelTransfer;
        this.onSelect = onRetryTransfer;
        this.changedFlags = $changed;
    }

    public FileTransferLambda(RemoteSpaceInfo header, SpaceOverviewUiState item, RemoteUiStrings availableWidth, boolean compactWidth, Function0 onCompactCardMessageClick, int $changed) {
        super();
        this.kind = 1;
        this.payload = header;
        this.onItem = item;
        this.onSelect = availableWidth;
        this.enabled = compactWidth;
        this.onClick = onCompactCardMessageClick;
        this.changedFlags = $changed;
    }
}

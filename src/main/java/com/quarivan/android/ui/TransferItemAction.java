/*
 * Calls a one-argument callback with an identifier taken from a captured item. Kinds 0 and 1 cast
 * the item to RemoteSpaceInfo and pass its spaceID; any other kind casts it to FileTransferItem
 * and passes its transfer ID. The item's type must match the kind, or the cast throws
 * ClassCastException.
 */
package com.quarivan.android.ui;

import com.quarivan.android.net.FileTransferItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.remote.RemoteSpaceInfo;

public final class TransferItemAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object item;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Long spaceID = ((RemoteSpaceInfo) this.item).spaceID;
                this.callback.invoke(spaceID);
                return Unit.INSTANCE;
            case 1:
                Long spaceID2 = ((RemoteSpaceInfo) this.item).spaceID;
                this.callback.invoke(spaceID2);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(((FileTransferItem) this.item).getTransferID());
                return Unit.INSTANCE;
        }
    }

    public TransferItemAction(int i, Function1 oneArgAction, Object obj) {
        this.kind = i;
        this.callback = oneArgAction;
        this.item = obj;
    }
}

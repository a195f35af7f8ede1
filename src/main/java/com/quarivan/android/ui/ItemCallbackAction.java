/*
 * Binds one RemoteSpaceInfo to a one-argument callback so that it can be run later with no
 * arguments. Kinds 0 and 3 pass only the item's id; every other kind, including values outside
 * 0–6, passes the whole item.
 */
package com.quarivan.android.ui;

import app.remote.RemoteSpaceInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemCallbackAction implements Function0 {
    public final int kind;
    public final Function1 $callback;
    public final RemoteSpaceInfo $item;

    public ItemCallbackAction(Function1 oneArgAction, RemoteSpaceInfo remoteSpaceInfo, int kind) {
        this.kind = kind;
        this.$callback = oneArgAction;
        this.$item = remoteSpaceInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The callback built with kind 0 or 3 receives a Long, while the other kinds hand
                // it a RemoteSpaceInfo. The kind given at construction must therefore match what
                // that callback expects.
                Long id = this.$item.id;
                this.$callback.invoke(id);
                return Unit.INSTANCE;
            }
            case 1:
                this.$callback.invoke(this.$item);
                return Unit.INSTANCE;
            case 2:
                this.$callback.invoke(this.$item);
                return Unit.INSTANCE;
            case 3: {
                Long id = this.$item.id;
                this.$callback.invoke(id);
                return Unit.INSTANCE;
            }
            case 4:
                this.$callback.invoke(this.$item);
                return Unit.INSTANCE;
            case 5:
                this.$callback.invoke(this.$item);
                return Unit.INSTANCE;
            case 6:
                this.$callback.invoke(this.$item);
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(this.$item);
                return Unit.INSTANCE;
        }
    }
}

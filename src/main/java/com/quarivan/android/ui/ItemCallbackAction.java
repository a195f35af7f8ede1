package com.quarivan.android.ui;

import app.remote.RemoteSpaceInfo;

/**
 * Kinds 0 and 3 pass the item's id. Every other kind, including any above 6, passes the whole
 * item, so the callback must accept the matching type.
 */
public final class ItemCallbackAction implements W1.a_2 {
    public final int kind;
    public final W1.c_2 $callback;
    public final RemoteSpaceInfo $item;

    public ItemCallbackAction(W1.c_2 oneArgAction, RemoteSpaceInfo remoteSpaceInfo, int kind) {
        this.kind = kind;
        this.$callback = oneArgAction;
        this.$item = remoteSpaceInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Long id = this.$item.id;
                this.$callback.invoke(id);
                return J1.n_2.a;
            }
            case 1:
                this.$callback.invoke(this.$item);
                return J1.n_2.a;
            case 2:
                this.$callback.invoke(this.$item);
                return J1.n_2.a;
            case 3: {
                Long id = this.$item.id;
                this.$callback.invoke(id);
                return J1.n_2.a;
            }
            case 4:
                this.$callback.invoke(this.$item);
                return J1.n_2.a;
            case 5:
                this.$callback.invoke(this.$item);
                return J1.n_2.a;
            case 6:
                this.$callback.invoke(this.$item);
                return J1.n_2.a;
            default:
                this.$callback.invoke(this.$item);
                return J1.n_2.a;
        }
    }
}

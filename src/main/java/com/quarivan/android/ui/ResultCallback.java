/*
 * A one-argument callback that receives the caller's result handler and starts
 * launchUserPasteAction with the stored flag holder, coroutine scope and context. The result from
 * that action is delivered through the handler it received.
 */
package com.quarivan.android.ui;

import app.remote.AtomicFlagHolder;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ResultCallback implements Function1 {

    public final int kind;
    public final AtomicFlagHolder request;
    public final CoroutineScope service;
    public final Context context;

    public ResultCallback(AtomicFlagHolder request, CoroutineScope service, Context context, int kind) {
        this.kind = kind;
        this.request = request;
        this.service = service;
        this.context = context;
    }

    @Override
    public final Object invoke(Object result) {
        // All three branches are identical, so kind does not change what runs.
        switch (this.kind) {
            case 0:
                Function1 onResult = (Function1) result;
                // A null handler fails here, before launchUserPasteAction starts. A value that is
                // not a Function1 fails earlier, at the cast.
                Intrinsics.checkNotNullParameter(onResult, "onResult");
                ConnectHomeScreenKt.launchUserPasteAction(this.request, this.service, this.context, onResult);
                return Unit.INSTANCE;
            case 1:
                Function1 onResult2 = (Function1) result;
                Intrinsics.checkNotNullParameter(onResult2, "onResult");
                ConnectHomeScreenKt.launchUserPasteAction(this.request, this.service, this.context, onResult2);
                return Unit.INSTANCE;
            default:
                Function1 onResult3 = (Function1) result;
                Intrinsics.checkNotNullParameter(onResult3, "onResult");
                ConnectHomeScreenKt.launchUserPasteAction(this.request, this.service, this.context, onResult3);
                return Unit.INSTANCE;
        }
    }
}

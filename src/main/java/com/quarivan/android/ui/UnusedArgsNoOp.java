/*
 * Accepts two strings and a Long and does nothing beyond checking its inputs, then returns Unit.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class UnusedArgsNoOp implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String)obj;
        String str2 = (String)obj2;
        Long l = (Long)obj3;
        // A null in either string throws; the Long is cast but never checked, so a null there
        // passes.
        Intrinsics.checkNotNullParameter(str, "<unused var>");
        Intrinsics.checkNotNullParameter(str2, "<unused var>");
        return Unit.INSTANCE;
    }
}

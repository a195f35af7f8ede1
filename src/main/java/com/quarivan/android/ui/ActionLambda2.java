/*
 * Packs three unrelated two-argument callbacks into one Function2, with kind choosing the branch
 * in invoke and target and payload holding whatever that branch needs. Kind 0 forwards an id and a
 * Long to target and then calls payload with false. Kind 1 returns
 * MainActivity.scaleAndEncodeJpeg's result for the stored bytes. Every other kind switches to a
 * window's app and then runs payload.
 */
package com.quarivan.android.ui;

import app.remote.RemoteSpaceInfo;
import app.remote.RemoteSpaceWindowInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLambda2 implements Function2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionLambda2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts of target, payload and both arguments depend on kind, so a mismatched pairing
        // fails with ClassCastException at call time.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Long l = (Long) obj2;
                Intrinsics.checkNotNullParameter(str, "id");
                ((Function2) this.target).invoke(str, l);
                ((Function1) this.payload).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                float fFloatValue = ((Float) obj).floatValue();
                int iIntValue = ((Integer) obj2).intValue();
                byte[] bArr = (byte[]) this.payload;
                return MainActivity.scaleAndEncodeJpeg((MainActivity) this.target, bArr, fFloatValue, iIntValue);
            default:
                RemoteSpaceWindowInfo win = (RemoteSpaceWindowInfo) obj;
                RemoteSpaceInfo unused = (RemoteSpaceInfo) obj2;
                Intrinsics.checkNotNullParameter(win, "win");
                Intrinsics.checkNotNullParameter(unused, "<unused var>");
                ((SessionController) this.target).switchToApp(win.appID, Long.valueOf((long) win.windowID));
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
        }
    }
}

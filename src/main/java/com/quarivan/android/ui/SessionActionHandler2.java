/*
 * One three-argument callback class whose behaviour is chosen by kind, each variant forwarding its
 * arguments to a SessionController. Kinds 0, 3, 4 and 5 send an app action, 1 sends a key event
 * and 2 asks for a virtual display. Any other value decodes a JPEG thumbnail, stores it under a
 * key and then publishes the space overview. The casts in each branch fix the argument types a
 * caller must pass; a mismatch raises ClassCastException.
 */
package com.quarivan.android.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

public final class SessionActionHandler2 implements Function3 {
    /**
     * Variant selector fixed at construction; any value outside 0 to 5 falls through to the
     * thumbnail branch.
     */
    public final int kind;
    public final SessionController controller;

    public SessionActionHandler2(SessionController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                {
                    String action = (String) first;
                    String appId = (String) second;
                    // Only action and appId are null-checked; value is not, so a null Long reaches
                    // sendAppAction as is.
                    Long value = (Long) third;
                    Intrinsics.checkNotNullParameter(action, "action");
                    Intrinsics.checkNotNullParameter(appId, "appID");
                    this.controller.sendAppAction(action, appId, value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // These unboxing casts throw NullPointerException if any argument is null.
                    int code = (Integer) first;
                    boolean pressed = (Boolean) second;
                    int modifiers = (Integer) third;
                    this.controller.sendKey(code, pressed, modifiers);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int width = (Integer) first;
                    int height = (Integer) second;
                    boolean flag = (Boolean) third;
                    this.controller.createVirtualDisplay(width, height, flag);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String action = (String) first;
                    String appId = (String) second;
                    Long value = (Long) third;
                    Intrinsics.checkNotNullParameter(action, "action");
                    Intrinsics.checkNotNullParameter(appId, "appID");
                    this.controller.sendAppAction(action, appId, value);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String action = (String) first;
                    String appId = (String) second;
                    Long value = (Long) third;
                    Intrinsics.checkNotNullParameter(action, "action");
                    Intrinsics.checkNotNullParameter(appId, "appID");
                    this.controller.sendAppAction(action, appId, value);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String action = (String) first;
                    String appId = (String) second;
                    Long value = (Long) third;
                    Intrinsics.checkNotNullParameter(action, "action");
                    Intrinsics.checkNotNullParameter(appId, "appID");
                    this.controller.sendAppAction(action, appId, value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Long key = (Long) first;
                    // getClass only forces a null check on the key. The third argument gets the
                    // same check and is otherwise ignored.
                    key.getClass();
                    byte[] jpeg = (byte[]) second;
                    ((Double) third).getClass();
                    Intrinsics.checkNotNullParameter(jpeg, "jpeg");
                    Object decoded;
                    // Any Throwable from decoding is captured as a Kotlin Result failure instead
                    // of propagating, so a bad payload leaves the thumbnails untouched.
                    try {
                        decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                    } catch (Throwable error) {
                        decoded = ResultKt.createFailure(error);
                    }
                    // Both a failure and a null decode result yield no bitmap; decodeByteArray
                    // returns null for data it cannot decode. In either case nothing is stored or
                    // published.
                    Bitmap bitmap = (Bitmap) (decoded instanceof Result.Failure ? null : decoded);
                    if (bitmap != null) {
                        SessionController controller = this.controller;
                        // The image is stored before publishSpaceOverview runs, so the publish
                        // happens after the thumbnails hold the new bitmap.
                        controller.getSpaceThumbnails().put(key, bitmap);
                        controller.publishSpaceOverview();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

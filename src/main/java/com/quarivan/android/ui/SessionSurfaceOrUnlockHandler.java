/*
 * Serves two separate callbacks for one session controller, and the constructor used fixes which
 * one. Kind 0 is a view factory that creates a SurfaceView wired to the controller. Kind 1 handles
 * the outcome of saving the unlock password: it clears the controller's active host and token and
 * posts a notice. The boolean picks the pointer icon for kind 0 and which success notice to show
 * for kind 1.
 */
package com.quarivan.android.ui;

import android.content.Context;
import android.view.PointerIcon;
import android.view.SurfaceView;

import app.crypto.Failure2;
import app.crypto.Success2;
import app.crypto.UnlockCancelled;
import app.crypto.UnlockLocked;
import app.crypto.UnlockResult;
import app.crypto.UnlockResultNoDeviceLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class SessionSurfaceOrUnlockHandler implements Function1 {
    // 0: creates the session surface view, 1: handles the result of saving the unlock password
    public final int kind;
    public final SessionController controller;
    public final boolean rememberPassword;

    /**
     * Argument order picks the kind: controller first gives kind 1, the unlock-result handler.
     */
    public SessionSurfaceOrUnlockHandler(SessionController controller, boolean rememberPassword) {
        this.kind = 1;
        this.controller = controller;
        this.rememberPassword = rememberPassword;
    }

    /**
     * Boolean first gives kind 0, the surface factory.
     */
    public SessionSurfaceOrUnlockHandler(boolean rememberPassword, SessionController controller) {
        this.kind = 0;
        this.rememberPassword = rememberPassword;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                Context context = (Context) o;
                Intrinsics.checkNotNullParameter(context, "ctx");
                SurfaceView view = new SurfaceView(context);
                // 0 hides the pointer, 1000 is the default arrow
                view.setPointerIcon(PointerIcon.getSystemIcon(context, rememberPassword ? 0 : 1000));
                // Each call builds a new view and registers a SurfaceCallback built from the
                // controller on its holder.
                view.getHolder().addCallback(new SurfaceCallback(controller));
                return view;
            }
            default: {
                SessionController controller = this.controller;
                boolean rememberPassword = this.rememberPassword;
                UnlockResult result = (UnlockResult) o;
                Intrinsics.checkNotNullParameter(result, "result");
                // These are cleared before the result is inspected, so every outcome, including
                // one that later throws, leaves no active host or token.
                controller.activeHostId = null;
                controller.activeSessionToken = null;
                // Success and the no-device-lock case both refresh the stored password state;
                // cancel and failure do not.
                if (result instanceof Success2) {
                    controller.refreshUnlockPasswordState();
                    // The flag only selects between two fixed success notices.
                    controller.postNotice(rememberPassword
                            ? "\u5df2\u66f4\u65b0\u4fdd\u5b58\u7684\u767b\u5f55\u5bc6\u7801\uff0c\u4e0b\u6b21\u9501\u5c4f\u53ef\u4e00\u952e\u89e3\u9501"
                            : "\u5df2\u5b89\u5168\u8bb0\u4f4f\u767b\u5f55\u5bc6\u7801\uff0c\u4e0b\u6b21\u9501\u5c4f\u53ef\u4e00\u952e\u89e3\u9501");
                } else if (result instanceof UnlockCancelled) {
                    controller.postNotice("\u5df2\u53d6\u6d88\u4fdd\u5b58\u767b\u5f55\u5bc6\u7801");
                } else if (result instanceof UnlockResultNoDeviceLock) {
                    controller.refreshUnlockPasswordState();
                    controller.postNotice("\u624b\u673a\u672a\u8bbe\u7f6e\u9501\u5c4f\u5bc6\u7801\uff0c\u65e0\u6cd5\u4fdd\u5b58");
                } else if (result instanceof Failure2) {
                    // The failure's own message is posted as is.
                    controller.postNotice(((Failure2) result).message);
                } else if (!(result instanceof UnlockLocked)) {
                    // Reached only for a result of none of the five handled types; UnlockLocked
                    // matches the condition above and posts no notice.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

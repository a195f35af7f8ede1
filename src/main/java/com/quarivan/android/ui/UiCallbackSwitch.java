/*
 * Packs thirty small Function1 bodies into one class, picked by opcode. They cover: halving an
 * Integer, passing computed offsets and colors on a Canvas DrawScope, returning an Integer
 * unchanged, setting a fixed content description on a semantics receiver, pulling an id or
 * building a prefixed key from app and window records, and accepting a HostShortcutAction without
 * acting on it. Each branch casts its argument to the type it expects, so the wrong type for an
 * opcode fails with ClassCastException at call time. Opcodes 0 to 28 have their own cases, and any
 * other value behaves like opcode 23.
 */
package com.quarivan.android.ui;

import com.quarivan.android.protocol.HostShortcutAction;

import app.remote.AppWindowMatch;
import app.remote.RemoteAppInfo;
import app.remote.RemoteWindowInfo;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import kotlin.Pair;

public final class UiCallbackSwitch implements Function1 {

    /**
     * Fixed at construction, so a given instance always runs the same branch.
     */
    public final int opcode;

    public UiCallbackSwitch(int i) {
        this.opcode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                // Opcodes 0 to 3 share this body. Java int division truncates toward zero, so 7
                // gives 3 and -7 gives -3, and a null argument throws on unboxing.
                return ((Integer) obj).intValue() / 2;
            case 1:
                return ((Integer) obj).intValue() / 2;
            case 2:
                return ((Integer) obj).intValue() / 2;
            case 3:
                return ((Integer) obj).intValue() / 2;
            case 4:
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // center and radius both come from the DrawScope, and the radius call receives 18;
                // every offset below is built from this one center.
                long center = f0.d_2.y(drawScope);
                float radius = f0.d_2.S(drawScope, 18);
                long color = UiColors.infoColor;
                // One pair shifts the c0.c_2.e value by ±radius with the f value fixed, and the
                // next shifts f with e fixed, both with infoColor and 3.0f. For e = 100, f = 50
                // and radius 27, the pairs are (73, 50)-(127, 50) and (100, 23)-(100, 77).
                f0.d_2.z0(drawScope, color, OffsetKt.Offset(c0.c_2.e(center) - radius, c0.c_2.f(center)), OffsetKt.Offset(c0.c_2.e(center) + radius, c0.c_2.f(center)), 3.0f, 0, 496);
                f0.d_2.z0(drawScope, color, OffsetKt.Offset(c0.c_2.e(center), c0.c_2.f(center) - radius), OffsetKt.Offset(c0.c_2.e(center), c0.c_2.f(center) + radius), 3.0f, 0, 496);
                // Called after both offset pairs, with warningColor, 3.5f and the same center.
                f0.d_2.M(drawScope, UiColors.warningColor, 3.5f, center, null, 120);
                return Unit.INSTANCE;
            case 5:
                Integer num = (Integer) obj;
                // Returns the same boxed Integer; the unboxing serves only to force a null check.
                num.intValue();
                return num;
            case 6:
                // Opcodes 6 to 14, 19, 20, 22 to 24, 26, 28 and the default each null-check the
                // receiver, set one fixed content description and return Unit.
                SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope, "发送指令");
                return Unit.INSTANCE;
            case 7:
                SemanticsPropertyReceiver semanticsScope2 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope2, "粘贴剪贴板");
                return Unit.INSTANCE;
            case 8:
                SemanticsPropertyReceiver semanticsScope3 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope3, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope3, "速发输入框");
                return Unit.INSTANCE;
            case 9:
                SemanticsPropertyReceiver semanticsScope4 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope4, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope4, "切换侧边栏");
                return Unit.INSTANCE;
            case 10:
                SemanticsPropertyReceiver semanticsScope5 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope5, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope5, "新建窗口");
                return Unit.INSTANCE;
            case 11:
                SemanticsPropertyReceiver semanticsScope6 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope6, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope6, "更多操作");
                return Unit.INSTANCE;
            case 12:
                SemanticsPropertyReceiver semanticsScope7 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope7, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope7, "关闭这个窗口");
                return Unit.INSTANCE;
            // Sets the same text as opcode 12.
            case 13:
                SemanticsPropertyReceiver semanticsScope8 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope8, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope8, "关闭这个窗口");
                return Unit.INSTANCE;
            case 14:
                SemanticsPropertyReceiver semanticsScope9 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope9, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope9, "全部 App");
                return Unit.INSTANCE;
            case 15:
                // Unlike opcodes 16 to 18, there is no null check here; a null argument throws on
                // the field access.
                return ((RemoteAppInfo) obj).appId;
            case 16:
                Intrinsics.checkNotNullParameter((Pair) obj, "it");
                // The Pair's second element must be a RemoteWindowInfo, or the cast throws.
                return ((RemoteWindowInfo) ((Pair) obj).getSecond()).windowID;
            case 17:
                AppWindowMatch appWindowMatch = (AppWindowMatch) obj;
                Intrinsics.checkNotNullParameter(appWindowMatch, "it");
                // The prefixes keep window and app keys apart: window 7 becomes "w:7" while an app
                // with id 7 becomes "a:7", so the two never produce an equal string.
                return "w:" + appWindowMatch.window.windowID;
            case 18:
                RemoteAppInfo remoteAppInfo = (RemoteAppInfo) obj;
                Intrinsics.checkNotNullParameter(remoteAppInfo, "it");
                return "a:" + remoteAppInfo.appId;
            case 19:
                SemanticsPropertyReceiver semanticsScope10 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope10, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope10, "搜索 App 输入框");
                return Unit.INSTANCE;
            case 20:
                SemanticsPropertyReceiver semanticsScope11 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope11, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope11, "会话设置");
                return Unit.INSTANCE;
            case 21:
                // Opcodes 21, 25 and 27 only null-check the HostShortcutAction and return Unit, so
                // they accept an action and ignore it.
                Intrinsics.checkNotNullParameter((HostShortcutAction) obj, "it");
                return Unit.INSTANCE;
            case 22:
                SemanticsPropertyReceiver semanticsScope12 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope12, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope12, "连接诊断");
                return Unit.INSTANCE;
            case 23:
                SemanticsPropertyReceiver semanticsScope13 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope13, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope13, "控制中心");
                return Unit.INSTANCE;
            case 24:
                SemanticsPropertyReceiver semanticsScope14 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope14, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope14, "断开");
                return Unit.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter((HostShortcutAction) obj, "it");
                return Unit.INSTANCE;
            case 26:
                SemanticsPropertyReceiver semanticsScope15 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope15, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope15, "只读模式 · 仅观看");
                return Unit.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter((HostShortcutAction) obj, "it");
                return Unit.INSTANCE;
            case 28:
                SemanticsPropertyReceiver semanticsScope16 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope16, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope16, "断开连接");
                return Unit.INSTANCE;
            // Every opcode outside 0 to 28 lands here and sets the same text as opcode 23.
            default:
                SemanticsPropertyReceiver semanticsScope17 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope17, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsScope17, "控制中心");
                return Unit.INSTANCE;
        }
    }
}

package com.quarivan.android.ui;

import com.quarivan.android.protocol.HostShortcutAction;

import app.remote.AppWindowMatch;
import app.remote.RemoteAppInfo;
import app.remote.RemoteWindowInfo;

/**
 * One callback class shared by many call sites. The opcode picks the branch, and obj must have the
 * type that branch casts to, or a ClassCastException is thrown.
 */
public final class UiCallbackSwitch implements W1.c_2 {

    public final int opcode;

    public UiCallbackSwitch(int i) {
        this.opcode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            // Java int division truncates toward zero: 7 gives 3 and -7 gives -3.
            case 0:
                return ((Integer) obj).intValue() / 2;
            case 1:
                return ((Integer) obj).intValue() / 2;
            case 2:
                return ((Integer) obj).intValue() / 2;
            case 3:
                return ((Integer) obj).intValue() / 2;
            case 4:
                // Endpoints are center plus and minus radius along x, then along y. Both pairs are
                // passed with width 3.0f and infoColor before the warningColor call.
                f0.d_2 drawScope = (f0.d_2) obj;
                X1.k_2.e(drawScope, "$this$Canvas");
                long center = drawScope.y();
                float radius = drawScope.S(18);
                long color = UiColors.infoColor;
                f0.d_2.z0(drawScope, color, W0.l_2.b(c0.c_2.e(center) - radius, c0.c_2.f(center)), W0.l_2.b(c0.c_2.e(center) + radius, c0.c_2.f(center)), 3.0f, 0, 496);
                f0.d_2.z0(drawScope, color, W0.l_2.b(c0.c_2.e(center), c0.c_2.f(center) - radius), W0.l_2.b(c0.c_2.e(center), c0.c_2.f(center) + radius), 3.0f, 0, 496);
                f0.d_2.M(drawScope, UiColors.warningColor, 3.5f, center, null, 120);
                return J1.n_2.a;
            case 5:
                // Identity mapping: the value comes back unchanged.
                Integer num = (Integer) obj;
                num.intValue();
                return num;
            case 6:
                // Each semantics branch passes one fixed label string. Some labels repeat across
                // opcodes, so editing one opcode's text leaves the others as they are.
                B0.i_2 semanticsScope = (B0.i_2) obj;
                X1.k_2.e(semanticsScope, "$this$semantics");
                B0.r_2.e(semanticsScope, "发送指令");
                return J1.n_2.a;
            case 7:
                B0.i_2 semanticsScope2 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope2, "$this$semantics");
                B0.r_2.e(semanticsScope2, "粘贴剪贴板");
                return J1.n_2.a;
            case 8:
                B0.i_2 semanticsScope3 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope3, "$this$semantics");
                B0.r_2.e(semanticsScope3, "速发输入框");
                return J1.n_2.a;
            case 9:
                B0.i_2 semanticsScope4 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope4, "$this$semantics");
                B0.r_2.e(semanticsScope4, "切换侧边栏");
                return J1.n_2.a;
            case 10:
                B0.i_2 semanticsScope5 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope5, "$this$semantics");
                B0.r_2.e(semanticsScope5, "新建窗口");
                return J1.n_2.a;
            case 11:
                B0.i_2 semanticsScope6 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope6, "$this$semantics");
                B0.r_2.e(semanticsScope6, "更多操作");
                return J1.n_2.a;
            case 12:
                B0.i_2 semanticsScope7 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope7, "$this$semantics");
                B0.r_2.e(semanticsScope7, "关闭这个窗口");
                return J1.n_2.a;
            case 13:
                B0.i_2 semanticsScope8 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope8, "$this$semantics");
                B0.r_2.e(semanticsScope8, "关闭这个窗口");
                return J1.n_2.a;
            case 14:
                B0.i_2 semanticsScope9 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope9, "$this$semantics");
                B0.r_2.e(semanticsScope9, "全部 App");
                return J1.n_2.a;
            case 15:
                return ((RemoteAppInfo) obj).appId;
            // obj is a pair. Its e field is cast to RemoteWindowInfo and only the window ID is
            // kept.
            case 16:
                X1.k_2.e((J1.g_2) obj, "it");
                return ((RemoteWindowInfo) ((J1.g_2) obj).e).windowID;
            case 17:
                // The prefixes keep window keys and app keys apart in one key space. Window 42
                // becomes "w:42" and app "42" becomes "a:42".
                AppWindowMatch appWindowMatch = (AppWindowMatch) obj;
                X1.k_2.e(appWindowMatch, "it");
                return "w:" + appWindowMatch.window.windowID;
            case 18:
                RemoteAppInfo remoteAppInfo = (RemoteAppInfo) obj;
                X1.k_2.e(remoteAppInfo, "it");
                return "a:" + remoteAppInfo.appId;
            case 19:
                B0.i_2 semanticsScope10 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope10, "$this$semantics");
                B0.r_2.e(semanticsScope10, "搜索 App 输入框");
                return J1.n_2.a;
            case 20:
                B0.i_2 semanticsScope11 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope11, "$this$semantics");
                B0.r_2.e(semanticsScope11, "会话设置");
                return J1.n_2.a;
            // These branches only check the action argument and otherwise ignore it, returning
            // Unit.
            case 21:
                X1.k_2.e((HostShortcutAction) obj, "it");
                return J1.n_2.a;
            case 22:
                B0.i_2 semanticsScope12 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope12, "$this$semantics");
                B0.r_2.e(semanticsScope12, "连接诊断");
                return J1.n_2.a;
            case 23:
                B0.i_2 semanticsScope13 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope13, "$this$semantics");
                B0.r_2.e(semanticsScope13, "控制中心");
                return J1.n_2.a;
            case 24:
                B0.i_2 semanticsScope14 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope14, "$this$semantics");
                B0.r_2.e(semanticsScope14, "断开");
                return J1.n_2.a;
            case 25:
                X1.k_2.e((HostShortcutAction) obj, "it");
                return J1.n_2.a;
            case 26:
                B0.i_2 semanticsScope15 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope15, "$this$semantics");
                B0.r_2.e(semanticsScope15, "只读模式 · 仅观看");
                return J1.n_2.a;
            case 27:
                X1.k_2.e((HostShortcutAction) obj, "it");
                return J1.n_2.a;
            case 28:
                B0.i_2 semanticsScope16 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope16, "$this$semantics");
                B0.r_2.e(semanticsScope16, "断开连接");
                return J1.n_2.a;
            // Every opcode above 28, and any negative one, lands here.
            default:
                B0.i_2 semanticsScope17 = (B0.i_2) obj;
                X1.k_2.e(semanticsScope17, "$this$semantics");
                B0.r_2.e(semanticsScope17, "控制中心");
                return J1.n_2.a;
        }
    }
}

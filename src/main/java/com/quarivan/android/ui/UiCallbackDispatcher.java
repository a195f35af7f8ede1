/*
 * Groups many small one-argument lambdas behind one class and picks the behaviour by kind. They
 * cover value conversions (byte to hex, base64 both ways, decoder labels, space IDs) and
 * extracting an encrypted result from a JSON message. Others set semantic content descriptions,
 * draw a dashed outline, filter a coroutine-context element or just check a receiver. The kinds
 * are independent, the instance holds no state besides kind, and any kind above 17 returns its
 * argument unchanged.
 */
package com.quarivan.android.ui;

import android.graphics.DashPathEffect;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.quarivan.android.protocol.HostShortcutAction;
import com.quarivan.android.protocol.QuariVanConstants;

import java.util.Arrays;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import org.json.JSONObject;

import app.remote.RemoteSpaceInfo;
import app.remote.VideoDecoderDescriptor;

import util.StringConcat;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.graphics.AndroidPathEffect;

public final class UiCallbackDispatcher implements Function1 {
    /**
     * Fixed at construction; the argument must have the type the kind casts to, otherwise the cast
     * throws ClassCastException.
     */
    public final int kind;

    public UiCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        Object nothing = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Example: byte 10 gives "0a" and byte −1 gives "ff", since %x prints a negative
                // byte as its unsigned value; the array only carries the single format argument.
                Object[] os = new Object[1];
                Byte b = (Byte) o;
                os[0] = b;
                b.byteValue();
                return String.format("%02x", Arrays.copyOf(os, 1));
            }
            case 1: {
                byte[] bs = (byte[]) o;
                Intrinsics.checkNotNullParameter(bs, "it");
                // Kinds 1 and 2 delegate to QuariVanConstants and return its result directly, so
                // any exception it throws reaches the caller.
                return QuariVanConstants.INSTANCE.toBase64(bs);
            }
            case 2: {
                String s = (String) o;
                Intrinsics.checkNotNullParameter(s, "it");
                return QuariVanConstants.INSTANCE.fromBase64(s);
            }
            case 3: {
                String jsonStr = (String) o;
                Intrinsics.checkNotNullParameter(jsonStr, "jsonStr");
                Object value;
                // Any error while parsing, such as a string that is not JSON, is caught and turned
                // into a failure value that the return maps to null.
                try {
                    JSONObject object = new JSONObject(jsonStr);
                    // Only messages whose type is authRejected are considered; any other type
                    // yields null.
                    if (Intrinsics.areEqual(object.optString("type"), "authRejected")) {
                        JSONObject payload = object.optJSONObject("payload");
                        if (payload != null) {
                            // Example: {"type":"authRejected","payload":{"encryptedResult":"abc"}}
                            // returns "abc"; a missing payload, a missing key or an empty value
                            // returns null.
                            String encryptedResult = payload.optString("encryptedResult", "");
                            value = encryptedResult;
                            if (value == null || encryptedResult.length() <= 0) {
                                value = null;
                            }
                        } else {
                            value = null;
                        }
                    } else {
                        value = null;
                    }
                } catch (Throwable error) {
                    value = ResultKt.createFailure(error);
                }
                // A Result.Failure becomes null, so callers see null both for a broken message and
                // for one without a result.
                return (String) (!(value instanceof Result.Failure) ? value : nothing);
            }
            case 4: {
                VideoDecoderDescriptor descriptor = (VideoDecoderDescriptor) o;
                String name = descriptor.name;
                // Kinds 4 and 5 build the same label: the decoder name and an opening parenthesis,
                // then mimeType and the closing parenthesis passed to appendAndBuild.
                return StringConcat.appendAndBuild(new StringBuilder().append(name).append("("), descriptor.mimeType, ")");
            }
            case 5: {
                VideoDecoderDescriptor descriptor = (VideoDecoderDescriptor) o;
                String name = descriptor.name;
                return StringConcat.appendAndBuild(new StringBuilder().append(name).append("("), descriptor.mimeType, ")");
            }
            case 6:
                // Only rejects a null argument; nothing else happens.
                Intrinsics.checkNotNullParameter((HostShortcutAction) o, "it");
                return unit;
            case 7: {
                SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) o;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                // Kinds 7, 8, 12, 13, 14 and 16 each set a fixed content description on the
                // semantics receiver, which accessibility services read.
                SemanticsPropertiesKt.setContentDescription(scope, "\u5bfc\u51fa\u65e5\u5fd7");
                return unit;
            }
            case 8: {
                SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) o;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(scope, "\u5b8c\u6210");
                return unit;
            }
            case 9: {
                DrawScope drawScope = (DrawScope) o;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Example: if dashWidth comes out as 3, the outline starts at (1.5, 1.5) and each
                // measured dimension shrinks by 3, so a stroke centred on the path stays inside.
                float dashWidth = f0.d_2.S(drawScope, (float) 1.5);
                float halfDash = dashWidth / 2.0F;
                float strokeWidth = f0.d_2.S(drawScope, 10);
                long purple = AppColors.purple;
                long center = OffsetKt.Offset(halfDash, halfDash);
                long end = SizeKt.Size(c0.f_2.d(f0.d_2.l(drawScope)) - dashWidth, c0.f_2.b(f0.d_2.l(drawScope)) - dashWidth);
                // Both corner radii take the same value, so the corners are circular arcs.
                long size = CornerRadiusKt.CornerRadius(strokeWidth, strokeWidth);
                // The on and off dash lengths come from 5 and 4 with phase 0, wrapped for Compose
                // in AndroidPathEffect.
                float[] intervals = {f0.d_2.S(drawScope, 5), f0.d_2.S(drawScope, 4)};
                DashPathEffect effect = new DashPathEffect(intervals, 0.0F);
                AndroidPathEffect holder = new AndroidPathEffect(effect);
                f0.d_2.k0(drawScope, purple, center, end, size, f0.h_2.a(dashWidth, 0.0F, 0, 0, holder, 14), 224);
                return unit;
            }
            case 10: {
                RemoteSpaceInfo info = (RemoteSpaceInfo) o;
                Intrinsics.checkNotNullParameter(info, "it");
                // Kinds 10 and 11 both return the space's spaceID unchanged.
                return info.spaceID;
            }
            case 11: {
                RemoteSpaceInfo info = (RemoteSpaceInfo) o;
                Intrinsics.checkNotNullParameter(info, "it");
                return info.spaceID;
            }
            case 12: {
                SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) o;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(scope, "\u5173\u95ed\u89e3\u9501\u5361");
                return unit;
            }
            case 13: {
                SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) o;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(scope, "\u7535\u8111\u767b\u5f55\u5bc6\u7801\u8f93\u5165\u6846");
                return unit;
            }
            case 14: {
                SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) o;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(scope, "\u8702\u7a9d\u89c6\u56fe");
                return unit;
            }
            case 15:
                // A graphics-layer block that changes nothing and only rejects a null receiver.
                Intrinsics.checkNotNullParameter((GraphicsLayerScope) o, "$this$graphicsLayer");
                return unit;
            case 16: {
                SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) o;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(scope, "\u56de\u5230\u4e2d\u5fc3");
                return unit;
            }
            case 17: {
                CoroutineContext.Element result = (CoroutineContext.Element) o;
                // Returns the element when it is a CoroutineDispatcher and null for any other
                // element.
                return result instanceof CoroutineDispatcher ? (CoroutineDispatcher) result : nothing;
            }
            default:
                // Any kind above 17 acts as the identity function.
                return o;
        }
    }
}

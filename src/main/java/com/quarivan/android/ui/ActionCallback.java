/*
 * Packs many small UI actions into one Function0. The kind field picks a branch in invoke, and the
 * two Object slots, callback and payload, are cast to whatever that branch needs. Most branches
 * either forward the payload to a Function1 or write it into a MutableState, then return Unit.
 * Kind 13 instead returns an Integer index, so callers using that kind must read the result. A
 * kind paired with the wrong slot types fails with ClassCastException only when invoke runs, not
 * at construction.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import com.quarivan.android.data.TrustedHostSummary;
import com.quarivan.android.protocol.HostShortcutAction;

import app.hosts.LanDiscoveredHost;
import app.remote.AppCategory;
import app.remote.HostShortcutItem;
import app.remote.RemoteAppInfo;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

public final class ActionCallback implements Function0 {
    /**
     * Selects the branch in invoke: values 0 to 13 have their own cases, and every other value
     * falls to the RemoteAppInfo branch at the end.
     */
    public final int kind;
    public final Object payload;
    public final Object callback;

    public ActionCallback(int kind, Function1 callback, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
    }

    /**
     * Stores the second argument as callback and the third as payload, the same slot order as the
     * Function1 constructor, whatever the parameter names say.
     */
    public ActionCallback(int kind, Object payload, Object callback) {
        this.kind = kind;
        this.callback = payload;
        this.payload = callback;
    }

    @Override
    public final Object invoke() {
        int bestIndex = -1;
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((Function1) callback).invoke(Boolean.FALSE);
                ((Function0) payload).invoke();
                return unit;
            case 1:
                k0.b_2.a((HapticFeedback) callback, 0);
                BottomDockViewKt.setOpen((MutableState) payload, true);
                return unit;
            // Here the HapticFeedback sits in payload and the Function1 in callback, the reverse
            // of kinds 1, 4 and 12.
            case 2:
                k0.b_2.a((HapticFeedback) payload, 9);
                ((Function1) callback).invoke(Boolean.TRUE);
                return unit;
            case 3:
                ((Function1) callback).invoke((LanDiscoveredHost) payload);
                return unit;
            case 4:
                k0.b_2.a((HapticFeedback) callback, 9);
                ModifierKeyState keyState = (ModifierKeyState) payload;
                // Flips the Boolean held in enabled; a null value there would throw on unboxing.
                keyState.enabled.setValue(!(Boolean) keyState.enabled.getValue());
                return unit;
            case 5:
                ((Function1) callback).invoke((String) payload);
                return unit;
            // Calls reset on the ModifierKeyState before setVisible(false) updates the screen
            // state, in that order.
            case 6:
                ((ModifierKeyState) callback).reset();
                LiveSessionScreenKt.setVisible((MutableState) payload, false);
                return unit;
            case 7:
                List categories = OverviewSheetsKt.appCategories;
                ((MutableState) payload).setValue((AppCategory) callback);
                return unit;
            case 8:
                // Accumulated drag beyond the threshold steps by one in the opposite direction.
                Ref.FloatRef dragRef = (Ref.FloatRef) payload;
                float drag = dragRef.element;
                Function1 onStep = (Function1) callback;
                if (drag < -40.0f) {
                    onStep.invoke(1);
                } else if (drag > 40.0f) {
                    onStep.invoke(-1);
                }
                // Runs on every call, so drag within ±40, including exactly ±40, is discarded
                // rather than carried over. For example, -55 steps +1 and 30 steps nothing, and
                // both leave element at 0.
                dragRef.element = 0.0f;
                return unit;
            case 9:
                ((MutableState) payload).setValue((TrustedHostSummary) callback);
                return unit;
            case 10:
                HostShortcutAction action = ((HostShortcutItem) payload).action;
                ((Function1) callback).invoke(action);
                return unit;
            case 11:
                // The boxed Long from getWindowID goes to the callback as is, without unboxing.
                Long windowId = ((ShareableWindowItem) payload).getWindowID();
                ((Function1) callback).invoke(windowId);
                return unit;
            case 12:
                k0.b_2.a((HapticFeedback) callback, 9);
                ((OverviewSheetItem) payload).action.invoke();
                return unit;
            case 13:
                // Index of the point closest to the origin after applying the viewport transform, or -1.
                ViewportState viewport = (ViewportState) payload;
                float offsetX = viewport.offsetX.getFloatValue();
                float offsetY = viewport.offsetY.getFloatValue();
                float scale = viewport.scale.getFloatValue();
                List points = (List) callback;
                // Throws when points is null; an empty list skips the loop and leaves bestIndex at
                // -1.
                Intrinsics.checkNotNullParameter(points, "points");
                if (!points.isEmpty()) {
                    int size = points.size();
                    float bestDistance = Float.POSITIVE_INFINITY;
                    for (; index < size; index++) {
                        SpiralPoint point = (SpiralPoint) points.get(index);
                        // Squared distances order points the same way as true distances, without a
                        // square root. With scale 2, offset (-10, 0) and a point at (5, 0), dx = 0
                        // and distance = 0, so that point wins.
                        float dx = point.x * scale + offsetX;
                        float dy = point.y * scale + offsetY;
                        float distance = dy * dy + dx * dx;
                        // Strict less-than keeps the earliest index on ties, and a NaN distance
                        // never wins, so an all-NaN list also yields -1.
                        if (distance < bestDistance) {
                            bestIndex = index;
                            bestDistance = distance;
                        }
                    }
                }
                return bestIndex;
            // Any kind other than 0 to 13 lands here; it expects a RemoteAppInfo payload and
            // passes its appId to the callback.
            default:
                String appId = ((RemoteAppInfo) payload).appId;
                ((Function1) callback).invoke(appId);
                return unit;
        }
    }
}

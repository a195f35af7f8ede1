/*
 * Turns a selected space or window into a state value. invoke, picked by kind, null-checks its
 * argument, calls k0.b_2.a with the captured HapticFeedback and 9, wraps the argument and writes
 * the wrapper into resultState. Kinds 0 and 2 expect a RemoteSpaceInfo and store a SpaceItem; kind
 * 1 and every other value expect a RemoteSpaceWindowInfo and store a WindowHolder.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import app.remote.RemoteSpaceWindowInfo;
import app.remote.RemoteSpaceInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

// Plays a haptic and stores the selected item; even kinds take a TransferConfig, odd kinds a window.
public final class SpaceWindowSelectHandler implements Function1 {
    /**
     * Example: kind 2 runs the RemoteSpaceInfo branch, while 3, 4 or -1 all fall to default and
     * need a RemoteSpaceWindowInfo.
     */
    public final int kind;
    public final HapticFeedback callback;
    /**
     * Written with setValue after the k0.b_2.a call; a previous selection is replaced, not merged.
     */
    public final MutableState resultState;

    public SpaceWindowSelectHandler(HapticFeedback callback, MutableState resultState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    // A wrong argument type for this kind fails the cast with ClassCastException
                    // before anything else runs.
                    RemoteSpaceInfo transferConfig = (RemoteSpaceInfo) o;
                    // A null argument throws here, before any call or state write.
                    Intrinsics.checkNotNullParameter(transferConfig, "it");
                    k0.b_2.a((HapticFeedback) callback, 9);
                    SpaceItem spaceItem = new SpaceItem(transferConfig);
                    resultState.setValue(spaceItem);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RemoteSpaceWindowInfo windowInfo = (RemoteSpaceWindowInfo) o;
                    Intrinsics.checkNotNullParameter(windowInfo, "it");
                    k0.b_2.a((HapticFeedback) callback, 9);
                    WindowHolder windowHolder = new WindowHolder(windowInfo);
                    resultState.setValue(windowHolder);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    RemoteSpaceInfo transferConfig = (RemoteSpaceInfo) o;
                    Intrinsics.checkNotNullParameter(transferConfig, "it");
                    k0.b_2.a((HapticFeedback) callback, 9);
                    SpaceItem spaceItem = new SpaceItem(transferConfig);
                    resultState.setValue(spaceItem);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RemoteSpaceWindowInfo windowInfo = (RemoteSpaceWindowInfo) o;
                    Intrinsics.checkNotNullParameter(windowInfo, "it");
                    k0.b_2.a((HapticFeedback) callback, 9);
                    WindowHolder windowHolder = new WindowHolder(windowInfo);
                    resultState.setValue(windowHolder);
                    return Unit.INSTANCE;
                }
        }
    }
}

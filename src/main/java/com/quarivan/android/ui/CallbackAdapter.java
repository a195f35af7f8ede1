/*
 * Packs several one-argument callbacks into one Function1 type, with the branch fixed by an
 * integer code at construction. Most codes write to the held MutableState and then forward a value
 * to the wrapped Function1. Code 4 does these two steps in the reverse order. Code 2 takes a
 * DisposableEffectScope and returns a new B.o0_2 built from both held values.
 */
package com.quarivan.android.ui;

import android.graphics.RectF;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.quarivan.android.data.ConnectionDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.remote.RemoteSpaceInfo;
import app.remote.RemoteSpaceWindowInfo;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

public final class CallbackAdapter implements Function1 {
    /**
     * Set once in the constructor; no range is checked, so any code outside 0–8 runs the default
     * branch.
     */
    public final int classId;
    /**
     * Receives the forwarded value; its expected argument type depends on classId, for example a
     * ConnectionDraft, a Boolean, a RectF or a Long.
     */
    public final Function1 $draft;
    /**
     * Written by every branch except code 2; it holds null, a String, an Offset or false depending
     * on classId.
     */
    public final MutableState $shortcutText$delegate;

    public CallbackAdapter(Function1 oneArgAction, MutableState mutableState, int i2) {
        this.classId = i2;
        this.$draft = oneArgAction;
        this.$shortcutText$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // classId selects which of the shared callback behaviours this instance performs
        switch (this.classId) {
            case 0:
                ConnectionDraft it = (ConnectionDraft) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The state is cleared to null before the draft is passed on, so the callback runs
                // after the reset.
                this.$shortcutText$delegate.setValue(null);
                this.$draft.invoke(it);
                return Unit.INSTANCE;
            case 1:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "text");
                // Stores the text, then reports whether it is non-empty: "" sends false and "a"
                // sends true.
                this.$shortcutText$delegate.setValue(text);
                this.$draft.invoke(Boolean.valueOf(text.length() > 0));
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new B.o0_2(7, this.$draft, this.$shortcutText$delegate);
            case 3:
                LayoutCoordinates coords = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(coords, "coords");
                // Reads the node's bounds in window coordinates. For bounds with left 10, top 20,
                // right 110 and bottom 70, the state gets an Offset of (10, 20) passed through
                // c0.c_2.box, and the callback gets RectF(10, 20, 110, 70).
                Rect bounds = LayoutCoordinatesKt.boundsInWindow(coords);
                Offset offset = c0.c_2.box(OffsetKt.Offset(bounds.getLeft(), bounds.getTop()));
                this.$shortcutText$delegate.setValue(offset);
                this.$draft.invoke(new RectF(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom()));
                return Unit.INSTANCE;
            case 4:
                // This branch has no null check and forwards the value before setting the state to
                // false.
                Long value = (Long) obj;
                this.$draft.invoke(value);
                this.$shortcutText$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                // Codes 5 and 6 behave the same: clear the state, then pass the window on.
                RemoteSpaceWindowInfo it2 = (RemoteSpaceWindowInfo) obj;
                Intrinsics.checkNotNullParameter(it2, "win");
                this.$shortcutText$delegate.setValue(null);
                this.$draft.invoke(it2);
                return Unit.INSTANCE;
            case 6:
                RemoteSpaceWindowInfo it3 = (RemoteSpaceWindowInfo) obj;
                Intrinsics.checkNotNullParameter(it3, "win");
                this.$shortcutText$delegate.setValue(null);
                this.$draft.invoke(it3);
                return Unit.INSTANCE;
            case 7:
                String it4 = (String) obj;
                Intrinsics.checkNotNullParameter(it4, "appId");
                this.$shortcutText$delegate.setValue(null);
                this.$draft.invoke(it4);
                return Unit.INSTANCE;
            case 8:
                // Code 8 and the default branch both expect a RemoteSpaceInfo; any other argument
                // fails the cast.
                RemoteSpaceInfo it5 = (RemoteSpaceInfo) obj;
                Intrinsics.checkNotNullParameter(it5, "sp");
                this.$shortcutText$delegate.setValue(null);
                this.$draft.invoke(it5);
                return Unit.INSTANCE;
            default:
                RemoteSpaceInfo it6 = (RemoteSpaceInfo) obj;
                Intrinsics.checkNotNullParameter(it6, "sp");
                this.$shortcutText$delegate.setValue(null);
                this.$draft.invoke(it6);
                return Unit.INSTANCE;
        }
    }
}

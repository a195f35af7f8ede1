/*
 * Turns raw Compose callback arguments into the values one wrapped callback expects, chosen by
 * kind. Kind 0 reformats edited text, and kind 2 forwards a key event and passes back the handled
 * flag. Kinds 1 and 3 and every other kind convert a layout's window bounds into an Android RectF.
 * The wrapped callback is the only state, and it is called once per invoke.
 */
package com.quarivan.android.ui;

import androidx.compose.ui.text.input.TextFieldValue;
import android.graphics.RectF;
import android.view.KeyEvent;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackSwitch implements Function1 {
    public final int kind;
    public final Function1 callback;

    public CallbackSwitch(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                TextFieldValue next = (TextFieldValue) o;
                Intrinsics.checkNotNullParameter(next, "next");
                // Only the text goes on; the selection and composition of the TextFieldValue are
                // dropped, so the callback receives the String produced by
                // NumberGrouping.formatWithSpaces.
                String s = NumberGrouping.formatWithSpaces(next.getText());
                callback.invoke(s);
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutCoordinates coords = (LayoutCoordinates) o;
                Intrinsics.checkNotNullParameter(coords, "coords");
                Rect bounds = LayoutCoordinatesKt.boundsInWindow(coords);
                // Copies the four edges of the Compose Rect, in window coordinates, into an
                // android.graphics.RectF so the callback can work with framework geometry.
                RectF rect = new RectF(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
                callback.invoke(rect);
                return Unit.INSTANCE;
            }
            case 2: {
                KeyEvent event = (KeyEvent) o;
                Intrinsics.checkNotNullParameter(event, "keyEvent");
                // The callback must return a non-null Boolean. It is returned as is so the
                // key-event caller learns whether the event was consumed, and a null result throws
                // at the unboxing below.
                Boolean handled = (Boolean) callback.invoke(event);
                handled.booleanValue();
                return handled;
            }
            case 3: {
                LayoutCoordinates coords = (LayoutCoordinates) o;
                Intrinsics.checkNotNullParameter(coords, "coords");
                // Kind 3 and the default case repeat the window-bounds conversion of kind 1.
                Rect bounds = LayoutCoordinatesKt.boundsInWindow(coords);
                RectF rect = new RectF(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
                callback.invoke(rect);
                return Unit.INSTANCE;
            }
            default: {
                LayoutCoordinates coords = (LayoutCoordinates) o;
                Intrinsics.checkNotNullParameter(coords, "coords");
                Rect bounds = LayoutCoordinatesKt.boundsInWindow(coords);
                RectF rect = new RectF(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
                callback.invoke(rect);
                return Unit.INSTANCE;
            }
        }
    }
}

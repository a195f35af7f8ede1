/*
 * Tracks which of three mouse buttons are held and turns a button bitmask into the release and
 * press events that reach it, updating the held list in place so each call compares against the
 * previous one.
 */
package app.remote;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class MouseButtonState {

    public final ArrayList<Integer> states = new ArrayList<>(3);

    public double pressedRatio = 0.5d;

    public double releasedRatio = 0.5d;

    public boolean dirty;

    /**
     * Bits 1, 2 and 4 map to buttons 0, 1 and 2, and higher bits are dropped. Releases come before
     * presses: held [0, 2] with mask 2 gives MOUSE_UP 2, MOUSE_UP 0, MOUSE_DOWN 1, leaving [1].
     */
    public final ArrayList<ButtonEvent> syncButtons(int buttonMask, boolean emitInitialLeftDown) {
        int i = buttonMask & 7;
        // An empty mask with the flag set counts as the left button alone.
        if (i == 0 && emitInitialLeftDown) {
            i = 1;
        }
        ArrayList arrayList2 = new ArrayList(3);
        ArrayList arrayList = this.states;
        // Walking down from the last index keeps a removal from shifting elements not yet visited.
        int index = CollectionsKt.getLastIndex(arrayList);
        // Release every held button whose bit is no longer set in the mask
        while (true) {
            int bit = 4;
            if (-1 >= index) {
                break;
            }
            Object element = arrayList.get(index);
            Intrinsics.checkNotNullExpressionValue(element, "get(...)");
            int button = ((Number) element).intValue();
            if (button != 0) {
                if (button != 1) {
                    if (button != 2) {
                        // Values outside 0..2 get no bit, so they are always released.
                        bit = 0;
                    }
                } else {
                    bit = 2;
                }
            } else {
                bit = 1;
            }
            if ((bit & i) == 0) {
                arrayList.remove(index);
                arrayList2.add(new ButtonEvent(ButtonEventKind.MOUSE_UP, button));
            }
            index--;
        }
        // Press every button whose bit is set and that is not held yet
        for (int i2 = 0; i2 < 3; i2++) {
            int i4 = i2 == 0 ? 1 : i2 == 1 ? 2 : i2 == 2 ? 4 : 0;
            if ((i4 & i) != 0 && !arrayList.contains(Integer.valueOf(i2))) {
                arrayList.add(Integer.valueOf(i2));
                arrayList2.add(new ButtonEvent(ButtonEventKind.MOUSE_DOWN, i2));
            }
        }
        return arrayList2;
    }

    // HardwareKeyboardListener's name.
    public final ArrayList<Integer> getPressedButtons() { return this.states; }
}

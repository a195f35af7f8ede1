/*
 * Handles a tap on a soft key: mode decides how the payload is read, and every branch first passes
 * the HapticFeedback and 9 to k0.b_2.a. Modes 0 to 2 send a key press with the payload's code and
 * send name. Mode 3 advances a modifier key through its states in the shared ModifierTracker and
 * emits any mask change. Higher modes switch the layout mode. The payload's runtime type must
 * match the mode or its cast fails.
 */
package com.quarivan.android.ui;

import android.os.SystemClock;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.remote.FlagsChanged;
import app.remote.ModifierKey;
import app.remote.ModifierStatus;
import app.remote.ModifierTracker;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ModifierToggleAction implements Function0 {
    public final int mode;
    public final ModifierKeyState owner;
    public final HapticFeedback tracker;
    public final UiMarker payload;

    public ModifierToggleAction(HapticFeedback hapticOwner, ModifierKeyState sessionController, UiMarker uiMarker, int index) {
        this.mode = index;
        this.tracker = hapticOwner;
        this.owner = sessionController;
        this.payload = uiMarker;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                k0.b_2.a(this.tracker, 9);
                CharKeySpec charKeySpec = (CharKeySpec) this.payload;
                this.owner.pressKey(charKeySpec.code, charKeySpec.sendName);
                return Unit.INSTANCE;
            case 1:
                k0.b_2.a(this.tracker, 9);
                DigitKeySpec digitKeySpec = (DigitKeySpec) this.payload;
                this.owner.pressKey(digitKeySpec.code, digitKeySpec.sendName);
                return Unit.INSTANCE;
            case 2:
                k0.b_2.a(this.tracker, 9);
                SpecialKey specialKey = (SpecialKey) this.payload;
                this.owner.pressKey(specialKey.code, specialKey.sendName);
                return Unit.INSTANCE;
            case 3:
                k0.b_2.a(this.tracker, 9);
                ModifierKey modifierKey = ((ModifierKeySpec) this.payload).modifier;
                ModifierKeyState sessionController = this.owner;
                List events;
                long now = SystemClock.uptimeMillis();
                double uptimeS;
                // Uptime is converted to seconds so it can be compared with doubleTapWindow; 12345
                // ms becomes 12.345.
                uptimeS = ((double) now) / 1000.0;
                ModifierTracker modifierTracker = sessionController.modifierState;
                // The mask from before the change is kept so that a FlagsChanged event goes out
                // only when the toggle alters it.
                long mask = modifierTracker.getModifierMask();
                int ordinal = modifierTracker.getModifierState(modifierKey).ordinal();
                Map states = modifierTracker.modifierStates;
                LinkedHashMap timestamps = modifierTracker.keyTimestamps;
                // Cycle: off -> one-shot -> locked on a quick second tap, otherwise back to off
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Only ordinals 0 to 2 are handled; any other status ordinal throws.
                            throw new NoWhenBranchMatchedException();
                        }
                        states.put(modifierKey, ModifierStatus.OFF);
                        timestamps.remove(modifierKey);
                    } else {
                        Double lastTapUptime = (Double) timestamps.get(modifierKey);
                        // With doubleTapWindow at 0.3, a one-shot set at 10.0 s and tapped again
                        // at 10.25 s becomes LOCKED. Tapped again at 11.0 s, or with no stored
                        // timestamp, it turns OFF. Either way the timestamp is dropped.
                        if (lastTapUptime != null && uptimeS - lastTapUptime <= modifierTracker.doubleTapWindow) {
                            states.put(modifierKey, ModifierStatus.LOCKED);
                            timestamps.remove(modifierKey);
                        } else {
                            states.put(modifierKey, ModifierStatus.OFF);
                            timestamps.remove(modifierKey);
                        }
                    }
                } else {
                    states.put(modifierKey, ModifierStatus.ONE_SHOT);
                    // Only the one-shot state stores a tap time, which the next tap reads for the
                    // double-tap test.
                    timestamps.put(modifierKey, Double.valueOf(uptimeS));
                }
                long newMask = modifierTracker.getModifierMask();
                if (newMask != mask) {
                    events = CollectionsKt.listOf(new FlagsChanged(newMask));
                } else {
                    events = EmptyList.INSTANCE;
                }
                MutableIntState revision = sessionController.revision;
                // The revision counter goes up on every modifier tap, even when the mask is
                // unchanged and the event list is empty.
                revision.setIntValue(revision.getIntValue() + 1);
                sessionController.emitAll(events);
                return Unit.INSTANCE;
            default:
                k0.b_2.a(this.tracker, 9);
                PortraitLayerKey portraitLayerKey = (PortraitLayerKey) this.payload;
                ModifierKeyState sessionController2 = this.owner;
                // Any mode above 3 reads a PortraitLayerKey and writes its target into layoutMode;
                // no key event is sent.
                sessionController2.layoutMode.setValue(portraitLayerKey.target);
                return Unit.INSTANCE;
        }
    }
}

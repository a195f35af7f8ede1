/*
 * Converts local key presses and modifier flag changes into lists of EmittedKeyboardInput for the
 * remote side, keeping modifier state between calls, so events must be passed in the order they
 * happen. onFlagsChanged handles modifier transitions and onKeyEvent handles ordinary keys;
 * emitModifierChange and emitKey forward to them unchanged. With no mode and useKeyMapper set,
 * both methods work on keyState, which can turn a held control into a synthetic modifier.
 * Otherwise they work on modifierTracker, and the CommandKeyMode ordinal picks the behaviour. A
 * call may return an empty list, one event or a short sequence to be sent in order.
 */
package app.remote;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Turns local key and modifier events into the key events sent to the remote side.
// Flag bits: 0x20000 shift, 0x40000 control, 0x80000 option, 0x100000 command.
public final class KeyEventTranslator {
    /**
     * Tracker for every path except the key-mapper one. Its fields hold the last modifier bits
     * seen.
     */
    public final StateFlags modifierTracker = new StateFlags();
    /**
     * Used only when mode is null and useKeyMapper is true. enabled holds the last control bit
     * and commandHeld holds the last command bit.
     */
    public final ModifierKeyMapper keyState;
    public long lastTimestamp = 0;
    public final ArrayList pendingEvents = new ArrayList(8);

    /**
     * The mapper starts idle with 59 as its control key code. onKeyEvent uses that code for a
     * synthetic press when control first appears in a key's flags before any flags event has
     * recorded 59 or 62.
     */
    public KeyEventTranslator() {
        ModifierKeyMapper modifierKeyMapper = new ModifierKeyMapper();
        modifierKeyMapper.keyCode = 59;
        modifierKeyMapper.controlKeyState = IdleKeyState.INSTANCE;
        this.keyState = modifierKeyMapper;
    }

    /**
     * Handles one modifier transition. It returns an empty list when the change is swallowed or
     * only recorded, otherwise one event or a press-and-release pair. Both paths compare bits with
     * those stored by the previous call, so each flags event must be passed once and in order.
     */
    public final List onFlagsChanged(int keyCode, long flags, CommandKeyMode mode, boolean useKeyMapper) {
        boolean useMapper = false;
        // A non-null mode always selects modifierTracker, whatever useKeyMapper says.
        if (mode == null && useKeyMapper) {
            useMapper = true;
        }
        // This immutable empty list is what the early returns and a recorded-only control or
        // command press give back, so callers must not add to the result.
        List list = EmptyList.INSTANCE;
        if (useMapper) {
            ModifierKeyMapper modifierKeyMapper = this.keyState;
            // The stored bits are overwritten before any branch runs, so even a swallowed event
            // updates what the next call compares against.
            boolean controlDown = (262144 & flags) != 0;
            boolean commandDown = (flags & 1048576) != 0;
            boolean wasControlDown = modifierKeyMapper.enabled;
            boolean wasCommandDown = modifierKeyMapper.commandHeld;
            modifierKeyMapper.enabled = controlDown;
            modifierKeyMapper.commandHeld = commandDown;
            // Only the control key codes 59 and 62 are remembered, so later synthetic control
            // events reuse the last one seen.
            if (keyCode == 59 || keyCode == 62) {
                modifierKeyMapper.keyCode = keyCode;
            }
            if (keyCode == 59 || keyCode == 62) {
                // Only a release, with the bit gone but set before, goes on. A press goes to the
                // else branch below, and an unchanged bit returns nothing. Example: wasControlDown
                // false and controlDown true start a PendingControlKey.
                if (!controlDown || wasControlDown) {
                    if (controlDown || !wasControlDown) {
                        return list;
                    }
                    ArrayList events = new ArrayList(2);
                    ProtocolHelpersKt previousState = modifierKeyMapper.controlKeyState;
                    // Control is up, so the mapper goes back to idle whatever the previous state
                    // was.
                    modifierKeyMapper.controlKeyState = IdleKeyState.INSTANCE;
                    // A pending key means control went down and up with no other key in between,
                    // so the press and release are both sent now. Example: flags 0x20000 on
                    // release give 0x60000, then 0x20000.
                    if (previousState instanceof PendingControlKey) {
                        // clears bits 0x40000, 0x2000 and 0x1
                        long baseFlags = flags & (-270338);
                        KeyEventAction keyEventAction = KeyEventAction.FLAGS_CHANGED;
                        PendingControlKey pendingControlKey = (PendingControlKey) previousState;
                        events.add(new EmittedKeyboardInput(keyEventAction, pendingControlKey.ctrlKeyCode, baseFlags | 262144, null));
                        events.add(new EmittedKeyboardInput(keyEventAction, pendingControlKey.ctrlKeyCode, baseFlags, null));
                    } else if (previousState instanceof ActiveControlKey) {
                        long modifierFlags = modifierKeyMapper.applyModifierFlags(flags);
                        ActiveControlKey activeControlKey = (ActiveControlKey) previousState;
                        // The active synthetic modifier is released. For ordinal 0 the key code
                        // goes through toKeyCode and nothing is sent while command is physically
                        // held. For ordinal 1 the control key code is sent as it is.
                        int ordinal = activeControlKey.modifier.ordinal();
                        if (ordinal == 0) {
                            if (!modifierKeyMapper.commandHeld) {
                                events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, activeControlKey.modifier.toKeyCode(activeControlKey.ctrlKeyCode), modifierFlags, null));
                            }
                        } else {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, activeControlKey.ctrlKeyCode, modifierFlags, null));
                        }
                    } else if (!Intrinsics.areEqual(previousState, IdleKeyState.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    list = events;
                } else {
                    // On a control press nothing is sent yet. The pending state lasts until
                    // onKeyEvent makes it active or a release here sends it as a lone press and
                    // release.
                    modifierKeyMapper.controlKeyState = new PendingControlKey(keyCode);
                }
            } else {
                // While the mapper holds a synthetic COMMAND, a real change of the command bit on
                // 54 or 55 is swallowed, so it cannot disturb the synthetic one. A command event
                // that leaves the bit unchanged still passes.
                if (keyCode == 54 || keyCode == 55) {
                    ProtocolHelpersKt currentState = modifierKeyMapper.controlKeyState;
                    ActiveControlKey activeControlKey = currentState instanceof ActiveControlKey ? (ActiveControlKey) currentState : null;
                    if ((activeControlKey != null ? activeControlKey.modifier : null) == ControlModifier.COMMAND && wasCommandDown != commandDown) {
                        return list;
                    }
                }
                // Every other modifier event passes through as one event, with its flags adjusted
                // by applyModifierFlags.
                list = CollectionsKt.listOf(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, keyCode, modifierKeyMapper.applyModifierFlags(flags), null));
            }
        } else {
            StateFlags stateFlags = this.modifierTracker;
            // With no mode the tracker still gets update, and the event goes out with its raw
            // flags.
            if (mode == null) {
                stateFlags.update(keyCode, flags);
                list = CollectionsKt.listOf(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, keyCode, flags, null));
            } else {
                int modeOrdinal = mode.ordinal();
                EmptyKeyState emptyKeyState = EmptyKeyState.INSTANCE;
                // Ordinal 0 is smart remapping driven by stateFlags.state. All four bits are
                // stored, and the last command and shift key codes are kept for onKeyEvent to
                // reuse.
                if (modeOrdinal == 0) {
                    boolean commandDown = (1048576 & flags) != 0;
                    boolean controlDown = (262144 & flags) != 0;
                    boolean optionDown = (524288 & flags) != 0;
                    boolean shiftDown = (131072 & flags) != 0;
                    // The previous bits are read before the stored ones are overwritten, so the
                    // checks below can detect a real transition.
                    boolean wasCommandDown = stateFlags.commandDown;
                    boolean wasControlDown = stateFlags.controlDown;
                    boolean wasOptionDown = stateFlags.optionDown;
                    stateFlags.commandDown = commandDown;
                    stateFlags.controlDown = controlDown;
                    stateFlags.optionDown = optionDown;
                    stateFlags.shiftDown = shiftDown;
                    if (keyCode == 54 || keyCode == 55) {
                        stateFlags.commandKeyCode = keyCode;
                    }
                    if (keyCode == 56 || keyCode == 60) {
                        stateFlags.shiftKeyCode = keyCode;
                    }
                    if (keyCode != 54 && keyCode != 55) {
                        // While the active remap is CONTROL, a real control change on 59 or 62 is
                        // swallowed. Likewise, while it is ALT, an option change on 58 or 61 is
                        // swallowed. Unchanged bits pass.
                        if (keyCode == 59 || keyCode == 62) {
                            ProtocolHelpersKt outcome = stateFlags.state;
                            ActiveCommandKey activeCommandKey = outcome instanceof ActiveCommandKey ? (ActiveCommandKey) outcome : null;
                            if ((activeCommandKey != null ? activeCommandKey.modifier : null) == CommandModifier.CONTROL && wasControlDown != controlDown) {
                                return list;
                            }
                        }
                        if (keyCode == 58 || keyCode == 61) {
                            ProtocolHelpersKt outcome = stateFlags.state;
                            ActiveCommandKey activeCommandKey = outcome instanceof ActiveCommandKey ? (ActiveCommandKey) outcome : null;
                            if ((activeCommandKey != null ? activeCommandKey.modifier : null) == CommandModifier.ALT && wasOptionDown != optionDown) {
                                return list;
                            }
                        }
                        // Any other modifier passes through, with its flags taken from applyHeldModifier.
                        list = CollectionsKt.listOf(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, keyCode, stateFlags.applyHeldModifier(flags, false), null));
                    } else {
                        // On a command press the state only becomes Pending, and nothing is sent
                        // until a key arrives or command is released.
                        if (commandDown && !wasCommandDown) {
                            stateFlags.state = new Pending(keyCode);
                        } else {
                            // From here on only releases remain. An unchanged command bit returns
                            // the empty list.
                            if (commandDown || !wasCommandDown) {
                                return list;
                            }
                            // This list holds up to two events. It is returned empty when the
                            // state was already empty.
                            list = new ArrayList(2);
                            ProtocolHelpersKt previousOutcome = stateFlags.state;
                            stateFlags.state = emptyKeyState;
                            // Command went down and up with no key in between, so the same command
                            // key is pressed and released. Example: flags 0x20000 give 0x120000,
                            // then 0x20000.
                            if (previousOutcome instanceof Pending) {
                                // clears bits 0x100000, 0x10 and 0x8, then sets the command bit
                                long releasedFlags = (flags & (-1048601)) | 1048576;
                                KeyEventAction keyEventAction = KeyEventAction.FLAGS_CHANGED;
                                Pending pending = (Pending) previousOutcome;
                                list.add(new EmittedKeyboardInput(keyEventAction, pending.commandKeyCode, releasedFlags, null));
                                list.add(new EmittedKeyboardInput(keyEventAction, pending.commandKeyCode, releasedFlags - 1048576, null));
                            } else if (previousOutcome instanceof ActiveCommandKey) {
                                long releaseFlags = stateFlags.applyHeldModifier(flags, false);
                                ActiveCommandKey activeCommandKey = (ActiveCommandKey) previousOutcome;
                                CommandModifier commandModifier = activeCommandKey.modifier;
                                int modifierOrdinal = commandModifier.ordinal();
                                if (modifierOrdinal == 0) {
                                    if (!stateFlags.controlDown) {
                                        list.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, 59, releaseFlags, null));
                                    }
                                } else if (modifierOrdinal == 1) {
                                    if (!stateFlags.optionDown) {
                                        list.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, 58, releaseFlags, null));
                                    }
                                } else {
                                    if (modifierOrdinal != 2) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    list.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, commandModifier.toWinKeyCode(activeCommandKey.commandKeyCode), releaseFlags, null));
                                }
                            } else if (!previousOutcome.equals(emptyKeyState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                    }
                } else if (modeOrdinal == 1) {
                    stateFlags.state = emptyKeyState;
                    // Clearing keyStates means a key released after switching back to ordinal 0
                    // takes the plain release path instead of sending a remapped code.
                    stateFlags.keyStates.clear();
                    boolean commandDown = (1048576 & flags) != 0;
                    boolean controlDown = (262144 & flags) != 0;
                    // Command and control count as one combined modifier here: only a change in
                    // whether either is held is sent. Example: with control held, pressing command
                    // leaves both values true, so nothing is sent.
                    boolean wasAnyDown = stateFlags.commandDown || stateFlags.controlDown;
                    boolean isAnyDown = commandDown || controlDown;
                    stateFlags.commandDown = commandDown;
                    stateFlags.controlDown = controlDown;
                    stateFlags.optionDown = (flags & 524288) != 0;
                    stateFlags.shiftDown = (flags & 131072) != 0;
                    // Command key codes are swapped for the control codes the mapper uses, 54 to
                    // 62 and 55 to 59, before the event is built.
                    long normalizedFlags = StateFlags.commandToControl(flags);
                    if (keyCode == 54) {
                        keyCode = 62;
                    } else if (keyCode == 55) {
                        keyCode = 59;
                    }
                    if (keyCode == 55 || keyCode == 54 || keyCode == 59 || keyCode == 62) {
                        if (wasAnyDown == isAnyDown) {
                            return list;
                        }
                    }
                    list = CollectionsKt.listOf(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, keyCode, normalizedFlags, null));
                } else if (modeOrdinal == 2) {
                    stateFlags.update(keyCode, flags);
                    list = CollectionsKt.listOf(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, keyCode, flags, null));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        return list;
    }

    /**
     * Handles one non-modifier key press or release. characters go only on key-down events, and in
     * ordinal 0 only when the key is sent with its own code and shift is not lifted. On a press,
     * synthetic modifier events come before the key. On an ordinal 0 release, a shift re-press may
     * follow it.
     */
    public final List onKeyEvent(int keyCode, boolean down, long flags, CommandKeyMode mode, boolean useKeyMapper, String characters) {
        List result;
        boolean useMapper = false;
        if (mode == null && useKeyMapper) {
            useMapper = true;
        }
        if (useMapper) {
            ModifierKeyMapper modifierKeyMapper = this.keyState;
            // A key release never changes controlKeyState, so the synthetic modifier stays active
            // until control is released in onFlagsChanged.
            if (!down) {
                result = CollectionsKt.listOf(new EmittedKeyboardInput(KeyEventAction.KEY_UP, keyCode, modifierKeyMapper.applyModifierFlags(flags), null));
            } else {
                boolean wasControlDown = modifierKeyMapper.enabled;
                // Control counts as held if either the stored bit or this event's flags show it,
                // so a key whose flags carry control before any flags event was seen still gets
                // mapped.
                if (wasControlDown || (flags & 262144) != 0) {
                    // When control is first seen here, it is marked held and, if the mapper is
                    // idle, goes pending on the last recorded control key code (59 by default).
                    if (!wasControlDown) {
                        modifierKeyMapper.enabled = true;
                        if (Intrinsics.areEqual(modifierKeyMapper.controlKeyState, IdleKeyState.INSTANCE)) {
                            modifierKeyMapper.controlKeyState = new PendingControlKey(modifierKeyMapper.keyCode);
                        }
                    }
                    // Keys in typingKeyCodes are sent with COMMAND. All other keys are sent with
                    // CONTROL.
                    ControlModifier targetModifier = ModifierKeyMapper.typingKeyCodes.contains(Integer.valueOf(keyCode)) ? ControlModifier.COMMAND : ControlModifier.CONTROL;
                    ProtocolHelpersKt state = modifierKeyMapper.controlKeyState;
                    int modifierKeyCode;
                    ControlModifier activeModifier;
                    // This finds the control key code to use and any synthetic modifier already
                    // active. The pending and idle states have none.
                    if (state instanceof PendingControlKey) {
                        modifierKeyCode = ((PendingControlKey) state).ctrlKeyCode;
                        activeModifier = null;
                    } else if (state instanceof ActiveControlKey) {
                        ActiveControlKey activeControlKey = (ActiveControlKey) state;
                        modifierKeyCode = activeControlKey.ctrlKeyCode;
                        activeModifier = activeControlKey.modifier;
                    } else if (Intrinsics.areEqual(state, IdleKeyState.INSTANCE)) {
                        modifierKeyCode = modifierKeyMapper.keyCode;
                        activeModifier = null;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    ArrayList events = new ArrayList(3);
                    // Nothing extra is sent when the wanted modifier is already active. Example:
                    // two keys that both map to CONTROL emit a modifier press plus the first key,
                    // then the second key alone.
                    if (activeModifier != targetModifier) {
                        if (activeModifier != null) {
                            // The old modifier is released before the new one is pressed. The
                            // state is set first, so each applyModifierFlags call follows it.
                            modifierKeyMapper.controlKeyState = new PendingControlKey(modifierKeyCode);
                            long withModifierFlags = modifierKeyMapper.applyModifierFlags(flags);
                            int ordinal = activeModifier.ordinal();
                            if (ordinal == 0) {
                                if (!modifierKeyMapper.commandHeld) {
                                    events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, activeModifier.toKeyCode(modifierKeyCode), withModifierFlags, null));
                                }
                            } else {
                                if (ordinal != 1) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, modifierKeyCode, withModifierFlags, null));
                            }
                        }
                        // The new ActiveControlKey is stored before its press is built. As on
                        // release, ordinal 0 sends nothing while command is physically held.
                        modifierKeyMapper.controlKeyState = new ActiveControlKey(modifierKeyCode, targetModifier);
                        long withModifierFlags2 = modifierKeyMapper.applyModifierFlags(flags);
                        int targetOrdinal = targetModifier.ordinal();
                        if (targetOrdinal == 0) {
                            if (!modifierKeyMapper.commandHeld) {
                                events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, targetModifier.toKeyCode(modifierKeyCode), withModifierFlags2, null));
                            }
                        } else {
                            if (targetOrdinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, modifierKeyCode, withModifierFlags2, null));
                        }
                    }
                    // The key itself always comes last, with flags from applyModifierFlags.
                    events.add(new EmittedKeyboardInput(KeyEventAction.KEY_DOWN, keyCode, modifierKeyMapper.applyModifierFlags(flags), characters));
                    result = events;
                } else {
                    // Control is not involved, so the raw flags and characters pass through.
                    result = CollectionsKt.listOf(new EmittedKeyboardInput(KeyEventAction.KEY_DOWN, keyCode, flags, characters));
                }
            }
        } else {
            StateFlags stateFlags = this.modifierTracker;
            // Text is kept only for presses.
            KeyEventAction action = down ? KeyEventAction.KEY_DOWN : KeyEventAction.KEY_UP;
            String text = down ? characters : null;
            if (mode == null) {
                result = CollectionsKt.listOf(new EmittedKeyboardInput(action, keyCode, flags, text));
            } else {
                int modeOrdinal = mode.ordinal();
                // keyStates maps a pressed local key code to what was sent for it, so its release
                // sends the same code.
                if (modeOrdinal == 0) {
                    HashMap remaps = stateFlags.keyStates;
                    if (!down) {
                        // remove limits each remap to one press-and-release cycle. A second
                        // release of the same key finds nothing and takes the plain path.
                        ActiveSmartRemap remap = (ActiveSmartRemap) remaps.remove(Integer.valueOf(keyCode));
                        if (remap != null) {
                            ArrayList events = new ArrayList(2);
                            Integer shiftKeyCode = remap.suppressedShiftKeyCode;
                            long upFlags = stateFlags.applyHeldModifier(flags, shiftKeyCode != null);
                            events.add(new EmittedKeyboardInput(KeyEventAction.KEY_UP, remap.emittedKeyCode, upFlags, null));
                            // If shift was lifted for this key and is still held, shift is pressed
                            // again after the key up, with the shift bit set in its flags.
                            if (shiftKeyCode != null && stateFlags.shiftDown) {
                                long shiftFlags = stateFlags.applyHeldModifier(flags, false) | 131072;
                                KeyEventAction flagsAction = KeyEventAction.FLAGS_CHANGED;
                                events.add(new EmittedKeyboardInput(flagsAction, shiftKeyCode.intValue(), shiftFlags, null));
                            }
                            result = events;
                        } else {
                            result = CollectionsKt.listOf(new EmittedKeyboardInput(action, keyCode, stateFlags.applyHeldModifier(flags, false), null));
                        }
                    } else {
                        // Remapping applies only while command is held, either by stored state or
                        // by this event's flags.
                        if (stateFlags.commandDown || (1048576 & flags) != 0) {
                            EmptyKeyState emptyKeyState = EmptyKeyState.INSTANCE;
                            // When command is first seen through a key's flags, it is marked held
                            // and starts Pending on the last command key code recorded by
                            // onFlagsChanged.
                            if (!stateFlags.commandDown) {
                                stateFlags.commandDown = true;
                                if (stateFlags.state.equals(emptyKeyState)) {
                                    stateFlags.state = new Pending(stateFlags.commandKeyCode);
                                }
                            }
                            // A modifier counts as held if it is stored or in this event's flags.
                            // Only shift is written back to the tracker.
                            boolean shiftDown = stateFlags.shiftDown || (flags & 131072) != 0;
                            boolean optionDown = stateFlags.optionDown || (flags & 524288) != 0;
                            boolean controlDown = stateFlags.controlDown || (262144 & flags) != 0;
                            if (shiftDown) {
                                stateFlags.shiftDown = true;
                            }
                            // A second press of a key not yet released reuses its earlier target,
                            // without re-running the rules or resending modifiers.
                            ActiveSmartRemap remap = (ActiveSmartRemap) remaps.get(Integer.valueOf(keyCode));
                            if (remap != null) {
                                long downFlags = stateFlags.applyHeldModifier(flags, remap.suppressedShiftKeyCode != null);
                                result = CollectionsKt.listOf(new EmittedKeyboardInput(KeyEventAction.KEY_DOWN, remap.emittedKeyCode, downFlags, null));
                            } else {
                                // Rules in order: 48 goes to ALT with 48; 12 with no other
                                // modifier goes to ALT with 118; 49 with no other modifier goes to
                                // WIN with 1; 123 to 126 go to WIN with the same code; 6 with
                                // shift alone goes to CONTROL with 16 and shift suppressed; any
                                // other key goes to CONTROL with its own code.
                                final SmartRule smartRule = keyCode == 48 ? new SmartRule(CommandModifier.ALT, 48, false) : (keyCode != 12 || shiftDown || optionDown || controlDown) ? (keyCode != 49 || shiftDown || optionDown || controlDown) ? (keyCode == 123 || keyCode == 124 || keyCode == 125 || keyCode == 126) ? new SmartRule(CommandModifier.WIN, keyCode, false) : (keyCode != 6 || !shiftDown || optionDown || controlDown) ? new SmartRule(CommandModifier.CONTROL, keyCode, false) : new SmartRule(CommandModifier.CONTROL, 16, true) : new SmartRule(CommandModifier.WIN, 1, false) : new SmartRule(CommandModifier.ALT, 118, false);
                                ArrayList events = new ArrayList(4);
                                ProtocolHelpersKt state = stateFlags.state;
                                int commandKeyCode;
                                CommandModifier activeModifier;
                                // This reads the command key code and any active synthetic
                                // modifier from the state. Pending and empty have none.
                                if (state instanceof Pending) {
                                    commandKeyCode = ((Pending) state).commandKeyCode;
                                    activeModifier = null;
                                } else if (state instanceof ActiveCommandKey) {
                                    ActiveCommandKey activeCommandKey = (ActiveCommandKey) state;
                                    activeModifier = activeCommandKey.modifier;
                                    commandKeyCode = activeCommandKey.commandKeyCode;
                                } else if (state.equals(emptyKeyState)) {
                                    commandKeyCode = stateFlags.commandKeyCode;
                                    activeModifier = null;
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                                // The old synthetic modifier is released and the new one pressed
                                // only when they differ. For ordinal 0 a release or press is
                                // skipped while control is physically held, and for ordinal 1
                                // while option is held.
                                if (activeModifier != smartRule.modifier) {
                                    if (activeModifier != null) {
                                        stateFlags.state = new Pending(commandKeyCode);
                                        long releaseFlags = stateFlags.applyHeldModifier(flags, false);
                                        int ordinal = activeModifier.ordinal();
                                        if (ordinal == 0) {
                                            if (!stateFlags.controlDown) {
                                                events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, 59, releaseFlags, null));
                                            }
                                        } else if (ordinal == 1) {
                                            if (!stateFlags.optionDown) {
                                                events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, 58, releaseFlags, null));
                                            }
                                        } else {
                                            if (ordinal != 2) {
                                                throw new NoWhenBranchMatchedException();
                                            }
                                            events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, activeModifier.toWinKeyCode(commandKeyCode), releaseFlags, null));
                                        }
                                    }
                                    CommandModifier commandModifier = smartRule.modifier;
                                    stateFlags.state = new ActiveCommandKey(commandKeyCode, commandModifier);
                                    long pressFlags = stateFlags.applyHeldModifier(flags, false);
                                    int targetOrdinal = commandModifier.ordinal();
                                    if (targetOrdinal == 0) {
                                        if (!stateFlags.controlDown) {
                                            events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, 59, pressFlags, null));
                                        }
                                    } else if (targetOrdinal == 1) {
                                        if (!stateFlags.optionDown) {
                                            events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, 58, pressFlags, null));
                                        }
                                    } else {
                                        if (targetOrdinal != 2) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, commandModifier.toWinKeyCode(commandKeyCode), pressFlags, null));
                                    }
                                }
                                // Shift is lifted only when the rule asks for it and shift is
                                // held, and the code sent is the last recorded shift key.
                                Integer releasedShiftKeyCode = (!smartRule.suppressShift || !shiftDown) ? null : stateFlags.shiftKeyCode;
                                if (releasedShiftKeyCode != null) {
                                    long shiftFlags = stateFlags.applyHeldModifier(flags, true);
                                    events.add(new EmittedKeyboardInput(KeyEventAction.FLAGS_CHANGED, stateFlags.shiftKeyCode, shiftFlags, null));
                                }
                                long downFlags = stateFlags.applyHeldModifier(flags, smartRule.suppressShift);
                                // A remap entry is stored only when the sent code differs or shift
                                // was lifted, so plain keys are released through the unmapped
                                // path. Example: 6 with command and shift stores 6 mapped to 16
                                // plus the shift code, and its release sends key up 16, then
                                // re-presses shift if still held.
                                if (smartRule.targetKeyCode != keyCode || releasedShiftKeyCode != null) {
                                    remaps.put(Integer.valueOf(keyCode), new ActiveSmartRemap(smartRule.targetKeyCode, releasedShiftKeyCode));
                                }
                                // Text is dropped when the sent code differs from the pressed one
                                // or shift is suppressed.
                                events.add(new EmittedKeyboardInput(KeyEventAction.KEY_DOWN, smartRule.targetKeyCode, downFlags, smartRule.targetKeyCode != keyCode || smartRule.suppressShift ? null : text));
                                result = events;
                            }
                        } else {
                            // Without command, the press goes through with its raw flags rather
                            // than applyHeldModifier.
                            result = CollectionsKt.listOf(new EmittedKeyboardInput(KeyEventAction.KEY_DOWN, keyCode, flags, text));
                        }
                    }
                } else if (modeOrdinal == 1) {
                    // Ordinal 1 keeps every key code and passes only the flags through
                    // commandToControl.
                    result = CollectionsKt.listOf(new EmittedKeyboardInput(action, keyCode, StateFlags.commandToControl(flags), text));
                } else if (modeOrdinal == 2) {
                    // Ordinal 2 passes the key through unchanged. Unlike onFlagsChanged, no
                    // tracker update happens here.
                    result = CollectionsKt.listOf(new EmittedKeyboardInput(action, keyCode, flags, text));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        return result;
    }

    // MainActivity's names: the Control-as-Command remap for a Mac host, the smart remap for a
    // Windows host, and the held key codes.
    public final ModifierKeyMapper getMacRemap() { return this.keyState; }
    public final StateFlags getWindowsRemap() { return this.modifierTracker; }
    public final List<Integer> getPressedKeys() { return this.pendingEvents; }

    /**
     * Forwards unchanged, so calls through either name share the same tracker state and may be
     * mixed.
     */
    public final List<EmittedKeyboardInput> emitKey(int keyCode, boolean down, long flags, CommandKeyMode mode, boolean useKeyMapper, String characters) {
        return onKeyEvent(keyCode, down, flags, mode, useKeyMapper, characters);
    }

    public final List<EmittedKeyboardInput> emitModifierChange(int keyCode, long flags, CommandKeyMode mode, boolean useKeyMapper) {
        return onFlagsChanged(keyCode, flags, mode, useKeyMapper);
    }
}

/*
 * Keeps the on-screen desktop keyboard's held keys and modifier states, and turns key presses,
 * releases and modifier taps into KeyDown, KeyUp and FlagsChanged events passed to the emitter
 * callback. Each method that changes state updates the shared ModifierTracker, bumps revision and
 * then emits the collected events in list order. Compose readers such as isKeyHeld and
 * buildStatusLabel read revision, so they recompose after every change. A modifier goes from off
 * to one-shot to locked, and one-shot modifiers are cleared when the next held key is released.
 * The extension properties at the end give ModifierTracker's collections the typed names this
 * class uses.
 */
package com.quarivan.android.ui

import android.os.SystemClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.remote.*
import com.quarivan.android.ui.DesktopKeyboardColors as ColorPalette

class ModifierKeyState(
    val emitter: SessionCommandCallback
) : DesktopKeyboardState {
    /**
     * Shared tracker: latched holds the key codes now down, states maps each modifier to its
     * status, and flagValues holds a modifier's first tap time in seconds.
     */
    @JvmField
    val modifierState = ModifierTracker()
    /**
     * Bumped after every change, because the tracker's sets and maps are not snapshot state and
     * Compose could not otherwise see them change.
     */
    @JvmField
    val revision = mutableIntStateOf(0)
    @JvmField
    val layoutMode = mutableStateOf(KeyboardLayer.ABC)
    val isLocked = mutableStateOf(false)
    /**
     * Label of the last pressed key with its modifier glyphs; releaseAll clears it, and the status
     * chip shows it only while no modifier is active.
     */
    val lastSentText = mutableStateOf<String?>(null)

    fun emitAll(events: List<RemoteInputEvent>) {
        events.forEach { event ->
            emitter(event)
        }
    }

    fun isKeyHeld(keyCode: Int): Boolean {
        // Read revision so Compose tracks this as a dependency
        revision.intValue
        return keyCode in modifierState.latched
    }

    /**
     * Glyphs always follow the order Control, Option, Shift, Command, whatever order they were
     * tapped in; with Shift locked and Control one-shot, label "A" becomes "⌃⇧A".
     */
    fun pressKey(keyCode: Int, label: String) {
        // Build combination label from current modifier states
        val modifierOrder = listOf(
            ModifierKey.CONTROL to "⌃",
            ModifierKey.OPTION to "⌥",
            ModifierKey.SHIFT to "⇧",
            ModifierKey.COMMAND to "⌘"
        )
        val combo = buildString {
            for ((modifier, glyph) in modifierOrder) {
                val status = modifierState.getModifierState(modifier)
                // Both ONE_SHOT and LOCKED count, so the label shows every modifier that goes into
                // the mask.
                if (status != ModifierStatus.OFF) {
                    append(glyph)
                }
            }
        }
        lastSentText.value = combo + label

        // Only send key-down if the key was not already held
        val events = mutableListOf<RemoteInputEvent>()
        // add returns false for a key already held, so a repeat press still refreshes the label
        // and revision but sends no second KeyDown.
        val isRepeat = !modifierState.latched.add(keyCode)
        if (!isRepeat) {
            val mask = modifierState.getModifierMask()
            events += KeyDown(keyCode, mask)
        }
        revision.intValue += 1
        emitAll(events)
    }

    /**
     * An unknown or already released key sends nothing, but revision is still bumped.
     */
    fun releaseKey(keyCode: Int) {
        val events = mutableListOf<RemoteInputEvent>()
        val removed = modifierState.latched.remove(keyCode)
        if (removed) {
            // KeyUp carries the mask from before the one-shot modifiers are dropped, so the
            // release reports the same modifiers as the press.
            val mask = modifierState.getModifierMask()
            events += KeyUp(keyCode, mask)

            // Consume ONE_SHOT modifiers once the key is released.
            // LOCKED modifiers stay active.
            val changedModifiers = mutableSetOf<ModifierKey>()
            for (modifier in ModifierKey.entries) {
                if (modifierState.states[modifier] == ModifierStatus.ONE_SHOT) {
                    modifierState.states[modifier] = ModifierStatus.OFF
                    // Dropping the tap time makes the next tap on this modifier start a new
                    // one-shot cycle.
                    modifierState.flagValues.remove(modifier)
                    changedModifiers += modifier
                }
            }

            if (changedModifiers.isNotEmpty()) {
                val newFlags = modifierState.getModifierMask()
                // FlagsChanged is sent only when dropping the one-shot modifiers really changed
                // the mask.
                if (newFlags != mask) {
                    events += FlagsChanged(newFlags)
                }
            }
        }
        revision.intValue += 1
        emitAll(events)
    }

    /**
     * Every KeyUp uses the mask from before the reset, and a FlagsChanged(0) follows only if some
     * modifier was set, so with nothing held and no modifier active no event is sent.
     */
    override fun releaseAll() {
        val mask = modifierState.getModifierMask()
        val events = mutableListOf<RemoteInputEvent>()
        if (modifierState.latched.isNotEmpty()) {
            val keys = modifierState.latched.toList()
            modifierState.latched.clear()
            for (keyCode in keys) {
                events += KeyUp(keyCode, mask)
            }
        }
        modifierState.states.clear()
        modifierState.flagValues.clear()
        if (mask != 0L) {
            events += FlagsChanged(0L)
        }
        lastSentText.value = null
        isLocked.value = false
        revision.intValue += 1
        emitAll(events)
    }

    /**
     * Picks the chip text in priority order: active modifiers first, then the last sent key, then
     * the default hint; for example, Shift locked and Command one-shot give "⇧ locked · ⌘ for next
     * key".
     */
    fun buildStatusLabel(isDarkTheme: Boolean, strings: RemoteUiStrings): StatusChipVisual {
        // Read revision so Compose tracks this as a dependency
        revision.intValue

        val modifierOrder = listOf(
            ModifierKey.CONTROL to "⌃",
            ModifierKey.OPTION to "⌥",
            ModifierKey.SHIFT to "⇧",
            ModifierKey.COMMAND to "⌘"
        )
        val lockedGlyphs = StringBuilder()
        val latchedGlyphs = StringBuilder()
        for ((modifier, glyph) in modifierOrder) {
            when (modifierState.getModifierState(modifier)) {
                ModifierStatus.OFF -> { /* not active */ }
                ModifierStatus.LOCKED -> lockedGlyphs.append(glyph)
                ModifierStatus.ONE_SHOT -> latchedGlyphs.append(glyph)
            }
        }

        val isChinese = strings.isChinese
        val hasActiveModifiers = lockedGlyphs.isNotEmpty() || latchedGlyphs.isNotEmpty()

        if (hasActiveModifiers) {
            val parts = mutableListOf<String>()
            if (lockedGlyphs.isNotEmpty()) {
                parts.add(lockedGlyphs.toString() + if (isChinese) " 已锁定" else " locked")
            }
            if (latchedGlyphs.isNotEmpty()) {
                parts.add(latchedGlyphs.toString() + if (isChinese) " 作用于下一个键" else " for next key")
            }
            return StatusChipVisual(
                ColorPalette.colorOverlay,
                parts.joinToString(" · "),
                ColorPalette.colorDivider
            )
        }

        val sentText = lastSentText.value
        // An empty label falls through to the default hint.
        if (sentText != null && sentText.isNotEmpty()) {
            return StatusChipVisual(
                ColorPalette.colorWarning,
                (if (isChinese) "已发送 " else "Sent ") + sentText,
                ColorPalette.colorText
            )
        }

        val defaultText = if (isChinese) {
            "单击修饰键作用于下一个键，双击锁定"
        } else {
            "Tap: next key · Double-tap: lock"
        }
        // In dark theme the hint chip has no background fill.
        return StatusChipVisual(
            if (isDarkTheme) Color.Transparent else ColorPalette.colorInfo,
            defaultText,
            ColorPalette.colorBorder
        )
    }

    // The names the keyboard view uses.
    val modifierVersion get() = revision
    val modifiers get() = modifierState
    val layer get() = layoutMode
    // The landscape fn toggle; ActionCallback kind 4 flips it as enabled.
    @JvmField
    val enabled = mutableStateOf(false)
    val fnActive get() = enabled

    fun resetAll() = releaseAll()

    fun reset() = releaseAll()

    fun isKeyPressed(keyCode: Int): Boolean = isKeyHeld(keyCode)

    /**
     * Each key spec overload forwards its code and sendName, and the release overloads forward the
     * code only.
     */
    fun pressKey(key: CharKeySpec) = pressKey(key.code, key.sendName)

    fun pressKey(key: DigitKeySpec) = pressKey(key.code, key.sendName)

    fun pressKey(key: SpecialKey) = pressKey(key.code, key.sendName)

    fun releaseKey(key: CharKeySpec) = releaseKey(key.code)

    fun releaseKey(key: DigitKeySpec) = releaseKey(key.code)

    fun releaseKey(key: SpecialKey) = releaseKey(key.code)

    fun selectLayer(key: PortraitLayerKey) {
        layoutMode.value = key.target
    }

    fun toggleFn() {
        enabled.value = !enabled.value
    }

    /** Off -> one-shot; one-shot -> locked on a second tap within the threshold, else off; locked -> off. */
    fun toggleModifier(modifier: ModifierKey) {
        val now = SystemClock.uptimeMillis() / 1000.0
        val mask = modifierState.getModifierMask()
        when (modifierState.getModifierState(modifier)) {
            ModifierStatus.OFF -> {
                modifierState.states[modifier] = ModifierStatus.ONE_SHOT
                modifierState.flagValues[modifier] = now
            }
            ModifierStatus.ONE_SHOT -> {
                val lastTap = modifierState.flagValues[modifier]
                modifierState.states[modifier] =
                    if (lastTap != null && now - lastTap <= modifierState.threshold) ModifierStatus.LOCKED else ModifierStatus.OFF
                modifierState.flagValues.remove(modifier)
            }
            ModifierStatus.LOCKED -> {
                modifierState.states[modifier] = ModifierStatus.OFF
                modifierState.flagValues.remove(modifier)
            }
        }
        val newMask = modifierState.getModifierMask()
        revision.intValue += 1
        // An empty list is emitted when the mask is the same before and after the tap.
        emitAll(if (newMask != mask) listOf(FlagsChanged(newMask)) else emptyList())
    }
}

// ModifierTracker's fields under the names used here.
@Suppress("UNCHECKED_CAST")
internal val ModifierTracker.latched: MutableSet<Int> get() = pressedKeys as MutableSet<Int>

@Suppress("UNCHECKED_CAST")
internal val ModifierTracker.states: MutableMap<ModifierKey, ModifierStatus>
    get() = modifierStates as MutableMap<ModifierKey, ModifierStatus>

/**
 * Values are the tap times in seconds stored by toggleModifier.
 */
@Suppress("UNCHECKED_CAST")
internal val ModifierTracker.flagValues: MutableMap<ModifierKey, Double>
    get() = keyTimestamps as MutableMap<ModifierKey, Double>

/**
 * Compared in toggleModifier with the gap in seconds between two taps.
 */
internal val ModifierTracker.threshold: Double get() = doubleTapWindow

internal fun ModifierTracker.statusOf(modifier: ModifierKey): ModifierStatus = getModifierState(modifier)

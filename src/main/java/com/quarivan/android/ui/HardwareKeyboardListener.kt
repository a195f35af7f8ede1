/*
 * Forwards InputManager device events to MainActivity. Added and changed devices only refresh the
 * hardware keyboard state. A removal also releases all external inputs if pointer buttons are
 * held, if the keyboard sequencer still has pending or non-idle state, or if a keyboard was lost.
 */
package com.quarivan.android.ui

import android.hardware.input.InputManager
import app.remote.EmptyKeyState
import app.remote.IdleKeyState

class HardwareKeyboardListener(
   val activity: MainActivity,
) : InputManager.InputDeviceListener {
   override fun onInputDeviceAdded(deviceId: Int) {
      activity.refreshHardwareKeyboardState(true)
   }
   override fun onInputDeviceChanged(deviceId: Int) {
      activity.refreshHardwareKeyboardState(true)
   }
   override fun onInputDeviceRemoved(deviceId: Int) {
      val activityArg = activity
      // This is read before the refresh, so it can be compared with the value afterwards.
      val hadHw = activityArg.hardwareKeyboardConnectedFlow.value
      activityArg.refreshHardwareKeyboardState(true)
      val hasButtons = activityArg.externalPointerTracker.pressedButtons.isNotEmpty()
      val hasKeys =
         !activityArg.keyboardSequencer.pendingEvents.isEmpty() ||
            activityArg.keyboardSequencer.lastTimestamp != 0L ||
            activityArg.keyboardSequencer.modifierTracker.pendingOutcome != EmptyKeyState ||
            activityArg.keyboardSequencer.modifierTracker.pendingKeys.isNotEmpty() ||
            activityArg.keyboardSequencer.keyState.phase != IdleKeyState
      // a hardware keyboard was connected before the removal and is gone now
      val keyboardLost = hadHw && !activityArg.hardwareKeyboardConnectedFlow.value
      // Nothing is released when no buttons are pressed, no key state remains and no keyboard was
      // lost.
      if (!hasButtons && !hasKeys && !keyboardLost) return
      activityArg.releaseAllExternalInputs("device_removed")
   }
}

/*
 * Tracks one pointer through two loops: the first decides whether to claim the gesture, and the
 * second consumes every later pressed change of that pointer on the Initial pass until it lifts or
 * another handler consumes it.
 */
package sessionflow

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType

// Waits for a stylus or eraser press. If that pointer moves past the handwriting slop before the
// long-press timeout and the controller accepts it, the rest of the pointer's gesture is consumed.
internal suspend fun AwaitPointerEventScope.runFetchLoop(controller: Controller) {
    val token = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
    if (token.type != PointerType.Stylus && token.type != PointerType.Eraser) return

    val pivot = token.id
    val anchorFrame = token.position

    val inMain =
        anchorFrame.x >= 0f &&
            anchorFrame.x < size.width &&
            anchorFrame.y >= 0f &&
            anchorFrame.y < size.height

    // Presses inside the bounds, and any press when forceInitialPass is set, are watched on the
    // Initial pass so this handler sees them before its children; all other presses are watched on
    // the Main pass.
    val kind =
        if (controller.forceInitialPass || inMain) {
            PointerEventPass.Initial
        } else {
            PointerEventPass.Main
        }

    var state = awaitPointerEvent(kind)

    while (true) {
        val target =
            state.changes
                .firstOrNull { !it.isConsumed && it.id == pivot && it.pressed }
                ?: return

        // Elapsed time is measured from the first down, so with a 500 ms timeout, a move at 520 ms
        // ends detection without claiming the gesture.
        if (target.uptimeMillis - token.uptimeMillis >= viewConfiguration.longPressTimeoutMillis) return

        if ((target.position - anchorFrame).getDistance() > viewConfiguration.handwritingSlop) {
            if (!controller.onSlopExceeded()) return

            target.consume()
            break
        }

        state = awaitPointerEvent(kind)
    }

    // A fresh event is awaited before the loop, so the change consumed above is not examined
    // again.
    state = awaitPointerEvent(PointerEventPass.Initial)
    while (true) {
        val next =
            state.changes
                .firstOrNull { !it.isConsumed && it.id == pivot && it.pressed }
                ?: return
        next.consume()
        state = awaitPointerEvent(PointerEventPass.Initial)
    }
}

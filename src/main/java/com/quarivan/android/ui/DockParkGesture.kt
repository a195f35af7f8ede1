/*
 * Turns touch input on a remote-session canvas into mouse, scroll and zoom actions. Each call to
 * run handles one gesture from the first finger down until every finger lifts, and moves through
 * the MODE_* states. A touch can move a clamped cursor, tap, long-press, drag the remote pointer,
 * or pinch to zoom and pan locally. During a drag, zoneMapper sorts the finger position into
 * zones, which can pin the remote drag at its origin or cancel it. Shared Compose state
 * (canvasState, dragAnchor, clickCount) is read and written along the way, and dragAnchor is
 * always cleared when the gesture ends.
 */
package com.quarivan.android.ui

import android.util.Log
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import kotlin.math.max
import kotlin.math.min

/**
 * Holds the inputs for one gesture. The State fields are read at the moment they are used, so the
 * gesture follows changes made elsewhere. canvasState, dragAnchor and clickCount are also written
 * here.
 */
internal class DockParkGesture(
    private val parkingActive: State<Boolean>,
    private val modifierHeld: State<Boolean>,
    private val allowParking: Boolean,
    private val session: SessionController,
    private val keyHandler: HapticFeedback,
    private val zoneMapper: CrossAppDropController,
    private val isSnapping: State<Boolean>,
    private val edgeInset: State<Float>,
    private val canvasState: MutableState<Viewport>,
    private val pageOffset: Float,
    private val dragAnchor: MutableState<Offset?>,
    private val sensitivity: State<Boolean>,
    private val clickCount: MutableIntState,
    private val scrollOffset: State<Offset>,
    private val zoomLevel: State<Float>,
) {

    // Shifts a touch up by pageOffset and clamps it into the content rect, or into the whole viewport when the rect is empty.
    private fun clampOffset(position: Offset): Offset {
        val cv = canvasState.value
        val mx = position.x
        val my = position.y
        val r = cv.contentRect()
        val clampedX: Float; val clampedY: Float
        if (r.width <= 0f || r.height <= 0f) {
            clampedX = min(max(mx, 0f), cv.width)
            clampedY = min(max(my - pageOffset, 0f), cv.height)
        } else {
            clampedX = mx.coerceIn(r.left, r.left + r.width)
            // Example: pageOffset 40 and a touch at y=100 give 60. With a rect top of 80 and
            // height 500, that value is raised to 80.
            clampedY = (my - pageOffset).coerceIn(r.top, r.top + r.height)
        }
        return Offset(clampedX, clampedY)
    }

    // Sends a click (mouseDown + mouseUp) at a viewport position; primary taps carry modifier flags while parkingActive is on.
    private fun tapAt(position: Offset, button: Int) {
        val s = toScreenPoint(position)
        val x = s.first; val y = s.second
        // sensitivity chooses which of the two flag values is sent. Secondary (button 1) clicks
        // and taps made while parking is off send 0.
        val flags = if (button == 0 && parkingActive.value) { if (sensitivity.value) 0x40000L else 0x100000L } else 0L
        session.sendMouse("mouseDown", x, y, button, flags)
        session.sendMouse("mouseUp", x, y, button, flags)
        // Haptic feedback and the clickCount increment happen only for parked primary taps, after
        // both mouse events have been sent.
        if (button == 0 && parkingActive.value) {
            keyHandler.performHapticFeedback(HapticFeedbackType(9))
            clickCount.intValue += 1
        }
    }

    /**
     * All coordinates sent to the session go through the current viewport's toNormalized, which
     * yields a pair of doubles.
     */
    private fun toScreenPoint(position: Offset): Pair<Double, Double> {
        val cv = canvasState.value
        return cv.toNormalized(position.x, position.y)
    }

    suspend fun AwaitPointerEventScope.run() {
            val down = awaitFirstDown(requireUnconsumed = false)
            // Mouse pointers return at once with nothing consumed, so this handler only acts on
            // touch and stylus gestures.
            if (down.type == PointerType.Mouse) return
            val touchSlop = viewConfiguration.touchSlop
            // While parking is active, a long press fires after 350 ms instead of the system
            // timeout.
            val longPressTimeout = if (parkingActive.value) 350L else viewConfiguration.longPressTimeoutMillis
            var now = down.uptimeMillis
            val viewOnly = modifierHeld.value
            val viewport = canvasState.value
            // The deadline is absolute. With a down at 1000 ms and a 350 ms timeout it is 1350, so
            // an event at 1200 leaves 150 ms for the next wait.
            val deadline = longPressTimeout + now
            var cursor = down.position
            val r = viewport.contentRect()
            val inContent = r.width > 0f && r.height > 0f &&
                cursor.x >= r.left && cursor.x <= r.left + r.width &&
                cursor.y >= r.top && cursor.y <= r.top + r.height
            // Cursor mode moves a remote cursor instead of dragging. It needs parking to be
            // allowed, a touch inside a non-empty content rect, and no held modifier.
            val cursorMode = allowParking && inContent && !viewOnly
            var mode = if (inContent) MODE_PENDING else MODE_IGNORED
            var lastPosition = cursor
            var dragOrigin: Pair<Double, Double>? = null
            // The clamped cursor is published and sent as mouseMove before any movement, so the
            // remote pointer jumps to the touch point at once.
            if (cursorMode) cursor = clampOffset(cursor)
            var lastSpan = 0f
            if (cursorMode) {
                dragAnchor.value = cursor
                val p = toScreenPoint(cursor)
                session.sendMouse("mouseMove", p.first, p.second)
            }
            var lastCentroid: Offset? = null

            // Cancel a parked drag: press Esc (keyCode 53), then release the button at the drag origin.
            fun parkAndCancel() {
                // If no drag origin is recorded, this falls back to the last finger position.
                // Clearing dragOrigin afterwards stops the catch block from releasing the drag a
                // second time.
                val origin = dragOrigin ?: toScreenPoint(lastPosition)
                Log.i(
                    "CrossAppDrop",
                    "dock-park: cancelled in parking zone via Esc + mouseUp at origin=(%.3f, %.3f)"
                        .format(origin.first, origin.second),
                )
                session.tapMacKey(53)
                session.sendMouse("mouseUp", origin.first, origin.second, 0)
                dragOrigin = null
            }

            try {
                while (true) {
                    // A timeout is only used while pending, and at least 1 ms is passed. Once the
                    // deadline has passed, the next wait still ends at once with null rather than
                    // getting a zero or negative value.
                    val event = if (mode == MODE_PENDING) {
                        withTimeoutOrNull((deadline - now).coerceAtLeast(1L)) { awaitPointerEvent() }
                    } else {
                        awaitPointerEvent(PointerEventPass.Main)
                    }

                    if (event == null) {
                        // Long-press timeout reached without movement or release.
                        if (!viewOnly) {
                            // When parked outside cursor mode, a long press starts a remote drag
                            // at the finger. Otherwise it is a secondary click (button 1) at the
                            // cursor or finger, and the gesture is finished.
                            if (parkingActive.value && !cursorMode) {
                                val origin = toScreenPoint(lastPosition)
                                dragOrigin = origin
                                keyHandler.performHapticFeedback(HapticFeedbackType(0))
                                session.sendMouse("mouseDown", origin.first, origin.second, 0, 0L)
                                mode = MODE_DRAG
                            } else {
                                dragAnchor.value = null
                                tapAt(if (cursorMode) cursor else lastPosition, 1)
                                mode = MODE_DONE
                            }
                        } else {
                            session.onViewOnlyCanvasTapped()
                            mode = MODE_DONE
                        }
                        continue
                    }

                    // The latest uptime among the changes moves the clock forward for the next
                    // timeout computation.
                    now = event.changes.maxOf { it.uptimeMillis }
                    val pressed = event.changes.filter { it.pressed }

                    // No pointer is pressed, so the gesture ends. Only the pending and drag modes
                    // produce a final action. Multi, done and ignored end silently.
                    if (pressed.isEmpty()) {
                        if (mode == MODE_PENDING) {
                            if (!viewOnly) {
                                tapAt(if (cursorMode) cursor else lastPosition, 0)
                            } else {
                                session.onViewOnlyCanvasTapped()
                            }
                        } else if (mode == MODE_DRAG) {
                            if (!viewOnly) {
                                if (cursorMode) {
                                    // In cursor mode a drag only moved the cursor, so lifting the
                                    // finger sends a primary click where the cursor now sits.
                                    tapAt(cursor, 0)
                                } else {
                                    val scroll = scrollOffset.value
                                    // Zone checks use the finger position shifted by scrollOffset.
                                    val p = Offset(lastPosition.x + scroll.x, lastPosition.y + scroll.y)
                                    // The height argument is zoomLevel when it is above 1, and
                                    // otherwise the pointer scope's height in pixels.
                                    val height = zoomLevel.value.let { if (it > 1f) it else size.height.toFloat() }
                                    // Ordinal 0 forgets the origin without sending mouseUp.
                                    // Ordinal 1 cancels via parkAndCancel. Ordinal 2 releases the
                                    // button at the last finger position.
                                    when (zoneMapper.resolveDrop(p.x, p.y, height, edgeInset.value, isSnapping.value).ordinal) {
                                        0 -> dragOrigin = null
                                        1 -> parkAndCancel()
                                        2 -> {
                                            val s = toScreenPoint(lastPosition)
                                            session.sendMouse("mouseUp", s.first, s.second, 0)
                                            dragOrigin = null
                                        }
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }
                            } else {
                                session.onViewOnlyCanvasTapped()
                            }
                        }
                        // Consuming the final changes and returning ends this gesture. The next
                        // gesture needs a new call to run.
                        event.changes.forEach { it.consume() }
                        return
                    }

                    if (pressed.size < 2) {
                        val change = pressed[0]
                        change.consume()
                        // Once multi, done or ignored, single-finger movement is consumed but does
                        // nothing, even after the other fingers lift.
                        if (mode != MODE_MULTI && mode != MODE_DONE && mode != MODE_IGNORED) {
                            val position = change.position
                            lastPosition = position
                            // Slop is measured from the original down point, and mouseDown is sent
                            // there. A drag therefore starts where the finger landed, not where it
                            // crossed the slop.
                            if (mode == MODE_PENDING && (position - down.position).getDistance() > touchSlop) {
                                if (!cursorMode && !viewOnly) {
                                    val origin = toScreenPoint(down.position)
                                    dragOrigin = origin
                                    session.sendMouse("mouseDown", origin.first, origin.second, 0, 0L)
                                }
                                mode = MODE_DRAG
                            }
                            if (!cursorMode) {
                                if (mode == MODE_DRAG && !viewOnly) {
                                    val scroll = scrollOffset.value
                                    val p = Offset(position.x + scroll.x, position.y + scroll.y)
                                    val height = zoomLevel.value.let { if (it > 1f) it else size.height.toFloat() }
                                    // Ordinals 0 and 3 forward the drag under the finger, ordinal
                                    // 1 pins it at the origin, and ordinal 2 sends nothing for
                                    // this move.
                                    when (zoneMapper.resolveDrag(p.x, p.y, height, edgeInset.value, isSnapping.value).ordinal) {
                                        0, 3 -> {
                                            val s = toScreenPoint(position)
                                            session.sendMouse("mouseDrag", s.first, s.second, 0)
                                        }
                                        1 -> {
                                            // Parked: keep the remote drag pinned at its origin.
                                            val origin = dragOrigin ?: toScreenPoint(position)
                                            Log.i(
                                                "CrossAppDrop",
                                                "dock-park: parked mouseDrag at origin=(%.3f, %.3f)"
                                                    .format(origin.first, origin.second),
                                            )
                                            session.sendMouse("mouseDrag", origin.first, origin.second, 0)
                                        }
                                        2 -> {}
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }
                            } else {
                                cursor = clampOffset(position)
                                dragAnchor.value = cursor
                                val p = toScreenPoint(cursor)
                                session.sendMouse("mouseMove", p.first, p.second)
                            }
                        }
                        // Clearing the centroid makes the next two-finger event only record a
                        // baseline, so the pan does not jump from a stale centroid.
                        lastCentroid = null
                        continue
                    }

                    // Two or more pointers: end any drag, then pinch-zoom / pan or scroll.
                    if (mode == MODE_DRAG && !cursorMode && !viewOnly) {
                        val parked = zoneMapper.isInParkingZone()
                        zoneMapper.dragActive.value = false
                        zoneMapper.dragPoint.value = null
                        zoneMapper.dropTarget.value = null
                        if (parked) {
                            parkAndCancel()
                        } else {
                            val s = toScreenPoint(lastPosition)
                            session.sendMouse("mouseUp", s.first, s.second, 0)
                            dragOrigin = null
                        }
                    }
                    dragAnchor.value = null
                    val cx = pressed.map { it.position.x }.average().toFloat()
                    val cy = pressed.map { it.position.y }.average().toFloat()
                    // Span is the mean distance from the centroid. Fingers at (0,0) and (100,0)
                    // give centroid (50,0) and span 50.
                    val span = pressed.map { (it.position - Offset(cx, cy)).getDistance() }.average().toFloat()
                    val previous = lastCentroid
                    if (previous != null) {
                        var next = canvasState.value
                        // Zoom is the ratio of the current span to the previous one, for example
                        // 60/50 = 1.2. It is skipped when the previous span is 10 px or less, so a
                        // tiny divisor cannot produce an extreme factor.
                        if (lastSpan > 10f && span > 0f) {
                            next = next.zoomAt(span / lastSpan, cx, cy)
                        }
                        val dx = cx - previous.x
                        val dy = cy - previous.y
                        // When zoomed in, a centroid move pans the local viewport. At scale 1 or
                        // below it is sent as a remote scroll instead, except in view-only mode.
                        if (next.scale > 1f) {
                            next = next.panBy(dx, dy)
                        } else if (!viewOnly && (dx != 0f || dy != 0f)) {
                            session.sendScroll(dx.toDouble(), dy.toDouble(), 0L)
                        }
                        // The state is written and the zoom scale reported only when the computed
                        // viewport differs from the current one by equals.
                        if (next != canvasState.value) {
                            canvasState.value = next
                            session.updateZoomScale(next.scale)
                        }
                    }
                    lastCentroid = Offset(cx, cy)
                    lastSpan = span
                    event.changes.forEach { it.consume() }
                    // Once multi-touch, the gesture stays in this mode until all fingers lift, and
                    // lifting them sends no click.
                    mode = MODE_MULTI
                }
            } catch (e: Throwable) {
                // Release a remote drag that is still held when the gesture is interrupted.
                if (mode == MODE_DRAG && !cursorMode && dragOrigin != null) {
                    val parked = zoneMapper.isInParkingZone()
                    zoneMapper.dragActive.value = false
                    zoneMapper.dragPoint.value = null
                    zoneMapper.dropTarget.value = null
                    if (parked) {
                        parkAndCancel()
                    } else {
                        val s = toScreenPoint(lastPosition)
                        session.sendMouse("mouseUp", s.first, s.second, 0)
                        dragOrigin = null
                    }
                }
                // The exception is rethrown so cancellation and errors still reach the caller
                // after cleanup.
                throw e
            } finally {
                // The cursor anchor is cleared on every exit path: normal return, exception or
                // cancellation.
                dragAnchor.value = null
            }
    }

    companion object {
        // Waiting for slop, release or the long-press timeout.
        private const val MODE_PENDING = 0
        /**
         * Past slop, or after a long press while parked. Single-finger moves drive the remote
         * drag, or the cursor in cursor mode.
         */
        private const val MODE_DRAG = 1
        // Two or more pointers: pinch zoom, pan or scroll.
        private const val MODE_MULTI = 2
        // Long press handled; further single-pointer input is ignored.
        private const val MODE_DONE = 3
        // Started outside the content rect; single-pointer input is ignored.
        private const val MODE_IGNORED = 4
    }
}

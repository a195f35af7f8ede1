/*
 * Runs one recognition loop per touch on the canvas and sorts each touch into undecided, drag,
 * pinch-zoom or long-press phases. While the touch is undecided, events are awaited with a
 * timeout, and if it expires the touch is a long press that selects the item under the finger.
 * Lifting all fingers ends the gesture according to its phase: a tap either fires the item click
 * or counts toward a double tap, a drag caps its velocity and may start settling, and a pinch may
 * snap back into the scale range. Drag and zoom write into dragState.config and call syncState
 * after each change. The last tap's time and position live outside awaitEachGesture, so they carry
 * over from one gesture to the next.
 */
package com.quarivan.android.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * 画布手势处理：单击、双击、长按选中、单指拖动与双指捏合缩放。
 */
suspend fun gestureSetup(
    scope: PointerInputScope,
    pointerState: Density,
    dragState: ViewportState,
    view: View,
    itemsState: State<List<ConnectionInfo>>,
    itemBoundsState: State<List<PageEntry>>,
    layoutInfoState: State<GestureFlingLayout>,
    selectedItemState: MutableState<ConnectionInfo?>,
    pressOffsetState: MutableState<DpOffset?>,
    onItemClickState: State<(String) -> Unit>
) {
    // 一、捕获外部变量
    val density = pointerState.density
    // Eight times the density, so 8dp expressed in pixels; it is compared against raw pixel
    // distances. For example, density 3 gives 24px.
    val touchSlop = scope.density * 8
    // Holds the long-press timeout from the view configuration, which is added to the down time
    // below.
    val previousEventTime = scope.viewConfiguration.longPressTimeoutMillis
    // 上一次单击的时间与位置，用于识别双击
    var tapTracker = 0L
    // tapTracker is the uptime of the last tap that did not match anything, with 0 meaning none.
    // Both values persist across gestures, which double-tap detection relies on.
    var lastTapTracker = Offset.Zero

    // 状态辅助函数
    fun currentItems() = itemsState.value
    // The state is read on every call, so the long-running loop always sees the latest items and
    // bounds.
    fun currentBounds() = itemBoundsState.value

    scope.awaitEachGesture {
        // With requireUnconsumed false, a down already consumed elsewhere still starts a gesture
        // here.
        val down = awaitFirstDown(requireUnconsumed = false)
        val downPosition = down.position
        var activePointerTime = down.uptimeMillis
        // The deadline is an absolute uptime. For example, a down at 10000 with a 500 timeout
        // gives 10500.
        val longPressDeadline = previousEventTime + activePointerTime

        // 局部状态：0 未定，1 拖动，2 双指缩放，3 已长按
        var phase = 0
        // 双指缩放起始时的两指距离与缩放值
        var activePointerWorldX = 0.0f
        // activePointerWorldX holds the finger distance when the pinch starts, and
        // activePointerWorldY holds the scale at that moment.
        var activePointerWorldY = dragState.scaleState.floatValue

        // 二、循环等待触控事件；未定状态下等待超时即视为长按
        while (true) {
            val event = if (phase == 0) {
                // The wait is the time left until the deadline, measured from the newest event
                // time. For example, deadline 10500 and last event 10420 wait 80ms. The floor of 1
                // keeps the timeout positive after the deadline has passed. Once the phase is
                // decided, the loop waits with no timeout.
                withTimeoutOrNull((longPressDeadline - activePointerTime).coerceAtLeast(1L)) {
                    awaitPointerEvent()
                }
            } else {
                awaitPointerEvent(PointerEventPass.Main)
            }

            // A null event means the timeout expired with no event, so the touch counts as a long
            // press.
            if (event == null) {
                // 长按：命中条目时选中该条目并记录按下位置
                val items = currentItems()
                val bounds = currentBounds()
                val layout = layoutInfoState.value
                // layoutItems receives the bounds, the canvas size in dp, the scale and the
                // offsets together with layout, and it runs before findItemAt queries that same
                // layout. The tap branch repeats this order.
                layoutItems(
                    bounds,
                    size.width / density,
                    size.height / density,
                    dragState.scaleState.floatValue,
                    dragState.offsetXState.floatValue,
                    dragState.offsetYState.floatValue,
                    layout
                )
                // The hit test uses the down position in dp, not the current finger position.
                val index = findItemAt(downPosition.x / density, downPosition.y / density, layout)
                // The index is checked against items because items and bounds are read from
                // separate states.
                if (index != null && index in items.indices) {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    selectedItemState.value = items[index]
                    pressOffsetState.value = DpOffset((downPosition.x / density).dp, (downPosition.y / density).dp)
                }
                // Phase 3 is set even when no item is hit. Later moves are then consumed without
                // dragging, and releasing the finger matches no branch of the when.
                phase = 3
                continue
            }

            val changes = event.changes
            // The newest uptime among the changes shortens the remaining long-press wait and also
            // timestamps a tap.
            activePointerTime = changes.maxOf { it.uptimeMillis }

            // 三、判断事件激活状态
            val activePointers = changes.filter { it.pressed }
            val gestureState = dragState.config
            // All fingers are up, so the gesture ends. Phase 3 has no branch here.
            if (activePointers.isEmpty()) {
                when (phase) {
                    0 -> {
                        // 单击：命中条目则回调，否则判断是否构成双击
                        val x = downPosition.x / density
                        val y = downPosition.y / density
                        val items = currentItems()
                        val bounds = currentBounds()
                        val layout = layoutInfoState.value
                        layoutItems(
                            bounds,
                            size.width / density,
                            size.height / density,
                            dragState.scaleState.floatValue,
                            dragState.offsetXState.floatValue,
                            dragState.offsetYState.floatValue,
                            layout
                        )
                        val index = findItemAt(x, y, layout)
                        // A tap on an item clears tapTracker, so that tap cannot pair into a
                        // double tap.
                        if (index != null && index in items.indices) {
                            tapTracker = 0L
                            onItemClickState.value(items[index].id)
                        } else if (activePointerTime - tapTracker <= 280L &&
                            kotlin.math.hypot(downPosition.x - lastTapTracker.x, downPosition.y - lastTapTracker.y) <
                            48.dp.toPx()
                        ) {
                            // A double tap needs this release within 280ms of the last unmatched
                            // tap and a down within 48dp of that tap's down. For example, taps at
                            // 5000 and 5250, 30dp apart, qualify.
                            tapTracker = 0L
                            dragState.handleDoubleTap()
                        } else {
                            // Otherwise this tap becomes the candidate first half of a double tap.
                            tapTracker = activePointerTime
                            lastTapTracker = downPosition
                        }
                    }
                    1 -> {
                        // 拖动结束：限制速度并决定是否需要回弹
                        gestureState.dragging = false
                        gestureState.trackingVelocity = false
                        val speed = kotlin.math.hypot(gestureState.velocityX, gestureState.velocityY)
                        // Speed above 3600 is scaled down while keeping its direction. For
                        // example, (4800, 0) gets ratio 0.75 and becomes (3600, 0). The settling
                        // check below uses the uncapped speed.
                        if (speed > 3600.0f) {
                            val ratio = 3600.0f / speed
                            gestureState.velocityX *= ratio
                            gestureState.velocityY *= ratio
                        }
                        gestureState.flingActive = false
                        // Settling starts when the speed exceeds 35 or the offset lies beyond
                        // max(scale, 0.7) times boundsRadius. For example, scale 0.5 and radius
                        // 200 give a limit of 140.
                        gestureState.settling = speed > 35.0f ||
                            kotlin.math.hypot(gestureState.offsetX, gestureState.offsetY) >
                            maxOf(gestureState.scale, 0.7f) * gestureState.boundsRadius
                        dragState.syncState()
                    }
                    2 -> {
                        // 缩放结束：超出缩放范围或偏移越界时回弹
                        val targetScale = gestureState.scale.coerceIn(0.62f, 1.32f)
                        if (kotlin.math.abs(targetScale - gestureState.scale) > 0.005f ||
                            kotlin.math.hypot(gestureState.offsetX, gestureState.offsetY) >
                            maxOf(gestureState.scale, 0.7f) * gestureState.boundsRadius
                        ) {
                            gestureState.scaleSettling = true
                            gestureState.targetScale = targetScale
                            gestureState.settling = true
                        }
                        dragState.syncState()
                    }
                }
                // All changes are consumed on release, and returning ends this gesture so
                // awaitEachGesture waits for the next down.
                for (entry in changes) {
                    entry.consume()
                }
                return@awaitEachGesture
            }

            // 四、处理双指捏合缩放
            if (activePointers.size >= 2) {
                val s1 = activePointers[0].position
                val s3 = activePointers[1].position
                val distance = kotlin.math.hypot(s3.x - s1.x, s3.y - s1.y)

                // The first event with two fingers only records the start distance, floored at 10,
                // and the current scale, and it stops any drag. The zoom begins changing from the
                // next event.
                if (phase != 2) {
                    activePointerWorldX = distance.coerceAtLeast(10.0f)
                    activePointerWorldY = dragState.scaleState.floatValue
                    gestureState.dragging = false
                    gestureState.trackingVelocity = false
                    phase = 2
                } else if (activePointerWorldX > 10.0f && distance > 0.0f) {
                    gestureState.settling = false
                    gestureState.flingActive = false
                    gestureState.scaleSettling = false

                    // The new scale is the start scale times the distance ratio. For example,
                    // start scale 1.0 at 200px, now 300px, gives 1.5, which the damping below
                    // turns into 1.32 + 0.18 × 0.35 = 1.383.
                    var scaleRatio = distance / activePointerWorldX
                    scaleRatio *= activePointerWorldY
                    // 超出缩放范围时施加阻尼
                    if (scaleRatio < 0.62f) {
                        // Below the range, 0.5 becomes 0.62 − 0.12 × 0.35 = 0.578.
                        scaleRatio = 0.62f - (0.62f - scaleRatio) * 0.35f
                    } else if (scaleRatio > 1.32f) {
                        scaleRatio = 1.32f + (scaleRatio - 1.32f) * 0.35f
                    }
                    gestureState.scale = scaleRatio
                    dragState.syncState()
                }

                // 五、消耗本次事件
                for (entry in changes) {
                    entry.consume()
                }
                // Only the first two pressed pointers count toward the pinch.
                continue
            }

            // 六、处理单指手势
            val singlePointer = activePointers[0]
            // After a pinch or long press, one remaining finger is consumed without moving the
            // view, so lifting one finger does not start a drag.
            if (phase == 2 || phase == 3) {
                // 已处于双指缩放或长按状态，仅消耗该指针
                singlePointer.consume()
                continue
            }

            // 七、移动超过触摸阈值后进入拖动
            val x = singlePointer.position.x
            val y = singlePointer.position.y
            val pressDistance = kotlin.math.hypot(x - downPosition.x, y - downPosition.y)
            // Only phase 0 can switch to dragging. The distance is in pixels, measured from the
            // down position.
            if (phase == 0 && pressDistance >= touchSlop) {
                phase = 1
            }

            // An undecided touch still under the slop leaves its event unconsumed.
            if (phase != 1) {
                continue
            }

            // 八、拖动处理：依据时间戳计算速度/偏移
            singlePointer.consume()

            // The deltas are in dp from the down position, not from the previous event, so the
            // offset is always the drag start plus the total movement. The absolute position in dp
            // and the time in seconds feed the velocity estimate.
            val deltaX = (x - downPosition.x) / density
            val deltaY = (y - downPosition.y) / density
            val absX = x / density
            val absY = y / density
            val eventTime = singlePointer.uptimeMillis / 1000.0

            // 9. 首次拖动时初始化拖动状态
            if (!gestureState.dragging) {
                // The first drag event cancels any settling, fling or scale settling and records
                // the start offset. It also resets velocity tracking.
                gestureState.settling = false
                gestureState.flingActive = false
                gestureState.scaleSettling = false
                gestureState.dragging = true
                val a = gestureState.offsetX; gestureState.dragStartX = a
                val b = gestureState.offsetY; gestureState.dragStartY = b
                gestureState.velocityX = 0.0f; gestureState.velocityY = 0.0f
                gestureState.trackingVelocity = true
                gestureState.lastPointerX = absX
                gestureState.lastPointerY = absY
                gestureState.lastPointerTime = eventTime
            } else {
                if (gestureState.trackingVelocity) {
                    val dt = eventTime - gestureState.lastPointerTime
                    // Velocity is only updated over intervals between 4ms and 250ms, blending 55%
                    // new and 45% old. For example, 10dp in 0.016s is 625, which averages with an
                    // old 0 to 343.75. The position and time are refreshed even when an interval
                    // is skipped.
                    if (dt > 0.004 && dt < 0.25) {
                        val vx = absX - gestureState.lastPointerX
                        val vy = absY - gestureState.lastPointerY
                        gestureState.velocityX = (vx / dt).toFloat() * 0.55f + gestureState.velocityX * 0.45f
                        gestureState.velocityY = (vy / dt).toFloat() * 0.55f + gestureState.velocityY * 0.45f
                    }
                    gestureState.lastPointerX = absX
                    gestureState.lastPointerY = absY
                    gestureState.lastPointerTime = eventTime
                }
            }

            // 10. 边界检测
            val naturalX = gestureState.dragStartX + deltaX
            val naturalY = gestureState.dragStartY + deltaY
            gestureState.offsetX = naturalX
            gestureState.offsetY = naturalY

            // 阻尼：偏移超出 max(缩放, 0.7) 倍边界半径时，压缩超出部分
            val maxZoom = gestureState.boundsRadius
            val maxOffset = maxZoom * maxOf(gestureState.scale, 0.7f)
            val distance = kotlin.math.hypot(naturalX, naturalY)
            if (distance > maxOffset && distance > 0.001f) {
                val excess = distance - maxOffset
                val compressedExcess = excess / (1.0f + excess / 140.0f)
                val targetDist = maxOffset + compressedExcess
                val scale = targetDist / distance
                gestureState.offsetX = naturalX * scale
                gestureState.offsetY = naturalY * scale
            }

            // The view state is synced after every drag event.
            dragState.syncState()
        }
    }
}

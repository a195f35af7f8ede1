/*
 * Tracks a drag over a dock of drop icons. updateDrag runs as the finger moves and decides whether
 * the item parks in the dock zone, which icon is highlighted and when haptic callbacks fire.
 * resolveRelease runs on lift to pick the final DropAction and, when an icon is hit, start the
 * paste. Icons register frames and labels through placeIcon, and both methods read that registry,
 * dockFrame and the Compose states inZone and pasteArmed. reset clears all of it between drags,
 * and resolveDrop, resolveDrag, isInParkingZone and dropTarget forward to the same members.
 */
package com.quarivan.android.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app.remote.BoundsRect
import app.remote.DragTransition
import app.remote.DropAction
import app.remote.ResolvedParkingTop
import app.remote.computeDropTarget
import app.remote.hitTestIcon
import app.remote.isInDockZone
import kotlin.math.max

internal class CrossAppDropController {
    @JvmField
    val highlightedId: MutableState<String?> = mutableStateOf(value = null)
    @JvmField
    val highlightedLabel: MutableState<String?> = mutableStateOf(value = null)
    @JvmField
    val pasteArmed: MutableState<Boolean> = mutableStateOf(value = false)
    @JvmField
    val inZone: MutableState<Boolean> = mutableStateOf(value = false)
    @JvmField
    var dropBounds: BoundsRect = BoundsRect.EMPTY
    /**
     * dockFrame is a delegate over dropBounds, so writing either one, including the write of EMPTY
     * in reset, changes both.
     */
    private var dockFrame: BoundsRect by this::dropBounds
    /**
     * Keyed by icon id; the values are the frames from placeIcon, and the whole map is passed to
     * hitTestIcon.
     */
    private val iconsById: MutableMap<String, Any?> = mutableMapOf()
    private val labelsById: MutableMap<String, String> = mutableMapOf()
    @JvmField
    var dragItemId: String? = null
    // Set by the dock's DisposableEffect (UnlockAction kind 6) and cleared on dispose.
    @JvmField
    var dropHandler: CrossAppDropHandler? = null
    @JvmField
    var firstHapticCallback: KeyActionCallback? = null
    @JvmField
    var secondHapticCallback: KeyActionCallback? = null
    @JvmField
    var thirdHapticCallback: KeyActionCallback? = null
    /**
     * These four are property delegates over the JvmField callbacks above, giving them event-style
     * names inside this class.
     */
    internal var onDrop by this::dropHandler
    internal var onEnter by this::firstHapticCallback
    internal var onTargetChanged by this::secondHapticCallback
    internal var onPasteStart by this::thirdHapticCallback

    @JvmField
    var nearBottomFired: Boolean = false

    fun resolveRelease(
        fingerX: Float,
        fingerY: Float,
        screenHeight: Float,
        density: Float,
        dockOnLeft: Boolean,
    ): DropAction {
        // A drag counts only while an item is held and no paste has been armed, so once a paste
        // starts the rest of the gesture is treated as not dragging.
        val dragging = dragItemId != null && !pasteArmed.value
        val geometry = computeDropTarget(
            dockFrame = dockFrame,
            screenHeight = screenHeight,
            dockOnLeft = dockOnLeft,
            density = density,
            iconSizeDp = 44f,
        )
        val resumed = isInZone()
        val pauseByDock = isInDockZone(
            fingerY = fingerY,
            dockFrame = dockFrame,
            dragging = dragging,
            screenHeight = screenHeight,
            dockOnLeft = dockOnLeft,
            isInZone = resumed,
            density = density,
        )
        val hitId = if (dragging && pauseByDock) {
            hitTestIcon(fingerX, fingerY, iconsById, dockFrame, screenHeight, dockOnLeft, density)
        } else {
            null
        }
        // Example: a finger over an icon inside the dock zone gives DIRECT_PASTE. Inside the zone
        // or still parked but over no icon gives CANCEL_AT_START_WITH_ESC. Outside both, or with
        // no active drag, gives NORMAL_DROP.
        val finalAction = if (!dragging) {
            DropAction.NORMAL_DROP
        } else if (hitId != null) {
            DropAction.DIRECT_PASTE
        } else if (pauseByDock || resumed) {
            DropAction.CANCEL_AT_START_WITH_ESC
        } else {
            DropAction.NORMAL_DROP
        }
        if (dragging) {
            logDock("release", fingerX, fingerY, geometry, screenHeight, "icons=${iconsById.size} action=$finalAction")
        }
        // Zone and highlight state are cleared on every release, before any paste callbacks run.
        inZone.value = false
        highlightedId.value = null
        highlightedLabel.value = null
        if (finalAction == DropAction.DIRECT_PASTE) {
            val sourceId = dragItemId
            if (sourceId != null) {
                // hitId is always non-null here because DIRECT_PASTE is chosen only when it is, so
                // this return is not reached.
                val targetId = hitId ?: return finalAction
                // Arming paste before the callbacks means any updateDrag or resolveRelease they
                // trigger sees dragging as false.
                pasteArmed.value = true
                onPasteStart?.invoke()
                onDrop?.invoke(sourceId, targetId)
            }
        }
        return finalAction
    }

    fun updateDrag(
        fingerX: Float,
        fingerY: Float,
        screenHeight: Float,
        density: Float,
        dockOnLeft: Boolean,
    ): DragTransition {
        val dragging = dragItemId != null && !pasteArmed.value
        val geometry = computeDropTarget(
            dockFrame = dockFrame,
            screenHeight = screenHeight,
            dockOnLeft = dockOnLeft,
            density = density,
            iconSizeDp = 44f,
        )
        // diagnostic: log when finger is near bottom edge (~250dp from bottom)
        if (dragging && !nearBottomFired) {
            // Example: with density 3 and screenHeight 2400, the threshold is 2400 - 750 = 1650
            // px, so a fingerY of 1650 or more fires the log.
            val nearBottom = fingerY >= screenHeight - 250f * density
            if (nearBottom) {
                nearBottomFired = true
                logDock("nearBottom250", fingerX, fingerY, geometry, screenHeight, "")
            }
        }
        val resumed = isInZone()
        val pauseByDock = isInDockZone(
            fingerY = fingerY,
            dockFrame = dockFrame,
            dragging = dragging,
            screenHeight = screenHeight,
            dockOnLeft = dockOnLeft,
            isInZone = resumed,
            density = density,
        )
        // When outside the zone or not dragging, the item follows the finger, or leaves and
        // resumes at the finger if it was parked. When in the zone while dragging, it parks on
        // first entry and stays parked after that.
        val transition = if (!dragging) {
            if (resumed) DragTransition.LEAVE_AND_RESUME_AT_FINGER else DragTransition.FOLLOW_FINGER
        } else if (pauseByDock) {
            if (resumed) DragTransition.STAY_PARKED else DragTransition.ENTER_AND_PARK_AT_START
        } else {
            if (resumed) DragTransition.LEAVE_AND_RESUME_AT_FINGER else DragTransition.FOLLOW_FINGER
        }
        val newInZone = transition == DragTransition.ENTER_AND_PARK_AT_START || transition == DragTransition.STAY_PARKED
        // Comparing with the previous inZone makes onEnter and the enter and leave logs fire only
        // on a change, not on every move.
        if (newInZone != isInZone()) {
            inZone.value = newInZone
            if (newInZone) {
                onEnter?.invoke()
                logDock("enter", fingerX, fingerY, geometry, screenHeight, "")
            } else {
                logDock("leave", fingerX, fingerY, geometry, screenHeight, "")
            }
        }
        if (!dragging || !pauseByDock) {
            highlightedId.value = null
            highlightedLabel.value = null
        } else {
            val hit = hitTestIcon(fingerX, fingerY, iconsById, dockFrame, screenHeight, dockOnLeft, density)
            // onTargetChanged fires only when the highlight moves to a different non-null icon, so
            // hovering the same icon or moving off all icons triggers no callback.
            if (hit != highlightedId.value) {
                highlightedId.value = hit
                // A hit id with no registered label gives a null label.
                highlightedLabel.value = if (hit != null) labelsById[hit] else null
                if (hit != null) {
                    onTargetChanged?.invoke()
                }
            }
        }
        return transition
    }

    fun isInZone(): Boolean {
        return inZone.value
    }

    /** Each icon of the drop dock reports its frame (root coordinates) and label as it is placed. */
    fun placeIcon(id: String, label: String, frame: BoundsRect) {
        iconsById[id] = frame
        labelsById[id] = label
    }

    fun logDock(event: String, fingerX: Float, fingerY: Float, geometry: ResolvedParkingTop?, screenHeight: Float, extra: String) {
        // geometry may be null, and the log then shows nil for the top and fallback for the
        // source.
        val top = geometry?.let { String.format("%.1f", it.topY) } ?: "nil"
        val source = geometry?.source?.label ?: "fallback"
        val tail = if (extra.isEmpty()) "" else " $extra"
        // runCatching drops any exception from formatting or logging, so a failing diagnostic does
        // not interrupt the drag.
        runCatching {
            // Width and height are clamped at zero, so an empty or inverted frame logs 0 rather
            // than a negative size.
            Log.i("CrossAppDrop", String.format("dockPark[$event]: finger=(%.1f,%.1f) dropDockFrame=(%.1f,%.1f,%.1f,%.1f) zoneTop=$top screenH=%.1f frameSource=$source$tail", fingerX, fingerY, dockFrame.left, dockFrame.top, max(0f, dockFrame.right - dockFrame.left), max(0f, dockFrame.bottom - dockFrame.top), screenHeight))
        }
    }

    /**
     * This also empties the icon registry and dockFrame, so icons must report again through
     * placeIcon before hit tests can match.
     */
    fun reset() {
        highlightedId.value = null
        highlightedLabel.value = null
        dragItemId = null
        pasteArmed.value = false
        inZone.value = false
        nearBottomFired = false
        dockFrame = BoundsRect.EMPTY
        iconsById.clear()
        labelsById.clear()
    }

    // The names DockParkGesture (the stage's drag gesture) uses.
    val dragActive: MutableState<Boolean> = mutableStateOf(value = false)
    val dragPoint: MutableState<Offset?> = mutableStateOf(value = null)
    /**
     * This returns the same state object as highlightedId, so writes through either name are
     * shared.
     */
    val dropTarget: MutableState<String?> get() = highlightedId

    fun resolveDrop(fingerX: Float, fingerY: Float, screenHeight: Float, density: Float, dockOnLeft: Boolean): DropAction =
        resolveRelease(fingerX, fingerY, screenHeight, density, dockOnLeft)

    fun resolveDrag(fingerX: Float, fingerY: Float, screenHeight: Float, density: Float, dockOnLeft: Boolean): DragTransition =
        updateDrag(fingerX, fingerY, screenHeight, density, dockOnLeft)

    fun isInParkingZone(): Boolean = isInZone()
}

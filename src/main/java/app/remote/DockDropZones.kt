package app.remote

// The dock-zone geometry of AppHelpers under the names and parameters CrossAppDropController calls.

fun computeDropTarget(
    dockFrame: BoundsRect,
    screenHeight: Float,
    dockOnLeft: Boolean,
    density: Float,
    iconSizeDp: Float,
): ResolvedParkingTop? = AppHelpers.computeDropTarget(dockFrame, screenHeight, dockOnLeft, density, iconSizeDp)

fun isInDockZone(
    fingerY: Float,
    dockFrame: BoundsRect,
    dragging: Boolean,
    screenHeight: Float,
    dockOnLeft: Boolean,
    isInZone: Boolean,
    density: Float,
): Boolean = AppHelpers.isInDockZone(fingerY, dockFrame, dragging, screenHeight, dockOnLeft, isInZone, density)

fun hitTestIcon(
    fingerX: Float,
    fingerY: Float,
    iconFrames: Map<String, Any?>,
    dockFrame: BoundsRect,
    screenHeight: Float,
    dockOnLeft: Boolean,
    density: Float,
): String? = AppHelpers.hitTestIcon(fingerX, fingerY, LinkedHashMap(iconFrames), dockFrame, screenHeight, dockOnLeft, density)

/** The strings for the device's language. */
fun defaultRemoteUiStrings(): RemoteUiStrings = AppHelpers.localeSettings()

package app.remote

/** Counters of the external mouse and keyboard input MainActivity forwarded or force-released. */
class ExternalInputDiagnostics {
    var leftDown = 0
    var middleDown = 0
    var rightDown = 0
    var leftUp = 0
    var middleUp = 0
    var rightUp = 0
    var otherUp = 0
    var mouseMove = 0
    var scroll = 0
    var drag = 0
    var touchCancel = 0
    var forcedReleases = 0
    var forcedMouseUps = 0
    var forcedKeyUps = 0
    var modifierResets = 0
    var hotplugAttached = 0
    var hotplugDetached = 0

    fun recordButtonUp(button: Int) {
        when (button) {
            0 -> leftUp += 1
            1 -> middleUp += 1
            2 -> rightUp += 1
            else -> otherUp += 1
        }
    }

    fun summary(): String =
        "ExternalInput summary: down(L/M/R)=$leftDown/$middleDown/$rightDown " +
            "up(L/M/R/other)=$leftUp/$middleUp/$rightUp/$otherUp move=$mouseMove scroll=$scroll drag=$drag " +
            "touchCancel=$touchCancel forcedRelease=$forcedReleases(mouseUp=$forcedMouseUps keyUp=$forcedKeyUps " +
            "modReset=$modifierResets) hotplug(+/-)=$hotplugAttached/$hotplugDetached"

    fun reset() {
        leftDown = 0; middleDown = 0; rightDown = 0
        leftUp = 0; middleUp = 0; rightUp = 0; otherUp = 0
        mouseMove = 0; scroll = 0; drag = 0; touchCancel = 0
        forcedReleases = 0; forcedMouseUps = 0; forcedKeyUps = 0; modifierResets = 0
        hotplugAttached = 0; hotplugDetached = 0
    }
}

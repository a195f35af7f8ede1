package app.remote

/** How a drag move near the dock moves the remote drag; DockParkGesture switches on the ordinal. */
enum class DragTransition {
    FOLLOW_FINGER,
    ENTER_AND_PARK_AT_START,
    STAY_PARKED,
    LEAVE_AND_RESUME_AT_FINGER,
}

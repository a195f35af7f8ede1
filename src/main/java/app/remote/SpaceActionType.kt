package app.remote

/** A desktop-space action and its wire name in spaceAction / spaceActionResult. */
enum class SpaceActionType(@JvmField val value: String) {
    SWITCH_TO("switchTo"),
    PREVIOUS_SPACE("previousSpace"),
    NEXT_SPACE("nextSpace"),
    CREATE("create"),
    REMOVE("remove"),
    EXIT_FULL_SCREEN("exitFullScreen");

    val wireName: String get() = value
}

package app.remote

/** State of an on-screen modifier key. */
enum class ModifierStatus {
    OFF,
    LOCKED,
    ONE_SHOT,
}

package app.remote

/** State of an on-screen modifier key. */
enum class ModifierStatus {
    OFF,
    ONE_SHOT,
    LOCKED,
}

package app.remote

/** Why the session is view-only. */
enum class AccessReason {
    NONE,
    HOST_RESTRICTED,
    CLIENT_SETTING,
}

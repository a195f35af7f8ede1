package app.remote

/** The form factor of the phone screen spec. */
enum class DeviceKind {
    PHONE,
    TABLET,
}

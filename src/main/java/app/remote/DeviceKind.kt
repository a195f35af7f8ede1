package app.remote

/** The form factor of the phone screen spec. */
enum class DeviceKind {
    PHONE,
    TABLET;

    /** The kind as startStream's deviceScreen names it. */
    val wireValue: String get() = name.lowercase()
}

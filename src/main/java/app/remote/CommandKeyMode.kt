package app.remote

/** How KeyEventTranslator treats the Command key: Windows shortcut remap, Command as Control, or as is. */
enum class CommandKeyMode {
    SMART,
    CONTROL,
    PASSTHROUGH,
}

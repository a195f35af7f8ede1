package app.remote

/** Kinds of host apps told apart by bundle ID, for app-specific actions. */
enum class BundleKind {
    GENERAL,
    FINDER,
    IDE,
    AGENT,
    TERMINAL,
    BROWSER,
    NOTES_OR_CHAT,
    ;

    companion object {
        @JvmField
        val ideKeywords: List<String> = listOf("xcode", "vscode", "visualstudio", "jetbrains", "android.studio", "sublime", "cursor", "zed")

        @JvmField
        val agentKeywords: List<String> = listOf("claude", "chatgpt", "openai", "copilot", "codex")

        @JvmField
        val terminalKeywords: List<String> = listOf("terminal", "iterm", "warp", "alacritty", "kitty", "ghostty")

        @JvmField
        val browserKeywords: List<String> = listOf("safari", "chrome", "firefox", "edge", "browser", "opera", "arc")

        @JvmField
        val notesOrChatKeywords: List<String> = listOf("notes", "obsidian", "bear", "messages", "wechat", "slack", "telegram", "discord", "lark", "dingtalk")
    }
}

package app.remote

/** App category chips of the all-apps sheet; ALL and FREQUENT are views, not categories. */
enum class AppCategory(val label: String) {
    ALL("全部"),
    FREQUENT("常用"),
    GAMES("游戏"),
    OFFICE("办公"),
    DEV("开发"),
    LEARNING("学习"),
    MEDIA("影音"),
    FINANCE("财务"),
    LIFE("生活"),
    DESIGN("设计"),
    SOCIAL("社交"),
    TOOLS("工具"),
    OTHER("其他"),
    ;

    companion object {
        // Keywords matched against the lowercased app ID when the app has no usable category.
        @JvmField
        val keywordRules: List<Pair<AppCategory, List<String>>> = listOf(
            GAMES to listOf("game", "steam", "epicgames", "blizzard", "minecraft"),
            OFFICE to listOf("microsoft.word", "microsoft.excel", "microsoft.powerpoint", "iwork", "keynote", "pages", "numbers", "wps", "outlook", "mail", "calendar", "notion"),
            DEV to listOf("xcode", "vscode", "jetbrains", "android.studio", "terminal", "iterm", "docker", "github", "sublime"),
            LEARNING to listOf("books", "dictionary", "education", "duolingo"),
            MEDIA to listOf("music", "video", "player", "spotify", "netflix", "tv", "podcast", "iina", "vlc", "bilibili"),
            FINANCE to listOf("bank", "finance", "stock", "alipay"),
            LIFE to listOf("maps", "weather", "news", "health", "shop", "travel"),
            DESIGN to listOf("photoshop", "adobe", "figma", "sketch", "photos", "preview", "pixelmator"),
            SOCIAL to listOf("wechat", "qq", "messages", "telegram", "whatsapp", "slack", "discord", "lark", "dingtalk"),
            TOOLS to listOf("finder", "settings", "preferences", "calculator", "utility", "clean", "archive"),
        )

        @JvmStatic
        fun categoryOf(app: RemoteAppInfo): AppCategory = AppHelpers.categorizeApp(app)
    }
}

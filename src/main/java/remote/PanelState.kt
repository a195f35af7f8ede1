package remote

// The kind of the front app whose quick-action rows AppContextDecks (RemoteAppsOverlay.kt) lays out.
enum class PanelState { SHELL, CHAT, BROWSER, TERMINAL, CODEX, MEMORY, GENERIC }

/*
 * Holds fixed host shortcut catalogues and picks one per session. The Windows list sends a key
 * press or key combination, and the Mac list names a system command instead. shortcutsFor returns
 * nothing for a mobile-only session and otherwise chooses by platform kind. Both lists are built
 * once when the class loads, and the same instances go to every caller.
 */
package com.quarivan.android.protocol;

import app.remote.HostShortcutItem;
import app.remote.ShortcutKind;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class HostShortcuts {
    /**
     * Eight entries, each with an id, a display title, a hint string, a kind and an action. A
     * single key uses TapKey, and combinations use KeyCombo with four boolean flags after the key
     * code.
     */
    public static final List windowsShortcuts = CollectionsKt.listOf(new HostShortcutItem[]{new HostShortcutItem("win_start", "开始菜单", "Win", ShortcutKind.START_MENU, new HostShortcutAction.TapKey(55)), new HostShortcutItem("win_search", "搜索", "Win+S", ShortcutKind.SEARCH, new HostShortcutAction.KeyCombo(1, false, false, false, true)), new HostShortcutItem("win_task_view", "任务视图", "Win+Tab", ShortcutKind.TASK_VIEW, new HostShortcutAction.KeyCombo(48, false, false, false, true)), new HostShortcutItem("win_alt_tab", "Alt+Tab", "Alt+Tab", ShortcutKind.SWITCH_WINDOW, new HostShortcutAction.KeyCombo(48, false, true, false, false)), new HostShortcutItem("win_show_desktop", "显示桌面", "Win+D", ShortcutKind.SHOW_DESKTOP, new HostShortcutAction.KeyCombo(2, false, false, false, true)), new HostShortcutItem("win_explorer", "资源管理器", "Win+E", ShortcutKind.FILE_EXPLORER, new HostShortcutAction.KeyCombo(14, false, false, false, true)), new HostShortcutItem("win_screenshot", "截图", "Win+Shift+S", ShortcutKind.SCREENSHOT, new HostShortcutAction.KeyCombo(1, false, false, true, true)), new HostShortcutItem("win_task_manager", "任务管理器", "Ctrl+Shift+Esc", ShortcutKind.TASK_MANAGER, new HostShortcutAction.KeyCombo(53, true, false, true, false))});
    /**
     * Four entries driven by named system commands. The show-desktop entry passes a null hint, so
     * anything reading the hint can receive null.
     */
    public static final List macShortcuts = CollectionsKt.listOf(new HostShortcutItem[]{new HostShortcutItem("mac_mission_control", "调度中心", "⌃↑", ShortcutKind.TASK_VIEW, new HostShortcutAction.SystemCommand("missionControl")), new HostShortcutItem("mac_spotlight", "聚焦搜索", "⌘Space", ShortcutKind.SEARCH, new HostShortcutAction.SystemCommand("spotlight")), new HostShortcutItem("mac_app_switcher", "切换应用", "⌘Tab", ShortcutKind.SWITCH_WINDOW, new HostShortcutAction.SystemCommand("appSwitcher")), new HostShortcutItem("mac_show_desktop", "显示桌面", (String) null, ShortcutKind.SHOW_DESKTOP, new HostShortcutAction.SystemCommand("showDesktop"))});

    public static List shortcutsFor(HostPlatformKind hostKind, boolean mobileOnlySession) {
        Intrinsics.checkNotNullParameter(hostKind, "hostKind");
        // A mobile-only session gets the empty list whatever the platform kind is.
        if (mobileOnlySession) {
            return EmptyList.INSTANCE;
        }
        switch (hostKind) {
            case WINDOWS:
                return windowsShortcuts;
            // Every kind other than WINDOWS, not only Mac, falls through to the Mac list.
            default:
                return macShortcuts;
        }
    }
}

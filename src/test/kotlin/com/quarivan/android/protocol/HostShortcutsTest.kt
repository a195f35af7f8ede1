package com.quarivan.android.protocol

import app.remote.HostShortcutItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HostShortcutsTest {
    private fun actions(kind: HostPlatformKind) =
        HostShortcuts.shortcutsFor(kind, false).map { (it as HostShortcutItem).action }

    @Test
    fun windowsGetsKeyCombosAndOthersGetMacCommands() {
        val windows = actions(HostPlatformKind.WINDOWS)
        assertEquals(8, windows.size)
        assertEquals(HostShortcutAction.TapKey(55), windows[0])
        assertEquals(HostShortcutAction.KeyCombo(1, command = true), windows[1])
        assertEquals(HostShortcutAction.KeyCombo(53, control = true, shift = true), windows[7])
        for (kind in listOf(HostPlatformKind.MACOS, HostPlatformKind.LINUX, HostPlatformKind.UNKNOWN)) {
            assertEquals(
                listOf("missionControl", "spotlight", "appSwitcher", "showDesktop").map { HostShortcutAction.SystemCommand(it) },
                actions(kind),
            )
        }
    }

    @Test
    fun aMobileOnlySessionHasNoShortcuts() {
        assertTrue(HostShortcuts.shortcutsFor(HostPlatformKind.WINDOWS, true).isEmpty())
    }
}

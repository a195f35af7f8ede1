/*
 * Runs one fixed, argument-free controller action chosen by actionIndex, so each index works as
 * its own no-argument callback. Several indices reach the same call: 10, 11 and 20 all disconnect,
 * and the privacy, mute, window-list, lock-screen, SAS and font-zoom calls each appear more than
 * once.
 */
package com.quarivan.android.ui

class SessionActionRunner(
    @JvmField val controller: SessionController,
    @JvmField val actionIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Every index above 28, and any negative index, reaches the else branch and sends the
        // shifted key combo; index 28 sends a key combo with its own arguments.
        when (actionIndex) {
            0 -> controller.dismissIdentityMismatch()
            1 -> controller.openRemoteDownloadsFolder()
            2 -> controller.clearCompletedTransfers()
            3 -> controller.requestWindowList()
            4 -> controller.togglePrivacy()
            5 -> controller.toggleMute()
            6 -> controller.toggleColorMode444()
            7 -> controller.declineSavePendingUnlockPassword()
            8 -> controller.destroyVirtualDisplay()
            9 -> controller.forceKeyframe()
            10 -> controller.disconnect()
            11 -> controller.disconnect()
            12 -> controller.sendFontZoomShortcut(false)
            13 -> controller.sendFontZoomShortcut(true)
            14 -> controller.togglePrivacy()
            15 -> controller.toggleMute()
            16 -> controller.requestWindowList()
            17 -> controller.sendSystemCommand("lockScreen")
            18 -> controller.sendSystemCommand("sendSAS")
            19 -> controller.requestInstalledApps()
            20 -> controller.disconnect()
            21 -> controller.sendSystemCommand("lockScreen")
            22 -> controller.sendSystemCommand("sendSAS")
            23 -> controller.sendFontZoomShortcut(false)
            24 -> controller.sendFontZoomShortcut(true)
            25 -> controller.togglePrivacy()
            26 -> controller.toggleMute()
            27 -> controller.requestWindowList()
            28 -> controller.sendKeyCombo(8, true)
            else -> controller.sendKeyCombo(48, shift = true)
        }
        return Unit
    }
}

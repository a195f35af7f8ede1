/*
 * Runs one parameterless controller action, picked by the variant fixed at construction. The
 * actions cover the unlock password, the first-frame state, upload permits, the reconnect job and
 * the space overview, and any variant above 6 creates a space. Only variant 2 holds logic of its
 * own: it counts the frame and updates the video flags in the state. Every call returns Unit.
 */
package com.quarivan.android.ui

class SessionUiAction(
    val controller: SessionController,
    val variant: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                controller.refreshUnlockPasswordState()
            }
            1 -> {
                controller.forgetCurrentHostUnlockPassword()
            }
            2 -> {
                // Resets the frame counter and increments the decoded-frame total.
                controller.frameCount = 0
                controller.decodedFrames.incrementAndGet()
                val current = controller._state.value
                // True when the video has a size and its orientation agrees with the active stream
                val actualIsPortrait = if (current.videoWidth > 0 && current.videoHeight > 0) {
                    // With no active stream, let yields null and the comparison with false is
                    // true. So a 1080x1920 video counts as agreeing, as it does when the track is
                    // portrait.
                    val mediaIsPortrait = controller.activeStream?.let { track ->
                        (current.videoHeight >= current.videoWidth) == track.isPortrait
                    } != false
                    mediaIsPortrait
                } else false
                // State is written only for the first frame or when a phone-screen transition can
                // complete; otherwise it is left unchanged.
                if (!current.hasFirstVideoFrame ||
                    (current.transitioningToPhoneScreen && current.phoneScreenActive && actualIsPortrait)) {
                    if (current.transitioningToPhoneScreen && current.phoneScreenActive && actualIsPortrait) {
                        controller.phoneScreenTransitionJob?.cancel()
                    }
                    controller._state.value = current.copy(
                        hasFirstVideoFrame = true,
                        transitioningToPhoneScreen = current.transitioningToPhoneScreen
                            && (!current.phoneScreenActive || !actualIsPortrait)
                    )
                }
            }
            3 -> {
                controller.uploadPermits.release()
            }
            4 -> {
                controller.reconnectJob?.cancel()
                // Nulling the reference after cancelling lets later checks see that no reconnect
                // job is pending.
                controller.reconnectJob = null
            }
            5 -> {
                controller.publishSpaceOverview()
            }
            6 -> {
                controller.clearSpaceOverviewToast()
            }
            else -> {
                controller.createSpace()
            }
        }
        return Unit
    }
}

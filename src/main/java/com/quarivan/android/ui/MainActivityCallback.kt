/*
 * Routes a one-argument callback into MainActivity, where caseIndex, fixed at construction, picks
 * which activity field or method the untyped argument reaches. Each branch casts the argument to
 * the type it expects, so a value of the wrong type fails with ClassCastException when invoked.
 * Branches 0, 7, 10, 11 and 14 return whatever the called activity method returns; every other
 * branch returns Unit.
 */
package com.quarivan.android.ui

import android.graphics.RectF
import android.os.Build
import android.view.KeyEvent
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class MainActivityCallback(
    @JvmField val activity: MainActivity,
    @JvmField val caseIndex: Int,
) : (Any?) -> Any {
    /**
     * Any caseIndex outside 0 to 17, negatives included, lands in the else branch and treats the
     * argument as the overlay-blocking flag.
     */
    override fun invoke(target: Any?): Any {
        return when (caseIndex) {
            0 -> activity.showNoticeOnUi(target as String)
            1 -> {
                activity.stageBoundsInWindow = target as RectF
                Unit
            }
            2 -> {
                activity.localTopBarBoundsInWindow = target as RectF
                Unit
            }
            3 -> {
                val next = target as Boolean
                // Inputs are released before the new mapping is stored, and only when the value
                // actually changes.
                if (activity.mapCtrlToCommandOnMac != next) {
                    activity.releaseAllExternalInputs("ctrl_cmd_toggle")
                    activity.mapCtrlToCommandOnMac = next
                }
                // Turning the mapping on clears a pending meta press and hides the meta-intercept
                // hint even when the value was already on; turning it off leaves the detector
                // alone.
                if (next) {
                    val detector = activity.metaInterceptionDetector
                    detector.hintSuppressed = true
                    detector.metaDownPending = false
                    activity.showMetaInterceptHintFlow.value = false
                }
                Unit
            }
            4 -> {
                activity.localFloatingChromeBoundsInWindow = target as RectF
                Unit
            }
            5 -> {
                activity.localHintBannerBoundsInWindow = target as RectF
                Unit
            }
            6 -> {
                activity.stageViewport = target as Viewport
                Unit
            }
            7 -> activity.forwardHardwareKeyEvent(target as KeyEvent)
            8 -> {
                val fullscreen = target as Boolean
                val window = activity.window
                val decorView = activity.window.decorView
                val insetsController = WindowInsetsControllerCompat(window, decorView)
                // Transient bars let hidden system bars be revealed briefly by a swipe; this
                // behavior is set on every call, before either hiding or showing.
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                if (fullscreen) {
                    insetsController.hide(WindowInsetsCompat.Type.systemBars())
                } else {
                    insetsController.show(WindowInsetsCompat.Type.systemBars())
                }
                Unit
            }
            9 -> {
                activity.autoPipOnBackground = target as Boolean
                // Picture-in-picture params are refreshed right after the flag is stored so they
                // reflect the new value.
                activity.updatePipParams()
                Unit
            }
            10 -> activity.applyOrientationPreference((target as String?).orEmpty())
            11 -> activity.exportAndShareDiagnosticLogs(target as List<String>)
            12 -> {
                val uploads = target as List<StagedShareUpload>
                // Pending uploads are cleared before the uploads start, and each staged file is
                // queued to have its source deleted once it finishes.
                activity.pendingSharedUploads.value = emptyList()
                for (upload in uploads) activity.controller.uploadStagedFile(upload.stagedFile, upload.displayName, deleteSourceOnFinish = true)
                if (uploads.isNotEmpty()) {
                    activity.controller.postNotice("\u5df2\u5f00\u59cb\u5411\u7535\u8111\u53d1\u9001 ${uploads.size} \u4e2a\u5206\u4eab\u6587\u4ef6")
                    // The notice and the nonce bump happen only for a non-empty list; each batch
                    // moves the nonce to a new value, so repeated batches stay distinguishable.
                    activity.openFileTransferNonce.value = activity.openFileTransferNonce.value + 1
                }
                Unit
            }
            13 -> {
                val detector = activity.metaInterceptionDetector
                // Before handing off to another app, the detector is told to expect a focus loss
                // and drops any pending meta press; branch 15 does the same before dictation.
                detector.expectingFocusLoss = true
                detector.metaDownPending = false
                activity.openOrShareReceivedFile(target as String)
                Unit
            }
            14 -> activity.readLocalClipboardTextAsync(target as (String?) -> Unit)
            15 -> {
                val detector = activity.metaInterceptionDetector
                detector.expectingFocusLoss = true
                detector.metaDownPending = false
                activity.launchVoiceDictation(target as (String) -> Unit)
                Unit
            }
            16 -> {
                activity.imeComposing = target as Boolean
                Unit
            }
            17 -> {
                activity.promptBarOpen = target as Boolean
                Unit
            }
            else -> {
                // Opening an overlay releases all external inputs, while closing it only stores
                // the flag.
                val blocking = target as Boolean
                activity.localOverlayBlocking = blocking
                if (blocking) activity.releaseAllExternalInputs("overlay_open")
                Unit
            }
        }
    }
}

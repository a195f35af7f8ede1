package com.quarivan.android.ui

import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

/**
 * The activity's content: QuariVanTheme around the session root. The activity's flows are
 * collected as state; the callbacks are MainActivityAction / MainActivityCallback objects bound to
 * the activity, each under the case number of the slot it fills, and the activity actions of
 * MainActivityAction's cases (MainActivityContent is the same body as decompiled Java).
 */
@Composable
fun MainScreen(activity: MainActivity) {
    QuariVanTheme {
        val pendingSharedUploads by activity.pendingSharedUploads.collectAsState()
        val openFileTransferNonce by activity.openFileTransferNonce.collectAsState()
        val inPip by activity.inPipModeFlow.collectAsState()
        val hardwareKeyboard by activity.hardwareKeyboardConnectedFlow.collectAsState()
        val showMetaInterceptHint by activity.showMetaInterceptHintFlow.collectAsState()
        LiveSessionRoot(
            activity.controller,
            activity.connectionStore,
            activity.wallpaperCache,
            pendingSharedUploads,
            openFileTransferNonce,
            inPip,
            hardwareKeyboard,
            showMetaInterceptHint,
            remember(activity) { {
                // Dismiss the Meta-intercept hint.
                activity.metaInterceptionDetector.sawTrigger = true
                activity.metaInterceptionDetector.holdPending = false
                activity.showMetaInterceptHintFlow.value = false
            } },
            remember(activity) { activityCallback(activity, 3) },
            activity.isPipSupported(),
            remember(activity) { { activity.enterPipModeNow() } },
            remember(activity) { activityCallback(activity, 9) },
            remember(activity) { activityCallback(activity, 10) },
            remember(activity) { activityCallback(activity, 11) },
            remember(activity) { activityCallback(activity, 12) },
            remember(activity) { {
                // The pending shares are taken and the flow cleared before they are queued.
                val uploads = activity.pendingSharedUploads.value
                activity.pendingSharedUploads.value = emptyList()
                activity.stageExecutor.execute { MainActivityCallback(activity, 12)(uploads) }
            } },
            remember(activity) { {
                activity.metaInterceptionDetector.ignoreNext = true
                activity.metaInterceptionDetector.holdPending = false
                activity.photoPickerLauncher.launch(PickVisualMediaRequest())
            } },
            remember(activity) { {
                activity.metaInterceptionDetector.ignoreNext = true
                activity.metaInterceptionDetector.holdPending = false
                activity.filePickerLauncher.launch(arrayOf("*/*"))
            } },
            remember(activity) { activityCallback(activity, 13) },
            remember(activity) { { activity.pushLocalClipboard() } },
            remember(activity) { activityCallback(activity, 14) },
            remember(activity) { activityCallback(activity, 15) },
            remember(activity) { { activity.toggleMicWithPermission() } },
            remember(activity) { activityCallback(activity, 16) },
            remember(activity) { activityCallback(activity, 17) },
            remember(activity) { activityCallback(activity, 18) },
            remember(activity) { activityCallback(activity, 1) },
            remember(activity) { activityCallback(activity, 2) },
            remember(activity) { activityCallback(activity, 4) },
            remember(activity) { activityCallback(activity, 5) },
            remember(activity) { activityCallback(activity, 6) },
            remember(activity) { activityCallback(activity, 7) },
            remember(activity) { { activity.isCjkHardwareImeActive() } },
            remember(activity) { activityCallback(activity, 8) },
        )
    }
}

// MainActivityCallback is (Any?) -> Any; each stands in the root's slot under the function type that
// slot declares.
@Suppress("UNCHECKED_CAST")
private fun <F> activityCallback(activity: MainActivity, case: Int): F = MainActivityCallback(activity, case) as F


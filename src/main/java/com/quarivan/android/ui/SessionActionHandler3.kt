/*
 * Routes session-screen callbacks to the SessionController by casting the single untyped argument
 * to the type its case expects; a wrong type throws ClassCastException. Most branches call one
 * controller method or replace controller.connectionState with a copy, then return Unit. Case 6
 * returns a parsed pair or null, case 9 a Boolean, and case 10 the onDispose result. Case 3 builds
 * JSON control messages, case 5 runs a timed toast in controller.scope, and case 7 applies an
 * unlock result to the prompt flags.
 */
package com.quarivan.android.ui

import android.util.Log
import androidx.compose.runtime.DisposableEffectScope
import app.crypto.Failure2
import app.crypto.Success2
import app.crypto.UnlockCancelled
import app.crypto.UnlockLocked
import app.crypto.UnlockResult
import app.crypto.UnlockResultNoDeviceLock
import com.quarivan.android.net.FileTransferItem
import app.remote.PerformSpaceAction
import app.remote.RemoteSpaceInfo
import app.remote.RemoteSpaceWindowInfo
import app.remote.RequestSpaceList
import app.remote.SpaceAction
import app.remote.SpaceOverviewToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

// Shared callback for the session screens; caseIndex selects which controller action runs.
class SessionActionHandler3(
    val controller: SessionController,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<FileTransferItem>
                val uiState = controller.connectionState
                // The state is replaced with a copy rather than mutated, so observers get a new
                // value. Only transfers changes.
                uiState.value = uiState.value.copy(transfers = list)
                return Unit
            }
            1 -> {
                controller.postNotice(arg as String)
                return Unit
            }
            2 -> {
                val msg = arg as String
                // The message goes both to the Android log under the QuariVan tag and to the
                // controller's diagnostics.
                Log.i("QuariVan", msg)
                controller.appendDiagnostic(msg)
                return Unit
            }
            3 -> {
                val outgoing = arg as SpaceAction
                when (outgoing) {
                    is RequestSpaceList -> {
                        val request = outgoing.request
                        val subscribe = request.subscribe
                        val includeThumbnails = request.includeThumbnails
                        Log.i("SpaceOverview", "tx requestSpaceList subscribe=$subscribe includeThumbnails=$includeThumbnails")
                        controller.appendDiagnostic("SpaceOverview: tx requestSpaceList subscribe=$subscribe thumbs=$includeThumbnails")
                        // Both flags are always sent, even when false.
                        val fields = buildMap<String, Any?> {
                            put("subscribe", subscribe)
                            put("includeThumbnails", includeThumbnails)
                        }
                        // The fields are copied one by one into the JSONObject sent as the message
                        // payload.
                        val json = JSONObject()
                        for ((key, value) in fields) {
                            json.put(key, value)
                        }
                        controller.sendControlMessage("requestSpaceList", json)
                    }
                    is PerformSpaceAction -> {
                        val request = outgoing.request
                        val action = request.action
                        val wireName = action.wireName
                        val spaceId = request.spaceId
                        val requestId = request.requestId
                        // The log line includes the request ID, but the diagnostic line leaves it
                        // out.
                        Log.i("SpaceOverview", "tx spaceAction action=$wireName spaceID=$spaceId reqID=$requestId")
                        controller.appendDiagnostic("SpaceOverview: tx spaceAction action=${action.wireName} spaceID=$spaceId")
                        // action is always sent. spaceID and windowID are added only when
                        // non-null, and appID and requestID only when non-null and not blank. For
                        // example, spaceId 4 with a null window ID and a blank request ID sends
                        // action and spaceID only.
                        val fields = buildMap<String, Any?> {
                            put("action", action.wireName)
                            if (spaceId != null) {
                                put("spaceID", spaceId)
                            }
                            val windowId = request.windowId
                            if (windowId != null) {
                                put("windowID", windowId)
                            }
                            val appId = request.appId
                            if (appId != null && !appId.isBlank()) {
                                put("appID", appId)
                            }
                            if (requestId != null && !requestId.isBlank()) {
                                put("requestID", requestId)
                            }
                        }
                        val json = JSONObject()
                        for ((key, value) in fields) {
                            json.put(key, value)
                        }
                        controller.sendControlMessage("spaceAction", json)
                    }
                }
                return Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val appIds = arg as List<String>
                controller.requestAppIcons(appIds)
                return Unit
            }
            5 -> {
                val toast = arg as SpaceOverviewToast
                // The earlier toast timer is cancelled first, so it cannot clear this newer toast
                // early.
                controller.toastJob?.cancel(null)
                val uiState = controller.connectionState
                uiState.value = uiState.value.copy(sessionSpaceToast = toast)
                // Toasts offering the full-desktop action stay for 5 s; all others stay for 2 s.
                val duration = if (toast.showsFullDesktopAction) 5000L else 2000L
                controller.toastJob = controller.scope.launch {
                    delay(duration)
                    val current = uiState.value
                    // The toast is cleared only if it still equals the one shown, so a replacement
                    // set in the meantime survives.
                    if (current.sessionSpaceToast == toast) {
                        uiState.value = current.copy(sessionSpaceToast = null)
                    }
                }
                return Unit
            }
            6 -> {
                val frameJson = arg as String
                // Any parse failure yields null instead of a frame.
                return runCatching {
                    val frame = JSONObject(frameJson)
                    // A frame without a payload object gives null. Otherwise the result pairs the
                    // type with parseAuthResult of the payload, and an exception thrown there also
                    // gives null.
                    val type = frame.optString("type", "")
                    val payload = frame.optJSONObject("payload")
                    if (payload == null) {
                        null
                    } else {
                        Pair(type, SessionController.parseAuthResult(payload))
                    }
                }.getOrNull()
            }
            7 -> {
                val result = arg as UnlockResult
                val uiState = controller.connectionState
                // The in-flight flag is cleared first, so it drops even when the result is ignored
                // below.
                uiState.value = uiState.value.copy(unlockBiometricInFlight = false)
                val state = uiState.value
                // Results are acted on only while connected and the host screen is locked;
                // otherwise they are dropped.
                if (state.connected && state.hostScreenLocked) {
                    // Success2's value is cast to String and passed to unlockHost with true.
                    // UnlockResultNoDeviceLock only sets skipAutoPrompt.
                    when (result) {
                        is Success2 -> controller.unlockHost(result.value as String, true)
                        is UnlockResultNoDeviceLock -> controller.unlockPromptState.skipAutoPrompt = true
                        is UnlockCancelled -> {
                            // Cancel resets the controller's prompt flags and the matching UI
                            // fields. Unlike UnlockLocked below, it leaves unlockPromptPending as
                            // it is.
                            val flags = controller.unlockPromptState
                            flags.promptInFlight = false
                            flags.promptQueued = false
                            flags.promptRequested = false
                            uiState.value = uiState.value.copy(
                                unlockPromptRequested = false,
                                unlockPromptQueued = false,
                            )
                        }
                        is UnlockLocked -> {
                            val flags = controller.unlockPromptState
                            flags.promptInFlight = false
                            flags.promptQueued = false
                            flags.promptRequested = false
                            uiState.value = uiState.value.copy(
                                unlockPromptPending = false,
                                unlockPromptRequested = false,
                                unlockPromptQueued = false,
                            )
                        }
                        is Failure2 -> {
                            // A failure stops automatic prompting, refreshes the password state
                            // and shows the failure message as a notice.
                            controller.unlockPromptState.skipAutoPrompt = true
                            controller.refreshUnlockPasswordState()
                            controller.postNotice(result.message)
                        }
                    }
                }
                return Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val liveIds = arg as Set<Long>
                // Drops thumbnails whose space IDs are not in liveIds. An empty set clears them
                // all.
                controller.spaceThumbnails.keys.retainAll(liveIds)
                return Unit
            }
            9 -> {
                // Returns whether a thumbnail is held for the space ID. The argument must be a
                // non-null Long.
                return controller.spaceThumbnails.containsKey(arg as Long)
            }
            10 -> {
                val effectScope = arg as DisposableEffectScope
                controller.onSpaceOverviewOpened()
                // The returned result ties closing to disposal. Each open from this effect is
                // therefore paired with one onSpaceOverviewClosed when the effect leaves
                // composition or restarts.
                return effectScope.onDispose {
                    controller.onSpaceOverviewClosed()
                }
            }
            11 -> {
                controller.selectSpace(arg as Long)
                return Unit
            }
            12 -> {
                controller.switchToSpace(arg as Long)
                return Unit
            }
            13 -> {
                controller.exitFullScreenSpace(arg as RemoteSpaceInfo)
                return Unit
            }
            14 -> {
                controller.removeSpace(arg as RemoteSpaceInfo)
                return Unit
            }
            15 -> {
                val win = arg as RemoteSpaceWindowInfo
                // The window ID is converted to Long, whereas case 17 passes null for the window.
                val windowId: Long? = win.windowId.toLong()
                controller.sendAppAction("minimizeWindow", win.appId, windowId)
                return Unit
            }
            16 -> {
                val win = arg as RemoteSpaceWindowInfo
                controller.closeRemoteWindow(win.appId, win.windowId.toLong())
                return Unit
            }
            17 -> {
                // Here the argument is the app ID string itself, not a window object.
                controller.sendAppAction("quit", arg as String, null)
                return Unit
            }
            18 -> {
                controller.clearAppSwitchHud(arg as Long)
                return Unit
            }
            else -> {
                // Any caseIndex above 18 or below 0 lands here, and the argument may be null.
                controller.switchToFullDesktop(arg as Long?)
                return Unit
            }
        }
    }
}

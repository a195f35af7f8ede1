/*
 * Routes a one-argument callback to SessionController, where caseIndex, fixed at construction,
 * picks which controller operation the untyped argument feeds. Most branches cast and forward
 * directly. Branch 26 counts decoder errors, may reconfigure the decoder, and always requests a
 * keyframe. Branch 27 logs audio errors and posts them. Branch 28 turns transfer events into
 * control messages, and the else branch sends the argument as a micAudioConfig control message.
 * Chunk events wait on the calling thread for an upload permit before handing the send to the
 * controller's executor.
 */
package com.quarivan.android.ui

import com.quarivan.android.net.FileTransferItem
import com.quarivan.android.protocol.HostShortcutAction
import com.quarivan.android.protocol.WireMessages
import app.hosts.Accept
import app.hosts.Cancel
import app.hosts.Chunk
import app.hosts.TransferComplete
import app.hosts.TransferEvent
import app.hosts.TransferOffer
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import app.remote.KeyboardEvent

class SessionCommandCallback(
    @JvmField val controller: SessionController,
    @JvmField val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        // Several indices repeat the same call with the same cast, such as 8 and 10, 14, 16 and
        // 21, or 18, 20 and 24; any index past 28 goes to the else branch.
        when (caseIndex) {
            0 -> controller.sendWakeOnLAN(target as String)
            1 -> controller.sendDesktopKeyEvent(target as KeyboardEvent)
            2 -> controller.cancelTransfer(target as String)
            3 -> controller.revealRemoteTransfer(target as FileTransferItem)
            4 -> controller.switchDisplay(target as Long)
            5 -> controller.selectShareWindow(target as Long?)
            6 -> controller.setLoupeEnabled(target as Boolean)
            7 -> controller.sendText(target as String)
            8 -> controller.switchToApp(target as String)
            9 -> controller.stepApp(target as Int)
            10 -> controller.switchToApp(target as String)
            11 -> controller.stepApp(target as Int)
            12 -> controller.setLoupeEnabled(target as Boolean)
            13 -> controller.sendSystemCommand(target as String)
            14 -> controller.executeHostAction(target as HostShortcutAction)
            15 -> controller.selectShareWindow(target as Long?)
            16 -> controller.executeHostAction(target as HostShortcutAction)
            17 -> controller.stepApp(target as Int)
            18 -> controller.shareOnlyApp(target as String)
            19 -> controller.togglePinApp(target as String)
            20 -> controller.shareOnlyApp(target as String)
            21 -> controller.executeHostAction(target as HostShortcutAction)
            22 -> controller.setLoupeEnabled(target as Boolean)
            23 -> controller.selectShareWindow(target as Long?)
            24 -> controller.shareOnlyApp(target as String)
            25 -> controller.unlockHost(target as String, false)
            26 -> {
                val reason = target as String
                controller.appendDiagnostic("videoDecoder error: $reason")
                // A flushed input buffer only triggers recovery once it has happened twice.
                val shouldReconfigure = if (reason == "input_buffer_full_flushed") {
                    controller.frameCount++
                    controller.frameCount >= 2
                } else {
                    // An output_loop error triggers a reconfigure the first time it occurs.
                    reason.startsWith("output_loop:")
                }
                if (shouldReconfigure) {
                    // Example: the first flush makes the count 1 and only requests a keyframe; the
                    // second makes it 2, reaches here and resets it to 0. Reasons that are neither
                    // a flush nor an output_loop error leave the count as it was.
                    controller.frameCount = 0
                    val hs = controller.streamConfig
                    // Without a stream config the count is still reset, but the decoder is not
                    // reconfigured.
                    if (hs != null) {
                        // The codec defaults to h264 when missing and is lowercased to look up a
                        // preferred decoder name; a missing map or entry leaves preferredDecoder
                        // null.
                        val codec = hs.optString("codec", "h264")
                        val preferredDecoder = (controller.codecConfig?.preferredDecoderNames as Map<*, *>?)
                            ?.get(codec.lowercase()) as String?
                        controller.appendDiagnostic(
                            "videoDecoder recovering via reconfigure ($reason)",
                        )
                        controller.videoDecoder.configure(hs, preferredDecoder)
                    }
                }
                // A keyframe is requested for every decoder error, tagged with the reason, whether
                // or not a reconfigure happened.
                controller.requestKeyframe("decode:$reason", false)
            }
            27 -> {
                val reason = target as String
                controller.appendDiagnostic("audioPlayer error: $reason")
                controller.postNotice(reason)
            }
            28 -> {
                // Each transfer event becomes one control message whose fields copy the event.
                // Optional text fields such as relativePath, reason, sha256Hex, savedPath and
                // error are added only when non-null and not blank, while Cancel always includes
                // its reason. Any other TransferEvent subtype throws NoWhenBranchMatchedException.
                when (val message = target as TransferEvent) {
                    is TransferOffer -> controller.sendControlMessage(
                        "fileOffer",
                        JSONObject()
                            .put("transferID", message.transferId)
                            .put("fileName", message.fileName)
                            .put("fileSize", message.fileSize)
                            .put("sha256Hex", message.sha256Hex)
                            .put("chunkSize", message.chunkSize)
                            .apply { message.relativePath?.takeIf { it.isNotBlank() }?.let { put("relativePath", it) } },
                    )
                    is Accept -> controller.sendControlMessage(
                        "fileAccept",
                        JSONObject()
                            .put("transferID", message.transferId)
                            .put("accepted", message.accepted)
                            .put("resumeOffset", message.resumeOffset)
                            .apply { message.reason?.takeIf { it.isNotBlank() }?.let { put("reason", it) } },
                    )
                    is Chunk -> {
                        // Wait for a send permit; give up if the connection changes or drops meanwhile.
                        val generation = controller.connectionGeneration.get()
                        // Each tryAcquire waits up to 250 ms, so a changed generation or a dropped
                        // connection is noticed within about that interval.
                        do {
                            if (controller.connectionGeneration.get() != generation ||
                                !(controller._state.value as SessionUiState).connected
                            ) {
                                // This return leaves invoke without holding a permit, so the chunk
                                // is dropped and nothing is sent.
                                return Unit
                            }
                        } while (!controller.uploadPermits.tryAcquire(250, TimeUnit.MILLISECONDS))
                        val payload = JSONObject()
                            .put("transferID", message.transferId)
                            .put("offset", message.offset)
                            .put("data", message.dataBase64)
                            .put("isLast", message.isLast)
                        // The generation captured before the wait is given to the send task,
                        // together with the auth state and crypto session current at
                        // enqueue.
                        val msg = WireMessages.control("fileChunk", payload)
                        // The send runs on the controller's executor, so this thread returns as
                        // soon as the task is queued.
                        controller.executor.execute(PayloadSendTask(controller, generation, controller.secureChannelReady, controller.cryptoSession, msg, SessionUiAction(controller, 3)))
                    }
                    is TransferComplete -> controller.sendControlMessage(
                        "fileComplete",
                        JSONObject()
                            .put("transferID", message.transferId)
                            .put("success", message.success)
                            .apply {
                                message.sha256Hex?.takeIf { it.isNotBlank() }?.let { put("sha256Hex", it) }
                                message.savedPath?.takeIf { it.isNotBlank() }?.let { put("savedPath", it) }
                                message.error?.takeIf { it.isNotBlank() }?.let { put("error", it) }
                            },
                    )
                    is Cancel -> controller.sendControlMessage(
                        "fileCancel",
                        JSONObject()
                            .put("transferID", message.transferId)
                            .put("reason", message.reason),
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> controller.sendControlMessage("micAudioConfig", target as JSONObject)
        }
        return Unit
    }
}

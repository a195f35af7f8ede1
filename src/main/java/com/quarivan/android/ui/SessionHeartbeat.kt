/*
 * Runs once a second while the scope is active and does periodic upkeep for a connected session.
 * It sends a ping once video is showing, switches a direct connection to TCP fallback when UDP has
 * not come up within 2.5 s, and asks again for a keyframe that has been pending for a second. It
 * then drains the per-interval counters and latency trackers into a diagnostics snapshot and the
 * session state, and finally sends a QoS request built from the connect parameters. The counters
 * are reset or swapped with zero on each tick, so every reported figure covers about the last
 * second.
 */
package com.quarivan.android.ui

import app.remote.*
import com.quarivan.android.protocol.QuariVanConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import org.json.JSONObject

class SessionHeartbeat(
    private val session: SessionController,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        while (scope.isActive) {
            delay(1_000)
            val currentState = session._state.value
            if (currentState.connected) {
                // No ping is sent during the switch to the phone screen or before the first video
                // frame.
                if (!currentState.transitioningToPhoneScreen && currentState.hasFirstVideoFrame) {
                    // lastSendTimeMs is incremented and sent as the ping's sequence number.
                    session.lastSendTimeMs++
                    SessionController.sendControlMessage(session, "ping", JSONObject().put("sequence", session.lastSendTimeMs).put("sentAtMicros", QuariVanConstants.nowMicros()))
                }
                val connectParams = session.connectParams
                // Applies only to direct connections, not relayed ones, once more than 2.5 s have
                // passed since udpProbeStartMs.
                if (connectParams != null && !connectParams.useRelay && System.currentTimeMillis() - session.udpProbeStartMs > 2_500L) {
                    session.connectionLabel = "TCP 回退"
                    session.appendDiagnostic("mediaFallback: direct UDP timeout 2.5s -> tcpFallback")
                    SessionController.sendControlMessage(session, "mediaFallback", JSONObject().put("path", "tcpFallback").put("reason", "udp_timeout_2.5s"))
                    session.requestKeyframe("tcpFallback", true)
                    // Restarting the clock means that, while UDP stays down, the fallback is sent
                    // again about every three ticks rather than on every tick.
                    session.udpProbeStartMs = System.currentTimeMillis()
                }
                // Recovery: if waiting for keyframe too long, request again
                val keyframeRequestedAt = session.videoDecoder.keyframeRequestedAtMs
                // A keyframe request is repeated only when one was made and has waited at least
                // one second.
                if (session.videoDecoder.awaitingKeyframe && session.videoDecoder.keyframeRequested && keyframeRequestedAt > 0 && System.currentTimeMillis() - keyframeRequestedAt >= 1_000L) {
                    session.requestKeyframe("awaitingKeyframe", false)
                }
                val tracker = session.assemblerStats
                val totalTracked = tracker.startedInWindow
                // For example, 200 frames started and 10 completed give 0.95, shown as 95.0. With
                // nothing tracked the ratio is 0.
                val frameLossRatio = if (totalTracked <= 0L) 0.0 else (1.0 - tracker.completedInWindow.toDouble() / totalTracked).coerceIn(0.0, 1.0)
                // The window counters are cleared so the next tick's ratio covers only its own
                // second.
                tracker.startedInWindow = 0L
                tracker.completedInWindow = 0L
                // getAndSet reads and zeroes each counter in one step.
                val framesDecoded = session.decodedFrames.getAndSet(0)
                val receivedBytes = session.receivedBytes.getAndSet(0L).toDouble()
                // Bytes from about one second turned into megabits; 250,000 bytes give 2.0.
                val decoderRate = 8.0 * receivedBytes / 1_000_000.0
                val assemblySnapshot = session.assemblyTracker.snapshot()
                val decodeSnapshot = session.decodeTracker.snapshot()
                val renderSnapshot = session.renderTracker.snapshot()
                val rttSnapshot = session.rttTracker.snapshot()
                val endToEndSnapshot = session.endToEndTracker.snapshot()
                // The state is read afresh so targetFps reflects any change made while the
                // snapshots were taken.
                val currentState2 = session._state.value
                // Missing round-trip samples fall back to the measured RTT
                val diag = SessionDiagnosticsSnapshot(
                    session.codec,
                    session.colorMode,
                    session.dynamicRange,
                    !session.videoDecoder.hardwareDecoder,
                    session.videoDecoder.decoderName,
                    currentState2.targetFps,
                    session.defaultScale,
                    framesDecoded.toDouble(),
                    decoderRate,
                    frameLossRatio * 100.0,
                    session.fecEnabled,
                    session.assemblerStats.completedCount,
                    maxOf(session.nackRetransmits, session.assemblerStats.windowStart),
                    session.activeViewerCount,
                    session.connectionLabel,
                    session.encodeP50Millis,
                    session.encodeP90Millis,
                    session.encodeP99Millis,
                    assemblySnapshot.p50,
                    assemblySnapshot.p90,
                    assemblySnapshot.p99,
                    decodeSnapshot.p50,
                    decodeSnapshot.p90,
                    decodeSnapshot.p99,
                    renderSnapshot.p50,
                    renderSnapshot.p90,
                    renderSnapshot.p99,
                    if (rttSnapshot.p50 > 0.0) rttSnapshot.p50 else session.frameAssembler.smoothedLatency,
                    if (rttSnapshot.p90 > 0.0) rttSnapshot.p90 else session.frameAssembler.smoothedLatency,
                    if (rttSnapshot.p99 > 0.0) rttSnapshot.p99 else session.frameAssembler.smoothedLatency,
                    endToEndSnapshot.p50,
                    endToEndSnapshot.p90,
                    endToEndSnapshot.p99
                )
                session._state.update { it.copy(fps = framesDecoded, bitrateMbps = decoderRate, rttMs = session.frameAssembler.smoothedLatency, jitterMs = session.frameAssembler.latencyDeviation, lossPct = frameLossRatio * 100.0, fecRecovered = session.assemblerStats.completedCount, diagnostics = diag, recentLogs = session.diagnosticsLog.getRecentEntries(40) as List<String>) }
                // Without connect parameters, the QoS step is skipped for this tick.
                val connectParamsLocal = session.connectParams ?: continue
                // fps is clamped to 15..120 and bitrate raised to at least 1,000,000; a requested
                // 10 fps becomes 15.
                val finalFps = connectParamsLocal.fps.coerceIn(15, 120)
                val finalBitrate = maxOf(1_000_000, connectParamsLocal.bitrate)
                // Once the decoder has started, the request is capped at 15 fps and 1.5 Mbps, so
                // 60 fps at 8,000,000 becomes 15 and 1,500,000; before that, the profile's last
                // two values are zero.
                val recommendedProfile = if (!session.decoderStarted) StreamQualityProfile(finalFps, finalBitrate, 0, 0) else {
                    val scaledFps = minOf(finalFps, 15)
                    val scaledBitrate = minOf(finalBitrate, 1_500_000)
                    StreamQualityProfile(scaledFps, scaledBitrate, scaledBitrate, scaledFps)
                }
                // The bytes received over this tick go along with the requested rates.
                session.sendQos((recommendedProfile.qosRequestedBitrate), recommendedProfile.qosRequestedFrameRate, receivedBytes)
            }
        }
    }
}

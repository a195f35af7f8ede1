/*
 * Runs one connection attempt, tagged with connectId, against either a relay or a direct host
 * described by params, and reports progress and failure through the controller's state. It first
 * waits briefly for the controller's executor to drain. It then stops if connectionGeneration has
 * moved on, so only the latest attempt goes ahead. Relay mode may probe several relays separated
 * by commas or semicolons and connect to the fastest.
 */
package com.quarivan.android.ui

import android.os.Build
import com.quarivan.android.net.RelayConfig
import com.quarivan.android.net.RelayProbe
import com.quarivan.android.net.RelayTlsPolicy
import java.util.concurrent.TimeUnit

internal class ConnectJob(
    private val controller: SessionController,
    private val connectId: Long,
    private val params: ConnectParams,
) {
    suspend fun run() {
        // 在 tcpExecutor 上提交空任务并最多等待 400ms，让之前排队的任务先执行完
        try {
            // get throws on timeout or failure; the error is swallowed, so the attempt goes on
            // after at most 400 ms.
            controller.executor.submit { }.get(400, TimeUnit.MILLISECONDS)
        } catch (ignored: Throwable) {
        }
        // 期间已发起新的连接则放弃本次
        if (controller.connectionGeneration.get() != connectId) return
        try {
            if (params.useRelay) {
                val cleanedRelay = params.relayUrl.trim()
                if (cleanedRelay.isEmpty()) {
                    controller._state.value = SessionUiState(statusText = "未配置中继服务器", screenMode = params.screenMode, hideMacMenuBar = params.hideMacMenuBar)
                    return
                }
                var hostToConnect = cleanedRelay
                // Custom relays are trusted through the system CA store; built-in relays are
                // pinned to params.relaySpkiPins.
                val tlsPolicy = if (params.isCustomRelay) RelayTlsPolicy.CustomSystemCa else RelayTlsPolicy.BuiltInPinned(params.relaySpkiPins)
                val isMultiNode = cleanedRelay.contains(",") || cleanedRelay.contains(";")
                if (isMultiNode) {
                    controller._state.value = controller._state.value.copy(statusText = "正在并发测速优选最近中继节点...")
                    val probe = RelayProbe.pickFastestRelay(cleanedRelay, tlsPolicy)
                    hostToConnect = probe.url
                    // For example, a reachable probe with rttMs 42 produces a notice ending in
                    // "(42ms)".
                    val notice = if (probe.reachable) "已优选最近中继 $hostToConnect (${probe.rttMs}ms)" else "使用默认中继 $hostToConnect"
                    controller._state.value = controller._state.value.copy(statusText = notice, notice = controller.createNotice(notice))
                }
                controller.p2pClient.connectRelay(
                    hostToConnect,
                    params.deviceID,
                    "${Build.MANUFACTURER} ${Build.MODEL}",
                    params.relaySecret.ifEmpty { null },
                    tlsPolicy,
                )
            } else {
                controller.p2pClient.connectDirect(params.directPort, params.directHost, params.directMediaPort)
                controller.onDirectConnected()
            }
        } catch (e: Exception) {
            // Only built-in relay failures are reported to RelayConfig, and this happens even for
            // an outdated attempt.
            if (params.useRelay && !params.isCustomRelay) RelayConfig.notifyBuiltInRelayFailure()
            // This check keeps an outdated attempt from overwriting the state of a newer one.
            if (controller.connectionGeneration.get() == connectId) {
                controller._state.value = SessionUiState(
                    statusText = "连接失败: ${e.message}",
                    screenMode = params.screenMode,
                    hideMacMenuBar = params.hideMacMenuBar,
                )
            }
        }
    }
}

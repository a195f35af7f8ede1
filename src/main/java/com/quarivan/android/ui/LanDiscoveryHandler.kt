/*
 * Turns a host picked from LAN discovery into a direct-connection draft and passes it to
 * onConnectClicked along with the screen's host, port, busy and LAN states. The draft is copied
 * from the one given at construction with relay off, the discovered host and control port filled
 * in, and any saved access code cleared. The discovered name becomes the title and host:port the
 * subtitle. Both branches on kind run the same steps.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import app.hosts.LanDiscoveredHost
import com.quarivan.android.data.ConnectionDraft

internal class LanDiscoveryHandler(
    private val draft: ConnectionDraft,
    private val controller: SessionController,
    private val onSubmit: (ConnectionDraft?) -> Unit,
    private val hostState: MutableState<String>,
    private val portState: MutableState<String>,
    private val busyState: MutableState<Boolean>,
    private val lanState: MutableState<LanDiscoveredHost?>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * kind is fixed at construction, so each instance always takes one branch.
     */
    override fun invoke(lan: Any?) {
        when (kind) {
            0 -> {
                // The argument must be a LanDiscoveredHost, and anything else throws
                // ClassCastException.
                val discovered = lan as LanDiscoveredHost
                val controlPort = discovered.controlPort
                val controlPortText = controlPort.toString()
                val host = discovered.host
                // A code saved in the base draft is not carried over to the discovered host.
                val updatedDraft = draft.copy(
                    useRelay = false,
                    directHost = host,
                    directPort = controlPortText,
                    hasSavedAccessCode = false,
                    savedAccessCode = "",
                )
                val target = "$host:$controlPort"
                val subtitle = discovered.name
                onConnectClicked(
                    controller = controller,
                    onSubmit = onSubmit,
                    hostState = hostState,
                    portState = portState,
                    busyState = busyState,
                    lanState = lanState,
                    draft = updatedDraft,
                    title = subtitle,
                    subtitle = target,
                )
            }
            else -> {
                val discovered = lan as LanDiscoveredHost
                val controlPort = discovered.controlPort
                val controlPortText = controlPort.toString()
                val host = discovered.host
                val updatedDraft = draft.copy(
                    useRelay = false,
                    directHost = host,
                    directPort = controlPortText,
                    hasSavedAccessCode = false,
                    savedAccessCode = "",
                )
                val target = "$host:$controlPort"
                val subtitle = discovered.name
                onConnectClicked(
                    controller = controller,
                    onSubmit = onSubmit,
                    hostState = hostState,
                    portState = portState,
                    busyState = busyState,
                    lanState = lanState,
                    draft = updatedDraft,
                    title = subtitle,
                    subtitle = target,
                )
            }
        }
    }
}

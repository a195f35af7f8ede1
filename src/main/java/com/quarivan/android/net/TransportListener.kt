package com.quarivan.android.net

import org.json.JSONException

/**
 * Transport event callbacks. onP2PValidated and onRelayPeerCandidate have empty defaults, so
 * implementations may leave them out.
 */
interface TransportListener {
    @Throws(JSONException::class)
    fun onRelayPeerJoined(sessionToken: String, peerName: String)
    fun onMediaDatagram(datagram: ByteArray)
    fun onControlFrame(rawFrame: ByteArray)
    fun onDisconnected(reason: String)

    /**
     * The peer-to-peer path to [endpoint] has been validated.
     */
    fun onP2PValidated(endpoint: String) {}

    /**
     * The relay reported a UDP address candidate for the peer.
     */
    fun onRelayPeerCandidate(host: String, port: Int) {}
}

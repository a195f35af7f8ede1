/*
 * Turns relay URL strings into ParsedRelayUrl values and opens the TCP or TLS socket to that
 * endpoint. parseRelayUrl works out the scheme, host, port, path and the TLS and WebSocket flags.
 * openSocket reads those flags together with a RelayTlsPolicy to choose one of three sockets: a
 * plain socket, a TLS socket checked against SPKI pins, or a TLS socket checked by the supplied or
 * default trust managers. TLS setup goes through selectEnabledProtocols and configureSni before
 * the handshake, and the negotiated protocol is checked against TLS_PROTOCOLS afterwards. The
 * object holds no mutable state.
 */
package com.quarivan.android.net

import app.hosts.ParsedRelayUrl
import app.hosts.PinnedTrustManager
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

internal object RelayConnector {
    /**
     * Allowed TLS versions, in preference order. The list is used both to filter what the socket
     * enables and to reject a session that negotiated anything else.
     */
    @JvmField
    val TLS_PROTOCOLS = listOf("TLSv1.3", "TLSv1.2")
    /**
     * A SHA-256 SPKI pin written as exactly 64 hex digits, which is 32 bytes.
     */
    private val SPKI_HEX_PATTERN = Regex("^[0-9a-fA-F]{64}$")

    @JvmStatic
    fun parseRelayUrl(rawUrl: String): ParsedRelayUrl {
        val normalized = rawUrl.trim()
        require(normalized.isNotEmpty()) { "Relay URL must not be empty" }

        val candidate = if (normalized.contains("://")) normalized else "tcp://$normalized"
        val uri = URI(candidate)
        val scheme = uri.scheme?.lowercase() ?: "tcp"
        // java.net.URI keeps the square brackets around an IPv6 host, so they are stripped here. A
        // host that URI cannot parse as a server authority comes back null and is rejected with
        // IllegalArgumentException.
        val host = uri.host?.takeIf { it.isNotBlank() }?.stripIpv6Brackets()
            ?: throw IllegalArgumentException("Invalid relay host in $rawUrl")
        val isWebSocket = scheme == "ws" || scheme == "wss"
        val isTls = scheme == "tls" || scheme == "wss"
        val defaultPort = if (isTls) 443 else 9502
        val port = if (uri.port > 0) uri.port else defaultPort
        val path = uri.rawPath?.takeIf { it.isNotEmpty() } ?: "/ws"

        return ParsedRelayUrl(normalized, scheme, host, port, path, isTls, isWebSocket)
    }

    /**
     * Returns a connected socket whose read timeout is readTimeoutMs. On any failure, the sockets
     * opened so far are closed and the exception is rethrown. TLS sockets use handshakeTimeoutMs
     * until the handshake finishes.
     */
    @JvmStatic
    fun openSocket(
        endpoint: ParsedRelayUrl,
        policy: RelayTlsPolicy,
        connectTimeoutMs: Int,
        handshakeTimeoutMs: Int,
        readTimeoutMs: Int,
        managedTrustManagers: Array<TrustManager>?,
    ): Socket {
        // The pinned policy never falls back to plaintext: a non-TLS scheme throws
        // SecurityException before any connection is attempted.
        if (policy is RelayTlsPolicy.BuiltInPinned && !endpoint.isTls) {
            throw SecurityException(
                "内置中继强制使用 TLS，已拒绝明文连接 (${endpoint.scheme}://)",
            )
        }

        if (!endpoint.isTls) {
            val socket = Socket()
            try {
                socket.tcpNoDelay = true
                socket.soTimeout = readTimeoutMs
                socket.connect(InetSocketAddress(endpoint.host, endpoint.port), connectTimeoutMs)
                return socket
            } catch (e: Exception) {
                runCatching { socket.close() }
                throw e
            }
        }

        val trustManagers = when (policy) {
            is RelayTlsPolicy.BuiltInPinned -> {
                // Pins are trimmed and lowercased before matching, so mixed-case input is
                // accepted. Entries that are not exactly 64 hex digits are dropped silently, and
                // if none remain the connection is refused.
                val pins = policy.spkiPinsHex.map { it.trim().lowercase() }.filter { SPKI_HEX_PATTERN.matches(it) }
                if (pins.isEmpty()) {
                    throw SecurityException("内置中继缺少有效的 SPKI SHA-256 指纹配置，已拒绝连接")
                }
                arrayOf<TrustManager>(PinnedTrustManager(pins))
            }
            is RelayTlsPolicy.CustomSystemCa -> managedTrustManagers
        }

        val sslContext = SSLContext.getInstance("TLS")
        // For CustomSystemCa the managed trust managers may be null, in which case SSLContext.init
        // uses the default installed trust managers.
        sslContext.init(null, trustManagers, null)

        val plain = Socket()
        var sslSocket: SSLSocket? = null
        try {
            plain.tcpNoDelay = true
            plain.soTimeout = handshakeTimeoutMs
            plain.connect(InetSocketAddress(endpoint.host, endpoint.port), connectTimeoutMs)

            val factory: SSLSocketFactory = sslContext.socketFactory
            // Layers TLS over the already connected plain socket. With autoClose set to true,
            // closing the SSL socket also closes plain.
            sslSocket = factory.createSocket(
                plain,
                endpoint.host,
                endpoint.port,
                true,
            ) as SSLSocket
            sslSocket.tcpNoDelay = true
            sslSocket.soTimeout = handshakeTimeoutMs
            sslSocket.enabledProtocols = selectEnabledProtocols(sslSocket.supportedProtocols)
            val sslParams = sslSocket.sslParameters
            // Hostname verification is switched on only for CustomSystemCa; the pinned policy
            // leaves it off and relies on the SPKI pins.
            configureSni(sslParams, endpoint.host, isCustomPolicy = policy is RelayTlsPolicy.CustomSystemCa)
            sslSocket.sslParameters = sslParams
            sslSocket.startHandshake()

            // A missing session gives an empty string, which is not in TLS_PROTOCOLS, so it is
            // rejected the same way as an older protocol.
            val negotiated = sslSocket.session?.protocol ?: ""
            if (negotiated !in TLS_PROTOCOLS) {
                throw SecurityException("中继 TLS 协议版本过低: $negotiated")
            }
            // The handshake timeout is replaced by the read timeout only after the handshake has
            // succeeded.
            sslSocket.soTimeout = readTimeoutMs
            return sslSocket
        } catch (e: Exception) {
            runCatching { sslSocket?.close() }
            runCatching { plain.close() }
            throw e
        }
    }

    /**
     * Keeps the order of TLS_PROTOCOLS, so supported {TLSv1, TLSv1.2, TLSv1.3} yields [TLSv1.3,
     * TLSv1.2]. Throws SecurityException when neither version is supported.
     */
    @JvmStatic
    fun selectEnabledProtocols(supported: Array<String>): Array<String> {
        val supportedSet = supported.toSet()
        val enabled = TLS_PROTOCOLS.filter { it in supportedSet }
        if (enabled.isEmpty()) {
            throw SecurityException("Device TLS provider does not support TLS 1.2+")
        }
        return enabled.toTypedArray()
    }

    @JvmStatic
    fun configureSni(params: SSLParameters, host: String, isCustomPolicy: Boolean) {
        val normalizedHost = host.trim().stripIpv6Brackets()
        // The HTTPS algorithm makes the TLS layer check the server certificate against host.
        params.endpointIdentificationAlgorithm = if (isCustomPolicy) "HTTPS" else null
        val hostname = normalizedHost.trim().stripIpv6Brackets()
        // IP literals (IPv6 or dotted IPv4) get no SNI.
        val skipSni = hostname.isNotEmpty() && (hostname.contains(':') || hostname.split('.').let { parts ->
            parts.size == 4 && parts.all { part ->
                part.isNotEmpty() && part.length <= 3 && part.all { it in '0'..'9' } &&
                    (part.toIntOrNull() ?: -1) in 0..255
            }
        })
        if (skipSni) {
            params.serverNames = emptyList()
            return
        }
        // An empty host yields an empty list, because the SNIHostName constructor rejects empty
        // names.
        params.serverNames = if (normalizedHost.isNotEmpty()) listOf(SNIHostName(normalizedHost)) else emptyList()
    }

    // Removes the square brackets around an IPv6 literal.
    private fun String.stripIpv6Brackets(): String =
        if (startsWith("[") && endsWith("]") && length >= 2) substring(1, length - 1) else this
}

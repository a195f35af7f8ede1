package com.quarivan.android.net

import android.content.Context
import android.util.Log
import app.crypto.SharedPrefsSource
import java.util.Base64

/**
 * The built-in relays: endpoints, secret, SPKI pins and the manifest key. Their values are not in
 * the app; they come from system properties (quarivan.relay.endpoints, .secret, .pins, .manifestKey,
 * .manifestUrl, .manifestVersion), which a run points at its relay. The signed manifest, once
 * verified, replaces the endpoints and pins.
 */
object RelayConfig {
    private fun setting(name: String): String = System.getProperty("quarivan.relay.$name").orEmpty().trim()

    private fun list(name: String): List<String> = setting(name).split(',', ';').map { it.trim() }.filter { it.isNotEmpty() }

    val compiledConfig: BuiltInRelayConfig by lazy {
        BuiltInRelayConfig(
            manifestVersion = setting("manifestVersion").toLongOrNull() ?: 0L,
            nodes = list("endpoints").mapIndexed { index, endpoint ->
                BuiltInRelayNode(
                    id = "node$index",
                    role = if (index == 0) "primary" else "secondary",
                    endpoint = endpoint,
                    secret = setting("secret").ifEmpty { null },
                    spkiPins = list("pins"),
                )
            },
        )
    }

    /** 65-byte uncompressed P-256 key, base64; without it manifests are off. */
    private val manifestPublicKey: ByteArray? by lazy {
        setting("manifestKey").takeIf { it.isNotEmpty() }?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
    }

    @Volatile
    private var manifestClient: RelayManifestClient? = null

    internal val logWarning: (String) -> Unit = { Log.w("QuariVanRelay", it) }

    fun initializeManifestClient(context: Context) {
        synchronized(this) {
            if (manifestClient != null) return
            val prefs = context.getSharedPreferences("quarivan_relay_manifest_v1", Context.MODE_PRIVATE)
            manifestClient = RelayManifestClient(
                compiledConfig = compiledConfig,
                manifestPublicKeyX963 = manifestPublicKey,
                manifestUrl = setting("manifestUrl").ifEmpty { RelayManifestClient.DEFAULT_MANIFEST_URL },
                cacheStore = SharedPrefsSource(prefs),
                onWarn = logWarning,
            )
        }
        manifestClient?.startBackgroundRefresh()
    }

    fun notifyBuiltInRelayFailure() {
        manifestClient?.refreshAfterRelayFailure()
    }

    private fun currentConfig(): BuiltInRelayConfig = manifestClient?.currentConfig() ?: compiledConfig

    val primaryNode: BuiltInRelayNode?
        get() = currentConfig().takeIf { it.nodes.isNotEmpty() }?.primaryNode

    val builtInSecret: String?
        get() = primaryNode?.secret

    fun allBuiltInEndpoints(): Collection<String> = currentConfig().nodes.map { it.endpoint }

    /** Same host and port as one of builtIns (scheme and case aside). */
    fun isBuiltInRelayEndpoint(url: String, builtIns: Collection<*>): Boolean {
        val target = runCatching { RelayConnector.parseRelayUrl(url) }.getOrNull() ?: return false
        return builtIns.any { builtIn ->
            val parsed = runCatching { RelayConnector.parseRelayUrl(builtIn.toString()) }.getOrNull()
            parsed != null && parsed.host.equals(target.host, ignoreCase = true) && parsed.port == target.port
        }
    }

    /** A custom URL (not a built-in one) stands as given; otherwise the built-in relays, their secret and pins. */
    fun resolve(customUrl: String, customSecret: String): ResolvedRelay {
        val builtIns = allBuiltInEndpoints()
        if (customUrl.isNotBlank() && !isBuiltInRelayEndpoint(customUrl, builtIns)) {
            return ResolvedRelay(customUrl.trim(), customSecret.trim(), isCustom = true)
        }
        val config = currentConfig()
        val primary = primaryNode
        return ResolvedRelay(
            endpoint = builtIns.joinToString(",").ifEmpty { null },
            secret = primary?.secret,
            isCustom = false,
            spkiPins = config.nodes.flatMap { it.spkiPins }.distinct(),
            nodeId = primary?.id,
        )
    }

    fun resolve(url: String?): ResolvedRelay = resolve(url.orEmpty(), "")

    fun resolveSecret(secret: String?): String? = secret?.trim()?.ifEmpty { null } ?: builtInSecret
}

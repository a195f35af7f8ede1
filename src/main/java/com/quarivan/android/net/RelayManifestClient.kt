/*
 * Keeps the relay configuration in step with a signed manifest: a fetched JSON body is parsed,
 * verified against the configured 65-byte public key and, only when accepted, written to the
 * shared-preferences cache and held in memory. currentConfig merges the held or cached manifest
 * with the compiled config, and falls back to the compiled config whenever the key is absent or
 * the manifest fails verification. Refreshes come from refreshNow, from a forced fixed-delay
 * background loop, or from a failure-triggered refetch limited by a cooldown. The last two run on
 * one lazily created daemon thread. The lock guards activeManifest, cache reads and writes during
 * verification, and scheduler creation.
 */
package com.quarivan.android.net

import codec.ManifestCodec
import app.crypto.SharedPrefsSource
import app.hosts.CacheStore
import app.hosts.KeptFallback
import app.hosts.ManifestResult
import app.hosts.SharedHolder
import app.hosts.Skipped
import app.hosts.Updated
import app.remote.AcceptedState
import app.remote.ManifestVerifier
import app.remote.RejectedState
import app.remote.RelayManifest
import java.time.Instant
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Fetches the signed relay manifest over HTTPS, refreshes it every 12h and persists only verified manifests.
 */
class RelayManifestClient(
    private val compiledConfig: BuiltInRelayConfig,
    private val manifestPublicKeyX963: ByteArray?,
    val manifestUrl: String = DEFAULT_MANIFEST_URL,
    private val cacheStore: CacheStore,
    private val fetcher: (String) -> String? = SharedHolder::fetch,
    private val clock: () -> Instant = { Instant.now() },
    private val onWarn: (String) -> Unit = {},
) {
    // Guards activeManifest updates, the cache read-verify-write in ingestManifestJson, and
    // scheduler creation.
    private val lock = Any()
    // Volatile so the unlocked first check in ensureScheduler sees the latest executor.
    @Volatile
    private var scheduler: ScheduledExecutorService? = null
    @Volatile
    private var activeManifest: RelayManifest? = null
    // Epoch ms of the last failure-triggered refetch; 0 means none yet, so the first call is never
    // held back by the cooldown.
    private val lastFailureRefetchEpochMs = AtomicLong(0L)
    // Set by startBackgroundRefresh so a second start schedules no second loop; cleared by
    // stopBackgroundRefresh.
    private val backgroundStarted = AtomicBoolean(false)

    init {
        // Runs at construction so a verified cached manifest is held before the first
        // currentConfig call; a failed check leaves activeManifest null.
        loadCachedManifestIfValid(clock())
    }

    fun currentConfig(nowUtc: Instant = clock()): BuiltInRelayConfig {
        val pubKey = manifestPublicKeyX963
        // Without a 65-byte key no manifest can be verified, so the compiled config is used
        // unchanged.
        if (pubKey == null || pubKey.size != 65) {
            return compiledConfig
        }
        val manifest = synchronized(lock) {
            // The held manifest is re-verified on every call, so one that no longer verifies at
            // nowUtc makes this return the compiled config.
            val candidate = activeManifest ?: loadCachedManifestLocked(nowUtc)
            if (candidate != null && ManifestVerifier.verify(
                    candidate,
                    pubKey,
                    compiledConfig.manifestVersion,
                    nowUtc,
                ) !is AcceptedState
            ) {
                // Drop a held manifest once it no longer verifies.
                activeManifest = null
                null
            } else {
                candidate
            }
        } ?: return compiledConfig

        // Manifest nodes take the compiled secret for their id, else the primary (or first) node's secret.
        val blobById = compiledConfig.nodes.associate { it.id to it.secret }
        val primarySecret = (compiledConfig.nodes.firstOrNull { it.role.equals("primary", ignoreCase = true) })?.secret
            ?: compiledConfig.nodes.firstOrNull()?.secret
        // Example: compiled nodes a (primary, secret s1) and b (s2) with manifest nodes b and c
        // give b secret s2 and c secret s1; with no compiled nodes every secret is null.
        return BuiltInRelayConfig(
            manifestVersion = manifest.version,
            nodes = manifest.nodes.map { node ->
                BuiltInRelayNode(
                    id = node.id,
                    role = node.role,
                    endpoint = node.endpoint,
                    secret = blobById[node.id] ?: primarySecret,
                    spkiPins = node.spkiPins,
                )
            },
        )
    }

    // On any failure the held manifest and the cache are left as they were, and the caller gets
    // Skipped or KeptFallback instead of Updated.
    fun ingestManifestJson(rawJson: String, nowUtc: Instant = clock()): ManifestResult {
        val pubKey = manifestPublicKeyX963
        if (pubKey == null || pubKey.size != 65) {
            return Skipped("Manifest public key not configured")
        }
        val manifest = ManifestCodec.parseManifest(rawJson)
            ?: run {
                val reason = "Manifest JSON parse error"
                onWarn(reason)
                return KeptFallback(reason)
            }
        synchronized(lock) {
            // Requires cacheStore to be a SharedPrefsSource, else the cast throws; a missing
            // stored version reads as 0.
            val storedVersion = (cacheStore as SharedPrefsSource).prefs.getLong("manifest_version", 0L)
            // The verifier gets the higher of the compiled and last stored versions, e.g. compiled
            // 3 and stored 5 gives 5.
            val version = maxOf(compiledConfig.manifestVersion, storedVersion)
            return when (
                val trust = ManifestVerifier.verify(
                    manifest,
                    pubKey,
                    version,
                    nowUtc,
                )
            ) {
                is AcceptedState -> {
                    // Stores the re-encoded manifest rather than rawJson, with its version and the
                    // fetch time, which loadCachedManifestLocked and refreshNow read back.
                    val encoded = ManifestCodec.encodeManifest(manifest)
                    (cacheStore as SharedPrefsSource).prefs.edit()
                        .putLong("manifest_version", manifest.version)
                        .putString("manifest_json", encoded)
                        .putLong("last_fetch_ms", nowUtc.toEpochMilli())
                        .apply()
                    activeManifest = manifest
                    Updated(manifest)
                }
                is RejectedState -> {
                    // onWarn gets the prefixed message, while KeptFallback carries only the
                    // verifier's reason.
                    val reason = "Signed relay manifest rejected: ${trust.reason}"
                    onWarn(reason)
                    KeptFallback(trust.reason)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    // Returns true only for the caller that claims the slot; e.g. a last refetch at 1,000,000 ms
    // and now at 1,200,000 ms differ by 200,000, under the 300,000 ms cooldown, so it returns
    // false.
    fun refreshAfterRelayFailure(async: Boolean = true): Boolean {
        val pubKey = manifestPublicKeyX963
        if (pubKey == null || pubKey.size != 65) return false
        val nowEpochMs = clock().toEpochMilli()
        val last = lastFailureRefetchEpochMs.get()
        if (last > 0L && nowEpochMs - last < FAILURE_REFETCH_COOLDOWN_MS) return false
        // If two callers pass the cooldown check together, only one wins the compare-and-set and
        // starts the refetch.
        if (!lastFailureRefetchEpochMs.compareAndSet(last, nowEpochMs)) return false
        if (async) {
            ensureScheduler().execute {
                // Exceptions are swallowed and the result discarded; the caller only learns that a
                // refetch was started.
                runCatching { refreshNow(force = true) }
            }
        } else {
            runCatching { refreshNow(force = true) }
        }
        return true
    }

    fun refreshNow(force: Boolean = false): ManifestResult {
        val pubKey = manifestPublicKeyX963
        if (pubKey == null || pubKey.size != 65) {
            return Skipped("Manifest public key not configured")
        }
        val nowUtc = clock()
        val nowEpoch = nowUtc.toEpochMilli()
        // A non-forced call is skipped within 12 hours (43,200,000 ms) of last_fetch_ms; the
        // failure path and the background loop force, so they bypass this.
        if (!force) {
            val lastFetch = (cacheStore as SharedPrefsSource).prefs.getLong("last_fetch_ms", 0L)
            if (lastFetch > 0L && nowEpoch - lastFetch < REFRESH_INTERVAL_MS) {
                return Skipped("Manifest refresh interval not elapsed")
            }
        }
        (cacheStore as SharedPrefsSource).prefs.edit().putLong("last_fetch_ms", nowEpoch).apply()
        val rawJson = fetcher(manifestUrl)
        if (rawJson.isNullOrBlank()) {
            val reason = "Manifest HTTPS fetch failed or returned empty body"
            onWarn(reason)
            return KeptFallback(reason)
        }
        // The instant taken before the fetch is passed on, so verification and the stored
        // last_fetch_ms use the same time.
        return ingestManifestJson(rawJson, nowUtc)
    }

    fun startBackgroundRefresh() {
        val pubKey = manifestPublicKeyX963
        if (pubKey == null || pubKey.size != 65) return
        if (!backgroundStarted.compareAndSet(false, true)) return
        // Runs a forced refresh at once, then 12 hours after each run ends.
        ensureScheduler().scheduleWithFixedDelay(
            {
                runCatching { refreshNow(force = true) }
            },
            0L,
            REFRESH_INTERVAL_MS,
            TimeUnit.MILLISECONDS,
        )
    }

    fun stopBackgroundRefresh() {
        backgroundStarted.set(false)
        // Later calls to ensureScheduler build a fresh executor, and with the flag cleared
        // startBackgroundRefresh can schedule again.
        scheduler?.shutdownNow()
        scheduler = null
    }

    private fun ensureScheduler(): ScheduledExecutorService {
        val existing = scheduler
        // Unlocked fast path; the re-check under the lock keeps two callers from creating two
        // executors.
        if (existing != null && !existing.isShutdown) return existing
        return synchronized(lock) {
            val current = scheduler
            if (current != null && !current.isShutdown) return@synchronized current
            // A daemon thread, so the executor does not keep the JVM alive.
            Executors.newSingleThreadScheduledExecutor { runnable ->
                Thread(runnable, "QuariVan-RelayManifest").apply { isDaemon = true }
            }.also { scheduler = it }
        }
    }

    private fun loadCachedManifestIfValid(nowUtc: Instant) {
        synchronized(lock) { loadCachedManifestLocked(nowUtc) }
    }

    // The caller must hold lock. Verifies the cached copy against the compiled manifest version,
    // sets activeManifest on acceptance and clears it otherwise; a bad key, missing JSON or a
    // parse failure returns null without touching activeManifest.
    private fun loadCachedManifestLocked(nowUtc: Instant): RelayManifest? {
        val pubKey = manifestPublicKeyX963 ?: return null
        if (pubKey.size != 65) return null
        val json = (cacheStore as SharedPrefsSource).prefs.getString("manifest_json", null) ?: return null
        val manifest = ManifestCodec.parseManifest(json) ?: return null
        return if (ManifestVerifier.verify(
                manifest,
                pubKey,
                compiledConfig.manifestVersion,
                nowUtc,
            ) is AcceptedState
        ) {
            activeManifest = manifest
            manifest
        } else {
            activeManifest = null
            null
        }
    }

    companion object {
        const val DEFAULT_MANIFEST_URL = "https://download.relays.example/relays.json"
        const val REFRESH_INTERVAL_MS = 12L * 60L * 60L * 1000L
        const val FAILURE_REFETCH_COOLDOWN_MS = 5L * 60L * 1000L

        /** The scheduled refresh and the refresh after a relay failure (RelayManifestTask kinds 0 and 1). */
        @JvmStatic
        fun backgroundRefreshSafely(client: RelayManifestClient) {
            runCatching { client.refreshNow(force = true) }
        }

        /**
         * Same forced refresh as backgroundRefreshSafely, discarding its result and any exception.
         */
        @JvmStatic
        fun refreshNowSafely(client: RelayManifestClient) {
            runCatching { client.refreshNow(force = true) }
        }

        /** The built-in relay config the app was started with (ValueSupplier kind 3). */
        @JvmStatic
        fun defaultManifest(): BuiltInRelayConfig = RelayConfig.compiledConfig

        /** The default onWarn: drops the message. */
        @JvmStatic
        fun ignore(message: String) {}
    }
}

package com.quarivan.android.net

import app.hosts.HostProbeTask
import app.hosts.ProbeResult
import java.util.concurrent.CopyOnWriteArrayList

/** Picks the relay with the fastest TCP/TLS connect among several ("," or ";" separated). */
object RelayProbe {
    private const val PROBE_TIMEOUT_MS = 2500

    /** The reachable relay with the lowest connect time; the first URL, unreachable, when none answers. */
    fun pickFastestRelay(urls: String, policy: RelayTlsPolicy): ProbeResult {
        val candidates = urls.split(',', ';').map { it.trim() }.filter { it.isNotEmpty() }
        val results = CopyOnWriteArrayList<ProbeResult>()
        val threads = candidates.map { url ->
            Thread(HostProbeTask(url, policy, PROBE_TIMEOUT_MS, results), "QuariVan-RelayProbe").apply {
                isDaemon = true
                start()
            }
        }
        threads.forEach { it.join(PROBE_TIMEOUT_MS * 3L) }
        return results.filter { it.reachable }.minByOrNull { it.rttMs }
            ?: ProbeResult(candidates.firstOrNull() ?: urls.trim(), Long.MAX_VALUE, false)
    }
}

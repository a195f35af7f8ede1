/*
 * Asks the sender again for the missing chunks of stalled partial frames and evicts frames that
 * have waited too long. Every 15 ms while the scope is active and the session is connected, it
 * scans the assembler's pending buffers under a lock on the stats object, sends one "nack" control
 * message for each chosen frame outside that lock, and then evicts, under the lock again, the
 * buffers older than a timeout derived from the smoothed latency. Times are compared in
 * microseconds from QuariVanConstants.nowMicros.
 */
package com.quarivan.android.ui

import app.remote.*
import com.quarivan.android.protocol.QuariVanConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONArray
import org.json.JSONObject

class NackSweeper(
    private val session: SessionController,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        // Every 15 ms, request the missing chunks of partial frames that have stalled.
        while (scope.isActive) {
            delay(15)
            if (!session._state.value.connected) continue
            val nowMicros = QuariVanConstants.nowMicros()
            val stats = session.assemblerStats
            // A frame is picked only when it began at least 14 ms ago and has had no activity for
            // at least 25 ms.
            val activePartials = synchronized(stats) {
                (stats.pending as HashMap<Long, FragmentBuffer>).values
                    .filter { partial ->
                        nowMicros - partial.startTime >= 14_000L && nowMicros - partial.lastActivity >= 25_000L
                    }
                    .mapNotNull { partial ->
                        val highestReceivedChunkIndex = (0 until partial.fragmentCount)
                            .lastOrNull { partial.chunks[it] != null } ?: -1
                        // Gaps below the highest received chunk are always requested, while
                        // trailing chunks only once lastTime is 14 ms old; with chunks 0, 1, 2 and
                        // 5 of 8 received, 3 and 4 are asked for at once, and 6 and 7 only later.
                        val allowTailFix = nowMicros - partial.lastTime >= 14_000L
                        val missingChunks = (0 until partial.fragmentCount).filter {
                            partial.chunks[it] == null &&
                                (it < highestReceivedChunkIndex || allowTailFix)
                        }
                        // Frames with no gaps or with more than 16 missing chunks get no nack.
                        if (missingChunks.isEmpty() || missingChunks.size > 16) return@mapNotNull null
                        // Resetting lastActivity keeps the same frame from being nacked again for
                        // another 25 ms.
                        partial.lastActivity = nowMicros
                        // windowStart grows by the number of chunks requested; the heartbeat
                        // reports it together with nackRetransmits.
                        stats.windowStart += missingChunks.size
                        NackItem(partial.sequence, ArrayList(missingChunks))
                    }
            }
            activePartials.forEach { item ->
                val jsonArray = JSONArray()
                item.missingChunks.forEach { idx -> jsonArray.put(idx) }
                SessionController.sendControlMessage(session, "nack", JSONObject().put("frameID", item.frameId).put("missingChunks", jsonArray))
            }
            // Evict partial frames older than a timeout derived from the measured RTT
            val adaptiveTimeout = (session.frameAssembler.smoothedLatency * 1500.0 + 30000.0)
                .toLong().coerceIn(90_000L, 300_000L)
            // smoothedLatency times 1500 plus 30,000, clamped: 40 gives 90,000, 100 gives 180,000
            // and 200 is capped at 300,000.
            stats.timeoutMillis = adaptiveTimeout
            synchronized(stats) {
                val stale = (stats.pending as HashMap<Long, FragmentBuffer>).values
                    .filter { nowMicros - it.lastTime > stats.timeoutMillis }
                for (seq in stale.map { it.sequence }) {
                    stats.pending.remove(seq)
                    stats.droppedCount += 1
                }
            }
            // Runs after eviction, so droppedCount already includes this pass.
            session.checkAssemblerDrops()
        }
    }
}

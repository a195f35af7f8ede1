/*
 * Each invoke builds a new RequestQueue, then suspends while collecting the holder's events into a
 * SessionCallback built with it.
 */
package app.session

import app.interaction.SessionHolder
import pendingRequests.RequestQueue

class SessionSetupLambda(
    val manager: SessionManager,
    val holder: SessionHolder,
) {
    suspend fun invoke() {
        val queue = RequestQueue()
        holder.events.collect(SessionCallback(0, queue, manager))
    }
}

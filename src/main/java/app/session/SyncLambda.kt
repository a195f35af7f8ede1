/*
 * Runs a SyncTask on the repository as the block of a coroutineScope, with the final flag false,
 * and suspends until it finishes.
 */
package app.session

import app.action.ActionScope
import app.sync.SyncRepository
import app.sync.SyncTask
import kotlinx.coroutines.coroutineScope

class SyncLambda(val repo: SyncRepository) {
    suspend fun invoke(actionScope: ActionScope) {
        coroutineScope(SyncTask(repo, null, actionScope, false))
    }
}

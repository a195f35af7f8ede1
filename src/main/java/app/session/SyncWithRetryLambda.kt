/*
 * Works like SyncLambda, except that the SyncTask's final argument is true; invoke suspends until
 * the scope and its children complete.
 */
package app.session

import app.action.ActionScope
import app.sync.SyncRepository
import app.sync.SyncTask
import kotlinx.coroutines.coroutineScope

class SyncWithRetryLambda(val repo: SyncRepository) {
    suspend fun invoke(actionScope: ActionScope) {
        coroutineScope(SyncTask(repo, null, actionScope, true))
    }
}

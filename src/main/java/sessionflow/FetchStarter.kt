/*
 * Restarts handwriting detection for every new gesture in this pointer input scope.
 */
package sessionflow

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.runFetchStarter(controller: Controller) {
    awaitEachGesture { runFetchLoop(controller) }
}

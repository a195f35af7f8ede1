/*
 * Finds an OnBackPressedDispatcherOwner for the calling composable. It tries, in order, a value
 * provided through hostLocal, the owner registered on the view tree, and then each context in the
 * ContextWrapper chain.
 */
package ui.hostlocal

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner

/** Resolves the SessionStateCallback from the composition, the view tree or the context chain. */
object HostLocal {
    /**
     * The default is null, so without a provider the getter goes on to the view and context
     * lookups.
     */
    val hostLocal: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> =
        compositionLocalOf { null }

    val current: OnBackPressedDispatcherOwner?
        @Composable get() {
            hostLocal.current?.let { return it }
            val view = LocalView.current
            // Walk up the view hierarchy
            view.findViewTreeOnBackPressedDispatcherOwner()?.let { return it }
            // Walk the context wrapper chain
            var ctx: Context? = LocalContext.current
            // Each pass unwraps one layer through baseContext, and the loop ends at the first
            // context that is not a ContextWrapper.
            while (ctx is ContextWrapper) {
                if (ctx is OnBackPressedDispatcherOwner) return ctx
                ctx = ctx.baseContext
            }
            // Null means none of the three sources had an owner, so callers must handle it.
            return null
        }
}

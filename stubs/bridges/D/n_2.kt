// Stands in for LazyGridScope.item's item lambda (`{ content() }`): the single item's content, index left out.
package D

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

// The Java lambdas hand in ComposableLambda, a Function3 of Any?, hence the star-projected type.
class n_2(
    private val content: Function3<*, *, *, *>,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        content.unchecked<(LazyGridItemScope, Composer, Int) -> Any?>().invoke(scope, composer, changed and 14)
    }
}

// A plain unchecked cast: a cast to a function type checks the arity, and ComposableLambda reports 2.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T

// Stands in for foundation's LazyListInterval (key, contentType, item content) that LazyListScope.items adds.
package C

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class j_2(
    private val key: Function1<*, *>?,
    private val type: Function1<*, *>,
    private val item: Function4<*, *, *, *, *>,
) {
    /** Adds [count] items of this interval to [scope], as LazyListScope.items does. */
    @Suppress("UNCHECKED_CAST")
    fun a(scope: LazyListScope, count: Int) = scope.items(
        count,
        key?.let { k -> { index: Int -> (k as (Int) -> Any).invoke(index) } },
        { index: Int -> (type as (Int) -> Any?).invoke(index) },
        item.unchecked<@Composable LazyItemScope.(Int) -> Unit>(),
    )
}

// A plain unchecked cast: a cast to a function type checks the arity, and ComposableLambda reports 2.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T

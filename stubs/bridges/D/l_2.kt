// Stands in for foundation's LazyGridInterval (key, span, contentType, item content) that LazyGridScope.item adds.
package D

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

class l_2(
    private val key: Function1<*, *>?,
    private val span: Function2<*, *, *>?,
    private val type: Function1<*, *>,
    private val item: Function4<*, *, *, *, *>,
) {
    /** Adds [count] items of this interval to [scope], as LazyGridScope.items does. */
    fun a(scope: LazyGridScope, count: Int) = scope.items(
        count,
        key?.unchecked<(Int) -> Any>(),
        span?.unchecked<LazyGridItemSpanScope.(Int) -> GridItemSpan>(),
        type.unchecked<(Int) -> Any?>(),
        item.unchecked<@Composable LazyGridItemScope.(Int) -> Unit>(),
    )
}

// A plain unchecked cast: a cast to a function type checks the arity, and ComposableLambda reports 2.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T

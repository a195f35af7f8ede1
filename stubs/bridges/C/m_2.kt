// Stands in for foundation LazyListScope.item$default (R8-narrowed: no contentType).
@file:JvmName("m_2")

package C

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

// The Java lambdas hand in ComposableLambda, a Function3 of Any?, hence the star-projected type.
@Suppress("UNCHECKED_CAST")
fun Y(scope: LazyListScope, key: Any?, content: Function3<*, *, *, *>, mask: Int) =
    scope.item(if (mask and 1 != 0) null else key, content = content.unchecked<@Composable LazyItemScope.() -> Unit>())

// A plain unchecked cast: a cast to a function type checks the arity, and ComposableLambda reports 2.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T

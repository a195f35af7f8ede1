// Stands in for foundation LazyListScope.item$default (R8-narrowed: no contentType).
@file:JvmName("m_2")

package C

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun Y(scope: LazyListScope, key: Any?, content: @Composable LazyItemScope.() -> Unit, mask: Int) =
    scope.item(if (mask and 1 != 0) null else key, content = content)

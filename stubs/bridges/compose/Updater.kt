// Stands in for androidx.compose.runtime.Updater's constructor-impl and set-impl, which Java cannot call.
@file:JvmName("Updater")

package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// Updater is a value class over its Composer: constructor-impl hands the Composer back.
fun <T> constructor_impl(composer: Composer): Composer = Updater<T>(composer).let { composer }

fun <T, V> set_impl_2(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

// Stands in for R8 outlines: layout-node Updater steps, remember { MutableInteractionSource() }, hash and string steps.
@file:JvmName("Z_2")

package s

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy

fun <T> d(
    composer: Composer,
    measurePolicy: MeasurePolicy,
    setMeasurePolicy: T.(MeasurePolicy) -> Unit,
    localMap: CompositionLocalMap,
    setLocalMap: T.(CompositionLocalMap) -> Unit,
): Composer {
    val updater = Updater<T>(composer)
    updater.set(measurePolicy, setMeasurePolicy)
    updater.set(localMap, setLocalMap)
    return composer
}

fun c(composer: Composer): Any {
    val source = MutableInteractionSource()
    composer.updateRememberedValue(source)
    return source
}

fun a(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier

fun b(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

fun f(a: String, b: String): String = a + b

// Stands in for animation-core AnimationSpecKt.tween$default and spring$default (R8-narrowed).
@file:JvmName("d_2")

package t

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

fun <T> o(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = tween(
    if (mask and 1 != 0) 300 else durationMillis,
    if (mask and 2 != 0) 0 else delayMillis,
    if (mask and 4 != 0) FastOutSlowInEasing else easing!!,
)

fun <T> n(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> = spring(
    if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
    if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
    if (mask and 4 != 0) null else visibilityThreshold,
)

// Stands in for animation EnterExitTransitionKt.fadeIn$default / fadeOut$default (R8-narrowed to spec and mask).
@file:JvmName("a_2")

package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec

fun e(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
    if (mask and 1 != 0) fadeIn() else fadeIn(animationSpec!!)

fun f(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
    if (mask and 1 != 0) fadeOut() else fadeOut(animationSpec!!)

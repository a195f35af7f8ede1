@file:JvmName("PromptComposerKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

// PromptCircleIconButton under the name its restart lambda (ForwardingComposable) calls: colours as packed longs.
fun PromptCircleIconButtonChanged(
    icon: ImageVector,
    contentDescription: String,
    tint: Long,
    background: Long,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
) = composer.composeDefault { PromptCircleIconButton(icon, contentDescription, uiColor(tint), uiColor(background), onClick) }

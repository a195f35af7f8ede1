@file:JvmName("ConnectHomeScreenKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarivan.android.ui.theme.UiColors

/** An error message on the home screen, in a card tinted with the warning colour. */
@Composable
fun ErrorBannerCard(message: String) {
    Text(
        message,
        color = UiColors.textPrimary,
        fontSize = 13.sp,
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(UiColors.disabledColor.copy(alpha = 0.15f))
            .border(1.dp, UiColors.disabledColor.copy(alpha = 0.4f), RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
    )
}

// The banner in the form ComposableDispatcher (mode 1) calls: composer and flags first, no $changed.
fun showErrorBannerCard(composer: Composer, changed: Int, message: String) = composer.composeDefault { ErrorBannerCard(message) }

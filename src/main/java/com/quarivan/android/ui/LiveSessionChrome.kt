@file:JvmName("LiveSessionScreenKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

internal fun uiColor(value: Long): Color = Color(value.toULong())

// Body of MacShortcutHint: the system took the Meta key; offer Ctrl as ⌘ or ignore.
@Composable
fun MacControlHintCard(onDismiss: () -> Unit, onMapCtrlToCommandChange: (Boolean) -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    val info = uiColor(UiColors.infoColor)
    Row(
        modifier = Modifier
            .widthIn(max = 520.dp)
            .shadow(12.dp, shape)
            .clip(shape)
            .background(uiColor(UiColors.secondaryColor).copy(alpha = 0.96f))
            .border(1.dp, info.copy(alpha = 0.65f), shape)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text("系统拦截了 ⌘（Meta）键", color = uiColor(UiColors.warningColor), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text("开启「连 Mac 时 Ctrl 当作 ⌘」可用 Ctrl+C/V 代替", color = uiColor(UiColors.accentColor), fontSize = 11.5.sp)
        }
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(info)
                .clickable { onMapCtrlToCommandChange(true) }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text("开启", color = uiColor(UiColors.primaryColor), fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(uiColor(UiColors.errorColor))
                .clickable(onClick = onDismiss)
                .padding(horizontal = 9.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text("忽略", color = uiColor(UiColors.accentColor), fontSize = 12.sp)
        }
    }
}

// Body of UnlockCardOverlayContent: closing the card leaves the chip.
@Composable
fun ScreenUnlockCard(
    state: SessionUiState,
    controller: SessionController,
    activity: FragmentActivity?,
    unlockCardShown: MutableState<Boolean>,
) {
    UnlockCardOverlay(
        state,
        { controller.refreshUnlockPasswordState() },
        { activity?.let { controller.triggerAutoBiometricUnlockIfEligible(it) } },
        { activity?.let { controller.unlockWithSavedPassword(it) } },
        { password -> controller.unlockHost(password, false) },
        { controller.forgetCurrentHostUnlockPassword() },
        { unlockCardShown.value = true },
    )
}

// Body of LiveSessionPillContent: the chip opens the card again.
@Composable
fun ScreenUnlockChip(state: SessionUiState, unlockCardShown: MutableState<Boolean>) {
    ReopenUnlockCardPill(state.isMacHost, { unlockCardShown.value = false })
}

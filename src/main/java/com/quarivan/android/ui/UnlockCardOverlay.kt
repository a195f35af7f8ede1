/*
 * Draws the phone-side card for unlocking a remote computer's lock screen, plus a pill that
 * reopens the card and a dialog that asks whether to save or replace the login password.
 * UnlockCardOverlay reads SessionUiState and reports every user action through its callbacks, so
 * the caller owns all unlock work. A local autoUnlockTried flag picks between two modes: a
 * saved-password mode with a fingerprint button, and a manual mode with a password field. When it
 * first appears, the card asks the caller to refresh the unlock state, and it starts the automatic
 * prompt whenever saved-password mode becomes active. Typed passwords go through
 * submitUnlockPassword, which copies the text and clears the field before calling back.
 */
package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.password
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The clickable modifier comes after clip, background and border but before padding, so the ripple
 * and the tap area cover the whole padded pill and stay inside the circle. The pill is drawn
 * whatever `visible` holds; that flag only picks the label.
 */
@Composable
fun ReopenUnlockCardPill(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(secondaryColor.copy(alpha = 0.94f))
            .border(1.dp, primaryColor.copy(alpha = 0.6f), CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = null,
            tint = primaryColor,
            modifier = Modifier.size(15.dp)
        )
        // `visible` chooses between the Mac-specific wording and the generic computer wording.
        Text(
            text = if (visible) "解锁 Mac" else "解锁电脑",
            color = warningColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * replaceExisting switches the title, the body and the confirm label together, and hostName is
 * inserted into the body. The confirm button only calls onConfirmSave and does not close anything,
 * so the caller must stop composing the dialog. A back press, an outside tap and the cancel button
 * all go to onDismiss.
 */
@Composable
fun SaveUnlockPasswordDialog(
    hostName: String,
    replaceExisting: Boolean = false,
    onConfirmSave: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = secondaryColor,
        titleContentColor = warningColor,
        textContentColor = successColor,
        title = { Text(if (replaceExisting) "替换已保存的密码" else "保存解锁密码") },
        text = {
            Text(
                if (replaceExisting) {
                    "替换 $hostName 已保存的登录密码"
                } else {
                    "保存 $hostName 的登录密码？"
                }
            )
        },
        confirmButton = {
            Button(onClick = onConfirmSave) {
                Text(if (replaceExisting) "替换" else "保存")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        }
    )
}

@Composable
fun UnlockCardOverlay(
    ui: SessionUiState,
    onRefreshUnlockState: () -> Unit,
    onAutoBiometricUnlock: () -> Unit,
    onUnlockWithBiometric: () -> Unit,
    onUnlockWithPassword: (String) -> Unit,
    onForgetSavedPassword: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The MutableState object is kept as its own value so submitUnlockPassword can read and clear
    // the same state that the `password` delegate below uses.
    val passwordState = remember { mutableStateOf("") }
    var password by passwordState
    // remember is not rememberSaveable, so this flag and the two below reset if the overlay leaves
    // composition and comes back.
    var passwordVisible by remember { mutableStateOf(false) }
    // Once true, this forces manual mode even when a saved password exists. Tapping "enter another
    // password" and the reentry effect set it; forgetting the password and the switch-back link
    // clear it.
    var autoUnlockTried by remember { mutableStateOf(false) }
    // Example: lock screen set, password saved, not tried and no reentry gives true, so the
    // fingerprint button shows. If the user taps "enter another password", autoUnlockTried becomes
    // true, this becomes false and the password field appears.
    val canAutoUnlock =
        ui.deviceLockScreenSet &&
            ui.hasSavedUnlockPassword &&
            !autoUnlockTried &&
            !ui.unlockPasswordNeedsReentry

    // The Unit key runs this once each time the card enters composition, so the device and
    // saved-password flags are fresh before the auto-unlock effect below relies on them.
    LaunchedEffect(Unit) {
        onRefreshUnlockState()
    }

    // This relaunches whenever a key changes and calls the callback only when canAutoUnlock is
    // true. It therefore fires once the refresh reports a saved password, and again whenever the
    // switch-back link makes canAutoUnlock true.
    LaunchedEffect(canAutoUnlock, ui.hasSavedUnlockPassword, ui.deviceLockScreenSet) {
        if (canAutoUnlock) {
            onAutoBiometricUnlock()
        }
    }

    // canAutoUnlock is already false while the reentry flag is set. This latch keeps the card in
    // manual mode after the flag clears, instead of prompting again on its own.
    LaunchedEffect(ui.unlockPasswordNeedsReentry) {
        if (ui.unlockPasswordNeedsReentry) {
            autoUnlockTried = true
        }
    }

    // Used in both the header title and the manual-mode subtitle.
    val deviceName = if (ui.isMacHost()) "Mac" else "电脑"

    // widthIn before fillMaxWidth makes the card fill the available width up to 420dp. The shadow
    // is applied before clip so the clip does not cut it off, and the border and padding sit
    // inside the rounded shape.
    Column(
        modifier = modifier
            .widthIn(max = 420.dp)
            .fillMaxWidth()
            .shadow(
                elevation = 18.dp,
                shape = RoundedCornerShape(22.dp),
                ambientColor = Color.Black.copy(alpha = 0.45f),
                spotColor = Color.Black.copy(alpha = 0.45f)
            )
            .clip(RoundedCornerShape(22.dp))
            .background(secondaryColor.copy(alpha = 0.97f))
            .border(1.dp, outlineColor, RoundedCornerShape(22.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(primaryColor),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = null,
                    tint = onPrimaryColor,
                    modifier = Modifier.size(18.dp)
                )
            }
            // weight(1f) gives the text all the width left between the fixed 34dp icon and the
            // 32dp close button.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Text(
                    text = "${deviceName}已锁定",
                    color = warningColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Reentry is checked first, so its message wins even though canAutoUnlock is also
                // false in that case. Only that message switches to textColor.
                Text(
                    text = when {
                        ui.unlockPasswordNeedsReentry -> "自动解锁未成功，请手动输入密码"
                        canAutoUnlock -> "使用指纹或手机锁屏密码填入已保存的登录密码"
                        else -> "输入这台${deviceName}的登录密码，QuariVan 会替你填到锁屏上"
                    },
                    color = if (ui.unlockPasswordNeedsReentry) textColor else accentColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            }
            // The inner icon has a null contentDescription, so the close label is given to the
            // button through semantics.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(32.dp)
                    .semantics(mergeDescendants = false) { contentDescription = "关闭" }
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }

        if (canAutoUnlock) {
            // The button is disabled while an unlock or a fingerprint prompt is already running,
            // so a second tap cannot start another attempt.
            Button(
                onClick = onUnlockWithBiometric,
                enabled = !ui.unlocking && !ui.unlockBiometricInFlight,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = primaryColor,
                    contentColor = onPrimaryColor,
                    disabledContainerColor = primaryColor.copy(alpha = 0.5f),
                    disabledContentColor = onPrimaryColor
                ),
                contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 10.dp)
            ) {
                Text("指纹解锁")
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This calls no callback; setting autoUnlockTried makes canAutoUnlock false, and
                // the next recomposition shows the manual form.
                Text(
                    text = "输入其他密码",
                    color = successColor,
                    fontSize = 12.5.sp,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(enabled = !ui.unlocking && !ui.unlockBiometricInFlight) {
                            autoUnlockTried = true
                        }
                        .padding(horizontal = 6.dp, vertical = 4.dp)
                )
                Text(
                    text = "忘记此密码",
                    color = accentColor,
                    fontSize = 12.5.sp,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(enabled = !ui.unlocking && !ui.unlockBiometricInFlight) {
                            // Resetting the flag after the forget callback lets the automatic
                            // prompt run again if a password is later saved while the card is
                            // still open.
                            onForgetSavedPassword()
                            autoUnlockTried = false
                        }
                        .padding(horizontal = 6.dp, vertical = 4.dp)
                )
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike the fingerprint controls, the field is disabled only by ui.unlocking. The
                // password() semantics marks the node as a password for accessibility services.
                OutlinedTextField(
                    enabled = !ui.unlocking,
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier
                        .weight(1f)
                        .semantics { password() },
                    textStyle = TextStyle(color = warningColor, fontSize = 15.sp),
                    placeholder = { Text("登录密码") },
                    singleLine = true,
                    visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Go
                    ),
                    keyboardActions = KeyboardActions(
                        onGo = { submitUnlockPassword(onUnlockWithPassword, passwordState, ui) }
                    ),
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = inputTextColor,
                        unfocusedTextColor = inputTextColor,
                        focusedContainerColor = successColor,
                        unfocusedContainerColor = successColor,
                        cursorColor = accentColor,
                        focusedBorderColor = accentColor,
                        unfocusedBorderColor = inactiveBorderColor
                    ),
                    trailingIcon = {
                        IconButton(
                            onClick = { passwordVisible = !passwordVisible }
                        ) {
                            // The icon shows the action the tap will take: VisibilityOff while the
                            // text is shown, Visibility while it is masked.
                            Icon(
                                imageVector = if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                                contentDescription = null,
                                tint = primaryColor
                            )
                        }
                    }
                )
                // The enabled check only guards this button. The IME Go action calls
                // submitUnlockPassword directly, which is why that function repeats the same
                // checks.
                Button(
                    onClick = { submitUnlockPassword(onUnlockWithPassword, passwordState, ui) },
                    enabled = password.isNotEmpty() && !ui.unlocking,
                    modifier = Modifier.height(54.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = accentColor,
                        contentColor = successColor,
                        disabledContainerColor = disabledButtonColor,
                        disabledContentColor = textColor
                    ),
                    contentPadding = PaddingValues(horizontal = 14.dp, vertical = 0.dp)
                ) {
                    Text("解锁")
                }
            }

            // Without a phone lock screen, only this notice appears, and the switch-back and
            // forget row is never offered.
            if (!ui.deviceLockScreenSet) {
                Text(
                    text = "手机未设置锁屏密码，不提供记住密码功能",
                    color = textColor,
                    fontSize = 11.5.sp
                )
            } else if (ui.hasSavedUnlockPassword) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The switch-back link appears only when the user chose manual mode. After a
                    // failed automatic unlock (reentry set), it stays hidden so the user must type
                    // the password.
                    if (autoUnlockTried && !ui.unlockPasswordNeedsReentry) {
                        Text(
                            text = "改用指纹或锁屏密码解锁",
                            color = accentColor,
                            fontSize = 12.5.sp,
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .clickable {
                                    // This clears any typed text, then resets the flag so
                                    // canAutoUnlock turns true and the effect keyed on it starts
                                    // the automatic prompt again.
                                    password = ""
                                    autoUnlockTried = false
                                }
                                .padding(horizontal = 4.dp, vertical = 2.dp)
                        )
                    } else {
                        // The 1dp spacer keeps two children in the SpaceBetween row, so "forget"
                        // stays right-aligned when the link is hidden.
                        Spacer(modifier = Modifier.width(1.dp))
                    }
                    Text(
                        text = "忘记此密码",
                        color = textColor,
                        fontSize = 12.5.sp,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable(enabled = !ui.unlocking) {
                                // Same as the forget link in saved-password mode: the saved
                                // password is dropped through the callback and the auto-unlock
                                // latch is cleared.
                                onForgetSavedPassword()
                                autoUnlockTried = false
                            }
                            .padding(horizontal = 6.dp, vertical = 4.dp)
                    )
                }
            }
        }
    }
}

// Clears the input field before handing the entered password over.
fun submitUnlockPassword(
    onUnlockWithPassword: (String) -> Unit,
    password: MutableState<String>,
    ui: SessionUiState
) {
    // An empty field does nothing. During an unlock the call is ignored and the typed text is
    // kept, which also covers the IME Go path that bypasses the button's enabled state.
    if (password.value.isEmpty() || ui.unlocking) {
        return
    }
    // The value is copied before clearing; otherwise the callback would receive "". Example: the
    // field holds "abc", the snapshot is "abc", the field becomes "" and the callback receives
    // "abc".
    val snapshot = password.value
    // The field is cleared before the callback runs, so the typed password is no longer in the
    // card's state once the callback starts.
    password.value = ""
    onUnlockWithPassword(snapshot)
}

// The card's colours, from the shared palette.
private val primaryColor = Color(UiColors.primaryColor.toULong())
/**
 * Each palette value is converted to ULong and passed to Color's constructor, which takes
 * Compose's packed colour value as is.
 */
private val secondaryColor = Color(UiColors.secondaryColor.toULong())
private val warningColor = Color(UiColors.warningColor.toULong())
private val successColor = Color(UiColors.successColor.toULong())
private val accentColor = Color(UiColors.accentColor.toULong())
private val outlineColor = Color(UiColors.outlineColor.toULong())
private val textColor = Color(UiColors.textColor.toULong())
/**
 * The last four names reuse palette entries: onPrimary and input text use warningColor, the
 * inactive border uses outlineColor, and the disabled button uses secondaryColor.
 */
private val onPrimaryColor = Color(UiColors.warningColor.toULong())
private val inputTextColor = Color(UiColors.warningColor.toULong())
private val inactiveBorderColor = Color(UiColors.outlineColor.toULong())
private val disabledButtonColor = Color(UiColors.secondaryColor.toULong())

/**
 * This gives the property read a call form and is used only when choosing deviceName.
 */
private fun SessionUiState.isMacHost(): Boolean = isMacHost

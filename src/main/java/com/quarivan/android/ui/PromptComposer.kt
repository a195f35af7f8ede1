@file:JvmName("PromptComposerKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardReturn
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The prompt bar: a text box sent to the remote as typed text, the Return toggle, paste, voice,
// Ctrl+C and Shift+Tab, the switch to the soft keyboard and close.
@Composable
fun PromptComposerBar(
    text: String,
    autoReturn: Boolean,
    onTextChange: (String) -> Unit,
    onToggleAutoReturn: () -> Unit,
    onSend: () -> Unit,
    onPasteClipboard: () -> Unit,
    onVoiceInput: () -> Unit,
    onCtrlC: () -> Unit,
    onShiftTab: () -> Unit,
    onUseSoftKeyboard: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(20.dp)
    val textColor = uiColor(UiColors.warningColor)
    val accent = uiColor(UiColors.infoColor)
    val surface = uiColor(UiColors.errorColor)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .imePadding()
            .navigationBarsPadding()
            .padding(horizontal = 10.dp, vertical = 8.dp)
            .clip(shape)
            .background(uiColor(UiColors.secondaryColor).copy(alpha = 0.96f), shape)
            .border(0.8.dp, uiColor(UiColors.outlineColor), shape)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            PromptChip("Ctrl+C", onCtrlC)
            PromptChip("⇧Tab", onShiftTab)
            PromptChip(if (autoReturn) "发送后回车 ✓" else "发送后回车", onToggleAutoReturn, autoReturn)
            Box(Modifier.weight(1f))
            PromptCircleIconButton(Icons.Filled.Keyboard, "系统键盘", textColor, surface, onUseSoftKeyboard)
            PromptCircleIconButton(Icons.Filled.Close, "关闭", textColor, surface, onClose)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            PromptCircleIconButton(Icons.Filled.ContentPaste, "粘贴", textColor, surface, onPasteClipboard)
            PromptCircleIconButton(Icons.Filled.Mic, "语音输入", textColor, surface, onVoiceInput)
            BasicTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 40.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(uiColor(UiColors.primaryColor))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                textStyle = TextStyle(color = textColor, fontSize = 14.sp),
                cursorBrush = SolidColor(accent),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { onSend() }),
                maxLines = 4,
                decorationBox = { field ->
                    if (text.isEmpty()) {
                        Text("输入文字发送到远程", color = uiColor(UiColors.accentColor), fontSize = 14.sp)
                    }
                    field()
                },
            )
            PromptCircleIconButton(
                if (autoReturn) Icons.AutoMirrored.Filled.KeyboardReturn else Icons.AutoMirrored.Filled.Send,
                "发送",
                uiColor(UiColors.primaryColor),
                accent,
                onSend,
            )
        }
    }
}

@Composable
fun PromptCircleIconButton(icon: ImageVector, contentDescription: String, tint: Color, background: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(background)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = contentDescription, tint = tint, modifier = Modifier.size(20.dp))
    }
}

@Composable
private fun PromptChip(label: String, onClick: () -> Unit, active: Boolean = false) {
    val color = if (active) uiColor(UiColors.infoColor) else uiColor(UiColors.successColor)
    Text(
        label,
        color = color,
        fontSize = 12.sp,
        modifier = Modifier
            .clip(CircleShape)
            .border(0.8.dp, color.copy(alpha = 0.5f), CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 5.dp),
    )
}

package com.quarivan.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The settings rows of SessionSettingsAndDiagnosticsSheets.kt under the facade name the "高级" section calls.

@JvmName("DefaultSettingsToggleRow")
fun settingsRowsToggleRow(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer) =
    composer.composeDefault { RecomposeSettingsToggleRow(title, subtitle, checked, onCheckedChange) }

@JvmName("DefaultSettingsDivider")
fun settingsRowsDivider(composer: Composer) = composer.composeDefault { RecomposeSettingsDivider() }

@Composable
@JvmName("ForwardSettingsActionRow")
fun settingsRowsActionRow(
    title: String,
    subtitle: String? = null,
    titleColor: Long = UiColors.infoColor,
    enabled: Boolean = false,
    onClick: () -> Unit
) = ForwardSettingsActionRow(title, subtitle, titleColor, enabled, onClick)

@Composable
@JvmName("ForwardSettingsNavigationRow")
fun settingsRowsNavigationRow(title: String, subtitle: String, highlighted: Boolean = false, onClick: () -> Unit) =
    SettingsValueRow(title, subtitle, highlighted, onClick)

@file:JvmName("SettingsComponents")

package com.quarivan.android.ui

import androidx.compose.runtime.Composer

// The settings rows of SessionSettingsAndDiagnosticsSheets.kt under the facade name the "安全" section calls.

@JvmName("DefaultSettingsToggleRow")
fun settingsComponentsToggleRow(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer) =
    composer.composeDefault { RecomposeSettingsToggleRow(title, subtitle, checked, onCheckedChange) }

@JvmName("DefaultSettingsDivider")
fun settingsComponentsDivider(composer: Composer) = composer.composeDefault { RecomposeSettingsDivider() }

@file:JvmName("SettingsWidgets")

package com.quarivan.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The settings rows of SessionSettingsAndDiagnosticsSheets.kt under the facade name the "操作" section calls.

@JvmName("SectionDivider")
fun settingsWidgetsDivider(composer: Composer) = composer.composeDefault { RecomposeSettingsDivider() }

@JvmName("SwitchRow")
fun settingsWidgetsSwitchRow(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer) =
    composer.composeDefault { RecomposeSettingsToggleRow(title, subtitle, checked, onCheckedChange) }

@JvmName("SegmentOption")
fun settingsWidgetsSegmentOption(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit, composer: Composer) =
    composer.composeDefault { RecomposeSettingsSegmentChip(label, selected, modifier, onClick) }

@Composable
@JvmName("LinkButton")
fun settingsWidgetsLinkButton(
    title: String,
    subtitle: String? = null,
    titleColor: Long = UiColors.infoColor,
    enabled: Boolean = false,
    onClick: () -> Unit
) = ForwardSettingsActionRow(title, subtitle, titleColor, enabled, onClick)

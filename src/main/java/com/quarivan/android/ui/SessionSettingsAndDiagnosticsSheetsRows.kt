@file:JvmName("SessionSettingsAndDiagnosticsSheets")

package com.quarivan.android.ui

import androidx.compose.runtime.Composer

// The diagnostics rows of SessionSettingsAndDiagnosticsSheets.kt under the facade name CodecInfoSection calls.

@JvmName("DefaultDiagnosticsLabeledRow")
fun diagnosticsLabeledRow(label: String, value: String, composer: Composer) =
    composer.composeDefault { RecomposeDiagnosticsLabeledRow(label, value) }

@JvmName("DefaultDiagnosticsDecoderRow")
fun diagnosticsDecoderRow(label: String, value: String, showSpinner: Boolean, composer: Composer) =
    composer.composeDefault { RecomposeDiagnosticsDecoderRow(label, value, showSpinner) }

/** The FEC / NACK line of the live status section. */
@JvmName("DefaultDiagnosticsStackedRow")
fun diagnosticsStackedRow(composer: Composer, value: String) =
    composer.composeDefault { RecomposeDiagnosticsStackedRow("纠错 / 重传", value) }

@JvmName("DefaultSettingsDivider")
fun diagnosticsDivider(composer: Composer) = composer.composeDefault { RecomposeSettingsDivider() }

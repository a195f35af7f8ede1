package com.quarivan.android.ui

import androidx.compose.runtime.Composable

// DiagnosticsSheet of SessionSettingsAndDiagnosticsSheets.kt under the facade name its restart lambda
// (ComposableDialogLambda kind 1) calls.

@Composable
@JvmName("DiagnosticsSheet")
fun diagnosticsSheet(state: SessionUiState, onExportLogs: () -> Unit, onDismiss: () -> Unit) =
    DiagnosticsSheet(state, onExportLogs, onDismiss)

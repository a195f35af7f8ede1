package com.quarivan.android.ui

import androidx.compose.runtime.Composable

// SheetHeaderBar of SessionSettingsAndDiagnosticsSheets.kt under the facade name the gesture guide calls.

@Composable
@JvmName("SheetHeaderBar")
fun sheetHeaderBar(title: String, doneLabel: String = "完成", enabled: Boolean = false, onDone: () -> Unit) =
    SheetHeaderBar(title, doneLabel, enabled, onDone)

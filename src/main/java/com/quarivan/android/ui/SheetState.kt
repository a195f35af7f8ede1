package com.quarivan.android.ui

/** Collapsed or expanded sheet, the target state of the sheet's enter/exit transition (app.crypto.ActionCallback kind 19). */
enum class SheetState {
    Collapsed,
    Expanded,
}

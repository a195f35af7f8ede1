package com.quarivan.android.ui

/**
 * The bottom dock's mode (DockMode in the decompiled BottomDockView): the collapsed pill, the expanded
 * dock, the multi-select bar and the drop dock, in the ordinals BottomDockModeContent switches on; the
 * target state of the dock's enter/exit transition (app.crypto.ActionCallback kind 19).
 */
enum class SheetState {
    Collapsed,
    Expanded,
    MultiSelect,
    DragDrop,
}

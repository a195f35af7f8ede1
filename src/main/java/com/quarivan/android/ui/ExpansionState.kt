package com.quarivan.android.ui

/** A panel's expansion, the enum SheetStateIndexMap's switch map is built over. */
enum class ExpansionState {
    COLLAPSED,
    EXPANDED,
}

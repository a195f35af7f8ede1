/*
 * Plain value record for one display, compared and copied by its five fields.
 */
package com.quarivan.android.ui

data class DisplayItem(
    val displayID: Long,
    val name: String,
    val width: Int,
    val height: Int,
    val isVirtual: Boolean,
)

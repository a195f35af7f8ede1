/*
 * Immutable value holding one window's ID, title, app name and size.
 */
package com.quarivan.android.ui

data class ShareableWindowItem(
    val windowID: Long,
    val title: String,
    val appName: String,
    val width: Int,
    val height: Int,
)

@file:JvmName("HoneycombAppsViewKt")

package com.quarivan.android.ui

import androidx.compose.ui.graphics.toArgb

/** Fallback tile colours of the honeycomb atlas (AppIconAtlasBuilder): the app placeholders' accents, as ARGB. */
@JvmField
val palette: IntArray = appList.take(7).map { it.toArgb() }.toIntArray()

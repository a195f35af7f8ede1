@file:JvmName("OverviewSheetsKt")

package com.quarivan.android.ui

import app.remote.AppCategory

// The app categories, in the order of their chips; read by ActionCallback kind 7 when a chip is picked.
@JvmField
val appCategories: List<AppCategory> = AppCategory.entries

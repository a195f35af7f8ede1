@file:JvmName("RemoteAppsOverlayKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.Composable

// The machined deck row under the name ComposableDispatcher (mode 2) calls.
@Composable
fun showMachinedDeckRow(items: List<MachinedDeckItem>) = MachinedDeckRow(items)

@file:JvmName("ConnectHomeScreenKt")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A home settings section: its title as the home settings sheet shows it, then its rows in a card. */
@Composable
fun SettingsSectionCard(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = BrandTextTertiary, fontSize = 13.sp)
        Column(Modifier.fillMaxWidth().brandCard(18.dp)) { content() }
    }
}

// The section in the form HomeSettingsSheetContent calls, without $changed; its rows are a Java composable lambda.
fun ShowSettingsSection(title: String, content: Function2<*, *, *>, composer: Composer) =
    composer.composeDefault { SettingsSectionCard(title, content.unchecked()) }

@file:JvmName("TitledGroupsKt")

package com.quarivan.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A group of rows on a card (DelegatingComposable's other variant restarts it), under its title. */
@Composable
fun TitledGroup(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = BrandTextTertiary, fontSize = 13.sp)
        Column(Modifier.brandCard(14.dp).fillMaxWidth(), content = content)
    }
}

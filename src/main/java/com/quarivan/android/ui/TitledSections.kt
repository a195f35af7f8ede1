@file:JvmName("TitledSectionsKt")

package com.quarivan.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A settings section (DelegatingComposable variant 0 restarts it): its title over its content. */
@Composable
fun TitledSection(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = BrandTextTertiary, fontSize = 13.sp)
        content()
    }
}

@file:JvmName("SecurityV3Ui")
@file:JvmMultifileClass

package com.quarivan.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The fingerprint card under the name the decompiled twin calls (SettingsRowContent2). */
@Composable
@JvmName("FingerprintComparisonCardFlagged")
internal fun FingerprintComparisonCardFlagged(
    label: String,
    fingerprint: String,
    labelColor: Color,
    borderColor: Color,
    onCopy: () -> Unit,
) = FingerprintComparisonCard(label, fingerprint, labelColor, borderColor, onCopy)

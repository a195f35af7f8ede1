package com.quarivan.android.ui

import android.graphics.Bitmap

/**
 * 커서 정보. 비트맵 + 시각적 오프셋.
 */
data class CursorOverlay(
    val bitmap: Bitmap?,
    val logicalWidth: Float,
    val logicalHeight: Float,
    val hotSpotX: Float,
    val hotSpotY: Float,
    val isHidden: Boolean,
)

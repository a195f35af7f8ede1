package com.quarivan.android.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The transfer sheet's singleton lambdas that ComposableSingletons4 holds.

/** The sheet's drag handle. */
@OptIn(ExperimentalMaterial3Api::class)
object LambdaOneContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        composer.composeDefault { BottomSheetDefaults.DragHandle(color = Color(UiColors.accentColor.toULong())) }
}

/** The heading above the transfer queue. */
object LambdaTwoContent : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.composeDefault {
        Text(
            "传输队列",
            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
            color = Color(UiColors.accentColor.toULong()),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

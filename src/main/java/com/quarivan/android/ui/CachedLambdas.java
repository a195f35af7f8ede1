package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The shared label lambdas of the unlock card's save-password dialog (UnlockCardOverlay.kt:455).
 */
public final class CachedLambdas {
    public static final ComposableLambda confirmLabel = ComposableLambdaKt.composableLambdaInstance(619430516, false, TextButtonLabel.INSTANCE);
}

package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Content of the unlock text button. It shows a fingerprint prompt while idle, and a spinner with
 * status text while unlocking or while biometric verification is pending.
 */
public final class UnlockButtonContent implements Function3 {
    public final SessionUiState uiState;

    public UnlockButtonContent(SessionUiState sessionUiState) {
        this.uiState = sessionUiState;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        invoke((RowScope) scopeObject, (Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope textButtonScope, Composer composer, int changed) {
        // With the 17 mask, a result of 16 means neither the scope nor the changed input needs
        // recomposing, so skipping is allowed.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(490211374, changed, -1, "com.quarivan.android.ui.UnlockCardOverlay.<anonymous>.<anonymous> (UnlockCardOverlay.kt:203)");
        }
        boolean isUnlocking = uiState.getUnlocking();
        Modifier.Companion companion = Modifier.Companion;
        // The prompt shows only when neither an unlock nor a biometric check is in progress.
        // Either flag switches the button to the progress branch.
        if (!isUnlocking && !uiState.getUnlockBiometricInFlight()) {
            // The two branches use different group keys, so switching between them replaces the
            // group rather than trying to reuse the other branch's slots.
            composer.startReplaceGroup(2072705467);

            // The fingerprint vector is built once and cached.
            ImageVector drawerModelItem = P0.b_2.j;
            // This path builds the icon only when the shared field is still null. Every later
            // composition takes the stored instance.
            if (drawerModelItem == null) {
                j0.d_2 builder = new j0.d_2("Rounded.Fingerprint", false);
                int size = j0.H_2.a;
                d0.Z_2 solidColor = new d0.Z_2(d0.w_2.b);
                // The path is drawn as five closed subpaths, each ended by d(). Changing any
                // coordinate alters the shared icon for every later use.
                X1.y_2 defCircleModifier = E.q_2.g(17.81f, 4.47f);
                defCircleModifier.f(-0.08f, 0.0f, -0.16f, -0.02f, -0.23f, -0.06f);
                defCircleModifier.e(15.66f, 3.42f, 14.0f, 3.0f, 12.01f, 3.0f);
                defCircleModifier.f(-1.98f, 0.0f, -3.86f, 0.47f, -5.57f, 1.41f);
                defCircleModifier.f(-0.24f, 0.13f, -0.54f, 0.04f, -0.68f, -0.2f);
                defCircleModifier.f(-0.13f, -0.24f, -0.04f, -0.55f, 0.2f, -0.68f);
                defCircleModifier.e(7.82f, 2.52f, 9.86f, 2.0f, 12.01f, 2.0f);
                defCircleModifier.f(2.13f, 0.0f, 3.99f, 0.47f, 6.03f, 1.52f);
                defCircleModifier.f(0.25f, 0.13f, 0.34f, 0.43f, 0.21f, 0.67f);
                defCircleModifier.f(-0.09f, 0.18f, -0.26f, 0.28f, -0.44f, 0.28f);
                defCircleModifier.d();
                defCircleModifier.k(3.5f, 9.72f);
                defCircleModifier.f(-0.1f, 0.0f, -0.2f, -0.03f, -0.29f, -0.09f);
                defCircleModifier.f(-0.23f, -0.16f, -0.28f, -0.47f, -0.12f, -0.7f);
                defCircleModifier.f(0.99f, -1.4f, 2.25f, -2.5f, 3.75f, -3.27f);
                defCircleModifier.e(9.98f, 4.04f, 14.0f, 4.03f, 17.15f, 5.65f);
                defCircleModifier.f(1.5f, 0.77f, 2.76f, 1.86f, 3.75f, 3.25f);
                defCircleModifier.f(0.16f, 0.22f, 0.11f, 0.54f, -0.12f, 0.7f);
                defCircleModifier.f(-0.23f, 0.16f, -0.54f, 0.11f, -0.7f, -0.12f);
                defCircleModifier.f(-0.9f, -1.26f, -2.04f, -2.25f, -3.39f, -2.94f);
                defCircleModifier.f(-2.87f, -1.47f, -6.54f, -1.47f, -9.4f, 0.01f);
                defCircleModifier.f(-1.36f, 0.7f, -2.5f, 1.7f, -3.4f, 2.96f);
                defCircleModifier.f(-0.08f, 0.14f, -0.23f, 0.21f, -0.39f, 0.21f);
                defCircleModifier.d();
                defCircleModifier.k(9.75f, 21.79f);
                defCircleModifier.f(-0.13f, 0.0f, -0.26f, -0.05f, -0.35f, -0.15f);
                defCircleModifier.f(-0.87f, -0.87f, -1.34f, -1.43f, -2.01f, -2.64f);
                defCircleModifier.f(-0.69f, -1.23f, -1.05f, -2.73f, -1.05f, -4.34f);
                defCircleModifier.f(0.0f, -2.97f, 2.54f, -5.39f, 5.66f, -5.39f);
                defCircleModifier.m(5.66f, 2.42f, 5.66f, 5.39f);
                defCircleModifier.f(0.0f, 0.28f, -0.22f, 0.5f, -0.5f, 0.5f);
                defCircleModifier.m(-0.5f, -0.22f, -0.5f, -0.5f);
                defCircleModifier.f(0.0f, -2.42f, -2.09f, -4.39f, -4.66f, -4.39f);
                defCircleModifier.m(-4.66f, 1.97f, -4.66f, 4.39f);
                defCircleModifier.f(0.0f, 1.44f, 0.32f, 2.77f, 0.93f, 3.85f);
                defCircleModifier.f(0.64f, 1.15f, 1.08f, 1.64f, 1.85f, 2.42f);
                defCircleModifier.f(0.19f, 0.2f, 0.19f, 0.51f, 0.0f, 0.71f);
                defCircleModifier.f(-0.11f, 0.1f, -0.24f, 0.15f, -0.37f, 0.15f);
                defCircleModifier.d();
                defCircleModifier.k(16.92f, 19.94f);
                defCircleModifier.f(-1.19f, 0.0f, -2.24f, -0.3f, -3.1f, -0.89f);
                defCircleModifier.f(-1.49f, -1.01f, -2.38f, -2.65f, -2.38f, -4.39f);
                defCircleModifier.f(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                defCircleModifier.m(0.5f, 0.22f, 0.5f, 0.5f);
                defCircleModifier.f(0.0f, 1.41f, 0.72f, 2.74f, 1.94f, 3.56f);
                defCircleModifier.f(0.71f, 0.48f, 1.54f, 0.71f, 2.54f, 0.71f);
                defCircleModifier.f(0.24f, 0.0f, 0.64f, -0.03f, 1.04f, -0.1f);
                defCircleModifier.f(0.27f, -0.05f, 0.53f, 0.13f, 0.58f, 0.41f);
                defCircleModifier.f(0.05f, 0.27f, -0.13f, 0.53f, -0.41f, 0.58f);
                defCircleModifier.f(-0.57f, 0.11f, -1.07f, 0.12f, -1.21f, 0.12f);
                defCircleModifier.d();
                defCircleModifier.k(14.91f, 22.0f);
                defCircleModifier.f(-0.04f, 0.0f, -0.09f, -0.01f, -0.13f, -0.02f);
                defCircleModifier.f(-1.59f, -0.44f, -2.63f, -1.03f, -3.72f, -2.1f);
                defCircleModifier.f(-1.4f, -1.39f, -2.17f, -3.24f, -2.17f, -5.22f);
                defCircleModifier.f(0.0f, -1.62f, 1.38f, -2.94f, 3.08f, -2.94f);
                defCircleModifier.m(3.08f, 1.32f, 3.08f, 2.94f);
                defCircleModifier.f(0.0f, 1.07f, 0.93f, 1.94f, 2.08f, 1.94f);
                defCircleModifier.m(2.08f, -0.87f, 2.08f, -1.94f);
                defCircleModifier.f(0.0f, -3.77f, -3.25f, -6.83f, -7.25f, -6.83f);
                defCircleModifier.f(-2.84f, 0.0f, -5.44f, 1.58f, -6.61f, 4.03f);
                defCircleModifier.f(-0.39f, 0.81f, -0.59f, 1.76f, -0.59f, 2.8f);
                defCircleModifier.f(0.0f, 0.78f, 0.07f, 2.01f, 0.67f, 3.61f);
                defCircleModifier.f(0.1f, 0.26f, -0.03f, 0.55f, -0.29f, 0.64f);
                defCircleModifier.f(-0.26f, 0.1f, -0.55f, -0.04f, -0.64f, -0.29f);
                defCircleModifier.f(-0.49f, -1.31f, -0.73f, -2.61f, -0.73f, -3.96f);
                defCircleModifier.f(0.0f, -1.2f, 0.23f, -2.29f, 0.68f, -3.24f);
                defCircleModifier.f(1.33f, -2.79f, 4.28f, -4.6f, 7.51f, -4.6f);
                defCircleModifier.f(4.55f, 0.0f, 8.25f, 3.51f, 8.25f, 7.83f);
                defCircleModifier.f(0.0f, 1.62f, -1.38f, 2.94f, -3.08f, 2.94f);
                defCircleModifier.m(-3.08f, -1.32f, -3.08f, -2.94f);
                defCircleModifier.f(0.0f, -1.07f, -0.93f, -1.94f, -2.08f, -1.94f);
                defCircleModifier.m(-2.08f, 0.87f, -2.08f, 1.94f);
                defCircleModifier.f(0.0f, 1.71f, 0.66f, 3.31f, 1.87f, 4.51f);
                defCircleModifier.f(0.95f, 0.94f, 1.86f, 1.46f, 3.27f, 1.85f);
                defCircleModifier.f(0.27f, 0.07f, 0.42f, 0.35f, 0.35f, 0.61f);
                defCircleModifier.f(-0.05f, 0.23f, -0.26f, 0.38f, -0.47f, 0.38f);
                defCircleModifier.d();
                // All subpaths are added as one path with a single solid fill before the vector is
                // built and stored.
                j0.d_2.a(builder, defCircleModifier.d, solidColor);
                drawerModelItem = builder.b();
                P0.b_2.j = drawerModelItem;
            }
            // The content description is null because the text beside the icon already states the
            // action.
            T.B0_2.Icon_ww6aTOc(
                    drawerModelItem,
                    null,
                    androidx.compose.foundation.layout.c_2.m(companion, 20),
                    0,
                    composer,
                    432,
                    8
            );
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.q(companion, 8), composer, 6);
            T.i3.Text__4IGK_g(
                    "用指纹或锁屏密码解锁",
                    null,
                    0,
                    TextUnitKt.getSp(14.5), null,
                    FontWeight.Companion.getSemiBold(), null,
                    0L,
                    null,
                    null,
                    0L,
                    0, false, 0, 0, null, null,
                    composer,
                    199686,
                    0,
                    131030
            );
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2072193161);
            long primaryColor = UiColors.primaryColor;
            // The spinner is 18 in size and 2 in stroke, smaller than the 20-size icon it
            // replaces, with the same 8 spacer after it.
            T.u2.CircularProgressIndicator_LxG7B9w(
                    androidx.compose.foundation.layout.c_2.m(companion, 18),
                    primaryColor,
                    2,
                    0,
                    0,
                    composer,
                    390,
                    24
            );
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.q(companion, 8), composer, 6);
            // The unlocking state is read again here. When both flags are set, the unlocking text
            // wins over the waiting text.
            T.i3.Text__4IGK_g(
                    uiState.getUnlocking()
                            ? "正在解锁…"
                            : "等待验证…",
                    null,
                    0,
                    TextUnitKt.getSp(14.5), null,
                    FontWeight.Companion.getSemiBold(), null,
                    0L,
                    null,
                    null,
                    0L,
                    0, false, 0, 0, null, null,
                    composer,
                    199680,
                    0,
                    131030
            );
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/*
 * Lets one Function2 class stand for five composable calls: mode selects which screen function
 * receives the stored payload, the composer and the stored flags. Each mode casts payload to a
 * different type, so payload must match the mode: Function2 for 0, String for 1, List for 2,
 * Function3 for 3, and Function0 for any other value.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableDispatcher implements Function2 {
    public final int changedFlags;
    public final Object payload;
    public final int mode;

    public ComposableDispatcher(int changedFlags, int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only mode 0 sets bit 1 and routes the flags through updateChangedFlags, while
                // the other modes pass changedFlags unchanged; for example, stored flags of 6
                // become 7 before that call.
                int flags = this.changedFlags | 1;
                BrandKt.QuariVanTheme((Function2) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                String message = (String) this.payload;
                ConnectHomeScreenKt.showErrorBannerCard(composer2, this.changedFlags, message);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                List list = (List) this.payload;
                RemoteAppsOverlayKt.showMachinedDeckRow(list, composer3, this.changedFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SessionSettingsAndDiagnosticsSheetsKt.RecomposeGroupedSettingsCard((Function3) this.payload, composer4, this.changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SpaceOverviewViewKt.renderCloseCircleButton((Function0) this.payload, composer5, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}

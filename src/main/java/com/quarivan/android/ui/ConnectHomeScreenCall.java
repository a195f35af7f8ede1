/*
 * Holds every argument of one ConnectHomeScreen call so that Compose can replay the call when it
 * restarts the scope. The constructor captures the session controller, UI state, connection draft,
 * host list, wallpaper cache, tab index, username, five callbacks and three flag words. invoke
 * later receives only the Composer and feeds all captured values back to
 * ConnectHomeScreenKt.ConnectHomeScreen in the same positional order.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.crypto.BitmapDiskCache;

import com.quarivan.android.data.ConnectionDraft;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConnectHomeScreenCall implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final int $changedSecurity;
    public final SessionController controller;
    public final int currentTab;
    public final ConnectionDraft draft;
    public final List hosts;
    public final BitmapDiskCache wallpaperCache;
    public final Function0 onAction1;
    public final Function1 onActionWithDraft;
    public final Function1 onAction2;
    public final Function1 onAction3;
    public final Function1 onAction4;
    public final String username;
    public final SessionUiState uiState;

    /**
     * Parameter order differs from field order. i2, i3 and i4 become $changed, $changedSecurity
     * and $changed1, and the parameter named onTogglePin is stored as onAction3. Callers must pass
     * values in this constructor order, because swapping two ints or two Function1 values still
     * compiles.
     */
    public ConnectHomeScreenCall(SessionController sessionController, SessionUiState sessionUiState, ConnectionDraft connectionDraft, List list, BitmapDiskCache bitmapDiskCache, int i, String str, Function0 function0, Function1 function1, Function1 function12, Function1 onTogglePin, Function1 function13, int i2, int i3, int i4) {
        this.controller = sessionController;
        this.uiState = sessionUiState;
        this.draft = connectionDraft;
        this.hosts = list;
        this.wallpaperCache = bitmapDiskCache;
        this.currentTab = i;
        this.username = str;
        this.onAction1 = function0;
        this.onActionWithDraft = function1;
        this.onAction2 = function12;
        this.onAction3 = onTogglePin;
        this.onAction4 = function13;
        this.$changed = i2;
        this.$changedSecurity = i3;
        this.$changed1 = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 0 ORed in before updateChangedFlags. The second word
        // is normalized as it is, and $changed1 is passed through untouched as the last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changedSecurity);
        Function1 onAction4 = this.onAction4;
        ConnectHomeScreenKt.ConnectHomeScreen(this.controller, this.uiState, this.draft, this.hosts, this.wallpaperCache, this.currentTab, this.username, this.onAction1, this.onActionWithDraft, this.onAction2, this.onAction3, onAction4, composer, updateChangedFlags, updateChangedFlags2, this.$changed1);
        return Unit.INSTANCE;
    }
}

/*
 * Starts a connection to a host chosen from the recent-hosts list and runs as a no-argument click
 * callback. The constructor captures the host entry, the current draft, the session controller,
 * the connected callback and four Compose state holders. invoke builds a draft and a display label
 * from the entry, then passes everything to ConnectHomeScreenKt.handleConnectRequest in one call.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import com.quarivan.android.data.ConnectionDraft;
import com.quarivan.android.data.RecentHostEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectRecentHostAction implements Function0 {
    public final SessionController $sessionController;
    public final ConnectionDraft $connectionDraft;
    public final RecentHostEntry $host;
    public final W1.c_2 $onConnected;
    /**
     * These four state holders are not read here. They are forwarded in this order: connecting
     * flag, error text, status message, permission dialog flag.
     */
    public final MutableState<Boolean> $isConnecting$delegate;
    public final MutableState<String> $connectionError$delegate;
    public final MutableState<String> $connectionStatusMessage$delegate;
    public final MutableState<Boolean> $permissionDialogOpen$delegate;

    /**
     * The argument order is host, draft, controller, callback, then the four states. Two Boolean
     * states and two String states share types, so a swapped pair would still compile.
     */
    public ConnectRecentHostAction(RecentHostEntry recentHostEntry, ConnectionDraft connectionDraft, SessionController sessionController, W1.c_2 oneArgAction, MutableState<Boolean> mutableState, MutableState<String> mutableState2, MutableState<String> mutableState3, MutableState<Boolean> mutableState4) {
        this.$host = recentHostEntry;
        this.$connectionDraft = connectionDraft;
        this.$sessionController = sessionController;
        this.$onConnected = oneArgAction;
        this.$isConnecting$delegate = mutableState;
        this.$connectionError$delegate = mutableState2;
        this.$connectionStatusMessage$delegate = mutableState3;
        this.$permissionDialogOpen$delegate = mutableState4;
    }

    @Override
    public final Object invoke() {
        RecentHostEntry recentHostEntry = this.$host;
        // Derives the draft for this request from the captured draft combined with the chosen
        // entry, passing the literal false.
        ConnectionDraft connectionDraftDraftFromRecentHost = ConnectHomeScreenKt.draftFromRecentHost(this.$connectionDraft, recentHostEntry, false);
        // The label depends on the route. Relay entries show the device ID formatted by
        // NumberGrouping.formatGroupedDots, and direct entries show directHost and directPort
        // joined by a colon.
        String strFormatGroupedDots = recentHostEntry.getUseRelay() ? NumberGrouping.formatGroupedDots(recentHostEntry.getDeviceID()) : recentHostEntry.getDirectHost() + ":" + recentHostEntry.getDirectPort();
        SessionController sessionController = this.$sessionController;
        W1.c_2 oneArgAction = this.$onConnected;
        MutableState<Boolean> mutableState = this.$isConnecting$delegate;
        MutableState<String> mutableState2 = this.$connectionError$delegate;
        MutableState<String> mutableState3 = this.$connectionStatusMessage$delegate;
        MutableState<Boolean> mutableState4 = this.$permissionDialogOpen$delegate;
        String hostName = recentHostEntry.getHostName();
        String id = recentHostEntry.getId();
        // Besides the states and draft, this passes the host name, the label, the literal true and
        // the entry id, in positions that must match handleConnectRequest's parameters.
        ConnectHomeScreenKt.handleConnectRequest(sessionController, oneArgAction, mutableState, mutableState2, mutableState3, mutableState4, connectionDraftDraftFromRecentHost, hostName, strFormatGroupedDots, true, id);
        return Unit.INSTANCE;
    }
}

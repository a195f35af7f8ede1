/*
 * Closes the peer-to-peer session from a Runnable. When notifyServer is set, it first sends a
 * sessionClosed control message, and then it always resets the client.
 */
package com.quarivan.android.ui;

import app.remote.SecureSessionChannel;

import com.quarivan.android.protocol.WireMessages;

import org.json.JSONObject;

import kotlin.ResultKt;

public final class SessionCloseRunnable implements Runnable {
    public final boolean notifyServer;
    public final SessionController sessionController;
    public final boolean compressed;
    public final SecureSessionChannel crypto;

    public SessionCloseRunnable(boolean notifyServer, SessionController sessionController, boolean compressed, SecureSessionChannel secureSessionChannel) {
        this.notifyServer = notifyServer;
        this.sessionController = sessionController;
        this.compressed = compressed;
        this.crypto = secureSessionChannel;
    }

    @Override
    public final void run() {
        boolean notifyServer = this.notifyServer;
        SessionController sessionController = this.sessionController;
        boolean compressed = this.compressed;
        SecureSessionChannel crypto = this.crypto;
        if (notifyServer) {
            try {
                // The message carries reason user and reconnect false.
                byte[] control = WireMessages.INSTANCE.control("sessionClosed", new JSONObject().put("reason", "user").put("reconnect", false));
                // The bytes are encrypted only when the compressed flag is set and the channel
                // reports established; otherwise they are sent as built.
                if (compressed && crypto.established) {
                    control = crypto.encryptControl(control);
                }
                sessionController.p2pClient.send(control);
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
        }
        sessionController.p2pClient.reset();
    }
}

package com.quarivan.android.ui;

import app.remote.SecureSessionChannel;
import kotlin.jvm.functions.Function0;

/**
 * Runs a single send that is abandoned if a newer connection has replaced the one it was queued
 * for, and always runs its completion callback.
 */
public final class PayloadSendTask implements Runnable {
    public final SessionController controller;
    public final long generation;
    public final boolean compress;
    public final SecureSessionChannel codec;
    public final byte[] payload;
    public final Function0 onComplete;

    public PayloadSendTask(
            SessionController controller,
            long generation,
            boolean compress,
            SecureSessionChannel codec,
            byte[] payload,
            Function0 onComplete
    ) {
        this.controller = controller;
        this.generation = generation;
        this.compress = compress;
        this.codec = codec;
        this.payload = payload;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        SessionController controller = this.controller;
        long generation = this.generation;
        try {
            // Skip the send when the connection was replaced after this task was queued.
            if (controller.connectionGeneration.get() == generation) {
                byte[] bytes = payload;
                boolean wantsEncrypt = compress;
                // The compress flag gates encryption. When the codec has no established session,
                // the payload goes out unencrypted even if the flag is set.
                if (wantsEncrypt && codec.established) {
                    bytes = codec.encryptControl(bytes);
                }
                controller.p2pClient.send(bytes);
            }
        } finally {
            Function0 onComplete = this.onComplete;
            if (onComplete != null) {
                onComplete.invoke();
            }
        }
    }
}

/*
 * Sends a short burst of LAN hello datagrams from a shared socket toward one candidate address.
 * Before each send it checks the relay transport's connected flag, whether the socket is closed,
 * and whether the session has already validated this endpoint key. It is meant to run on a thread
 * that is allowed to block for the pauses between sends.
 */
package app.hosts;

import kotlin.jvm.internal.Intrinsics;
import app.remote.P2pAuthSession;

import org.jetbrains.annotations.NotNull;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/** 向对端候选地址打洞：最多发送 4 次，每次间隔 200ms；端点已入选或连接结束时停止。 */
public final class HolePunchTask implements Runnable {
    public final com.quarivan.android.net.RelayTransport manager;
    public final DatagramSocket socket;
    public final P2pAuthSession payloadBuilder;
    public final String endpointKey;
    public final InetSocketAddress target;

    public HolePunchTask(@NotNull final com.quarivan.android.net.RelayTransport manager,
                         @NotNull final DatagramSocket socket,
                         @NotNull final P2pAuthSession payloadBuilder,
                         @NotNull final String endpointKey,
                         @NotNull final InetSocketAddress target) {
        this.manager = manager;
        this.socket = socket;
        this.payloadBuilder = payloadBuilder;
        this.endpointKey = endpointKey;
        this.target = target;
    }

    @Override
    public void run() {
        final com.quarivan.android.net.RelayTransport manager = this.manager;
        final DatagramSocket socket = this.socket;
        final P2pAuthSession payloadBuilder = this.payloadBuilder;
        final String endpointKey = this.endpointKey;
        final InetSocketAddress target = this.target;

        final int maxAttempts = 4;
        for (int attempt = 0; attempt < maxAttempts; attempt++) {
            // These conditions are checked before every send, so a disconnect or a closed socket
            // also cuts short a burst that is already running.
            if (!manager.connected || socket.isClosed()) break;
            // areEqual tolerates a null validated value, which simply never matches a key.
            if (Intrinsics.areEqual(payloadBuilder.validated, endpointKey)) break;  // 已入选
            try {
                final byte[] bytes = payloadBuilder.buildLanHello(endpointKey);
                // Only the first 48 bytes of the built hello are sent. A shorter array makes the
                // packet constructor throw, and the catch below absorbs that like any failed send,
                // while the attempt still counts.
                socket.send(new DatagramPacket(bytes, 48, target));
            } catch (final Exception ignored) {
            }
            // No pause follows the last attempt, so a full run waits at most 3 × 200 ms = 600 ms
            // in total.
            if (attempt == maxAttempts - 1) break;
            try {
                Thread.sleep(200L);
            } catch (final InterruptedException interrupted) {
                // An interrupt during a pause ends the burst at once.
                break;
            }
        }
    }
}

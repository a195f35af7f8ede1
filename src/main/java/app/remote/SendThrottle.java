/*
 * Holds a fixed 2500 ms minimum interval and a mutable last-send time that starts at
 * Long.MIN_VALUE.
 */
package app.remote;

public final class SendThrottle {
    public final long   minIntervalMs;
    public long          lastSentAt = Long.MIN_VALUE;

    public SendThrottle() {
        this.minIntervalMs = 2500L;
    }
}

package app.remote;

import K1.p_2;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Entries are built with 250. Times use Locale.US so the digits stay ASCII whatever the device
 * locale.
 */
public final class RecentLog {
    public final p_2 entries = new p_2(250);
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

    public RecentLog() {
    }

    /**
     * An empty log returns K1.A_2.d. Otherwise at most limit entries are taken. The method is
     * synchronized so the read does not interleave with changes to entries.
     */
    public final synchronized List getRecentEntries(int limit) {
        List recent;
        if (this.entries.isEmpty()) {
            recent = K1.A_2.d;
        } else {
            int count = this.entries.size();
            if (limit <= count) {
                count = limit;
            }

            recent = K1.s_2.N0(K1.s_2.Q0(this.entries), count);
        }

        return recent;
    }
}

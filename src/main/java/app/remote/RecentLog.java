package app.remote;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Entries are built with 250. Times use Locale.US so the digits stay ASCII whatever the device
 * locale.
 */
public final class RecentLog {
    public final kotlin.collections.ArrayDeque entries = new kotlin.collections.ArrayDeque(250);
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

    public RecentLog() {
    }

    /**
     * An empty log returns EmptyList.INSTANCE. Otherwise at most limit entries are taken. The method is
     * synchronized so the read does not interleave with changes to entries.
     */
    public final synchronized List getRecentEntries(int limit) {
        List recent;
        if (this.entries.isEmpty()) {
            recent = EmptyList.INSTANCE;
        } else {
            int count = this.entries.size();
            if (limit <= count) {
                count = limit;
            }

            recent = CollectionsKt.takeLast(CollectionsKt.toList(this.entries), count);
        }

        return recent;
    }
}

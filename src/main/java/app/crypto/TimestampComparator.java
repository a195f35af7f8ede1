/*
 * Sorts recent host entries by last connection time, or identity pins by last verification time,
 * newest first. The mode chooses the record type.
 */
package app.crypto;

import com.quarivan.android.data.HostIdentityPin;
import com.quarivan.android.data.RecentHostEntry;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
    public final int mode;

    public TimestampComparator(int mode) {
        this.mode = mode;
    }

    /** Orders newest first. */
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The arguments are swapped, so larger timestamps sort earlier. Mode 0 casts to
                // RecentHostEntry and every other mode to HostIdentityPin, so mixed types throw
                // ClassCastException.
                return ComparisonsKt.compareValues(((RecentHostEntry) obj2).getLastConnectedAtMs(), ((RecentHostEntry) obj).getLastConnectedAtMs());
            default:
                return ComparisonsKt.compareValues(((HostIdentityPin) obj2).getLastVerifiedAtUtc(), ((HostIdentityPin) obj).getLastVerifiedAtUtc());
        }
    }
}

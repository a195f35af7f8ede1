/*
 * Comparator whose behaviour depends on mode. Mode 0 orders map entries by the horizontal center
 * of their BoundsRect values; any other mode orders strings by length.
 */
package app.remote;


import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import java.util.Map;

public final class EntryOrderComparator implements Comparator {
    public final int mode;

    public EntryOrderComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                return ComparisonsKt.compareValues(((BoundsRect) ((Map.Entry) first).getValue()).centerX(), ((BoundsRect) ((Map.Entry) second).getValue()).centerX());
            default:
                // Longer strings sort first
                return ComparisonsKt.compareValues(((String) second).length(), ((String) first).length());
        }
    }
}

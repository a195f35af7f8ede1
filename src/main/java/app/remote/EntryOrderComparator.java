package app.remote;

import a.a_2;

import java.util.Comparator;
import java.util.Map;

/**
 * Mode 0 orders map entries holding BoundsRect values by their centerX. Any other mode treats both
 * items as strings and orders them by length.
 */
public final class EntryOrderComparator implements Comparator {
    public final int mode;

    public EntryOrderComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                return a_2.k(((BoundsRect) ((Map.Entry) first).getValue()).centerX(), ((BoundsRect) ((Map.Entry) second).getValue()).centerX());
            default:
                // Longer strings sort first
                return a_2.k(((String) second).length(), ((String) first).length());
        }
    }
}

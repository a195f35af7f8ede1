/*
 * Orders LanDiscoveredHost entries by name, ignoring case, for the published host list.
 */
package app.hosts;

import java.util.Comparator;
import java.util.Locale;

public final class ServiceNameComparator implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        String name = ((LanDiscoveredHost) o).name;
        // Locale.ROOT makes the lowercasing independent of the device locale, so the order does
        // not change between languages.
        Locale obj = Locale.ROOT;
        String obj1 = name.toLowerCase(obj);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj1, "toLowerCase(...)");
        String obj2 = ((LanDiscoveredHost) o2).name.toLowerCase(obj);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "toLowerCase(...)");
        // For two non-null lowercased names this is plain String.compareTo, which orders by UTF-16
        // code units.
        return kotlin.comparisons.ComparisonsKt.compareValues(obj1, obj2);
    }
}

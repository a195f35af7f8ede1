/*
 * Comparator that breaks the ties of a wrapped comparator, with mode choosing how. Mode 0 falls
 * back to the Comparable keys of two map entries. Mode 1, set by the single-argument constructor,
 * falls back to the layout z-order of two semantics nodes. Any other mode falls back to the nodes'
 * integer ids.
 */
package app.remote;


import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import java.util.Map;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;

public final class ChainedComparator implements Comparator {
    public final int mode;
    public final Comparator delegate;

    public ChainedComparator(Comparator comparator, int mode) {
        this.mode = mode;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare;
        switch (this.mode) {
            case 0:
                int compare2 = ((EntryOrderComparator) this.delegate).compare(first, second);
                // compareValues orders a null key before a non-null one, so among entries with
                // equal centers a null key sorts first.
                return compare2 == 0 ? ComparisonsKt.compareValues((Comparable) ((Map.Entry) first).getKey(), (Comparable) ((Map.Entry) second).getKey()) : compare2;
            case 1:
                compare = this.delegate.compare(first, second);
                return compare == 0 ? LayoutNode.Companion.getZComparator$ui_release().compare(((SemanticsNode) first).getLayoutNode$ui_release(), ((SemanticsNode) second).getLayoutNode$ui_release()) : compare;
            default:
                compare = ((ChainedComparator) this.delegate).compare(first, second);
                return compare != 0 ? compare : ComparisonsKt.compareValues(Integer.valueOf(((SemanticsNode) first).getId()), Integer.valueOf(((SemanticsNode) second).getId()));
        }
    }

    public ChainedComparator(Comparator comparator) {
        this.mode = 1;
        this.delegate = comparator;
    }
}

/*
 * Sorts File objects by lastModified with the two arguments swapped, so a later timestamp compares
 * as smaller; any element that is not a File fails the cast.
 */
package com.quarivan.android.ui;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileModifiedComparator implements Comparator {
    // Orders files newest first.
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}

/*
 * Fills a LazyListScope with content for a file-transfer sheet. It always adds an "actions" entry
 * built from the enabled flag and four actions, then a "queue_header" entry. After those comes
 * either a single "empty" entry or one interval covering every queued item. Each entry is handed
 * to C.m_2.Y with a string key and composable content. The interval's key, type and content
 * lambdas all capture the same list, so the number of rows equals the list size.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lambdas.KeySelector;
import androidx.compose.foundation.lazy.LazyListScope;

public final class QueueLazyListBuilder implements Function1 {

    /**
     * Queued items that drive the rows. An empty list produces only the "empty" entry.
     */
    public final List $items;

    public final boolean $enabled;

    public final Function0 $onAction1;

    public final Function0 $onAction2;

    public final Function0 $onAction3;

    public final Function0 $onAction4;

    /**
     * The header, row and footer content callbacks are passed together into each item's content
     * lambda.
     */
    public final Function1 $footerContent;

    public final Function1 $rowContent;

    public final Function1 $headerContent;

    /**
     * Takes the header callback before the row and footer callbacks, the reverse of their field
     * order.
     */
    public QueueLazyListBuilder(List list, boolean enabled, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function1 headerContent, Function1 rowContent, Function1 footerContent) {
        this.$items = list;
        this.$enabled = enabled;
        this.$onAction1 = onAction1;
        this.$onAction2 = onAction2;
        this.$onAction3 = onAction3;
        this.$onAction4 = onAction4;
        this.$headerContent = headerContent;
        this.$rowContent = rowContent;
        this.$footerContent = footerContent;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        // The "actions" entry is always added first, ahead of the header and the rows.
        C.m_2.Y(LazyColumn, "actions", ComposableLambdaKt.composableLambdaInstance(2025218692, true, new FileTransferSheetContent(this.$enabled, this.$onAction1, this.$onAction2, this.$onAction3, this.$onAction4)), 2);
        C.m_2.Y(LazyColumn, "queue_header", ComposableSingletons4.lambdaTwo, 2);
        List list = this.$items;
        // For example, an empty list adds only "empty" after the header, while three items make
        // one interval of size 3.
        if (list.isEmpty()) {
            C.m_2.Y(LazyColumn, "empty", ComposableSingletons4.lambdaThree, 2);
        } else {
            // One interval holding a keyed row for every queued item
            KeySelector keySelector = new KeySelector(27);
            int size = list.size();
            // The item key lambda combines the key selector with the list, so it can derive each
            // row's key from its element.
            B.p0_2 itemKey = new B.p0_2(25, keySelector, list);
            ItemTypeLambda itemType = new ItemTypeLambda(list, 0);
            // onAction4 is passed to both the actions entry and every row's content.
            ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(-632812321, true, new FileTransferItemsLambda(list, this.$enabled, this.$headerContent, this.$rowContent, this.$onAction4, this.$footerContent));
            C.j_2 interval = new C.j_2(itemKey, itemType, itemContent);
            interval.a(LazyColumn, size);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Deferred composable call that forwards a stored title, content lambda and change flags to one of
 * two titled layouts once a composer is supplied.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Re-runs a titled composable; variant 0 takes two-argument content, any other variant three-argument content. */
public final class DelegatingComposable implements Function2 {
    public final int variant;
    public final String title;
    public final Function content;
    /**
     * Passed through unchanged as the change flags of the delegated call, in place of any flags
     * handed to invoke.
     */
    public final int changedFlags;

    public DelegatingComposable(String title, Function content, int changedFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, as the composer. The content is cast to the arity the
        // variant expects, so a lambda of the wrong arity fails with ClassCastException.
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Function content = this.content;
        switch (variant) {
            case 0: {
                Function2 function2 = (Function2) content;
                TitledSectionsKt.TitledSection(this.title, function2, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Function3 function3 = (Function3) content;
                TitledGroupsKt.TitledGroup(this.title, function3, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Adapts a Kotlin function to java.util.function.Predicate. Every mode casts the stored function
 * to LabelCallback, calls it with the tested object and unboxes the Boolean result.
 */
package app.crypto;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

// Functional predicate implementations
public final class FunctionPredicate implements Predicate {
    public final int mode;
    public final Function1 function;
    public FunctionPredicate(int mode, Function1 function) {
        this.mode = mode;
        this.function = function;
    }
    @Override
    public final boolean test(Object op) {
        switch (mode) {
            case 0: return (Boolean) ((LabelCallback) function).invoke(op);
            default: return (Boolean) ((LabelCallback) function).invoke(op);
        }
    }
}

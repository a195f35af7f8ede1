package functions;

import kotlin.jvm.functions.Function1;

/** Stands in for kotlin.jvm.functions.Function1 on the project's own one-argument lambda classes. */
public interface ValueCallback extends Function1 {
}

/*
 * Acts as a two-argument callback whose behaviour is picked by kind, with target holding the
 * matching captured object. Kind 0 adds each float delta to a Ref.FloatRef running total and
 * ignores the pointer change. Any other kind serves as a fold step over a coroutine context. It
 * compares each element with the element under the same key in the SafeCollector's collect context
 * and returns either an incremented count or Integer.MIN_VALUE. It throws when the emitting Job
 * does not lead up to the collecting Job through ScopeCoroutine parents.
 */
package com.quarivan.android.ui;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ContextFoldLambda implements Function2 {

    /**
     * 0 selects delta accumulation; every other value selects the context check.
     */
    public final int kind;

    /**
     * Must be a Ref.FloatRef when kind is 0 and a SafeCollector otherwise, or the casts below
     * fail.
     */
    public final Serializable target;

    public ContextFoldLambda(int kind, Serializable serializable) {
        this.kind = kind;
        this.target = serializable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Adds each delta to the captured running total
                PointerInputChange change = (PointerInputChange) obj;
                // The second argument is unboxed as a Float; the first is cast but never used.
                float delta = (Float) obj2;
                ((Ref.FloatRef) this.target).element += delta;
                return Unit.INSTANCE;
            }
            default: {
                // Counts the context elements that match the collecting context and rejects
                // emissions coming from a coroutine other than the collecting one
                int count = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                // This is null when the collect context has no element with this key.
                CoroutineContext.Element collectElement = ((SafeCollector) this.target).collectContext.get(key);
                int result;
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emittingJob = (Job) element;
                    // Climbs from the emitting Job through ScopeCoroutine parent handles. It stops
                    // at the collecting Job, at a Job that is not a ScopeCoroutine, or at null.
                    while (true) {
                        Job parent = null;
                        // A null Job, either at the start or after a parent handle without a
                        // parent, ends the walk with null.
                        if (emittingJob == null) {
                            emittingJob = null;
                            break;
                        }
                        if (emittingJob == collectJob || !(emittingJob instanceof ScopeCoroutine)) {
                            break;
                        }
                        ScopeCoroutine scopeCoroutine = (ScopeCoroutine) emittingJob;
                        ChildHandle parentHandle = scopeCoroutine.getParentHandle$kotlinx_coroutines_core();
                        if (parentHandle != null) {
                            parent = parentHandle.getParent();
                        }
                        emittingJob = parent;
                    }
                    // Throws if the walk stopped anywhere other than the collecting Job. If both
                    // Jobs are null they compare equal and no exception is thrown.
                    if (emittingJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emittingJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // The Job entry counts only when the collecting Job exists. For example, a
                    // count of 2 becomes 3, and it stays 2 when both Jobs are null.
                    result = collectJob != null ? count + 1 : count;
                } else {
                    // Any element that is not the same instance as the collect context's element
                    // turns the result into Integer.MIN_VALUE instead of a count.
                    result = element != collectElement ? Integer.MIN_VALUE : count + 1;
                }
                return result;
            }
        }
    }
}

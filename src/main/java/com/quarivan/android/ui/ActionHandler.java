package com.quarivan.android.ui;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode picks one of four behaviours; the two-argument constructor always sets mode 2.
 */
public final class ActionHandler implements Function3 {
    public final int mode;
    public final Object this$0;
    public final Object $it;

    public ActionHandler(int mode, Object target, Object callback) {
        this.mode = mode;
        this.this$0 = target;
        this.$it = callback;
    }

    public ActionHandler(Object target, Function1 callback) {
        this.mode = 2;
        this.$it = callback;
        this.this$0 = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            // The action is forwarded first, then the callback always receives FALSE.
            case 0: {
                String action = (String) obj;
                String id = (String) obj2;
                Long value = (Long) obj3;
                Intrinsics.checkNotNullParameter(action, "action");
                Intrinsics.checkNotNullParameter(id, "id");
                ((Function3) this.this$0).invoke(action, id, value);
                ((Function1) this.$it).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                String action2 = (String) obj;
                String appID = (String) obj2;
                Long value2 = (Long) obj3;
                Intrinsics.checkNotNullParameter(action2, "action");
                Intrinsics.checkNotNullParameter(appID, "appID");
                ((Function3) this.this$0).invoke(action2, appID, value2);
                // Only "newWindow" triggers the follow-up callback; every other action is just
                // forwarded.
                if (action2.equals("newWindow")) {
                    ((Function0) this.$it).invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineContext context = (CoroutineContext) obj3;
                l2.a_2.a((Function1) this.$it, this.this$0, context);
                return Unit.INSTANCE;
            }
            default: {
                AtomicReferenceFieldUpdater updater = o2.c_2.g;
                o2.b_2 holder = (o2.b_2) this.$it;
                Object owner = holder.e;
                o2.c_2 target = (o2.c_2) this.this$0;
                // The updater writes holder.e into the target before e is called with that same
                // value.
                updater.set(target, owner);
                target.e(holder.e);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Routes one three-argument invoke to one of four behaviours, chosen by mode, using the captured
 * this$0 and $it objects. Modes 0 and 1 cast the arguments to an action string, an identifier
 * string and a Long, forward them to this$0 and then call $it. Mode 2 hands $it, this$0 and the
 * third argument to l2.a_2.a. Any other mode copies holder.e into the target object. Every branch
 * returns J1.n_2.a.
 */
package com.quarivan.android.ui;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ActionHandler implements W1.f_2 {
    public final int mode;
    public final Object this$0;
    public final Object $it;

    public ActionHandler(int mode, Object target, Object callback) {
        this.mode = mode;
        this.this$0 = target;
        this.$it = callback;
    }

    /**
     * Fixes mode at 2, so $it must be the W1.c_2 callback that branch casts it to.
     */
    public ActionHandler(Object target, W1.c_2 callback) {
        this.mode = 2;
        this.$it = callback;
        this.this$0 = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                String action = (String) obj;
                String id = (String) obj2;
                Long value = (Long) obj3;
                X1.k_2.e(action, "action");
                X1.k_2.e(id, "id");
                ((W1.f_2) this.this$0).invoke(action, id, value);
                ((W1.c_2) this.$it).invoke(Boolean.FALSE);
                return J1.n_2.a;
            }
            case 1: {
                String action2 = (String) obj;
                String appID = (String) obj2;
                Long value2 = (Long) obj3;
                X1.k_2.e(action2, "action");
                X1.k_2.e(appID, "appID");
                ((W1.f_2) this.this$0).invoke(action2, appID, value2);
                // $it runs only for the exact action string newWindow, and every other action
                // stops after being forwarded.
                if (action2.equals("newWindow")) {
                    ((W1.a_2) this.$it).invoke();
                }
                return J1.n_2.a;
            }
            case 2: {
                N1.i_2 context = (N1.i_2) obj3;
                l2.a_2.a((W1.c_2) this.$it, this.this$0, context);
                return J1.n_2.a;
            }
            default: {
                AtomicReferenceFieldUpdater updater = o2.c_2.g;
                o2.b_2 holder = (o2.b_2) this.$it;
                Object owner = holder.e;
                o2.c_2 target = (o2.c_2) this.this$0;
                // The updater stores holder.e in the target's field before target.e is called with
                // the same value.
                updater.set(target, owner);
                target.e(holder.e);
                return J1.n_2.a;
            }
        }
    }
}

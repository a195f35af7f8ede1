/*
 * Packs many unrelated one-argument callbacks into a single Function1 class and picks the body by
 * kind in invoke. The cases do list-index lookups, placement calls on a layout scope, MotionEvent
 * dispatch and value selection from sizes held in State. Others are DisposableEffectScope bodies
 * that register an object and return a B.o0_2 for it, handlers taking a Throwable that remove or
 * release registered objects, and velocity and scroll-delta handling. The constructor fixes kind,
 * target and captured, and each case casts them to the types it expects. A caller must pair each
 * kind with matching objects, or the casts throw ClassCastException.
 */
package com.quarivan.android.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputConnection;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DispatchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchLambda(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.target = obj;
        this.captured = obj2;
    }

    /**
     * Second object fixed at construction; its type depends on kind, for example a List for kinds
     * 0 and 1.
     */
    public final Object captured;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Defaults used by cases 4, 6 and 23. Sizes stay 0 when no State is found, dispatchResult
        // starts at 2 and becomes 3 when the touch callback returns false, and fallback 0 replaces
        // a NaN vertical velocity.
        long initialSize = 0;
        long targetSize = 0;
        int dispatchResult = 2;
        boolean hasSpec = false;
        float fallback = 0.0f;
        switch (this.kind) {
            // Kinds 0 and 1 are identical. The Number argument indexes the captured List, and the
            // element goes to the target's invoke. An index out of range throws
            // IndexOutOfBoundsException from List.get.
            case 0:
                int intValue = ((Number) obj).intValue();
                Object obj2 = ((List) this.captured).get(intValue);
                return ((ValueCallback) this.target).invoke(obj2);
            case 1:
                int intValue2 = ((Number) obj).intValue();
                Object obj3 = ((List) this.captured).get(intValue2);
                return ((ValueCallback) this.target).invoke(obj3);
            // Kinds 2 and 3 both call s0.T_2.i with the target at offset 0,0. They differ only in
            // which captured field supplies the block argument.
            case 2:
                s0.T_2 layoutScope = (s0.T_2) obj;
                Function1 layerBlock = ((d0.p_2) this.captured).q;
                s0.T_2.i(layoutScope, (s0.U_2) this.target, 0, 0, layerBlock, 4);
                return Unit.INSTANCE;
            case 3:
                s0.T_2 layoutScope2 = (s0.T_2) obj;
                A0.j_2 layer = ((d0.Y_2) this.captured).G;
                s0.T_2.i(layoutScope2, (s0.U_2) this.target, 0, 0, layer, 4);
                return Unit.INSTANCE;
            case 4:
                MotionEvent motionEvent = (MotionEvent) obj;
                int actionMasked = motionEvent.getActionMasked();
                o0.y_2 pointerHandler = (o0.y_2) this.captured;
                // Only a masked action of 0 (ACTION_DOWN) writes into the target: 2 when the
                // callback returns true, 3 when it returns false. Every other action forwards the
                // event and ignores the callback's result.
                if (actionMasked == 0) {
                    S0.c_2 valueCallback = pointerHandler.d;
                    if (valueCallback == null) {
                        // An unset callback throws UninitializedPropertyAccessException, so the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                        throw null;
                    }
                    if (!((Boolean) valueCallback.invoke(motionEvent)).booleanValue()) {
                        dispatchResult = 3;
                    }
                    ((E.g0_2) this.target).d = dispatchResult;
                } else {
                    S0.c_2 valueCallback2 = pointerHandler.d;
                    if (valueCallback2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                        throw null;
                    }
                    valueCallback2.invoke(motionEvent);
                }
                return Unit.INSTANCE;
            case 5:
                s0.T_2 layoutScope3 = (s0.T_2) obj;
                // Reads a float from the captured object's state and passes it to placeableNode.T,
                // together with the zero offset combined with placeableNode.h by P0.k_2.c.
                float floatValue = ((s.D_2) this.captured).c.getFloatValue();
                s0.U_2 placeableNode = (s0.U_2) this.target;
                layoutScope3.getClass();
                long offset = P0.e_2.b(0, 0);
                s0.T_2.a(layoutScope3, placeableNode);
                placeableNode.T(P0.k_2.c(offset, placeableNode.h), floatValue, null);
                return Unit.INSTANCE;
            case 6:
                t.i0_2 animatedScopeHolder = (t.i0_2) obj;
                s.r_2 animatedScope = (s.r_2) this.target;
                // Looks up State entries for the holder's b() and c() keys; a missing entry leaves
                // that size at 0.
                State state = (State) animatedScope.d.e(animatedScopeHolder.b());
                if (state != null) {
                    initialSize = ((P0.m_2) state.getValue()).a;
                }
                Object targetKey = animatedScopeHolder.c();
                State state2 = (State) animatedScope.d.e(targetKey);
                if (state2 != null) {
                    targetSize = ((P0.m_2) state2.getValue()).a;
                }
                s.c0_2 animSpecHolder = (s.c0_2) ((s.q_2) this.captured).e.getValue();
                if (animSpecHolder != null) {
                    hasSpec = true;
                }
                t.C_2 spec;
                // Asks the holder's b function for a result from the two sizes wrapped in P0.m_2.
                // When the holder is null or b returns null, t.d_2.n(0, 0, null, 7) is returned
                // instead.
                if (hasSpec && (spec = (t.C_2) animSpecHolder.b.invoke(new P0.m_2(initialSize), new P0.m_2(targetSize))) != null) {
                    return spec;
                }
                spec = t.d_2.n(0.0f, 0.0f, null, 7);
                return spec;
            case 7:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                t.K_2 effectHolder = (t.K_2) this.target;
                MutableVector entries = effectHolder.a;
                t.H_2 effectItem = (t.H_2) this.captured;
                // Adds the captured item to the target's vector and sets the target's b state to
                // true, then returns a B.o0_2 with kind 8 for the same pair.
                entries.add(effectItem);
                effectHolder.b.setValue(Boolean.TRUE);
                return new B.o0_2(8, effectHolder, effectItem);
            case 8:
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                // Calls g2.B_2.t on the target with g2.A_2.UNDISPATCHED and a new t.l0_2 around
                // the captured state, then returns a fresh t.m0_2.
                g2.B_2.t((g2.z_2) this.target, null, g2.A_2.UNDISPATCHED, new t.l0_2((t.n0_2) this.captured, null), 1);
                return new t.m0_2();
            case 9:
                DisposableEffectScope disposableEffectScope3 = (DisposableEffectScope) obj;
                t.n0_2 parentState = (t.n0_2) this.target;
                t.n0_2 childState = (t.n0_2) this.captured;
                // Registers the child in the parent's j collection; kind 11 does the same with the
                // i collection.
                parentState.j.add(childState);
                return new B.o0_2(9, parentState, childState);
            case 10:
                DisposableEffectScope disposableEffectScope4 = (DisposableEffectScope) obj;
                // Registers nothing here and only returns the pair wrapped in B.o0_2.
                return new B.o0_2(10, (t.n0_2) this.target, (t.h0_2) this.captured);
            case 11:
                DisposableEffectScope disposableEffectScope5 = (DisposableEffectScope) obj;
                t.n0_2 parentState2 = (t.n0_2) this.target;
                t.k0_2 record = (t.k0_2) this.captured;
                parentState2.i.add(record);
                return new B.o0_2(11, parentState2, record);
            case 12:
                u0.F_2 contentScope = (u0.F_2) obj;
                // Calls a() on the scope before f0.d_2.s0. Kinds 12 and 13 differ only in whether
                // the first drawing argument is the target's a field or the target itself.
                contentScope.a();
                f0.d_2.s0(contentScope, ((d0.K_2) this.target).a, (d0.q_2) this.captured, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 13:
                u0.F_2 contentScope2 = (u0.F_2) obj;
                contentScope2.a();
                f0.d_2.s0(contentScope2, (d0.j_2) this.target, (d0.q_2) this.captured, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 14:
                Throwable cause = (Throwable) obj;
                ((A.p_2) (A.o_2) this.target).b((A.m_2) this.captured);
                return Unit.INSTANCE;
            case 15:
                DisposableEffectScope disposableEffectScope6 = (DisposableEffectScope) obj;
                Context context = (Context) this.target;
                // The callbacks are registered on the application context, while the context the
                // caller gave goes into the returned B.o0_2 with kind 12 (kind 13 in case 16).
                Context applicationContext = context.getApplicationContext();
                v0.Q callbacks = (v0.Q) this.captured;
                applicationContext.registerComponentCallbacks(callbacks);
                return new B.o0_2(12, context, callbacks);
            case 16:
                DisposableEffectScope disposableEffectScope7 = (DisposableEffectScope) obj;
                Context context2 = (Context) this.target;
                Context applicationContext2 = context2.getApplicationContext();
                v0.S_2 callbacks2 = (v0.S_2) this.captured;
                applicationContext2.registerComponentCallbacks(callbacks2);
                return new B.o0_2(13, context2, callbacks2);
            case 17:
                g2.z_2 coroutineScope = (g2.z_2) obj;
                // The coroutine scope argument is not used. The captured object is wrapped in a
                // t0.c_2 with argument 9, and a v0.F0_2 is built from the target and that wrapper.
                t0.c_2 frameCallbackWrapper = new t0.c_2((v0.V_2) this.captured, 9);
                return new v0.F0_2((v0.O0_2) this.target, frameCallbackWrapper);
            case 18:
                Throwable cause2 = (Throwable) obj;
                v0.F0_2 inputSession = (v0.F0_2) this.target;
                // Under lock c, sets e to true. For each weakly held entry that is still reachable
                // and has a non-null b, it passes b to a() and then clears b. Collected entries
                // are skipped, and the vector is emptied afterwards.
                synchronized (inputSession.c) {
                    inputSession.e = true;
                    MutableVector mutableVector = inputSession.d;
                    int size = mutableVector.getSize();
                    if (size > 0) {
                        Object[] content = mutableVector.getContent();
                        for (int index = 0; index < size; index++) {
                            J0.q_2 inputHolder = (J0.q_2) ((WeakReference) content[index]).get();
                            if (inputHolder != null) {
                                InputConnection inputConnection = inputHolder.b;
                                if (inputConnection != null) {
                                    inputHolder.a(inputConnection);
                                    inputHolder.b = null;
                                }
                            }
                        }
                    }
                    inputSession.d.clear();
                }
                ((v0.V_2) this.captured).e.a.e();
                return Unit.INSTANCE;
            case 19:
                Throwable cause3 = (Throwable) obj;
                v0.Z_2 frameRegistry = (v0.Z_2) this.target;
                v0.a0_2 frameEntry = (v0.a0_2) this.captured;
                // Synchronizing on h serializes this removal with any other block that locks the
                // same object.
                synchronized (frameRegistry.h) {
                    frameRegistry.j.remove(frameEntry);
                }
                return Unit.INSTANCE;
            case 20:
                Throwable cause4 = (Throwable) obj;
                ((v0.b0_2) this.target).d.removeFrameCallback((v0.a0_2) this.captured);
                return Unit.INSTANCE;
            case 21:
                v0.l_2 lifecycleOwnerHolder = (v0.l_2) obj;
                v0.E1_2 lifecycleBinder = (v0.E1_2) this.target;
                // Does nothing once the binder's f flag is set; otherwise it stores the content in
                // h. On the first call it records the lifecycle in g and passes the binder to
                // lifecycle.a. On later calls it sets content at once only when the lifecycle's c
                // state compares at or above CREATED.
                if (!lifecycleBinder.f) {
                    androidx.lifecycle.p_2 lifecycle = lifecycleOwnerHolder.a.getLifecycle();
                    Function2 composableContent = lifecycleBinder.h = (Function2) this.captured;
                    if (lifecycleBinder.g == null) {
                        lifecycleBinder.g = lifecycle;
                        lifecycle.a(lifecycleBinder);
                    } else if (((androidx.lifecycle.w_2) lifecycle).c.compareTo(androidx.lifecycle.o_2.CREATED) >= 0) {
                        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-2000640158, true, new v0.D1_2(lifecycleBinder, composableContent));
                        lifecycleBinder.e.setContent(composableLambda);
                    }
                }
                return Unit.INSTANCE;
            case 22:
                Throwable cause5 = (Throwable) obj;
                ((y.b_2) this.target).a.remove((y.i_2) this.captured);
                return Unit.INSTANCE;
            case 23:
                o0.t_2 pointerEvent = (o0.t_2) obj;
                p0.c_2 velocityTracker = (p0.c_2) this.target;
                // Feeds the event into the tracker, then reads the maximum velocity from the
                // configuration local on the scroll node. A zero, negative or NaN maximum on
                // either axis fails through W0.l_2.Q; for example, 0.0 makes !(0 > 0) true.
                X0.f_2.j(velocityTracker, pointerEvent);
                ProvidableCompositionLocal configurationLocal = v0.v0_2.q;
                y.X_2 scrollNode = (y.X_2) this.captured;
                float maxVelocity = ((v0.i1_2) u0.f_2.i(scrollNode, configurationLocal)).d();
                long maximumVelocity = P0.h_2.c(maxVelocity, maxVelocity);
                if (!(P0.r_2.b(maximumVelocity) > 0.0f) || !(P0.r_2.c(maximumVelocity) > 0.0f)) {
                    W0.l_2.Q("maximumVelocity should be a positive value. You specified=" + P0.r_2.g(maximumVelocity));
                    throw null;
                }
                float maxX = P0.r_2.b(maximumVelocity);
                p0.b_2 xAxis = velocityTracker.a;
                float velocityX = xAxis.b(maxX);
                float maxY = P0.r_2.c(maximumVelocity);
                p0.b_2 yAxis = velocityTracker.b;
                long velocity = P0.h_2.c(velocityX, yAxis.b(maxY));
                // After both axis readings, the sample arrays are cleared, their counts e reset
                // and c zeroed, so the tracker is reset after every reading.
                p0.a_2[] xSamples = xAxis.d;
                K1.q_2.d0(xSamples, 0, xSamples.length);
                xAxis.e = 0;
                p0.a_2[] ySamples = yAxis.d;
                K1.q_2.d0(ySamples, 0, ySamples.length);
                yAxis.e = 0;
                velocityTracker.c = 0L;
                // The velocity is sent only when the node's channel w is non-null; otherwise it is
                // dropped after the reset.
                i2.s_2 channel = scrollNode.w;
                if (channel != null) {
                    // NaN components are replaced by zero before the velocity is sent
                    long sanitized = P0.h_2.c(Float.isNaN(P0.r_2.b(velocity)) ? 0.0f : P0.r_2.b(velocity), !Float.isNaN(P0.r_2.c(velocity)) ? P0.r_2.c(velocity) : fallback);
                    channel.i(new y.x_2(sanitized));
                }
                return Unit.INSTANCE;
            case 24:
                long delta = ((y.v_2) obj).a;
                y.d0_2 scrollState = (y.d0_2) this.captured;
                // The delta goes through c0.c_2.j with -1 when F is set and 1 otherwise. It is
                // then reduced to a float with c0.c_2.f for Vertical and c0.c_2.e for any other
                // orientation.
                long scaled = c0.c_2.j(scrollState.F ? -1.0f : 1.0f, delta);
                float axisDelta = scrollState.B == y.i0_2.Vertical ? c0.c_2.f(scaled) : c0.c_2.e(scaled);
                U.s_2 scrollAction = (U.s_2) this.target;
                // Nested dispatch on the action's own a. Value 0 feeds the float to the animator's
                // e(), writes the result into the owner's j state and zeros l. Other values pass
                // the float to the y.n_2's a function.
                switch (scrollAction.a) {
                    case 0: {
                        U.u_2 scrollAnimator = (U.u_2) scrollAction.b;
                        U.q_2 animatorOwner = scrollAnimator.o;
                        float newValue = scrollAnimator.e(axisDelta);
                        U.u_2 ownerAnimator = animatorOwner.a;
                        ownerAnimator.j.setFloatValue(newValue);
                        ownerAnimator.l.setFloatValue(0.0f);
                        break;
                    }
                    default:
                        ((y.n_2) scrollAction.b).a.invoke(Float.valueOf(axisDelta));
                        break;
                }
                return Unit.INSTANCE;
            case 25:
                long dragDelta = ((y.v_2) obj).a;
                // Passes 1 to c0.c_2.a for Horizontal and 2 otherwise. Sets g to 1, then uses
                // dispatcher b when it exists and a_3 reports a() or c(); otherwise it falls back
                // to y.P0_2.a with h.
                long axisOffset = ((y.P0_2) this.captured).d == y.i0_2.Horizontal ? c0.c_2.a(0.0f, 1, dragDelta) : c0.c_2.a(0.0f, 2, dragDelta);
                y.P0_2 flingHolder = ((y.M0_2) this.target).a;
                flingHolder.g = 1;
                u.x0_2 flingDispatcher = flingHolder.b;
                if (flingDispatcher != null && (flingHolder.a_3.a() || flingHolder.a_3.c())) {
                    flingDispatcher.c(axisOffset, flingHolder.g, flingHolder.j);
                } else {
                    y.P0_2.a(flingHolder, flingHolder.h, axisOffset, 1);
                }
                return Unit.INSTANCE;
            default:
                ((Number) obj).longValue();
                y.s1_2 valueHolder = (y.s1_2) this.target;
                float pending = valueHolder.e;
                valueHolder.e = 0.0f;
                ((Function1) this.captured).invoke(Float.valueOf(pending));
                return Unit.INSTANCE;
        }
    }
}

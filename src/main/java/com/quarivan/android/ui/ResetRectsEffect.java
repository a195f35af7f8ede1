/*
 * A coroutine body that pushes a reset state through seven setter callbacks in one pass: false to
 * four flag setters and an empty RectF to three rect setters. create copies the callbacks into a
 * new instance and does not keep the scope argument. invoke runs create, then invokeSuspend, which
 * returns Unit without suspending.
 */
package com.quarivan.android.ui;

import android.graphics.RectF;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetRectsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 setFlagOne;
    public final Function1 setFlagTwo;
    public final Function1 setFlagThree;
    public final Function1 setRectOne;
    public final Function1 setRectTwo;
    public final Function1 setRectThree;
    public final Function1 setFlagFour;

    public ResetRectsEffect(Function1 setFlagOne, Function1 setFlagTwo, Function1 setFlagThree,
                            Function1 setRectOne, Function1 setRectTwo, Function1 setRectThree,
                            Function1 setFlagFour, Continuation continuation) {
        super(2, continuation);
        this.setFlagOne = setFlagOne;
        this.setFlagTwo = setFlagTwo;
        this.setFlagThree = setFlagThree;
        this.setRectOne = setRectOne;
        this.setRectTwo = setRectTwo;
        this.setRectThree = setRectThree;
        this.setFlagFour = setFlagFour;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetRectsEffect(this.setFlagOne, this.setFlagTwo, this.setFlagThree,
                this.setRectOne, this.setRectTwo, this.setRectThree, this.setFlagFour, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetRectsEffect) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The setters run in a fixed order: flags one to three, then the three rects, then flag
        // four. A setter that reacts to earlier values sees those already reset.
        Boolean false_ = Boolean.FALSE;
        this.setFlagOne.invoke(false_);
        this.setFlagTwo.invoke(false_);
        this.setFlagThree.invoke(false_);
        // Each rect setter gets its own new RectF with all four coordinates at 0, so no two
        // holders share one mutable instance and editing one cannot change another.
        this.setRectOne.invoke(new RectF());
        this.setRectTwo.invoke(new RectF());
        this.setRectThree.invoke(new RectF());
        this.setFlagFour.invoke(false_);
        return Unit.INSTANCE;
    }
}

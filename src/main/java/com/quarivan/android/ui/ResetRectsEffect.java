package com.quarivan.android.ui;

import android.graphics.RectF;

/**
 * Coroutine body that resets all seven pieces of state in one pass each time it runs.
 */
public final class ResetRectsEffect extends P1.j_2 implements W1.e_2 {
    public final W1.c_2 setFlagOne;
    public final W1.c_2 setFlagTwo;
    public final W1.c_2 setFlagThree;
    public final W1.c_2 setRectOne;
    public final W1.c_2 setRectTwo;
    public final W1.c_2 setRectThree;
    public final W1.c_2 setFlagFour;

    public ResetRectsEffect(W1.c_2 setFlagOne, W1.c_2 setFlagTwo, W1.c_2 setFlagThree,
                            W1.c_2 setRectOne, W1.c_2 setRectTwo, W1.c_2 setRectThree,
                            W1.c_2 setFlagFour, N1.d_2 continuation) {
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
    public final N1.d_2 create(Object obj, N1.d_2 continuation) {
        return new ResetRectsEffect(this.setFlagOne, this.setFlagTwo, this.setFlagThree,
                this.setRectOne, this.setRectTwo, this.setRectThree, this.setFlagFour, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetRectsEffect) create((g2.z_2) obj, (N1.d_2) obj2))
                .invokeSuspend(J1.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O1.a_2 coroutineSingletons = O1.a_2.COROUTINE_SUSPENDED;
        a.a_2.S(obj);
        // The order is fixed: three flags go false, then the three rectangles are replaced. The
        // fourth flag goes false last, after the rectangles are already empty.
        Boolean false_ = Boolean.FALSE;
        this.setFlagOne.invoke(false_);
        this.setFlagTwo.invoke(false_);
        this.setFlagThree.invoke(false_);
        // Each setter gets its own new all-zero RectF, so changing one rectangle later does not
        // affect the others.
        this.setRectOne.invoke(new RectF());
        this.setRectTwo.invoke(new RectF());
        this.setRectThree.invoke(new RectF());
        this.setFlagFour.invoke(false_);
        return J1.n_2.a;
    }
}

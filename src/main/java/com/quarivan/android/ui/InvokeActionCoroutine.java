package com.quarivan.android.ui;

/**
 * Suspend block that calls onAction once when it resumes. create gives each start a fresh instance
 * bound to the new completion.
 */
public final class InvokeActionCoroutine extends P1.j_2 implements W1.e_2 {
    public final W1.a_2 onAction;

    public InvokeActionCoroutine(W1.a_2 action, N1.d_2 completion) {
        super(2, completion);
        onAction = action;
    }

    @Override
    public final N1.d_2 create(Object value, N1.d_2 completion) {
        return new InvokeActionCoroutine(this.onAction, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is not kept. invokeSuspend receives J1.n_2.a as its initial result.
        return ((InvokeActionCoroutine) create(scope, (N1.d_2) completion)).invokeSuspend(J1.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // rethrows if the coroutine was resumed with a failure
        a.a_2.S(result);
        this.onAction.invoke();
        return J1.n_2.a;
    }
}

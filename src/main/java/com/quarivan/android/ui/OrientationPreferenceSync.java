/*
 * Coroutine body that pushes the orientation choice out when run. While the session is connected
 * it sends the draft's orientation preference to both the controller and the callback. Otherwise
 * it reports "system" to the callback alone. It holds the shared session and draft states and
 * reads them when invokeSuspend runs, not when the instance is created.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.quarivan.android.data.ConnectionDraft;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class OrientationPreferenceSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onOrientationChanged;
    public final State<SessionUiState> $sessionState$delegate;
    public final MutableState<ConnectionDraft> $draft$delegate;
    public final SessionController $controller;

    public OrientationPreferenceSync(SessionController controller, Function1 oneArgAction, State<SessionUiState> state, MutableState<ConnectionDraft> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$controller = controller;
        this.$onOrientationChanged = oneArgAction;
        this.$sessionState$delegate = state;
        this.$draft$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with the same captured controller, callback and states, tied to
        // the given continuation; the first argument is ignored.
        return new OrientationPreferenceSync(this.$controller, this.$onOrientationChanged, this.$sessionState$delegate, this.$draft$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away on a new instance and returns Unit without checking for
        // suspension; the body never returns the suspended marker.
        OrientationPreferenceSync sync = (OrientationPreferenceSync)create(obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resumed value is a failure result, before any state is read.
        ResultKt.throwOnFailure(obj);
        int ignored = LiveSessionScreenKt.lastAdbAutoScrollAt;
        if (((SessionUiState)this.$sessionState$delegate.getValue()).getConnected()) {
            MutableState sheet = this.$draft$delegate;
            // The draft is read twice, once for the controller and once for the callback, and the
            // controller is updated first.
            String connect = ((ConnectionDraft) sheet.getValue()).getOrientationPreference();
            this.$controller.setOrientationPreference(connect);
            Function1 id = this.$onOrientationChanged;
            ConnectionDraft draft = (ConnectionDraft) this.$draft$delegate.getValue();
            id.invoke(draft.getOrientationPreference());
        } else {
            // When disconnected, the controller is not touched.
            this.$onOrientationChanged.invoke("system");
        }

        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that compares the app id of the current RemoteAppInfo with the id remembered in
 * lastNameState, and triggers haptic feedback on the view when the id moved between two non-null
 * values. create copies the captured values into a fresh instance for each launch, and invoke runs
 * that instance once. lastNameState keeps the last seen id across launches.
 */
package com.quarivan.android.ui;

import android.view.View;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.remote.RemoteAppInfo;
import kotlin.ResultKt;

public final class ConnectionHapticEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoteAppInfo connection;
    public final View view;
    public final MutableState lastNameState;

    public ConnectionHapticEffect(RemoteAppInfo connectionInfo, View view, MutableState lastNameState, Continuation $completion) {
        super(2, $completion);
        this.connection = connectionInfo;
        this.view = view;
        this.lastNameState = lastNameState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConnectionHapticEffect(this.connection, this.view, this.lastNameState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((ConnectionHapticEffect) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stays null when connection is null, so a missing connection is treated the same as an
        // unknown app.
        String currentAppId = null;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RemoteAppInfo connectionInfo = this.connection;
        if (connectionInfo != null) {
            currentAppId = connectionInfo.appId;
        }
        MutableState lastNameState = this.lastNameState;
        // Vibrate when the current app changes from one known app to another.
        if (currentAppId != null && (String) lastNameState.getValue() != null && !currentAppId.equals((String) lastNameState.getValue())) {
            this.view.performHapticFeedback(4);
        }
        // Written on every run, null included. After a null id, the next non-null id triggers no
        // feedback: the sequence a, null, b gives none, while a then b gives one.
        lastNameState.setValue(currentAppId);
        return Unit.INSTANCE;
    }
}

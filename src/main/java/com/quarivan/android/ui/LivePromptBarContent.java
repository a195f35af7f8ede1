/*
 * Builds the prompt composer bar shown inside an AnimatedVisibility block of the live session
 * screen. It reads the current input text from a MutableState, remembers one callback object per
 * bar action, and passes the text, the enabled flag and the callbacks to PromptComposerBar. The
 * input, attachments and quick-prompt states come from the caller; this class only reads the input
 * value and hands the states to the callback objects. Each callback is recreated only when its
 * keys change, so PromptComposerBar gets the same instances across recompositions.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import util.StringFormatter;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LivePromptBarContent implements Function3 {
    public final FocusRequester $focusRequester;
    public final MutableState $inputValue$delegate;
    public final Function1 $onAttach;
    public final Function1 $onInputChange;
    public final Function0 $onSubmit;
    public final boolean $promptEnabled;
    public final MutableState $selectedAttachments$delegate;
    public final MutableState $selectedQuickPrompt$delegate;
    public final SessionController $sessionController;

    public LivePromptBarContent(boolean z, Function0 onSubmit, SessionController sessionController, Function1 onInputChange, Function1 onAttach, MutableState mutableState, FocusRequester focusRequester, MutableState mutableState2, MutableState mutableState3) {
        this.$promptEnabled = z;
        this.$onSubmit = onSubmit;
        this.$sessionController = sessionController;
        this.$onInputChange = onInputChange;
        this.$onAttach = onAttach;
        this.$inputValue$delegate = mutableState;
        this.$focusRequester = focusRequester;
        this.$selectedAttachments$delegate = mutableState2;
        this.$selectedQuickPrompt$delegate = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((AnimatedVisibilityScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int i) {
        // No skip check comes before the body, so every invocation reaches the PromptComposerBar
        // call. The remembered slots below keep the callback instances the same between
        // invocations.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-70731047, i, -1, "com.quarivan.android.ui.LiveSessionScreen.<anonymous>.<anonymous> (MainActivity.kt:3174)");
        }
        MutableState inputValueState = this.$inputValue$delegate;
        String inputValue = (String) inputValueState.getValue();
        composer.startReplaceGroup(-1496416184);
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // This slot has no keys, so the setter built on first composition is reused for as long as
        // the slot exists, even across recompositions.
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = new StateValueSetter(inputValueState, 14);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function1 onValueChange = (Function1) objRememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1496412468);
        SessionController sessionController = this.$sessionController;
        boolean zChangedInstance = composer.changedInstance(sessionController);
        boolean promptEnabled = this.$promptEnabled;
        boolean zChanged = zChangedInstance | composer.changed(promptEnabled);
        Object objRememberedValue2 = composer.rememberedValue();
        // This slot is recreated when the controller instance or the enabled flag changes, so the
        // send action captures the current pair. For example, promptEnabled going from false to
        // true replaces the remembered object.
        if (zChanged || objRememberedValue2 == companion.getEmpty()) {
            objRememberedValue2 = new ConditionalActionLambda(2, sessionController, promptEnabled, inputValueState);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function0 sendAction = (Function0) objRememberedValue2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1496404322);
        Function1 onInputChange = this.$onInputChange;
        boolean zChanged2 = composer.changed(onInputChange);
        Object objRememberedValue3 = composer.rememberedValue();
        // This slot is keyed on onInputChange. A new callback from the caller replaces the
        // remembered action; otherwise the old action is reused.
        if (zChanged2 || objRememberedValue3 == companion.getEmpty()) {
            objRememberedValue3 = new CallbackStateAction(onInputChange, inputValueState, 4);
            composer.updateRememberedValue(objRememberedValue3);
        }
        Function0 inputAction = (Function0) objRememberedValue3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1496394766);
        Function1 onAttach = this.$onAttach;
        boolean zChanged3 = composer.changed(onAttach);
        Object objRememberedValue4 = composer.rememberedValue();
        if (zChanged3 || objRememberedValue4 == companion.getEmpty()) {
            objRememberedValue4 = new CallbackStateAction(onAttach, inputValueState, 5);
            composer.updateRememberedValue(objRememberedValue4);
        }
        Function0 attachAction = (Function0) objRememberedValue4;
        // The next two actions are both keyed on the controller instance and differ only in the
        // selector value passed to SessionActionRunner.
        boolean zChanged4 = StringFormatter.changedInstanceInGroup(composer, -1496387803, sessionController);
        Object objRememberedValue5 = composer.rememberedValue();
        if (zChanged4 || objRememberedValue5 == companion.getEmpty()) {
            objRememberedValue5 = new SessionActionRunner(sessionController, 28);
            composer.updateRememberedValue(objRememberedValue5);
        }
        Function0 controllerAction = (Function0) objRememberedValue5;
        boolean zChanged5 = StringFormatter.changedInstanceInGroup(composer, -1496385117, sessionController);
        Object objRememberedValue6 = composer.rememberedValue();
        if (zChanged5 || objRememberedValue6 == companion.getEmpty()) {
            objRememberedValue6 = new SessionActionRunner(sessionController, 29);
            composer.updateRememberedValue(objRememberedValue6);
        }
        Function0 controllerAction2 = (Function0) objRememberedValue6;
        // The reset and attachments actions are built only when their slots are empty and have no
        // keys. They therefore keep the focus requester and states seen at first composition.
        Object objRememberedValue7 = StringFormatter.rememberedValueInGroup(composer, -1496381996);
        Object empty = companion.getEmpty();
        MutableState selectedAttachments = this.$selectedAttachments$delegate;
        if (objRememberedValue7 == empty) {
            MutableState selectedQuickPrompt = this.$selectedQuickPrompt$delegate;
            FocusRequester focusRequester = this.$focusRequester;
            objRememberedValue7 = new DisplayItemClickLambda(focusRequester, selectedAttachments, selectedQuickPrompt, 7);
            composer.updateRememberedValue(objRememberedValue7);
        }
        Function0 resetAction = (Function0) objRememberedValue7;
        Object objRememberedValue8 = StringFormatter.rememberedValueInGroup(composer, -1496374136);
        if (objRememberedValue8 == companion.getEmpty()) {
            objRememberedValue8 = new DelegatingComposable2(selectedAttachments, 6);
            composer.updateRememberedValue(objRememberedValue8);
        }
        Function0 attachmentsAction = (Function0) objRememberedValue8;
        composer.endReplaceGroup();
        // $onSubmit is passed straight through rather than remembered, and the argument after
        // attachmentsAction is null.
        PromptComposerKt.PromptComposerBar(inputValue, promptEnabled, onValueChange, this.$onSubmit, sendAction, inputAction, attachAction, controllerAction, controllerAction2, resetAction, attachmentsAction, null, composer, 805306752, 6, 2048);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/*
 * Replays one call to SessionSettingsAndDiagnosticsSheetsKt.SessionSettingsSheet as a Compose
 * restart function. The constructor captures a session state, six booleans, a name, twelve
 * one-argument change handlers, sixteen no-argument actions, one content function and six flag
 * words. invoke hands all of them back, in the order the sheet takes them, together with the
 * composer it receives. The field names only number the callbacks, so a callback's position in the
 * call, not its name, decides which sheet argument it becomes.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SessionSettingsContent2 implements Function2 {
    public final Function3 content;
    public final boolean flagFive;
    public final boolean flagFour;
    public final boolean flagOne;
    public final boolean flagSix;
    public final boolean flagThree;
    public final boolean flagTwo;
    public final String name;
    public final Function1 onChangeEight;
    public final Function1 onChangeEleven;
    public final Function1 onChangeFive;
    public final Function1 onChangeFour;
    public final Function1 onChangeNine;
    public final Function1 onChangeOne;
    public final Function1 onChangeSeven;
    public final Function1 onChangeSix;
    public final Function1 onChangeTen;
    public final Function1 onChangeThree;
    public final Function1 onChangeTwelve;
    public final Function1 onChangeTwo;
    public final Function0 onActionOne;
    public final Function0 onActionTwo;
    public final Function0 onActionThree;
    public final Function0 onActionFour;
    public final Function0 onActionFive;
    public final Function0 onActionSix;
    public final Function0 onActionSeven;
    public final Function0 onActionEight;
    public final Function0 onActionNine;
    public final Function0 onActionTen;
    public final Function0 onActionEleven;
    public final Function0 onActionTwelve;
    public final Function0 onActionThirteen;
    public final Function0 onActionFourteen;
    public final Function0 onActionFifteen;
    public final Function0 onActionSixteen;
    public final SessionUiState sessionState;
    /**
     * The four changed words carry Compose change bits for the sheet's many parameters. They are
     * split across several ints because each int holds bits for only a limited number of
     * parameters. The two default words mark which optional parameters take their defaults.
     */
    public final int changedFlagsOne;
    public final int changedFlagsTwo;
    public final int changedFlagsThree;
    public final int changedFlagsFour;
    public final int defaultFlagsOne;
    public final int defaultFlagsTwo;

    /**
     * The parameter order differs from the field declaration order and mixes change handlers with
     * actions. Callers must pass arguments in exactly this order, because neighbors of the same
     * type can be swapped without a compile error.
     */
    public SessionSettingsContent2(SessionUiState sessionState, boolean flagOne, boolean flagTwo, boolean flagThree,
            String name, boolean flagFour, boolean flagFive, boolean flagSix, Function1 onChangeOne,
            Function0 onActionOne, Function1 onChangeTwo, Function1 onChangeThree, Function1 onChangeFour,
            Function0 onActionTwo, Function0 onActionThree, Function1 onChangeFive, Function0 onActionFour,
            Function1 onChangeSix, Function0 onActionFive, Function1 onChangeSeven, Function1 onChangeEight,
            Function1 onChangeNine, Function1 onChangeTen, Function0 onActionSix, Function0 onActionSeven,
            Function0 onActionEight, Function0 onActionNine, Function0 onActionTen, Function0 onActionEleven,
            Function0 onActionTwelve, Function3 content, Function0 onActionThirteen, Function0 onActionFourteen,
            Function0 onActionFifteen, Function1 onChangeEleven, Function1 onChangeTwelve, Function0 onActionSixteen,
            int changedFlagsOne, int changedFlagsTwo, int changedFlagsThree, int changedFlagsFour,
            int defaultFlagsOne, int defaultFlagsTwo) {
        this.sessionState = sessionState;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.name = name;
        this.flagFour = flagFour;
        this.flagFive = flagFive;
        this.flagSix = flagSix;
        this.onChangeOne = onChangeOne;
        this.onActionOne = onActionOne;
        this.onChangeTwo = onChangeTwo;
        this.onChangeThree = onChangeThree;
        this.onChangeFour = onChangeFour;
        this.onActionTwo = onActionTwo;
        this.onActionThree = onActionThree;
        this.onChangeFive = onChangeFive;
        this.onActionFour = onActionFour;
        this.onChangeSix = onChangeSix;
        this.onActionFive = onActionFive;
        this.onChangeSeven = onChangeSeven;
        this.onChangeEight = onChangeEight;
        this.onChangeNine = onChangeNine;
        this.onChangeTen = onChangeTen;
        this.onActionSix = onActionSix;
        this.onActionSeven = onActionSeven;
        this.onActionEight = onActionEight;
        this.onActionNine = onActionNine;
        this.onActionTen = onActionTen;
        this.onActionEleven = onActionEleven;
        this.onActionTwelve = onActionTwelve;
        this.content = content;
        this.onActionThirteen = onActionThirteen;
        this.onActionFourteen = onActionFourteen;
        this.onActionFifteen = onActionFifteen;
        this.onChangeEleven = onChangeEleven;
        this.onChangeTwelve = onChangeTwelve;
        this.onActionSixteen = onActionSixteen;
        this.changedFlagsOne = changedFlagsOne;
        this.changedFlagsTwo = changedFlagsTwo;
        this.changedFlagsThree = changedFlagsThree;
        this.changedFlagsFour = changedFlagsFour;
        this.defaultFlagsOne = defaultFlagsOne;
        this.defaultFlagsTwo = defaultFlagsTwo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean z = this.flagOne;
        boolean z2 = this.flagTwo;
        boolean z3 = this.flagThree;
        boolean z4 = this.flagFour;
        boolean z5 = this.flagFive;
        boolean z6 = this.flagSix;
        // Or-ing in 1 sets the lowest bit, which Compose reads as a forced run, so the restarted
        // sheet recomposes instead of skipping. Only the first word carries that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsOne | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsTwo);
        // Arguments go out in the constructor's order, with the composer after onActionSixteen,
        // then the four changed words, each adjusted by updateChangedFlags for the restarted call,
        // and then the two default words exactly as captured.
        SessionSettingsAndDiagnosticsSheetsKt.SessionSettingsSheet(this.sessionState, z, z2, z3, this.name, z4, z5, z6, this.onChangeOne, this.onActionOne, this.onChangeTwo, this.onChangeThree, this.onChangeFour, this.onActionTwo, this.onActionThree, this.onChangeFive, this.onActionFour, this.onChangeSix, this.onActionFive, this.onChangeSeven, this.onChangeEight, this.onChangeNine, this.onChangeTen, this.onActionSix, this.onActionSeven, this.onActionEight, this.onActionNine, this.onActionTen, this.onActionEleven, this.onActionTwelve, this.content, this.onActionThirteen, this.onActionFourteen, this.onActionFifteen, this.onChangeEleven, this.onChangeTwelve, this.onActionSixteen, composer, updateChangedFlags, updateChangedFlags2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsThree), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsFour), this.defaultFlagsOne, this.defaultFlagsTwo);
        return Unit.INSTANCE;
    }
}

/*
 * Click action for a window row that calls one captured callback. The variant chooses the
 * argument: the whole window object, or for one variant its app id string.
 */
package com.quarivan.android.ui;

import app.remote.RemoteSpaceWindowInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared click action for window rows; variant 4 passes only the window's id.
public final class WindowActionLambda implements Function0 {
    /**
     * Any variant other than 4, including values outside 0 to 5, passes the whole window.
     */
    public final int variant;
    public final Function1 $onCommand;
    public final RemoteSpaceWindowInfo $window;

    public WindowActionLambda(Function1 oneArgAction, RemoteSpaceWindowInfo remoteSpaceWindowInfo, int variant) {
        this.variant = variant;
        this.$onCommand = oneArgAction;
        this.$window = remoteSpaceWindowInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$onCommand.invoke(this.$window);
                return Unit.INSTANCE;
            case 1:
                this.$onCommand.invoke(this.$window);
                return Unit.INSTANCE;
            case 2:
                this.$onCommand.invoke(this.$window);
                return Unit.INSTANCE;
            case 3:
                this.$onCommand.invoke(this.$window);
                return Unit.INSTANCE;
            case 4:
                // The callback gets a String here, so a callback used with this variant must
                // accept the app id rather than the window.
                String id = this.$window.appID;
                this.$onCommand.invoke(id);
                return Unit.INSTANCE;
            case 5:
                this.$onCommand.invoke(this.$window);
                return Unit.INSTANCE;
            default:
                this.$onCommand.invoke(this.$window);
                return Unit.INSTANCE;
        }
    }
}

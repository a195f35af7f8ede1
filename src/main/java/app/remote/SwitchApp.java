/*
 * A ProtocolHelpersKt variant naming the app to switch to by its id, compared by that id.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchApp extends ProtocolHelpersKt {

    public final String appId;

    public SwitchApp(String appId) {
        super();
        // appId must be non-null, since both hashCode and equals rely on it.
        Intrinsics.checkNotNullParameter(appId, "appID");
        this.appId = appId;
    }

    public boolean equals(Object o) {
        return this == o || ((o instanceof SwitchApp) && Intrinsics.areEqual(this.appId, ((SwitchApp) o).appId));
    }

    public int hashCode() {
        return this.appId.hashCode();
    }

    public String toString() {
        return E.q_2.p(new StringBuilder("SwitchApp(appID="), this.appId, ")");
    }
}

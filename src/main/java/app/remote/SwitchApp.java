package app.remote;

import checks.ObjectChecks;
import format.StringFormatter;

/**
 * Outcome naming the app to switch to. appId is checked non-null on construction, so hashCode can
 * use it directly.
 */
public final class SwitchApp extends Outcome {

    public final String appId;

    public SwitchApp(String appId) {
        super();
        ObjectChecks.checkNotNullParameter(appId, "appID");
        this.appId = appId;
    }

    public boolean equals(Object o) {
        return this == o || ((o instanceof SwitchApp) && ObjectChecks.areEqual(this.appId, ((SwitchApp) o).appId));
    }

    public int hashCode() {
        return this.appId.hashCode();
    }

    public String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("SwitchApp(appID="), this.appId, ")");
    }
}

package b;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quarivan.android.ui.SessionController;
import com.quarivan.android.ui.SessionUiState;

/**
 * Stands in for R8's merged lifecycle observer under the name CallbackAdapter2 (kind 1) builds: on
 * resume of a connected session it asks for a keyframe, as LiveSessionScreen's observer does.
 */
public final class d_2 implements LifecycleEventObserver {
    public final int kind;
    public final SessionUiState state;
    public final SessionController controller;

    public d_2(int kind, SessionUiState state, SessionController controller) {
        this.kind = kind;
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME && this.state.getConnected()) {
            this.controller.requestKeyframe();
        }
    }
}

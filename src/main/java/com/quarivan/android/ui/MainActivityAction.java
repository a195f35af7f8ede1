/*
 * Single Function0 class standing in for ten no-argument MainActivity actions, chosen by caseId.
 * Cases 0 to 2 return the callee's result, with case 2 returning a boxed Boolean. The rest return
 * Unit after calls such as enterPipModeNow, pushLocalClipboard or toggleMicWithPermission,
 * ShortcutTracker updates or launcher calls. Case 5 is the only one that queues work, on
 * stageExecutor.
 */
package com.quarivan.android.ui;

import androidx.activity.result.PickVisualMediaRequest;
import app.remote.ShortcutTracker;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MainActivityAction implements Function0 {
    public final int caseId;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.caseId) {
            case 0:
                Object clearMetaStateOnDisconnect = MainActivity.clearMetaStateOnDisconnect(this.activity);
                return clearMetaStateOnDisconnect;
            case 1:
                Object resetExternalInputAndMeta = MainActivity.resetExternalInputAndMeta(this.activity);
                return resetExternalInputAndMeta;
            case 2:
                boolean autoOpenSoftInputForIme = this.activity.isCjkHardwareImeActive();
                Boolean valueOf = Boolean.valueOf(autoOpenSoftInputForIme);
                return valueOf;
            case 3:
                this.activity.enterPipModeNow();
                unit = Unit.INSTANCE;
                return unit;
            case 4: {
                MainActivity mainActivity = this.activity;
                // Case 4 sets sawTrigger, clears holdPending, then sets showMetaInterceptHintFlow
                // to FALSE, in that order.
                ShortcutTracker tracker = mainActivity.metaInterceptionDetector;
                tracker.setSawTrigger(true);
                tracker.setHoldPending(false);
                MutableStateFlow stateFlowReadOnly = mainActivity.showMetaInterceptHintFlow;
                Boolean falseBool = Boolean.FALSE;
                // The field is cast to MutableStateFlow so that setValue can be called on it.
                MutableStateFlow stateFlow = (MutableStateFlow) stateFlowReadOnly;
                stateFlow.setValue(falseBool);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 5: {
                MainActivity mainActivity = this.activity;
                MutableStateFlow stateFlow = mainActivity.pendingSharedUploads;
                // The list is read and then replaced with EmptyList before the work is queued. The
                // queued task therefore works only on the captured snapshot, and a later call
                // reads the emptied flow.
                List uploadsToProcess = (List) ((MutableStateFlow) stateFlow).getValue();
                MutableStateFlow clearFlow = (MutableStateFlow) mainActivity.pendingSharedUploads;
                EmptyList emptyList = EmptyList.INSTANCE;
                clearFlow.setValue(emptyList);
                // MainActivityCallback with case 12 receives the snapshot when stageExecutor runs
                // the task, not during this call.
                mainActivity.stageExecutor.execute(() -> new MainActivityCallback(mainActivity, 12).invoke(uploadsToProcess));
                unit = Unit.INSTANCE;
                return unit;
            }
            case 6: {
                MainActivity mainActivity = this.activity;
                ShortcutTracker tracker = mainActivity.metaInterceptionDetector;
                // Cases 6 and 7 make the same tracker update, setting ignoreNext and clearing
                // holdPending, before their launcher call.
                tracker.setIgnoreNext(true);
                tracker.setHoldPending(false);
                mainActivity.photoPickerLauncher.launch(new PickVisualMediaRequest());
                unit = Unit.INSTANCE;
                return unit;
            }
            case 7: {
                MainActivity mainActivity = this.activity;
                ShortcutTracker tracker = mainActivity.metaInterceptionDetector;
                tracker.setIgnoreNext(true);
                tracker.setHoldPending(false);
                String[] strArr = new String[1];
                String format = "*/*";
                strArr[0] = format;
                mainActivity.filePickerLauncher.launch(strArr);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 8:
                this.activity.pushLocalClipboard();
                unit = Unit.INSTANCE;
                return unit;
            // Reached by caseId 9 and by any other value not listed above.
            default:
                this.activity.toggleMicWithPermission();
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}

/*
 * Tracks the host's desktop spaces for a remote session and turns host messages into UI updates
 * through callbacks given to the constructor. onSpaceList stores a list payload: it sets the
 * active and selected ids, forwards new thumbnails, app ids and the set of space ids, and
 * schedules or cancels thumbnail retries. onActionResult matches an action result to the pending
 * request and builds the toast for it. Toasts go straight to onToast while the overview is hidden
 * and wait in pendingToast while it is shown. onSpaceList, onActionResult and deactivate end by
 * invoking onChanged.
 */
package app.remote;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.crypto.ValueSupplier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SpaceController {
    /** Delay before each thumbnail retry, indexed by the attempt already made. */
    public static final long[] RETRY_DELAYS_MS = {850, 1600, 2800};
    /**
     * Must be true for getReady and needsThumbnailRetry to return true; deactivate sets it back to
     * false.
     */
    public boolean sessionActive;
    public boolean supportsCreateRemove;
    /**
     * Payload's activeSpaceId, or the id of the first listed space marked isCurrent when the
     * payload has none.
     */
    public Long activeSpaceId;
    /**
     * Kept across list updates while its space stays listed, and the default target of outcome
     * toasts.
     */
    public Long selectedSpaceId;
    public boolean actionInFlight;
    /**
     * Toast held back while the overview is visible; each new toast replaces the previous one.
     */
    public SpaceOverviewToast pendingToast;
    /**
     * Chooses toast routing: false sends toasts to onToast at once, true parks them in
     * pendingToast.
     */
    public boolean overviewVisible;
    /**
     * Index into RETRY_DELAYS_MS for the next retry; reset to 0 when no retry is needed and by
     * clearState.
     */
    public int thumbnailRetryCount;
    /**
     * Request id whose result will end actionInFlight; while null, any result ends it.
     */
    public String pendingRequestId;
    public final Function0 stringsProvider;
    public final Function0 valueProvider;
    public final Function1 onSpaces;
    public final Function1 onAppIds;
    public final Function1 onToast;
    public final Function3 onThumbnail;
    /**
     * Receives the set of currently listed space ids, or an empty set when spaces are cleared or
     * unsupported.
     */
    public final Function1 onSpaceIds;
    /**
     * Asked with a space id whether the thumbnail already shown for it is up to date; a false
     * answer forces redelivery.
     */
    public final Function1 isThumbnailCurrent;
    public final Function2 scheduleThumbnailRetry;
    public final Function0 cancelThumbnailRetry;
    public final Function0 onChanged;
    /**
     * Starts true, and deactivate restores true, so readiness is not blocked before the first
     * payload says otherwise.
     */
    public boolean spacesSupported;
    /**
     * Holds the list of RemoteSpaceInfo from the latest payload, or the empty list after a reset;
     * needsThumbnailRetry reads it as a Collection.
     */
    public Object spaces;
    /**
     * Space id to the capture time of the last thumbnail forwarded, NaN when that thumbnail had
     * none; its emptiness drives needsThumbnailRetry.
     */
    public final LinkedHashMap thumbnailTimestamps;
    /**
     * Request id to a message used as fallback toast text when that request's result brings no
     * better text; each entry is removed when a result with its id arrives.
     */
    public final LinkedHashMap pendingActionMessages;

    public SpaceController(Function1 onSpaces, Function1 onAppIds, Function1 onToast, Function3 onThumbnail, Function1 onSpaceIds, Function1 isThumbnailCurrent, Function2 scheduleThumbnailRetry, Function0 cancelThumbnailRetry, Function0 onChanged) {
        // Both providers are created here from fixed arguments rather than passed in by the
        // caller.
        ValueSupplier valueSupplier = new ValueSupplier(6);
        ValueSupplier valueSupplier2 = new ValueSupplier(7);
        this.stringsProvider = valueSupplier;
        this.valueProvider = valueSupplier2;
        this.onSpaces = onSpaces;
        this.onAppIds = onAppIds;
        this.onToast = onToast;
        this.onThumbnail = onThumbnail;
        this.onSpaceIds = onSpaceIds;
        this.isThumbnailCurrent = isThumbnailCurrent;
        this.scheduleThumbnailRetry = scheduleThumbnailRetry;
        this.cancelThumbnailRetry = cancelThumbnailRetry;
        this.onChanged = onChanged;
        this.spacesSupported = true;
        this.spaces = EmptyList.INSTANCE;
        this.thumbnailTimestamps = new LinkedHashMap();
        this.pendingActionMessages = new LinkedHashMap();
    }

    /**
     * Title order: fullScreenAppName, then appName and title of the window CollectionsKt.firstOrNull picks from
     * windows, then fixed text in the chosen language. Values rejected by StringsKt.isBlank are skipped.
     */
    public static String fullscreenAppTitle(RemoteSpaceInfo remoteSpaceInfo, RemoteUiStrings remoteUiStrings) {
        Intrinsics.checkNotNullParameter(remoteSpaceInfo, "space");
        Intrinsics.checkNotNullParameter(remoteUiStrings, "strings");
        String str = remoteSpaceInfo.fullScreenAppName;
        if (str != null && !StringsKt.isBlank(str)) {
            return str;
        }
        // Only the first window is consulted; if both its appName and title are blank, later
        // windows are not tried.
        RemoteSpaceWindowInfo remoteSpaceWindowInfo = (RemoteSpaceWindowInfo) CollectionsKt.firstOrNull(remoteSpaceInfo.windows);
        if (remoteSpaceWindowInfo != null) {
            String str2 = remoteSpaceWindowInfo.appName;
            if (str2 != null && !StringsKt.isBlank(str2)) {
                return str2;
            }
            String str3 = remoteSpaceWindowInfo.title;
            if (!StringsKt.isBlank(str3)) {
                return str3;
            }
        }
        if (remoteUiStrings.isChinese) {
            return "\u5168\u5c4f\u5e94\u7528";
        }
        return "Fullscreen App";
    }

    /**
     * Routes a plain toast, without the full-desktop action or a target space, the same way
     * onActionResult routes its outcome toasts; calling getClass makes a null controller fail at
     * once.
     */
    public static void showToast(SpaceController spaceController, String str) {
        spaceController.getClass();
        Intrinsics.checkNotNullParameter(str, "message");
        SpaceOverviewToast spaceOverviewToast = new SpaceOverviewToast(str, false, null);
        if (!spaceController.overviewVisible) {
            spaceController.onToast.invoke(spaceOverviewToast);
        } else {
            // Only one toast is parked; a second toast while the overview is visible overwrites
            // the first, and onChanged reports the change.
            spaceController.pendingToast = spaceOverviewToast;
            spaceController.onChanged.invoke();
        }
    }

    public final void onActionResult(SpaceActionResult spaceActionResult) {
        String text;
        SpaceOverviewToast spaceOverviewToast;
        String str = this.pendingRequestId;
        String requestId = spaceActionResult.requestID;
        // Ends the in-flight state only when nothing is pending or the ids match, so a late result
        // for an older request leaves the current one in flight; a null result id never matches a
        // pending id.
        if (str == null || str.equals(requestId)) {
            this.actionInFlight = false;
            this.pendingRequestId = null;
        }
        String fallbackMessage;
        // The stored message is removed for any result id, matching or not, so each message is
        // used at most once.
        if (requestId != null) {
            fallbackMessage = (String) this.pendingActionMessages.remove(requestId);
        } else {
            fallbackMessage = null;
        }
        RemoteUiStrings remoteUiStrings = (RemoteUiStrings) this.stringsProvider.invoke();
        boolean success = spaceActionResult.success;
        Function0 onChanged = this.onChanged;
        if (success) {
            // Outcome toasts target the selected space unless the result names its own spaceID.
            Long targetSpaceId = this.selectedSpaceId;
            Intrinsics.checkNotNullParameter(remoteUiStrings, "strings");
            Integer num = spaceActionResult.desktopNumber;
            SpaceEventKind spaceEventKind = spaceActionResult.phoneScreenOutcome;
            if (spaceEventKind == null) {
                spaceOverviewToast = null;
            } else {
                Long resultSpaceId = spaceActionResult.spaceID;
                if (resultSpaceId != null) {
                    targetSpaceId = resultSpaceId;
                }
                boolean isChinese = remoteUiStrings.isChinese;
                // The outcome's ordinal picks among five toast forms; ordinals 1 to 4 offer the
                // full-desktop action with the target space, ordinal 0 does not.
                int ordinal = spaceEventKind.ordinal();
                if (ordinal == 0) {
                    String placedAppName = spaceActionResult.placedAppName;
                    if (placedAppName == null || StringsKt.isBlank(placedAppName)) {
                        placedAppName = null;
                    }
                    // Without both a desktop number and a non-blank app name, the text falls back
                    // to the numbered label, then the stored request message, then fixed text.
                    // Example: desktopNumber 3 with placedAppName Editor gives Switched to Desktop
                    // 3 · Showing Editor in English.
                    if (num == null || placedAppName == null) {
                        if (num != null) {
                            text = remoteUiStrings.switchedToDesktopLabel(num.intValue());
                        } else if (fallbackMessage != null) {
                            text = fallbackMessage;
                        } else if (isChinese) {
                            text = "\u5df2\u5207\u6362\u684c\u9762";
                        } else {
                            text = "Switched desktop";
                        }
                    } else {
                        int intValue = num.intValue();
                        if (isChinese) {
                            text = "\u5df2\u5207\u6362\u5230\u684c\u9762 " + intValue + " \u00b7 \u663e\u793a " + placedAppName;
                        } else {
                            text = "Switched to Desktop " + intValue + " \u00b7 Showing " + placedAppName;
                        }
                    }
                    spaceOverviewToast = new SpaceOverviewToast(text, false, null);
                } else if (ordinal == 1) {
                    // A null desktopNumber leaves text null, so the current-desktop wording below
                    // is used.
                    if (num != null) {
                        int intValue2 = num.intValue();
                        if (isChinese) {
                            text = E.q_2.k("\u684c\u9762 ", intValue2, " \u6ca1\u6709\u7a97\u53e3");
                        } else {
                            text = E.q_2.k("Desktop ", intValue2, " has no windows");
                        }
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        if (isChinese) {
                            text = "\u5f53\u524d\u684c\u9762\u6ca1\u6709\u7a97\u53e3";
                        } else {
                            text = "Current desktop has no windows";
                        }
                    }
                    spaceOverviewToast = new SpaceOverviewToast(text, true, targetSpaceId);
                } else if (ordinal == 2) {
                    // Same shape as the previous branch, with the wording about displayable
                    // windows.
                    if (num != null) {
                        int intValue3 = num.intValue();
                        if (isChinese) {
                            text = E.q_2.k("\u684c\u9762 ", intValue3, " \u6ca1\u6709\u53ef\u663e\u793a\u7684\u7a97\u53e3");
                        } else {
                            text = E.q_2.k("Desktop ", intValue3, " has no displayable windows");
                        }
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        if (isChinese) {
                            text = "\u5f53\u524d\u684c\u9762\u6ca1\u6709\u53ef\u663e\u793a\u7684\u7a97\u53e3";
                        } else {
                            text = "Current desktop has no displayable windows";
                        }
                    }
                    spaceOverviewToast = new SpaceOverviewToast(text, true, targetSpaceId);
                } else if (ordinal == 3) {
                    // Fixed text without a desktop number; the English wording replaces the
                    // default only when isChinese is false.
                    String emptyDesktopText = "\u7a7a\u684c\u9762\u8bf7\u5728\u5b8c\u6574\u684c\u9762\u91cc\u5207\u6362";
                    if (!isChinese) {
                        emptyDesktopText = "Switch to empty desktops in Full Desktop";
                    }
                    spaceOverviewToast = new SpaceOverviewToast(emptyDesktopText, true, targetSpaceId);
                } else if (ordinal == 4) {
                    String fullscreenText = "\u5168\u5c4f App \u9700\u8981\u5728\u5b8c\u6574\u684c\u9762\u91cc\u67e5\u770b";
                    if (!isChinese) {
                        fullscreenText = "View fullscreen apps in Full Desktop";
                    }
                    spaceOverviewToast = new SpaceOverviewToast(fullscreenText, true, targetSpaceId);
                } else {
                    // Any ordinal above 4 ends here, and the exception leaves onActionResult
                    // before the final onChanged.
                    throw new NoWhenBranchMatchedException();
                }
            }
            if (spaceOverviewToast != null) {
                String message = spaceOverviewToast.message;
                Intrinsics.checkNotNullParameter(message, "message");
                // A fresh toast with the same three fields is routed as showToast does, but it
                // keeps showsFullDesktopAction and targetSpaceId, which showToast would drop.
                SpaceOverviewToast spaceOverviewToast2 = new SpaceOverviewToast(message, spaceOverviewToast.showsFullDesktopAction, spaceOverviewToast.targetSpaceId);
                if (!this.overviewVisible) {
                    this.onToast.invoke(spaceOverviewToast2);
                } else {
                    this.pendingToast = spaceOverviewToast2;
                    onChanged.invoke();
                }
            } else {
                // With no outcome, the host's message wins, then the stored request message; only
                // previous and next space actions with a desktop number fall back to the numbered
                // label, and any other action shows nothing.
                String resultMessage = spaceActionResult.message;
                if (resultMessage != null && !StringsKt.isBlank(resultMessage)) {
                    showToast(this, resultMessage);
                } else if (fallbackMessage != null && !StringsKt.isBlank(fallbackMessage)) {
                    showToast(this, fallbackMessage);
                } else {
                    SpaceActionType previousSpace = SpaceActionType.PREVIOUS_SPACE;
                    SpaceActionType action = spaceActionResult.action;
                    if ((action == previousSpace || action == SpaceActionType.NEXT_SPACE) && num != null) {
                        showToast(this, remoteUiStrings.switchedToDesktopLabel(num.intValue()));
                    }
                }
            }
        } else {
            String error = spaceActionResult.error;
            String errorText = null;
            if (error != null && !StringsKt.isBlank(error)) {
                errorText = error;
            }
            // A failure always shows a toast, using fixed text when error is null or rejected by
            // StringsKt.isBlank.
            if (errorText == null) {
                errorText = remoteUiStrings.isChinese ? "\u684c\u9762\u64cd\u4f5c\u5931\u8d25" : "Desktop action failed";
            }
            showToast(this, errorText);
        }
        // Runs on every path, so when a toast was parked onChanged fires twice for one result.
        onChanged.invoke();
    }

    public final void onSpaceList(SpaceListPayload spaceListPayload) {
        boolean isSupported = spaceListPayload.supported;
        this.spacesSupported = isSupported;
        Function0 onChanged = this.onChanged;
        Function1 onSpaceIds = this.onSpaceIds;
        LinkedHashMap linkedHashMap = this.thumbnailTimestamps;
        // An unsupported host empties the list, ids and thumbnail times and reports no space ids,
        // then returns before the app-id, selection and retry steps; pending requests and toasts
        // are kept.
        if (!isSupported) {
            this.supportsCreateRemove = false;
            this.spaces = EmptyList.INSTANCE;
            this.activeSpaceId = null;
            this.selectedSpaceId = null;
            linkedHashMap.clear();
            onSpaceIds.invoke(EmptySet.INSTANCE);
            onChanged.invoke();
            return;
        }
        Boolean bool = spaceListPayload.supportsCreateRemove;
        // A null create/remove flag reads as false.
        this.supportsCreateRemove = bool != null ? bool.booleanValue() : false;
        ArrayList arrayList = spaceListPayload.spaces;
        this.spaces = arrayList;
        Long activeId = spaceListPayload.activeSpaceId;
        // Example: activeSpaceId null with spaces [A, B marked isCurrent, C marked isCurrent]
        // makes B's id active, the first match.
        if (activeId == null) {
            Iterator it = arrayList.iterator();
            RemoteSpaceInfo currentSpace;
            while (true) {
                if (!it.hasNext()) {
                    currentSpace = null;
                    break;
                }
                RemoteSpaceInfo next = (RemoteSpaceInfo) it.next();
                if (next.isCurrent) {
                    currentSpace = next;
                    break;
                }
            }
            if (currentSpace != null) {
                activeId = currentSpace.spaceID;
            } else {
                activeId = null;
            }
        }
        this.activeSpaceId = activeId;
        HashSet hashSet = new HashSet();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            hashSet.add(((RemoteSpaceInfo) it2.next()).spaceID);
        }
        // Dropping times for spaces no longer listed means a space that comes back later gets its
        // thumbnail forwarded again.
        linkedHashMap.keySet().retainAll(hashSet);
        onSpaceIds.invoke(hashSet);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            RemoteSpaceInfo remoteSpaceInfo = (RemoteSpaceInfo) it3.next();
            byte[] thumbnail = remoteSpaceInfo.thumbnailJPEG;
            // Missing or empty thumbnails are skipped and record no time, so they do not stop
            // thumbnail retries.
            if (thumbnail != null && thumbnail.length != 0) {
                long spaceId = remoteSpaceInfo.spaceID;
                Double capturedAt = remoteSpaceInfo.thumbnailCapturedAt;
                // Skip thumbnails that were already delivered with the same capture time
                if (capturedAt == null || (linkedHashMap.get(Long.valueOf(spaceId)) == null || ((Number) linkedHashMap.get(Long.valueOf(spaceId))).doubleValue() != capturedAt.doubleValue() || !((Boolean) this.isThumbnailCurrent.invoke(Long.valueOf(spaceId))).booleanValue())) {
                    // Reached when the capture time is null, no time is stored, the stored time
                    // differs, or isThumbnailCurrent answers false. Example: stored 12.5 with
                    // payload 12.5 and a current thumbnail is skipped; payload 13.0 stores 13.0
                    // and is forwarded. A null time stores NaN, which never equals a later time.
                    linkedHashMap.put(Long.valueOf(spaceId), Double.valueOf(capturedAt != null ? capturedAt.doubleValue() : Double.NaN));
                    this.onThumbnail.invoke(Long.valueOf(spaceId), thumbnail, Double.valueOf(capturedAt != null ? capturedAt.doubleValue() : 0.0d));
                }
            }
            // App ids are collected in first-seen order without duplicates, from each space's
            // fullscreen app id and every window's appID, skipping blank values.
            String str = remoteSpaceInfo.fullScreenAppID;
            if (str != null && !StringsKt.isBlank(str)) {
                linkedHashSet.add(str);
            }
            for (RemoteSpaceWindowInfo remoteSpaceWindowInfo : (ArrayList<RemoteSpaceWindowInfo>) remoteSpaceInfo.windows) {
                String str2 = remoteSpaceWindowInfo.appID;
                if (!StringsKt.isBlank(str2)) {
                    linkedHashSet.add(str2);
                }
            }
        }
        // onAppIds is not called at all when no id was found.
        if (!linkedHashSet.isEmpty()) {
            this.onAppIds.invoke(CollectionsKt.toList(linkedHashSet));
        }
        Long selectedId = this.selectedSpaceId;
        // The selection is kept while its space is still listed. Otherwise it falls back to the
        // active id, then to the space CollectionsKt.firstOrNull picks from the list, else null.
        if (selectedId == null || !hashSet.contains(selectedId)) {
            Long newSelectedId = this.activeSpaceId;
            if (newSelectedId == null) {
                RemoteSpaceInfo firstSpace = (RemoteSpaceInfo) CollectionsKt.firstOrNull(arrayList);
                if (firstSpace != null) {
                    newSelectedId = firstSpace.spaceID;
                } else {
                    newSelectedId = null;
                }
            }
            this.selectedSpaceId = newSelectedId;
        }
        // Example: with thumbnailRetryCount 1 the retry callback gets attempt 2 and delay 1600 ms;
        // at 3 or more nothing is scheduled and the count stays as it is.
        if (needsThumbnailRetry()) {
            int attempt = this.thumbnailRetryCount;
            long[] delays = RETRY_DELAYS_MS;
            if (attempt < 3) {
                this.scheduleThumbnailRetry.invoke(Integer.valueOf(attempt + 1), Long.valueOf(delays[attempt]));
            }
        } else {
            // Once a thumbnail time is stored, or the overview or session ends, pending retries
            // are cancelled and counting restarts at 0.
            this.thumbnailRetryCount = 0;
            this.cancelThumbnailRetry.invoke();
        }
        onChanged.invoke();
    }

    /** True while the overview is shown with spaces listed but no thumbnail has arrived yet. */
    public final boolean needsThumbnailRetry() {
        // One forwarded thumbnail, even one stored with NaN, makes the map non-empty and stops
        // retries.
        return this.overviewVisible && this.sessionActive && this.spacesSupported && !((Collection) this.spaces).isEmpty() && this.thumbnailTimestamps.isEmpty();
    }

    /**
     * Ends the session and restores spacesSupported to true and supportsCreateRemove to false
     * before clearing, then reports the change once.
     */
    public final void deactivate() {
        this.sessionActive = false;
        this.spacesSupported = true;
        this.supportsCreateRemove = false;
        clearState();
        this.onChanged.invoke();
    }

    /**
     * Resets list, selection, thumbnail and request state, cancels retries, reports an empty id
     * set and hides the overview, so later toasts go straight to onToast. It leaves sessionActive
     * and the support flags alone and does not invoke onChanged; deactivate covers both.
     */
    public final void clearState() {
        this.spaces = EmptyList.INSTANCE;
        this.activeSpaceId = null;
        this.selectedSpaceId = null;
        this.thumbnailTimestamps.clear();
        this.thumbnailRetryCount = 0;
        this.cancelThumbnailRetry.invoke();
        this.onSpaceIds.invoke(EmptySet.INSTANCE);
        this.actionInFlight = false;
        this.pendingToast = null;
        this.pendingRequestId = null;
        this.pendingActionMessages.clear();
        this.overviewVisible = false;
    }

    /** Space actions go out only while the session is live and the host supports spaces. */
    public final boolean getReady() {
        return this.sessionActive && this.spacesSupported;
    }

    /** Creating a desktop needs the host's create/remove support. */
    public final boolean getSupported() {
        return this.supportsCreateRemove;
    }
}

/*
 * Turns host messages and raw bytes into typed state for a remote screen session: lock and access
 * status, drag and clipboard sessions, desktop spaces, action results, dock app lists, a display
 * layout and video frame headers. It also builds and checks the session cryptography: truncated
 * HMAC-SHA256 auth tags, HKDF-SHA256 key derivation and AES-256-GCM decryption. The JSON parsers
 * for actions and spaces first turn a JSONObject into nested maps and lists with jsonObjectToMap,
 * then read values leniently through optString, optInteger and optLong. The two dock builders use
 * one ordering: dock order first, then other running apps, then installed or pinned extras, with a
 * seen set dropping repeated ids. The only shared state is the MAGIC_HEADER constant.
 */
package app.remote;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.json.JsonFields;
import com.quarivan.android.protocol.HostPlatformKind;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static members and is abstract, so it is never instantiated.
 */
public abstract class ProtocolHelpersKt {
    // "SSPV" prefix of the auth tag
    public static final byte[] MAGIC_HEADER = {83, 83, 80, 86};

    /**
     * Hashes the UTF-8 bytes of the account with SHA-256 and keeps only the first 4 bytes as 8
     * lowercase hex characters. For example, a digest starting 0x0a 0xff 0x10 0x3c gives
     * "0aff103c". Any failure, including a null account, is rethrown unchecked.
     */
    public static final String shortAccountHash(String account) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = account.getBytes(Charsets.UTF_8);
            byte[] hash = digest.digest(bytes);
            StringBuilder sb = new StringBuilder(8);
            for (int i = 0; i < 4; i++) {
                // Masking with 255 turns a signed byte such as -1 into 255, so it prints as "ff"
                // and not as a sign-extended value.
                sb.append(String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(hash[i] & 255)}, 1)));
            }
            return sb.toString();
        } catch (Throwable thrown) {
            // The checked NoSuchAlgorithmException from getInstance escapes this way without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Trims the value and returns null for null, empty or any case of "unknown"; so " Unknown "
     * gives null and " abc " gives "abc".
     */
    public static final String normalizeValue(String value) {
        String trimmed;
        if (value != null) {
            trimmed = StringsKt.trim(value).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        if (trimmed.length() == 0 || trimmed.equalsIgnoreCase("unknown")) {
            return null;
        }
        return trimmed;
    }

    /**
     * Returns the normalized form of the first argument that survives normalizeValue, checking
     * them in order, or null when none does.
     */
    public static final String firstValidValue(String first, String second, String third) {
        String normalized = normalizeValue(first);
        if (normalized == null) {
            normalized = normalizeValue(second);
            if (normalized == null) {
                return normalizeValue(third);
            }
            return normalized;
        }
        return normalized;
    }

    /**
     * Maps each of the four platform kinds to a fixed label string. A null hostKind throws
     * NullPointerException from the switch before any case is tried.
     */
    public static final String hotkeyLabel(HostPlatformKind hostKind) {
        switch (hostKind) {
            case MACOS:
                return "Mac 快捷键";
            case WINDOWS:
                return "Windows 快捷键";
            case LINUX:
                return "Linux 快捷键";
            case UNKNOWN:
                return "系统快捷键";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * True only when the host is not WINDOWS, the feature is enabled and the screen mode is PHONE;
     * any one failing condition gives false.
     */
    public static final boolean needsPhoneLayout(HostPlatformKind hostKind, boolean enabled, ScreenMode screenMode) {
        return (hostKind == HostPlatformKind.WINDOWS || !enabled || screenMode != ScreenMode.PHONE) ? false : true;
    }

    /**
     * Writes the four bytes most significant first, so 0x01020304 becomes 01 02 03 04. Each shift
     * is masked to 8 bits, which is also the only part ByteArrayOutputStream.write keeps.
     */
    public static final void writeBigEndianInt(ByteArrayOutputStream stream, int value) {
        stream.write((value >>> 24) & 255);
        stream.write((value >>> 16) & 255);
        stream.write((value >>> 8) & 255);
        stream.write(value & 255);
    }

    /**
     * Orders apps as follows: running apps in dock order first, then running apps the dock order
     * did not name, in their running order, then installed apps that are not running. For example,
     * running [A,B,C], dock [C,X,A] and installed [A,D] give [C,A,B,D]. X is skipped because it is
     * not running.
     */
    public static final ArrayList mergeOrderedItems(RemoteAppsState state) {
        List runningApps = state.running;
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(runningApps, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // The map is sized for the running list with a floor of 16. If two running entries share
        // an id, the later one wins the lookup.
        LinkedHashMap appsByID = new LinkedHashMap(capacity);
        for (Object app : runningApps) {
            appsByID.put(((RemoteAppInfo) app).appId, app);
        }
        ArrayList ordered = new ArrayList(runningApps.size());
        HashSet seen = new HashSet();
        // The seen set makes every id appear at most once across all three passes, even when
        // dockOrder repeats an id.
        Iterator it = state.dockOrder.iterator();
        while (it.hasNext()) {
            String appID = (String) it.next();
            RemoteAppInfo app = (RemoteAppInfo) appsByID.get(appID);
            if (app != null && seen.add(appID)) {
                ordered.add(app);
            }
        }
        for (Object app : runningApps) {
            if (seen.add(((RemoteAppInfo) app).appId)) {
                ordered.add(app);
            }
        }
        ArrayList others = new ArrayList();
        Iterator it2 = state.installed.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (seen.add(((RemoteAppInfo) next).appId)) {
                others.add(next);
            }
        }
        // The installed extras are appended after every running app, so running apps always come
        // first.
        return (ArrayList) CollectionsKt.plus(ordered, others);
    }

    /**
     * Applies a screen-status message to the current host state and reports whether the lock flag
     * flipped. Blank or missing strings become null through nullIfBlank. The lock flag keeps its
     * current value when the message omits screenLocked.
     */
    public static final HostStatusUpdate applyScreenStatus(HostStatusState current, JsonFields message) {
        Boolean screenLockedValue = message.optBoolean("screenLocked");
        String lockReasonValue = message.optString("lockReason");
        String captureStatusValue = message.optString("captureStatus");
        String inputBlockedReasonValue = message.optString("inputBlockedReason");
        String audioStatusValue = message.optString("audioStatus");
        String accountValue = message.optString("lockAccount");
        // accountName is read only when lockAccount gives null.
        if (accountValue == null) {
            accountValue = message.optString("accountName");
        }
        String lockReason = nullIfBlank(lockReasonValue);
        String captureStatus = nullIfBlank(captureStatusValue);
        String inputBlockedReason = nullIfBlank(inputBlockedReasonValue);
        String audioStatus = nullIfBlank(audioStatusValue);
        String account = nullIfBlank(accountValue);
        boolean screenLocked = current.screenLocked;
        boolean justUnlocked = false;
        boolean lockChanged = false;
        // lockChanged is true only when the message carries a lock value that differs from the
        // current one. Unlocking always clears lockReason, but justUnlocked is set only on a
        // locked-to-unlocked flip; an unlock message while already unlocked leaves it false.
        if (screenLockedValue != null) {
            lockChanged = !screenLockedValue.equals(Boolean.valueOf(screenLocked));
            screenLocked = screenLockedValue.booleanValue();
            if (!screenLocked) {
                justUnlocked = lockChanged;
                lockReason = null;
            }
        }
        // While locked, the account comes from the message or, failing that, stays
        // current.lockAccount. Unlocked states always carry a null account. The transition passes
        // lockChanged and justUnlocked on to the caller.
        return new HostStatusUpdate(HostStatusState.copy(current, null, null, null, null, screenLocked, lockReason, captureStatus, inputBlockedReason, audioStatus, screenLocked ? account == null ? current.lockAccount : account : null, false, 1039), new StreamInfoTransition(lockChanged, justUnlocked));
    }

    /**
     * Builds a 48-byte authentication tag bound to the packet type, an 8-byte challenge and a
     * 16-byte context id, keyed with a 32-byte key. Wrong lengths throw IllegalArgumentException
     * before any bytes are written.
     */
    public static final byte[] buildAuthTag(PacketType type, byte[] challenge, byte[] contextId, byte[] kP2pAuth) {
        try {
            if (challenge.length != 8) {
                throw new IllegalArgumentException("challenge must be 8 bytes");
            }
            if (contextId.length != 16) {
                throw new IllegalArgumentException("contextId must be 16 bytes");
            }
            if (kP2pAuth.length != 32) {
                throw new IllegalArgumentException("kP2pAuth must be 32 bytes");
            }
            // 32-byte header followed by the first 16 bytes of its HMAC
            byte[] tag = new byte[48];
            System.arraycopy(MAGIC_HEADER, 0, tag, 0, 4);
            // Bytes 4, 6 and 7 are fixed. Byte 5 carries the packet type code, so the same
            // challenge yields different tags for different packet types.
            tag[4] = 3;
            tag[5] = type.code;
            tag[6] = 2;
            tag[7] = 0;
            System.arraycopy(challenge, 0, tag, 8, 8);
            System.arraycopy(contextId, 0, tag, 16, 16);
            // The MAC covers only bytes 0 to 31: magic, type fields, challenge and context id. A
            // peer must rebuild this same header to verify the tag.
            byte[] header = ArraysKt.copyOfRange(tag, 0, 32);
            if (kP2pAuth.length == 0) {
                kP2pAuth = new byte[1];
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(kP2pAuth, "HmacSHA256"));
            byte[] mac256 = mac.doFinal(header);
            // Only the first 16 of the 32 HMAC bytes are kept, which fills bytes 32 to 47 exactly.
            System.arraycopy(mac256, 0, tag, 32, 16);
            return tag;
        } catch (Throwable thrown) {
            // Argument errors and checked crypto exceptions alike leave unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts pixel viewport metrics into a logical screen size in density units, optionally
     * swapped to match the orientation preference. Null or invalid metrics give null. A null
     * orientationPreference throws on equals.
     */
    public static final DeviceScreenSpec computeDisplayLayout(ViewportMetrics metrics, boolean enabled, String orientationPreference) {
        if (metrics == null || !metrics.isValid()) {
            return null;
        }
        // Density is clamped to 1 to 4, so a reported 0.5 is treated as 1 and a reported 5 as 4.
        // Negative insets count as zero.
        float density = RangesKt.coerceIn(metrics.density, 1.0f, 4.0f);
        int insetLeft = metrics.insetLeftPx;
        if (insetLeft < 0) {
            insetLeft = 0;
        }
        int insetRight = metrics.insetRightPx;
        if (insetRight < 0) {
            insetRight = 0;
        }
        int usableWidth = metrics.widthPx - insetLeft;
        // Width is the pixels left after the side insets, divided by density and rounded, never
        // below 1. Example: 1080 px at density 2.75 gives 392.7, rounded to 393. Height works the
        // same way: 2400 px minus 100 top and 50 bottom is 2250, over 2.75 is 818.
        double width = Math.max(1, MathKt.roundToInt(Math.max(1, usableWidth - insetRight) / density));
        int insetTop = metrics.insetTopPx;
        if (insetTop < 0) {
            insetTop = 0;
        }
        int insetBottom = metrics.insetBottomPx;
        if (insetBottom < 0) {
            insetBottom = 0;
        }
        int usableHeight = metrics.heightPx - insetTop;
        double height = Math.max(1, MathKt.roundToInt(Math.max(1, usableHeight - insetBottom) / density));
        double first;
        double second;
        // Reads as (landscape and taller than wide) or (portrait and wider than tall). With
        // "landscape" the example above swaps to 818 by 393. Any other preference string keeps the
        // measured order.
        if (orientationPreference.equals("landscape") && width < height || orientationPreference.equals("portrait") && width > height) {
            first = height;
            second = width;
        } else {
            first = width;
            second = height;
        }
        // Tablet is chosen by smallestWidthDp of at least 600, independent of the computed size.
        return new DeviceScreenSpec(metrics.smallestWidthDp >= 600 ? DeviceKind.TABLET : DeviceKind.PHONE, first, second, density, enabled);
    }

    /**
     * Parses a big-endian binary frame header or returns null. It needs at least 20 bytes, two
     * fixed leading marker bytes and a version byte of 1 or 2. Byte 3 is the type.
     */
    public static final VideoPacketHeader parseFrameHeader(byte[] data) {
        if (data.length < 20 || data[0] != 83 || data[1] != 83) {
            return null;
        }
        int version = data[2] & 255;
        if (version != 1 && version != 2) {
            return null;
        }
        // Version 1 headers are 20 bytes and version 2 headers are 28. A 24-byte version-2 packet
        // therefore returns null here, not a partial header.
        int headerLength = version == 1 ? 20 : 28;
        if (data.length < headerLength) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
        int typeByte = data[3] & 255;
        // The 32-bit and 16-bit fields are masked to read as unsigned, so 0xFFFFFFFF gives
        // 4294967295 rather than -1. The 64-bit field at offset 12 stays signed.
        long intAt4 = buffer.getInt(4) & 4294967295L;
        int shortAt8 = buffer.getShort(8) & 65535;
        int shortAt10 = buffer.getShort(10) & 65535;
        long longAt12 = buffer.getLong(12);
        // Version 1 has no fields at offsets 20 and 24, so both are reported as 0.
        long intAt20 = version >= 2 ? buffer.getInt(20) & 4294967295L : 0L;
        long intAt24 = version >= 2 ? buffer.getInt(24) & 4294967295L : 0L;
        return new VideoPacketHeader(version, headerLength, typeByte, intAt4, shortAt8, shortAt10, longAt12, intAt20, intAt24);
    }

    /**
     * Reads a drop-session status. A sessionID that is missing or blank after trimming yields
     * null, and the trimmed id is what gets stored.
     */
    public static final CrossAppDropFeedback parseSessionStatus(JSONObject obj) {
        String sessionID = StringsKt.trim(obj.optString("sessionID", "")).toString();
        if (sessionID.length() == 0) {
            return null;
        }
        String statusValue = obj.optString("status", "");
        CrossAppDropStatus sessionStatus = null;
        // The status must equal an entry's value string exactly, case included. An unmatched or
        // missing status becomes UNKNOWN rather than failing.
        Iterator it = CrossAppDropStatus.getEntries().iterator();
        while (it.hasNext()) {
            CrossAppDropStatus candidate = (CrossAppDropStatus) it.next();
            if (candidate.value.equals(statusValue)) {
                sessionStatus = candidate;
                break;
            }
        }
        if (sessionStatus == null) {
            sessionStatus = CrossAppDropStatus.UNKNOWN;
        }
        int fileCount = obj.optInt("fileCount", 0);
        String userMessage = null;
        // userMessage stays null when the key is absent, JSON null or an empty string.
        if (!obj.has("userMessage") || obj.isNull("userMessage")) {
            return new CrossAppDropFeedback(sessionID, sessionStatus, fileCount, userMessage);
        }
        String userMessageValue = obj.optString("userMessage", "");
        if (userMessageValue.length() <= 0) {
            return new CrossAppDropFeedback(sessionID, sessionStatus, fileCount, userMessage);
        }
        userMessage = userMessageValue;
        return new CrossAppDropFeedback(sessionID, sessionStatus, fileCount, userMessage);
    }

    /**
     * Reads a clipboard or drag file-session snapshot keyed by a non-blank, trimmed sessionID.
     * Missing flags and counts default to false or 0.
     */
    public static final DragSessionState parseClipboardFiles(JSONObject obj) {
        String sessionID = StringsKt.trim(obj.optString("sessionID", "")).toString();
        if (sessionID.length() == 0) {
            return null;
        }
        JSONArray previewArray = obj.optJSONArray("previewNames");
        List previewNames;
        if (previewArray != null) {
            ListBuilder builder = new ListBuilder(previewArray.length());
            int length = previewArray.length();
            // Empty preview names are dropped, so the list can be shorter than the JSON array.
            for (int i = 0; i < length; i++) {
                String name = previewArray.optString(i, "");
                if (name.length() > 0) {
                    builder.add(name);
                }
            }
            previewNames = CollectionsKt.build(builder);
        } else {
            previewNames = EmptyList.INSTANCE;
        }
        String sourceBundleID;
        // sourceBundleID is null when absent, JSON null or empty.
        if (obj.has("sourceBundleID") && !obj.isNull("sourceBundleID")) {
            sourceBundleID = obj.optString("sourceBundleID", "");
            if (sourceBundleID.length() <= 0) {
                sourceBundleID = null;
            }
        } else {
            sourceBundleID = null;
        }
        boolean active = obj.optBoolean("active", false);
        int fileCount = obj.optInt("fileCount", 0);
        long totalBytes = obj.optLong("totalBytes", 0L);
        boolean hasFileURLs = obj.optBoolean("hasFileURLs", false);
        boolean hasPromisedFiles = obj.optBoolean("hasPromisedFiles", false);
        boolean hasImageData = obj.optBoolean("hasImageData", false);
        return new DragSessionState(sessionID, active, fileCount, totalBytes, previewNames, hasFileURLs, hasPromisedFiles, hasImageData, sourceBundleID);
    }

    /**
     * Parses a space action result from the generic map form. Unknown or missing action names
     * return null. Other fields are optional and become null when absent or empty.
     */
    public static final SpaceActionResult parseActionResult(JSONObject obj) {
        LinkedHashMap fields = jsonObjectToMap(obj);
        String actionValue = optString(fields, "action");
        SpaceActionType spaceActionType = null;
        Iterator it = SpaceActionType.getEntries().iterator();
        while (it.hasNext()) {
            SpaceActionType candidate = (SpaceActionType) it.next();
            if (candidate.value.equals(actionValue)) {
                spaceActionType = candidate;
                break;
            }
        }
        // A result without a recognized action is discarded entirely, unlike the outcome field
        // below, which may stay null.
        if (spaceActionType == null) {
            return null;
        }
        String outcomeValue = optString(fields, "phoneScreenOutcome");
        SpaceEventKind spaceEventKind = null;
        // A blank or unrecognized phoneScreenOutcome leaves the event kind null.
        if (outcomeValue != null && !StringsKt.isBlank(outcomeValue)) {
            Iterator it2 = SpaceEventKind.getEntries().iterator();
            while (it2.hasNext()) {
                SpaceEventKind candidate = (SpaceEventKind) it2.next();
                if (candidate.value.equals(outcomeValue)) {
                    spaceEventKind = candidate;
                    break;
                }
            }
        }
        Object successValue = fields.get("success");
        // Only a real JSON boolean counts. The string "true" or a missing value both give false.
        Boolean success = successValue instanceof Boolean ? (Boolean) successValue : null;
        return new SpaceActionResult(optString(fields, "requestID"), spaceActionType, success != null ? success.booleanValue() : false, optString(fields, "error"), optLong(fields, "spaceID"), optInteger(fields, "desktopNumber"), spaceEventKind, optString(fields, "placedAppName"), optString(fields, "message"));
    }

    /**
     * Parses the list of desktop spaces, each with its windows and optional thumbnail. Entries
     * that are not objects or lack a usable spaceID are skipped. A missing or non-list "spaces"
     * gives an empty list, and missing flags default to false.
     */
    public static final SpaceListPayload parseSpacesState(JSONObject obj) {
        LinkedHashMap fields = jsonObjectToMap(obj);
        Object supportedValue = fields.get("supported");
        Boolean supportedFlag = supportedValue instanceof Boolean ? (Boolean) supportedValue : null;
        boolean supported = supportedFlag != null ? supportedFlag.booleanValue() : false;
        String unsupportedReason = optString(fields, "unsupportedReason");
        Object createRemoveValue = fields.get("supportsCreateRemove");
        Boolean supportsCreateRemove = createRemoveValue instanceof Boolean ? (Boolean) createRemoveValue : null;
        Integer displayID = optInteger(fields, "displayID");
        Long activeSpaceID = optLong(fields, "activeSpaceID");
        Object spacesValue = fields.get("spaces");
        List spaceList = spacesValue instanceof List ? (List) spacesValue : null;
        EmptyList emptyList = EmptyList.INSTANCE;
        if (spaceList == null) {
            spaceList = emptyList;
        }
        ArrayList spaces = new ArrayList(spaceList.size());
        Iterator spaceIterator = spaceList.iterator();
        // position counts every raw entry, skipped ones included, and is 1-based. So with
        // [non-object, {spaceID:5}] the second entry gets index 2 when it has no index of its own.
        int position = 0;
        while (spaceIterator.hasNext()) {
            position++;
            Object spaceEntry = spaceIterator.next();
            Map map = spaceEntry instanceof Map ? (Map) spaceEntry : null;
            if (map != null) {
                Long spaceIDValue = optLong(map, "spaceID");
                // spaceID may be a number or a numeric string through optLong; anything else drops
                // the space.
                if (spaceIDValue != null) {
                    long spaceID = spaceIDValue.longValue();
                    Integer indexValue = optInteger(map, "index");
                    int index = indexValue != null ? indexValue.intValue() : position;
                    String typeValue = optString(map, "type");
                    String lowerCase = typeValue != null ? typeValue.toLowerCase(Locale.ROOT) : null;
                    // Type matching ignores case: "FullScreen" gives FULLSCREEN. Any other or
                    // missing type is NORMAL.
                    DesktopState desktopState = Intrinsics.areEqual(lowerCase, "fullscreen") ? DesktopState.FULLSCREEN : DesktopState.NORMAL;
                    Object currentValue = map.get("isCurrent");
                    Boolean currentFlag = currentValue instanceof Boolean ? (Boolean) currentValue : null;
                    boolean isCurrent = currentFlag != null ? currentFlag.booleanValue() : false;
                    String fullScreenAppID = optString(map, "fullScreenAppID");
                    String fullScreenAppName = optString(map, "fullScreenAppName");
                    byte[] thumbnail = null;
                    // The thumbnail is Base64 decoded with the MIME decoder, which skips line
                    // breaks and other characters outside the Base64 alphabet. Blank text or text
                    // that fails to decode leaves the thumbnail null instead of failing the whole
                    // parse.
                    String thumbnailValue = optString(map, "thumbnailJPEG");
                    if (thumbnailValue != null) {
                        String trimmed = StringsKt.trim(thumbnailValue).toString();
                        if (trimmed.length() != 0) {
                            try {
                                thumbnail = Base64.getMimeDecoder().decode(trimmed);
                            } catch (IllegalArgumentException e) {
                                thumbnail = null;
                            }
                        }
                    }
                    Object capturedAtValue = map.get("thumbnailCapturedAt");
                    Double capturedAt;
                    // The capture time accepts a JSON number or a numeric string such as "1.5".
                    // Anything else becomes null.
                    if (capturedAtValue instanceof Number) {
                        capturedAt = Double.valueOf(((Number) capturedAtValue).doubleValue());
                    } else if (capturedAtValue instanceof String) {
                        String text = (String) capturedAtValue;
                        try {
                            if (StringsKt.toDoubleOrNull(text) != null) {
                                capturedAt = Double.valueOf(Double.parseDouble(text));
                            } else {
                                capturedAt = null;
                            }
                        } catch (NumberFormatException e) {
                            capturedAt = null;
                        }
                    } else {
                        capturedAt = null;
                    }
                    Object windowsValue = map.get("windows");
                    List windowList = windowsValue instanceof List ? (List) windowsValue : null;
                    if (windowList == null) {
                        windowList = emptyList;
                    }
                    ArrayList windows = new ArrayList(windowList.size());
                    // A window is kept only when it has an integer-convertible windowID and a
                    // non-blank appID. A non-string title becomes "", and the two flags stay null
                    // unless they are real booleans.
                    for (Object windowEntry : windowList) {
                        Map windowMap = windowEntry instanceof Map ? (Map) windowEntry : null;
                        if (windowMap == null) {
                            continue;
                        }
                        Integer windowIDValue = optInteger(windowMap, "windowID");
                        if (windowIDValue == null) {
                            continue;
                        }
                        int windowID = windowIDValue.intValue();
                        String appIDValue = optString(windowMap, "appID");
                        // appID is stored trimmed, so " com.x " and "com.x" are the same id
                        // downstream.
                        String appID = appIDValue != null ? StringsKt.trim(appIDValue).toString() : null;
                        if (appID == null) {
                            appID = "";
                        }
                        if (appID.length() == 0) {
                            continue;
                        }
                        String appName = optString(windowMap, "appName");
                        Object titleValue = windowMap.get("title");
                        String title = titleValue instanceof String ? (String) titleValue : null;
                        if (title == null) {
                            title = "";
                        }
                        Object minimizedValue = windowMap.get("isMinimized");
                        Boolean isMinimized = minimizedValue instanceof Boolean ? (Boolean) minimizedValue : null;
                        Object fullScreenValue = windowMap.get("isFullScreen");
                        windows.add(new RemoteSpaceWindowInfo(windowID, appID, appName, title, isMinimized, fullScreenValue instanceof Boolean ? (Boolean) fullScreenValue : null));
                    }
                    spaces.add(new RemoteSpaceInfo(spaceID, index, desktopState, isCurrent, fullScreenAppID, fullScreenAppName, windows, thumbnail, capturedAt));
                }
            }
        }
        return new SpaceListPayload(supported, unsupportedReason, supportsCreateRemove, displayID, activeSpaceID, spaces);
    }

    /**
     * Builds dock items with the same running ordering as mergeOrderedItems, then appends pinned
     * apps that are not running. The installed list only supplies names for pinned apps; installed
     * apps that are not pinned are left out.
     */
    public static final ArrayList buildItemList(RemoteAppsState state) {
        List runningApps = state.running;
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(runningApps, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap runningByID = new LinkedHashMap(capacity);
        Iterator it = runningApps.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            runningByID.put(((RemoteAppInfo) next).appId, next);
        }
        List installedApps = state.installed;
        int installedCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(installedApps, 10));
        if (installedCapacity < 16) {
            installedCapacity = 16;
        }
        LinkedHashMap installedByID = new LinkedHashMap(installedCapacity);
        Iterator it2 = installedApps.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            installedByID.put(((RemoteAppInfo) next).appId, next);
        }
        List pinnedAppIDs = state.pinnedAppIDs;
        // Running items are flagged running, and active when their id equals frontAppID; a null
        // frontAppID marks none active.
        ArrayList items = new ArrayList(runningApps.size() + pinnedAppIDs.size());
        HashSet seen = new HashSet();
        String activeAppID = state.frontAppID;
        Iterator it3 = state.dockOrder.iterator();
        while (it3.hasNext()) {
            String appID = (String) it3.next();
            RemoteAppInfo app = (RemoteAppInfo) runningByID.get(appID);
            if (app != null && seen.add(appID)) {
                items.add(new DockAppItem(app.appId, app.name, true, Intrinsics.areEqual(app.appId, activeAppID), app.windows));
            }
        }
        for (RemoteAppInfo app : (List<RemoteAppInfo>) runningApps) {
            if (seen.add(app.appId)) {
                items.add(new DockAppItem(app.appId, app.name, true, Intrinsics.areEqual(app.appId, activeAppID), app.windows));
            }
        }
        // Pinned ids already shown as running are skipped, and duplicate pinned ids appear once.
        for (String appID : (List<String>) pinnedAppIDs) {
            if (seen.add(appID)) {
                RemoteAppInfo installed = (RemoteAppInfo) installedByID.get(appID);
                // A pinned app's name comes from its installed entry, or from state.resolveAppID
                // when it is not installed. It is never running or active and has no windows.
                items.add(new DockAppItem(appID, installed != null ? installed.name : state.resolveAppID(appID), false, false, EmptyList.INSTANCE));
            }
        }
        return items;
    }

    /**
     * Picks the few items to show: running items when any exist, otherwise the whole list, which
     * is then pinned-only. Compact mode shows 1 item and normal mode 3.
     */
    public static final List<DockAppItem> buildVisibleItems(RemoteAppsState state, boolean compact) {
        ArrayList allItems = buildItemList(state);
        ArrayList runningItems = new ArrayList();
        Iterator it = allItems.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((DockAppItem) next).running) {
                runningItems.add(next);
            }
        }
        // With no running apps and five pinned ones, this falls back to the pinned items and shows
        // the first three.
        List list = runningItems.isEmpty() ^ true ? runningItems : null;
        if (list == null) {
            list = allItems;
        }
        return CollectionsKt.take(list, compact ? 1 : 3);
    }

    /**
     * Returns 0 to 15 for a hex digit of either case and -1 for any other character. ':' and 'g'
     * are the characters just past '9' and 'f', so the ranges are inclusive of '9', 'f' and 'F'.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return 10 + (c - 'a');
        }
        if ('A' <= c && c < 'G') {
            return 10 + (c - 'A');
        }
        return -1;
    }

    /**
     * Derives a 32-byte key: the extract step runs HMAC-SHA256 keyed by the salt over the input
     * key material, then hkdfExpand stretches the result with info. An empty salt is swapped for a
     * fresh 32-byte array, so HMAC never gets an empty key.
     */
    public static final byte[] hkdfExtractAndExpand(byte[] ikm, byte[] salt, byte[] info) throws InvalidKeyException, NoSuchAlgorithmException {
        if (salt.length == 0) {
            salt = new byte[32];
        }
        return hkdfExpand(hmacSha256(salt, ikm), info);
    }

    /**
     * Expands a pseudorandom key to exactly 32 output bytes. Each block is HMAC(prk, previous
     * block || info || counter), with the counter starting at 1.
     */
    public static final byte[] hkdfExpand(byte[] prk, byte[] info) throws InvalidKeyException, NoSuchAlgorithmException {
        int offset = 0;
        byte[] output = new byte[32];
        byte[] block = new byte[0];
        int counter = 1;
        // One HMAC-SHA256 block is 32 bytes, so the loop runs once: input is info followed by byte
        // 1, and the full block fills the output. Raising the output size past 32 would chain
        // further blocks with counters 2, 3 and so on.
        while (offset < 32) {
            int length = block.length + info.length;
            byte[] input = new byte[length + 1];
            System.arraycopy(block, 0, input, 0, block.length);
            System.arraycopy(info, 0, input, block.length, info.length);
            input[length] = (byte) counter;
            block = hmacSha256(prk, input);
            int count = Math.min(block.length, 32 - offset);
            System.arraycopy(block, 0, output, offset, count);
            offset += count;
            counter++;
        }
        return output;
    }

    /**
     * Computes HMAC-SHA256 of data under key.
     */
    public static final byte[] hmacSha256(byte[] key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException {
        // SecretKeySpec rejects an empty key with IllegalArgumentException, so an empty key is
        // replaced by a one-byte array.
        if (key.length == 0) {
            key = new byte[1];
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    /**
     * Decrypts and authenticates an AES-256-GCM payload, which is the ciphertext followed by its
     * 16-byte tag, against the given associated data.
     */
    public static final byte[] decryptAesGcm(byte[] key, byte[] payload, byte[] associatedData) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // The nonce is not read from the payload; it comes from a shared constant and must be 12
        // bytes.
        byte[] nonce = CryptoParams.handshakeLabelTwo;
        if (key.length != 32) {
            throw new IllegalArgumentException("AES-256-GCM key must be 32 bytes");
        }
        if (nonce.length != 12) {
            throw new IllegalArgumentException("AES-GCM nonce must be 12 bytes");
        }
        // A payload shorter than 16 bytes cannot hold the 128-bit tag, so it is rejected before
        // the cipher runs.
        if (payload.length < 16) {
            throw new IllegalArgumentException("AES-GCM payload too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE, and 128 is the tag length in bits.
        cipher.init(2, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        cipher.updateAAD(associatedData);
        // doFinal checks the tag over the ciphertext and associated data. A mismatch throws
        // AEADBadTagException, a BadPaddingException, and returns no plaintext.
        return cipher.doFinal(payload);
    }

    /**
     * An explicit isSoftware flag wins. Otherwise the trimmed, lowercased codec name decides:
     * "c2.android.avc.decoder" or one containing ".sw." or "software" gives true, while
     * "OMX.qcom.video.decoder.avc" or an empty name gives false.
     */
    public static final boolean isSoftwareCodec(String name, Boolean isSoftware) {
        boolean result;
        if (isSoftware != null) {
            result = isSoftware.booleanValue();
        } else {
            String lowerCase = StringsKt.trim(name).toString().toLowerCase(Locale.US);
            result = lowerCase.length() != 0 && (StringsKt.startsWith(lowerCase, "omx.google.", false) || StringsKt.startsWith(lowerCase, "c2.android.", false) || StringsKt.contains(lowerCase, ".sw.", false) || StringsKt.contains(lowerCase, "software", false));
        }
        return result;
    }

    /**
     * Returns the trimmed value, or null for null or all-whitespace input; "  a " gives "a".
     */
    public static final String nullIfBlank(String value) {
        if (value == null || (value = StringsKt.trim(value).toString()) == null || value.length() <= 0) {
            return null;
        }
        return value;
    }

    /**
     * Recursively copies a JSONObject into a LinkedHashMap in the order keys() returns. Nested
     * objects become maps and arrays become lists, so the opt* readers only deal with plain Java
     * types.
     */
    public static final LinkedHashMap jsonObjectToMap(JSONObject object) {
        LinkedHashMap map = new LinkedHashMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.opt(key);
            // JSONObject.NULL becomes a real null, so a JSON null reads the same as a missing key.
            if (value == null || value == JSONObject.NULL) {
                value = null;
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            } else if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Array counterpart of jsonObjectToMap, with the same null and nesting rules. The two call
     * each other for nested values.
     */
    public static final ArrayList jsonArrayToList(JSONArray array) {
        Object element;
        ArrayList list = new ArrayList(array.length());
        int length = array.length();
        for (int i = 0; i < length; i++) {
            Object value = array.opt(i);
            if (value == null || value == JSONObject.NULL) {
                element = null;
            } else if (value instanceof JSONObject) {
                element = jsonObjectToMap((JSONObject) value);
            } else {
                element = value instanceof JSONArray ? jsonArrayToList((JSONArray) value) : value;
            }
            list.add(element);
        }
        return list;
    }

    /**
     * Numbers are truncated by intValue, so 2.9 gives 2. Strings are parsed strictly: "12" gives
     * 12, while "12abc" or "3000000000" give null. Any other type or a missing key gives null.
     */
    public static final Integer optInteger(Map map, String key) {
        Object obj = map.get(key);
        if (obj instanceof Number) {
            return Integer.valueOf(((Number) obj).intValue());
        }
        if (obj instanceof String) {
            return StringsKt.toIntOrNull((String) obj);
        }
        return null;
    }

    /**
     * Same rules as optInteger at long width, so a numeric string such as "42" is accepted as 42.
     */
    public static final Long optLong(Map map, String key) {
        Object obj = map.get(key);
        if (obj instanceof Number) {
            return Long.valueOf(((Number) obj).longValue());
        }
        if (obj instanceof String) {
            return StringsKt.toLongOrNull((String) obj);
        }
        return null;
    }

    /**
     * Only actual strings are returned and they are not trimmed. Empty strings, non-strings and
     * missing keys all give null, while " " is returned as is.
     */
    public static final String optString(Map map, String key) {
        Object obj = map.get(key);
        String str = obj instanceof String ? (String) obj : null;
        if (str == null || str.length() <= 0) {
            return null;
        }
        return str;
    }

    /**
     * Prepares text for search matching: trim, lowercase with the root locale, then NFD
     * decomposition, which splits a letter such as é into e plus a separate combining mark. Every
     * match of PinyinMatcher.COMBINING_MARKS is then removed.
     */
    public static final String normalizeForSearch(String raw) {
        String lowerCase = StringsKt.trim(raw).toString().toLowerCase(Locale.ROOT);
        String normalized = Normalizer.normalize(lowerCase, Normalizer.Form.NFD);
        return PinyinMatcher.COMBINING_MARKS.toPattern().matcher(normalized).replaceAll("");
    }

    /**
     * Applies an access-mode value from the host. Only the trimmed strings "viewOnly" and
     * "fullControl" are recognized; anything else, including null, leaves the state unchanged with
     * no message.
     */
    public static final AccessModeTransition applyAccessMode(AccessModeState current, String value) {
        boolean viewOnly;
        String mode = null;
        if (value != null) {
            mode = StringsKt.trim(value).toString();
        }
        if (Intrinsics.areEqual(mode, "viewOnly")) {
            viewOnly = true;
        } else if (Intrinsics.areEqual(mode, "fullControl")) {
            viewOnly = false;
        } else {
            return new AccessModeTransition(current, false, null);
        }
        // Repeating the current mode reports no change, so the caller shows no repeated notice. A
        // real switch sets the reason to HOST_RESTRICTED or NONE and carries a user-facing
        // message.
        if (viewOnly == current.viewOnly) {
            return new AccessModeTransition(current, false, null);
        }
        return new AccessModeTransition(new AccessModeState(viewOnly, viewOnly ? AccessReason.HOST_RESTRICTED : AccessReason.NONE), true, viewOnly ? "电脑已切换为只读模式，仅可观看" : "电脑已恢复可控模式");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable leaves as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)" so the
        // compiler sees the method end.
        throw (T) thrown;
    }
}

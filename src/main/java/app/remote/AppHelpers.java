/*
 * Static helpers for locale-based UI strings, sorting apps and bundle ids into categories, sending
 * a Wake-on-LAN packet, and geometry for a parking strip near the dock. computeDropTarget does the
 * core geometry: it turns the dock frame and screen height into a top edge. isInDockZone and
 * hitTestIcon both call it with an inset of 44 before doing anything else. hitTestIcon then splits
 * the strip into one column per visible icon, ordered by ChainedComparator over
 * EntryOrderComparator, and returns the app id whose column holds x. The classifiers keep no
 * state; their keyword tables live on AppCategory and BundleKind.
 */
package app.remote;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;


public final class AppHelpers {
    /**
     * Passes true to RemoteUiStrings only when the default locale's language code starts with
     * "zh", ignoring case; any other language, including an empty code, passes false.
     */
    public static RemoteUiStrings localeSettings() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullParameter(locale, "locale");
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        return new RemoteUiStrings(StringsKt.startsWith(language, "zh", true));
    }

    /**
     * Returns the app id of the column that contains x. It returns null when x or y is not finite,
     * when no parking top can be resolved, when y lies above that top, when there are no non-empty
     * icon frames, or when x falls outside every column. y is checked only against the top edge;
     * each column stores a bottom, but the hit loop never reads it.
     */
    public static String hitTestIcon(float x, float y, LinkedHashMap iconFrames, BoundsRect dockFrame, float screenHeight, boolean compactLayout, float scale) {
        Intrinsics.checkNotNullParameter(iconFrames, "iconFrames");
        Intrinsics.checkNotNullParameter(dockFrame, "dockFrame");
        if (Float.isInfinite(x) || Float.isNaN(x) || Float.isInfinite(y) || Float.isNaN(y)) {
            return null;
        }
        // A non-finite or non-positive scale falls back to 1, so computeDropTarget and the gap
        // sizes below never receive a bad factor.
        if (Float.isInfinite(scale) || Float.isNaN(scale) || scale <= 0.0f) {
            scale = 1.0f;
        }
        ResolvedParkingTop resolvedParkingTop = computeDropTarget(dockFrame, screenHeight, compactLayout, scale, 44.0f);
        if (resolvedParkingTop == null || y < resolvedParkingTop.topY) {
            return null;
        }
        float effectiveScale = 1.0f;
        if (!Float.isInfinite(scale) && !Float.isNaN(scale) && scale > 0.0f) {
            effectiveScale = scale;
        }
        resolvedParkingTop = computeDropTarget(dockFrame, screenHeight, compactLayout, effectiveScale, 44.0f);
        List columns = EmptyList.INSTANCE;
        if (resolvedParkingTop != null && !iconFrames.isEmpty()) {
            Iterable iterable = (Iterable) iconFrames.entrySet();
            ArrayList visible = new ArrayList();
            for (Object entry : iterable) {
                // Icons with an empty frame get no column at all, so the columns of their
                // neighbours are split only by the centers of the visible icons.
                if (!((BoundsRect) ((Map.Entry) entry).getValue()).isEmpty()) {
                    visible.add(entry);
                }
            }
            // Icons ordered left to right, ties broken by key
            List<Map.Entry> sorted = CollectionsKt.sortedWith(visible, new ChainedComparator(new EntryOrderComparator(0), 0));
            if (!sorted.isEmpty()) {
                // Columns reach down to the dock bottom or the screen height, whichever is larger;
                // with an empty dock frame only screenHeight counts.
                float bottom = Math.max(screenHeight, dockFrame.isEmpty() ? screenHeight : dockFrame.bottom);
                int size = sorted.size();
                // Each outer edge gets half the gap between the two outermost icons on that side,
                // clamped at 0 when they overlap; a lone icon gets 6 scaled units on each side.
                // Example: if the first icon spans 0..40 and the second 50..90, leadingGap is (50
                // - 40) * 0.5 = 5.
                float leadingGap = size >= 2 ? Math.max(0.0f, ((BoundsRect) ((Map.Entry) sorted.get(1)).getValue()).left - ((BoundsRect) ((Map.Entry) sorted.get(0)).getValue()).right) * 0.5f : effectiveScale * 6.0f;
                float trailingGap = size >= 2 ? Math.max(0.0f, ((BoundsRect) ((Map.Entry) sorted.get(size - 1)).getValue()).left - ((BoundsRect) ((Map.Entry) sorted.get(size - 2)).getValue()).right) * 0.5f : effectiveScale * 6.0f;
                ArrayList iconColumns = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    Map.Entry entry = (Map.Entry) sorted.get(i);
                    String appId = (String) entry.getKey();
                    BoundsRect frame = (BoundsRect) entry.getValue();
                    // Column edges sit halfway between neighbouring icon centers
                    iconColumns.add(new IconColumn(appId, i == 0 ? frame.left - leadingGap : (((BoundsRect) ((Map.Entry) sorted.get(i - 1)).getValue()).centerX() + frame.centerX()) * 0.5f, i == size + (-1) ? frame.right + trailingGap : (frame.centerX() + ((BoundsRect) ((Map.Entry) sorted.get(i + 1)).getValue()).centerX()) * 0.5f, resolvedParkingTop.topY, bottom));
                }
                columns = iconColumns;
            }
        }
        if (!columns.isEmpty()) {
            int count = columns.size();
            for (int i2 = 0; i2 < count; i2++) {
                IconColumn iconColumn = (IconColumn) columns.get(i2);
                boolean isLast = i2 == CollectionsKt.getLastIndex(columns);
                // minX is inclusive and maxX exclusive, so a shared edge belongs to the column on
                // the right (x = 45 above hits the second icon). Only the last column also
                // includes its own maxX.
                if (x >= iconColumn.minX && (isLast ? x <= iconColumn.maxX : x < iconColumn.maxX)) {
                    return iconColumn.appId;
                }
            }
        }
        return null;
    }

    /**
     * Returns false when the zone is inactive, when y is not finite, or when computeDropTarget
     * finds neither a usable dock nor a screen height; otherwise it returns true once y is at or
     * below the parking top. Example: with top 800, scale 2 and expanded set, the threshold moves
     * to 800 - 48 = 752.
     */
    public static boolean isInDockZone(float y, BoundsRect dockFrame, boolean active, Float screenHeight, boolean compactLayout, boolean expanded, float scale) {
        Intrinsics.checkNotNullParameter(dockFrame, "dockFrame");
        if (!active || Float.isInfinite(y) || Float.isNaN(y)) {
            return false;
        }
        if (Float.isInfinite(scale) || Float.isNaN(scale) || scale <= 0.0f) {
            scale = 1.0f;
        }
        ResolvedParkingTop resolvedParkingTop = computeDropTarget(dockFrame, screenHeight, compactLayout, scale, 44.0f);
        if (resolvedParkingTop == null) {
            return false;
        }
        // When expanded, the zone reaches a scaled 24 units higher
        float max = Math.max(0.0f, 24.0f * scale);
        float topY = resolvedParkingTop.topY;
        return y >= (expanded ? topY - max : topY);
    }

    /**
     * Maps the declared category first. It falls back to keyword matching on the app id when the
     * category is null, blank, or none of the listed names.
     */
    public static AppCategory categorizeApp(RemoteAppInfo app) {
        Intrinsics.checkNotNullParameter(app, "app");
        String category = app.category;
        // Lowercasing with Locale.ROOT keeps the match independent of the device locale.
        String lowerCase = category != null ? category.toLowerCase(Locale.ROOT) : null;
        if (lowerCase != null && !StringsKt.isBlank(lowerCase)) {
            String name = StringsKt.removePrefix(lowerCase, "public.app-category.");
            // Any name ending in "games" maps to GAMES before the switch is reached, so both
            // "games" and "puzzle-games" qualify.
            if (name.endsWith("games")) {
                return AppCategory.GAMES;
            }
            switch (name) {
                case "business":
                    return AppCategory.OFFICE;
                case "developer-tools":
                    return AppCategory.DEV;
                case "education":
                case "books":
                case "reference":
                    return AppCategory.LEARNING;
                case "entertainment":
                case "music":
                case "video":
                    return AppCategory.MEDIA;
                case "finance":
                    return AppCategory.FINANCE;
                case "food-and-drink":
                case "healthcare-fitness":
                case "lifestyle":
                case "medical":
                case "navigation":
                case "news":
                case "shopping":
                case "sports":
                case "travel":
                case "weather":
                    return AppCategory.LIFE;
                case "graphics-design":
                case "photography":
                    return AppCategory.DESIGN;
                case "productivity":
                    return AppCategory.OFFICE;
                case "social-networking":
                    return AppCategory.SOCIAL;
                case "utilities":
                    return AppCategory.TOOLS;
            }
        }
        // No usable category: match keywords against the app id
        Locale locale = Locale.ROOT;
        String lowerCaseId = app.appId.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCaseId, "toLowerCase(...)");
        // Rules are tried in list order, and the first keyword found as a substring of the
        // lowercased id wins, so earlier rules take priority. Rules with empty keyword lists are
        // skipped, and with no match at all the result is OTHER.
        for (Pair rule : (List<Pair>) (List) AppCategory.keywordRules) {
            AppCategory appCategory = (AppCategory) rule.getFirst();
            List keywords = (List) rule.getSecond();
            if (keywords != null && keywords.isEmpty()) {
                continue;
            }
            Iterator it = keywords.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(lowerCaseId, (String) it.next(), false)) {
                    return appCategory;
                }
            }
        }
        return AppCategory.OTHER;
    }

    /**
     * Null or blank ids give GENERAL, and so do the two exact ids checked first. Otherwise one
     * exact id gives FINDER, and then the keyword groups are tried as substrings of the lowercased
     * id in the order IDE, AGENT, TERMINAL, BROWSER, NOTES_OR_CHAT. An id that matches both an IDE
     * and a terminal keyword is therefore IDE; no match gives GENERAL.
     */
    public static BundleKind classifyBundleId(String bundleId) {
        if (bundleId != null && !StringsKt.isBlank(bundleId)) {
            String lowerCase = bundleId.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (!lowerCase.equals("com.tencent.xinwechat") && !lowerCase.equals("com.apple.mobilesms")) {
                if (lowerCase.equals("com.apple.finder")) {
                    return BundleKind.FINDER;
                }
                List list = BundleKind.ideKeywords;
                if (list == null || !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (StringsKt.contains(lowerCase, (String) it.next(), false)) {
                            return BundleKind.IDE;
                        }
                    }
                }
                List list2 = BundleKind.agentKeywords;
                if (list2 == null || !list2.isEmpty()) {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        if (StringsKt.contains(lowerCase, (String) it2.next(), false)) {
                            return BundleKind.AGENT;
                        }
                    }
                }
                List list3 = BundleKind.terminalKeywords;
                if (list3 == null || !list3.isEmpty()) {
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        if (StringsKt.contains(lowerCase, (String) it3.next(), false)) {
                            return BundleKind.TERMINAL;
                        }
                    }
                }
                List list4 = BundleKind.browserKeywords;
                if (list4 == null || !list4.isEmpty()) {
                    Iterator it4 = list4.iterator();
                    while (it4.hasNext()) {
                        if (StringsKt.contains(lowerCase, (String) it4.next(), false)) {
                            return BundleKind.BROWSER;
                        }
                    }
                }
                List list5 = BundleKind.notesOrChatKeywords;
                if (list5 == null || !list5.isEmpty()) {
                    Iterator it5 = list5.iterator();
                    while (it5.hasNext()) {
                        if (StringsKt.contains(lowerCase, (String) it5.next(), false)) {
                            return BundleKind.NOTES_OR_CHAT;
                        }
                    }
                }
                return BundleKind.GENERAL;
            }
            return BundleKind.GENERAL;
        }
        return BundleKind.GENERAL;
    }

    /**
     * Resolves the top edge of the parking strip. From the dock it takes the dock top minus
     * dockInset * scale (DROP_DOCK); from the screen it takes screenHeight minus 120 scaled units
     * in compact layout or 170 otherwise (FALLBACK). The dock counts only when its frame is
     * non-empty with a finite top, and the screen height only when it is finite and positive; with
     * neither, the result is null.
     */
    public static ResolvedParkingTop computeDropTarget(BoundsRect dockFrame, Float screenHeight, boolean compactLayout, float scale, float dockInset) {
        Intrinsics.checkNotNullParameter(dockFrame, "dockFrame");
        if (Float.isInfinite(scale) || Float.isNaN(scale) || scale <= 0.0f) {
            scale = 1.0f;
        }
        float dockMargin = dockInset * scale;
        float fallbackOffset = (compactLayout ? 120.0f : 170.0f) * scale;
        boolean hasDock = (dockFrame.isEmpty() || Float.isInfinite(dockFrame.top) || Float.isNaN(dockFrame.top)) ? false : true;
        float top = dockFrame.top;
        if (screenHeight == null || Float.isInfinite(screenHeight.floatValue()) || Float.isNaN(screenHeight.floatValue()) || screenHeight.floatValue() <= 0.0f) {
            screenHeight = null;
        }
        // With both references available, the higher of the two wins
        if (hasDock && screenHeight != null) {
            // Example: dock top 900, scale 1 and inset 44 give 856; screen height 1000 without
            // compact layout gives 830. Since 856 > 830, the result is 830 with FALLBACK.
            float dockTop = top - dockMargin;
            float fallbackTop = screenHeight.floatValue() - fallbackOffset;
            return dockTop <= fallbackTop ? new ResolvedParkingTop(dockTop, TransferStatus.DROP_DOCK) : new ResolvedParkingTop(fallbackTop, TransferStatus.FALLBACK);
        }
        if (hasDock) {
            return new ResolvedParkingTop(top - dockMargin, TransferStatus.DROP_DOCK);
        }
        if (screenHeight != null) {
            return new ResolvedParkingTop(screenHeight.floatValue() - fallbackOffset, TransferStatus.FALLBACK);
        }
        return null;
    }

    /**
     * Builds a Wake-on-LAN magic packet for macAddress and sends it as one UDP broadcast datagram
     * to port 9 at broadcastAddress. An IOException from the socket or from an unresolvable host
     * propagates, and so does an IllegalArgumentException for a malformed MAC.
     */
    public static void sendWakeOnLan(String macAddress, String broadcastAddress) throws IOException {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(broadcastAddress, "broadcastAddress");
        // After trimming, colons and dashes are removed, so colon-separated and dash-separated
        // forms both reduce to 12 hex digits. Any other separator leaves the length wrong, and the
        // check below rejects it.
        String hex = StringsKt.replace(StringsKt.replace(StringsKt.trim(macAddress).toString(), ":", "", false), "-", "", false);
        if (hex.length() != 12) {
            throw new IllegalArgumentException("Invalid MAC address: ".concat(macAddress));
        }
        byte[] mac = new byte[6];
        for (int i = 0; i < 6; i++) {
            int i2 = i * 2;
            String substring = hex.substring(i2, i2 + 2);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            CharsKt.checkRadix(16);
            // Each pair of digits becomes one byte. A non-hex pair makes parseInt throw
            // NumberFormatException, which is an IllegalArgumentException. Values above 127 wrap
            // to negative bytes but keep their bit pattern.
            mac[i] = (byte) Integer.parseInt(substring, 16);
        }
        // Magic packet: six 0xFF bytes followed by the MAC address repeated 16 times
        byte[] packet = new byte[102];
        for (int i3 = 0; i3 < 6; i3++) {
            packet[i3] = -1;
        }
        for (int i4 = 0; i4 < 16; i4++) {
            // Copy i4 lands at offset 6 + 6 * i4, so the last copy ends at 6 + 96 = 102 and fills
            // the packet exactly.
            System.arraycopy(mac, 0, packet, (i4 * 6) + 6, 6);
        }
        // CloseableKt.closeFinally receives the socket on both paths: with the throwable before it propagates, and
        // with null after a successful send.
        DatagramSocket datagramSocket = new DatagramSocket();
        try {
            // Broadcast has to be enabled on the socket before it can send to a broadcast address.
            datagramSocket.setBroadcast(true);
            InetAddress address = InetAddress.getByName(broadcastAddress);
            datagramSocket.send(new DatagramPacket(packet, 102, address, 9));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(datagramSocket, th);
            }
        }
        CloseableKt.closeFinally(datagramSocket, null);
    }
}

/*
 * Asks relay servers which of a group's devices are present. It normalises and de-duplicates the
 * device IDs, turns the endpoint string into parsed relay URLs, builds one queryPresence JSON
 * message and frames it. It then tries WebSocketFrames.exchange against each relay in order. All
 * of this happens in a single invokeSuspend pass with no suspension point, and create and invoke
 * only wrap the same RelayQueryGroup in a fresh instance. The result is an empty map when no
 * usable ID remains, null when no endpoint parses or no relay answers, and otherwise the first
 * relay's map.
 */
package com.quarivan.android.ui;

import com.quarivan.android.net.RelayConnector;
import com.quarivan.android.net.RelayQueryGroup;
import com.quarivan.android.net.RelayTlsPolicy;
import com.quarivan.android.net.WebSocketFrames;
import com.quarivan.android.protocol.QuariVanConstants;

import app.hosts.ParsedRelayUrl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Result;
import kotlin.text.Charsets;

public final class QueryPresenceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RelayQueryGroup $group;

    public QueryPresenceCoroutine(RelayQueryGroup relayQueryGroup, Continuation continuation) {
        super(2, continuation);
        this.$group = relayQueryGroup;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QueryPresenceCoroutine(this.$group, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a new instance through create, so no state carries over between runs;
        // the scope is only cast, not used.
        return ((QueryPresenceCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objQ2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        RelayQueryGroup relayQueryGroup = this.$group;
        String str = relayQueryGroup.endpoint;
        List<String> list = relayQueryGroup.deviceIDs;
        RelayTlsPolicy relayTlsPolicy = relayQueryGroup.tlsPolicy;
        // Throws if the group has no TLS policy, before any ID or endpoint is looked at.
        Intrinsics.checkNotNullParameter(relayTlsPolicy, "tlsPolicy");
        // Normalises every ID, drops any that normalise to an empty string, then keeps the first
        // of each duplicate. Two IDs that normalise to the same text are therefore asked about
        // once.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String str2 : list) {
            arrayList.add(QuariVanConstants.INSTANCE.normalizeDeviceID(str2));
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((String) next).length() > 0) {
                arrayList2.add(next);
            }
        }
        List listU0 = CollectionsKt.distinct(arrayList2);
        // No device to ask about: returns an empty map without parsing any endpoint. This is
        // distinct from the null used later when no relay can be reached.
        if (listU0.isEmpty()) {
            return MapsKt.emptyMap();
        }
        // The endpoint field may list several relays. It is handed to f2.j_2.d0 together with ','
        // and ';', and each resulting piece is trimmed and kept only if non-empty.
        Iterable iterableD0 = f2.j_2.d0(str, new char[]{',', ';'});
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableD0, 10));
        Iterator it2 = iterableD0.iterator();
        while (it2.hasNext()) {
            arrayList3.add(StringsKt.trim((String) it2.next()).toString());
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object obj3 : arrayList3) {
            if (((String) obj3).length() > 0) {
                arrayList4.add(obj3);
            }
        }
        ArrayList arrayList5 = new ArrayList();
        for (Object endpointEntry : arrayList4) {
            String str3 = (String) endpointEntry;
            // A parse error is caught and turned into null, so one bad entry is skipped instead of
            // aborting the whole query.
            try {
                List<String> list2 = RelayConnector.TLS_PROTOCOLS;
                objQ2 = RelayConnector.parseRelayUrl(str3);
            } catch (Throwable th) {
                objQ2 = ResultKt.createFailure(th);
            }
            if (objQ2 instanceof Result.Failure) {
                objQ2 = null;
            }
            ParsedRelayUrl parsedRelayUrl2 = (ParsedRelayUrl) objQ2;
            if (parsedRelayUrl2 != null) {
                arrayList5.add(parsedRelayUrl2);
            }
        }
        // No parsable relay gives null, the same value as when every relay fails.
        if (arrayList5.isEmpty()) {
            return null;
        }
        // The IDs go through normalizeDeviceID, empty removal and distinct a second time, and this
        // second list is the one serialised.
        ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(listU0, 10));
        Iterator it3 = listU0.iterator();
        while (it3.hasNext()) {
            arrayList6.add(QuariVanConstants.INSTANCE.normalizeDeviceID((String) it3.next()));
        }
        ArrayList arrayList7 = new ArrayList();
        for (Object obj4 : arrayList6) {
            if (((String) obj4).length() > 0) {
                arrayList7.add(obj4);
            }
        }
        Iterable iterableU0 = CollectionsKt.distinct(arrayList7);
        // Builds the JSON by hand: each ID passes through Z1.a_2.t and is wrapped in double
        // quotes, with a comma before every ID after the first. For two IDs the text has the form
        // {"type":"queryPresence","deviceIDs":["…","…"]}.
        StringBuilder sb = new StringBuilder("{\"type\":\"queryPresence\",\"deviceIDs\":[");
        int i = 0;
        for (Object obj5 : iterableU0) {
            int i2 = i + 1;
            // Throws if the index counter has wrapped past Integer.MAX_VALUE; otherwise `i` is
            // never negative.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str4 = (String) obj5;
            if (i > 0) {
                sb.append(',');
            }
            sb.append('\"');
            sb.append(Z1.a_2.t(str4));
            sb.append('\"');
            i = i2;
        }
        sb.append(']');
        // The authToken member is added only for a non-null, non-empty token; otherwise the
        // message has just the type and deviceIDs members.
        String str5 = this.$group.authToken;
        if (str5 != null && str5.length() != 0) {
            sb.append(",\"authToken\":\"");
            sb.append(Z1.a_2.t(str5));
            sb.append('\"');
        }
        sb.append('}');
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // The UTF-8 bytes are framed once, and that same frame is sent to every relay tried.
        byte[] bytes = string.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] frame = QuariVanConstants.INSTANCE.framePayload(bytes);
        // Asks each relay in turn; the first one that answers with a presence map wins.
        Iterator it4 = arrayList5.iterator();
        while (it4.hasNext()) {
            ParsedRelayUrl parsedRelayUrl3 = (ParsedRelayUrl) it4.next();
            Object objQ;
            try {
                objQ = WebSocketFrames.exchange(parsedRelayUrl3, frame, relayTlsPolicy, 3500);
            } catch (Throwable th3) {
                objQ = ResultKt.createFailure(th3);
            }
            // A throw from exchange becomes null, so both a failure and a null map move on to the
            // next relay with the same frame, TLS policy and 3500 argument.
            if (objQ instanceof Result.Failure) {
                objQ = null;
            }
            Map map = (Map) objQ;
            if (map != null) {
                return map;
            }
        }
        // Reached only when every parsed relay threw or returned null.
        return null;
    }
}

/*
 * Carries a session to a remote host either straight over LAN TCP plus UDP or through a JSON relay
 * reached over TCP, TLS or WebSocket. A connect method first resets all state, then opens the
 * control socket and starts a named reader thread, whose bytes come back through drainFrames and
 * handleRelayMessage into the TransportListener. Outbound frames go through send or sendJson, and
 * writeLock serialises every write to controlOut so that frames never interleave. Relay traffic
 * needs sessionToken, which only a peerJoined message sets. The UDP path accepts only HMAC-tagged
 * probes from the host role and promotes a source endpoint once it echoes the challenge stored for
 * it in punchState.
 */
package com.quarivan.android.net;

import app.hosts.HostProbeTask;
import app.hosts.ParsedRelayUrl;

import app.audio.MultiTaskRunnable;
import app.audio.TaskDispatcher;
import app.remote.Ignored;
import app.remote.NoReply;
import app.remote.P2pAuthSession;
import app.remote.PacketType;
import app.remote.ParsedPacket;
import app.remote.PromotedMessage;
import app.remote.ProtocolHelpersKt;
import app.remote.Role;
import app.remote.SendReplies;





import com.quarivan.android.protocol.QuariVanConstants;



import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transport to the remote host. Two modes:
 *  - LAN direct (relayMode=false): length-prefixed control frames over TCP to host:controlPort,
 *    plus a local UDP socket.
 *  - Relay (relayMode=true): control/media frames wrapped in controlData/mediaData JSON messages
 *    over a TCP/TLS/WebSocket relay connection, with UDP P2P punching validated by HMAC-tagged packets.
 */
public final class RelayTransport {

    /**
     * Volatile because reader and probe threads read these flags while the connect and reset calls
     * write them from another thread.
     */
    public volatile boolean connected;
    public volatile boolean relayMode;
    public volatile boolean webSocket;
    /**
     * Stays null until a peerJoined relay message arrives, and until then send and
     * sendReflexiveCandidate drop their output silently.
     */
    public volatile String sessionToken;
    public volatile String relayHost;
    public volatile boolean upgraded;
    public volatile byte[] authKey;
    public DatagramSocket udpSocket;
    /**
     * Only connectDirect sets this, to the host's UDP port; relay mode leaves it null.
     */
    public volatile InetSocketAddress udpRemote;
    public volatile InetSocketAddress punchedAddress;
    public volatile InetSocketAddress relayedPeerAddress;
    /**
     * Holds the key, context id, validated endpoint and outstanding challenges that
     * handleUdpPacket checks packets against, and punchPeer does nothing while it is null.
     */
    public volatile P2pAuthSession punchState;
    public Socket controlSocket;
    public BufferedOutputStream controlOut;
    /**
     * Guards every write and flush on controlOut so that concurrent send and sendJson calls cannot
     * interleave the bytes of two frames.
     */
    public final Object writeLock = new Object();
    public final TransportListener listener;

    public RelayTransport(TransportListener listener) { this.listener = listener; }

    /**
     * Closing the sockets here also unblocks reader threads parked on them, and each close is
     * wrapped separately so that a failure on one still lets the other close and the fields clear.
     */
    public final void reset() {
        connected = false; sessionToken = null; relayHost = null; authKey = null;
        upgraded = false; udpRemote = null; punchedAddress = null; relayedPeerAddress = null; punchState = null;
        try { if (udpSocket != null) udpSocket.close(); } catch (Exception ignored) {}
        try { if (controlSocket != null) controlSocket.close(); } catch (Exception ignored) {}
        udpSocket = null; controlSocket = null; controlOut = null;
    }

    // ----------------------------------------------------------------- LAN

    public final void connectDirect(int controlPort, String host, int udpPort) throws IOException {
        // Resetting first drops any earlier relay session, and connected is set before the connect
        // attempt, so a timeout leaves the flag set with no socket.
        reset(); relayMode = false; webSocket = false; connected = true;
        // Disabling Nagle sends small control frames at once, and the connect gives up after 8000
        // ms.
        Socket s = new Socket(); s.setTcpNoDelay(true); s.connect(new InetSocketAddress(host, controlPort), 8000);
        controlSocket = s; controlOut = new BufferedOutputStream(s.getOutputStream());
        udpRemote = new InetSocketAddress(host, udpPort); punchedAddress = null;
        try {
            // Binds locally to the same port number the host listens on. If the bind fails the
            // exception is swallowed, udpSocket stays null and no UDP reader starts, while the TCP
            // control path still comes up.
            DatagramSocket udp = udpSocket = new DatagramSocket(udpPort);
            new Thread(new TaskDispatcher(2, this, udp), "QuariVan-UDP-Rx").start();
        }
        catch (Exception ignored) {}
        // The reader thread starts only after controlOut is assigned, so replies written from
        // listener callbacks find a stream.
        new Thread(new TaskDispatcher(3, s, this), "QuariVan-Control-Rx").start();
    }

    // ----------------------------------------------------------------- Off-LAN cloud relay

    public final void connectRelay(String relayUrl, String deviceID,
                             String controllerName, String authToken,
                             RelayTlsPolicy tlsPolicy) throws IOException, KeyManagementException, NoSuchAlgorithmException, JSONException {
        // Unlike connectDirect, webSocket is not cleared here, because it is set from the parsed
        // URL a few lines on.
        reset(); relayMode = true; connected = true;
        ParsedRelayUrl t = RelayConnector.parseRelayUrl(relayUrl);
        Socket s = RelayConnector.openSocket(t, tlsPolicy, 8000, 8000, t.isWebSocket ? 8000 : 0, null);
        relayHost = t.host; webSocket = t.isWebSocket; controlSocket = s; controlOut = new BufferedOutputStream(s.getOutputStream());
        // The WebSocket upgrade must finish before the first sendJson, because sendJson wraps
        // every message in a client frame once webSocket is true.
        if (webSocket) WebSocketFrames.upgrade(s, controlOut, t);
        JSONObject msg = new JSONObject()
            .put("type", "connectToDevice")
            .put("deviceID", QuariVanConstants.INSTANCE.normalizeDeviceID(deviceID))
            .put("controllerName", controllerName);
        // authToken is left out of the connectToDevice message when it is null or empty rather
        // than sent as blank.
        if (authToken != null && !authToken.isEmpty()) msg.put("authToken", authToken);
        sendJson(msg);
        // The reader starts after the request is sent, so the relay's answer is read from the same
        // socket.
        new Thread(new TaskDispatcher(3, s, this), "QuariVan-Control-Rx").start();
    }

    // ----------------------------------------------------------------- Outbound
    public final void send(byte[] rawFrame) {
        try {
            if (!connected) return;
            // In relay mode the raw frame travels Base64-encoded inside a controlData message
            // keyed by the session token. In LAN mode it is length-prefixed and written straight
            // to the TCP stream.
            if (relayMode) {
                String tok = sessionToken; if (tok == null) return;
                JSONObject msg = new JSONObject()
                    .put("type", "controlData")
                    .put("sessionToken", tok)
                    .put("payload", QuariVanConstants.INSTANCE.toBase64(rawFrame));
                sendJson(msg);
            } else {
                byte[] framed = QuariVanConstants.INSTANCE.framePayload(rawFrame);
                // Write and flush errors are swallowed, so a dead connection shows up only through
                // the reader side.
                synchronized (writeLock) {
                    try {
                        OutputStream o = controlOut; if (o != null) o.write(framed);
                        BufferedOutputStream bo = controlOut; if (bo != null) bo.flush();
                    } catch (Exception ignored) {}
                }
            }
        } catch (Throwable t) {
            // Rethrows checked exceptions from JSON building without declaring them.
            throw sneakyThrow(t);
        }
    }

    public final void sendJson(JSONObject payload) {
        byte[] bytes = payload.toString().getBytes(StandardCharsets.UTF_8);
        // The JSON text is length-prefixed even over WebSocket, so the relay sees the same framing
        // inside each binary frame (opcode 0x2) as on plain TCP.
        byte[] framed = QuariVanConstants.INSTANCE.framePayload(bytes);
        synchronized (writeLock) {
            try {
                if (webSocket) {
                    BufferedOutputStream bo = controlOut;
                    WebSocketFrames.writeClientFrame(0x2, bo, framed);
                } else {
                    OutputStream o = controlOut; if (o != null) o.write(framed);
                }
                // Flushing inside the lock pushes the whole frame out before another writer can
                // start.
                BufferedOutputStream bo = controlOut; if (bo != null) bo.flush();
            } catch (Exception ignored) {}
        }
    }

    public final void sendReflexiveCandidate(int observedPort, String observedHost) {
        try {
            String tok = sessionToken; if (tok == null) return;
            // Advertises a publicly observed UDP endpoint only inside a live relay session. A
            // blank host or a port outside 1..65535 is dropped; for example, port 0 or 70000 sends
            // nothing.
            if (!connected || !relayMode || StringsKt.isBlank(observedHost) || observedPort < 1 || observedPort >= 65536) return;
            JSONObject endpoint = new JSONObject()
                .put("host", observedHost).put("port", observedPort).put("isReflexive", true);
            JSONObject msg = new JSONObject().put("type", "peerCandidate").put("sessionToken", tok).put("endpoint", endpoint);
            sendJson(msg);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // ----------------------------------------------------------------- Inbound TCP/relay

    /** Splits accumulated [u32be len][payload] frames and handles each complete one. */
    public final void drainFrames(ByteArrayOutputStream acc) {
        // Parses from the start of the buffered bytes and keeps any incomplete tail for the next
        // read. For example, a header of 00 00 00 05 followed by 7 bytes handles one 5-byte
        // payload and leaves 2 bytes in acc.
        byte[] b = acc.toByteArray(); int off = 0;
        while (b.length - off >= 4) {
            int len = ((b[off] & 0xFF) << 24) | ((b[off+1] & 0xFF) << 16) | ((b[off+2] & 0xFF) << 8) | (b[off+3] & 0xFF);
            // A declared length above 16 MiB, or one that reads as negative, stops parsing, and
            // the bytes from that header onward are kept unconsumed.
            if (len < 0 || len > 16 * 1024 * 1024) break;
            if (b.length - off < 4 + len) break;
            byte[] payload = ArraysKt.copyOfRange(b, off + 4, off + 4 + len);
            off += 4 + len;
            handleRelayMessage(payload);
        }
        // acc is rebuilt with only the unconsumed bytes, so it never grows with frames that have
        // already been handled.
        acc.reset(); if (off < b.length) acc.write(b, off, b.length - off);
    }

    public final void handleRelayMessage(byte[] payload) {
        try {
            // Over LAN the frame payload is already a control frame. Only relay mode carries JSON
            // envelopes.
            if (!relayMode) { listener.onControlFrame(payload); return; }
            JSONObject msg = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            String type = msg.optString("type");
            // Message types other than those listed are ignored. Parse errors and a peerJoined
            // without sessionToken are rethrown to the calling reader thread.
            switch (type) {
                case "controlData": {
                    String envB64 = msg.optString("payload", "");
                    // An empty or missing payload is skipped rather than passed to the listener as
                    // an empty frame.
                    if (!envB64.isEmpty()) {
                        byte[] env = QuariVanConstants.INSTANCE.fromBase64(envB64);
                        listener.onControlFrame(env);
                    }
                    break;
                }
                case "mediaData": {
                    String envB64 = msg.optString("payload", "");
                    if (!envB64.isEmpty()) {
                        byte[] env = QuariVanConstants.INSTANCE.fromBase64(envB64);
                        listener.onMediaDatagram(env);
                    }
                    break;
                }
                case "peerJoined": {
                    String tok = msg.getString("sessionToken");
                    // The token is stored before the probe thread and listener run, so both see a
                    // session in which send and sendReflexiveCandidate work.
                    sessionToken = tok;
                    String host = relayHost;
                    // The probe thread starts only when the relay host is known and non-blank, the
                    // transport is still connected and the token is non-blank.
                    if (host != null && !StringsKt.isBlank(host) && connected && !StringsKt.isBlank(tok))
                        new Thread(new MultiTaskRunnable(this, tok, host, 1), "QuariVan-STUN-Probe").start();
                    listener.onRelayPeerJoined(tok, msg.optString("peerName", "Remote Host"));
                    break;
                }
                case "peerCandidate": {
                    JSONObject ep = msg.optJSONObject("endpoint");
                    // The candidate may arrive nested under endpoint or as top-level host and port
                    // fields. The nested object wins when present.
                    String host = ep != null ? ep.optString("host", "") : msg.optString("host", "");
                    int port = ep != null ? ep.optInt("port", 0) : msg.optInt("port", 0);
                    host = StringsKt.trim((CharSequence) host).toString();
                    // The candidate reaches the listener only with a non-empty trimmed host and a
                    // port in 1..65535.
                    if (host.length() > 0 && port >= 1 && port < 65536)
                        listener.onRelayPeerCandidate(host, port);
                    break;
                }
                case "peerDisconnected":
                    // Both the peer leaving and a relay error end the session through
                    // onDisconnected, with a fixed default text when the message carries none.
                    listener.onDisconnected(msg.optString("reason", "被控端断开"));
                    break;
                case "error":
                    listener.onDisconnected(msg.optString("message", "中继服务器错误"));
                    break;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // ----------------------------------------------------------------- UDP fast path (data-plane punch / control)

    public final void punchPeer(int localPort, String peerHost) {
        // Reads punchState once so that a concurrent reset cannot swap it out between the check
        // and the thread start.
        P2pAuthSession st = punchState; if (st == null) return;
        if (!connected) return;
        if (StringsKt.isBlank(peerHost)) return;
        if (localPort < 1 || localPort >= 65536) return;
        // The probing itself runs on its own thread with the captured session state, so this call
        // returns at once.
        new Thread(new HostProbeTask(peerHost, localPort, this, st), "QuariVan-P2P-" + "Punch").start();
    }

    /**
     * Verifies a 48-byte P2P packet (magic, version 3, type, role, reserved, 8-byte nonce,
     * 16-byte context id, 16-byte truncated HMAC-SHA256 tag), answers it and promotes
     * the source endpoint once a pending probe is acknowledged.
     */
    public final void handleUdpPacket(DatagramSocket s, P2pAuthSession st,
                                 InetSocketAddress src, byte[] payload) {
        try {
            // The host:port string is the key into endpointChallenges and the value compared with
            // validated.
            String srcKey = formatEndpoint(src);
            byte[] key = st.authKey;
            Role expectedRole = Role.HOST;
            byte[] contextId = st.contextId;
            ParsedPacket pkt = null;
            // Anything but a 48-byte packet with a 32-byte key and a 16-byte context id skips
            // parsing and ends as NoReply.
            if (payload.length == 48 && key.length == 32 && contextId.length == 16) {
                byte[] magic = ProtocolHelpersKt.MAGIC_HEADER;
                if (payload[0] == magic[0] && payload[1] == magic[1] && payload[2] == magic[2] && payload[3] == magic[3]
                        && payload[4] == 3) {
                    byte typeCode = payload[5];
                    PacketType type = null;
                    Iterator<?> types = PacketType.getEntries().iterator();
                    while (types.hasNext()) {
                        PacketType candidate = (PacketType) types.next();
                        if (candidate.code == typeCode) { type = candidate; break; }
                    }
                    if (type != null) {
                        byte roleCode = payload[6];
                        Role role = null;
                        Iterator<?> roles = Role.getEntries().iterator();
                        while (roles.hasNext()) {
                            Role candidate = (Role) roles.next();
                            if (candidate.code == roleCode) { role = candidate; break; }
                        }
                        // Only packets claiming the HOST role, with byte 7 zero, are accepted, so
                        // packets tagged with any other role are dropped even if correctly signed.
                        if (role != null && role == expectedRole && payload[7] == 0) {
                            byte[] packetContextId = ArraysKt.copyOfRange(payload, 16, 32);
                            // The context id is compared in constant time before the more costly
                            // HMAC check.
                            if (MessageDigest.isEqual(packetContextId, contextId)) {
                                byte[] signed = ArraysKt.copyOfRange(payload, 0, 32);
                                byte[] macKey = key.length == 0 ? new byte[1] : key;
                                Mac mac = Mac.getInstance("HmacSHA256");
                                mac.init(new SecretKeySpec(macKey, "HmacSHA256"));
                                // The tag covers bytes 0..31, the header, nonce and context id,
                                // and only the first 16 bytes of the 32-byte HMAC-SHA256 digest
                                // are compared with bytes 32..47.
                                byte[] digest = mac.doFinal(signed);
                                if (MessageDigest.isEqual(ArraysKt.copyOfRange(digest, 0, 16), ArraysKt.copyOfRange(payload, 32, 48))) {
                                    pkt = new ParsedPacket(type, role, ArraysKt.copyOfRange(payload, 8, 16), packetContextId);
                                }
                            }
                        }
                    }
                }
            }
            ProtocolHelpersKt res = NoReply.INSTANCE;
            if (pkt != null) {
                // Branching is by PacketType declaration order, so reordering that enum changes
                // which packets are acknowledged, promote an endpoint or are ignored.
                int ordinal = pkt.packetType.ordinal();
                if (ordinal == 0) {
                    byte[] ack = ProtocolHelpersKt.buildAuthTag(PacketType.PUNCH_ACK, pkt.challenge, st.contextId, st.authKey);
                    // Also probe the source unless it is already validated or being probed
                    List replies = !Objects.equals(st.validated, srcKey) && !st.endpointChallenges.containsKey(srcKey)
                            ? CollectionsKt.listOf(new byte[][]{ack, st.buildPunch(srcKey)})
                            : CollectionsKt.listOf(ack);
                    res = new SendReplies(replies);
                } else if (ordinal == 1 || ordinal == 5) {
                    byte[] expected = (byte[]) st.endpointChallenges.get(srcKey);
                    // Promotion needs the echoed nonce to match the challenge stored for this
                    // exact source. The challenge is removed so the same endpoint is not promoted
                    // twice by a replay.
                    if (expected != null && MessageDigest.isEqual(expected, pkt.challenge)) {
                        st.endpointChallenges.remove(srcKey);
                        st.validated = srcKey;
                        res = new PromotedMessage(srcKey);
                    }
                } else if (ordinal == 2) {
                    byte[] ack = ProtocolHelpersKt.buildAuthTag(PacketType.KEEPALIVE_ACK, pkt.challenge, st.contextId, st.authKey);
                    res = new SendReplies(CollectionsKt.listOf(ack));
                } else if (ordinal == 3) {
                    res = Ignored.INSTANCE;
                } else if (ordinal == 4) {
                    byte[] ack = ProtocolHelpersKt.buildAuthTag(PacketType.LAN_HELLO_ACK, pkt.challenge, st.contextId, st.authKey);
                    res = new SendReplies(CollectionsKt.listOf(ack));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            if (!(res instanceof NoReply) && !(res instanceof Ignored)) {
                if (res instanceof SendReplies) {
                    for (byte[] payloadBytes : (List<byte[]>) ((SendReplies) res).replies) {
                        try {
                            // Every reply goes back to the packet's source address. A failed send
                            // is skipped so the other replies still go out.
                            DatagramPacket out = new DatagramPacket(payloadBytes, payloadBytes.length, src);
                            s.send(out);
                        } catch (Exception ignored) {}
                    }
                } else {
                    if (!(res instanceof PromotedMessage)) throw new NoWhenBranchMatchedException();
                    // The promoted address is kept in a field chosen by mode, so relay and LAN
                    // sessions never overwrite each other's direct path.
                    if (relayMode) relayedPeerAddress = src; else punchedAddress = src;
                    listener.onP2PValidated(((PromotedMessage) res).endpointKey);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String formatEndpoint(InetSocketAddress a) {
        InetAddress ia = a.getAddress();
        String h = ia != null ? ia.getHostAddress() : a.getHostString();
        return (h != null ? h : a.getHostString()) + ":" + a.getPort();
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked and the original throwable propagates
        // unchanged. Callers write throw before the call only so the compiler sees the branch end.
        throw (T) thrown;
    }

    /** P2P and LAN datagrams are authenticated with the session's P2P key. */
    public volatile boolean encryptionEnabled = true;

    /** Punches toward a peer candidate that was held back until the session key was known. */
    public final void replayRequest(int port, String host) {
        // Goes through punchPeer's checks, so it still does nothing until punchState has been set.
        punchPeer(port, host);
    }
}

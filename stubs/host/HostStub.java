// Stand-in for the QuariVan host program on the computer: the peer that the Android app controls.
// It speaks the app's side of the protocol (app.remote.ChallengeHandler, SecureSessionChannel,
// RelayTransport, SessionController) on loopback only: TCP control frames (u32 big-endian length +
// JSON), v3 auth, status and app/space/clipboard/file messages, and placeholder media under the
// "SS" header. It logs every input message it gets. Optionally it registers with the relay
// stand-in (stubs/relay) as the device, so the app can reach it by device ID.
//
//   java stubs/host/HostStub.java --port 9500 --media-port 9501 --access-code 123456 \
//       --files /tmp/hostfiles [--relay 127.0.0.1:9502 --device-id 123456789] [--relay-secret S]
//       [--name NAME] [--no-access-code] [--offer FILE]... [--clipboard TEXT]
//
// JDK 17 only. Ctrl-C stops it.

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.XECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPublicKeySpec;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class HostStub {
    static final SecureRandom RANDOM = new SecureRandom();
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    static final int MAX_FRAME = 16 * 1024 * 1024;
    // Media flags (QuariVanConstants): keyframe, end of frame, audio, encrypted.
    static final int KEYFRAME = 0x01, END_OF_FRAME = 0x02, AUDIO = 0x08, ENCRYPTED = 0x20;
    // The app's PacketType enum and host Role code are missing from the project; these follow the
    // declaration order PUNCH, PUNCH_ACK, KEEPALIVE, KEEPALIVE_ACK, LAN_HELLO, LAN_HELLO_ACK from 1,
    // and host role 1 (the app writes controller role 2).
    static final int HOST_ROLE = 1;

    static int port = 9500, mediaPort = 9501;
    static String accessCode = "123456", hostName = "QuariVan Host Stub", deviceId = "123456789";
    static String relay, relaySecret, clipboardText = "Hello from the QuariVan host stand-in";
    static boolean requiresAccessCode = true;
    static Path files = Paths.get(System.getProperty("java.io.tmpdir"), "hostfiles");
    static final List<String> offers = new ArrayList<>();

    static KeyPair identity;
    static byte[] identityKeyX963;
    // Trusted-device secrets this host granted: trustedDeviceID (32 hex) -> 32-byte secret.
    static final Map<String, byte[]> trustedDevices = new ConcurrentHashMap<>();
    static final List<Session> sessions = new CopyOnWriteArrayList<>();
    static volatile boolean running = true;
    static DatagramSocket udp;
    static ServerSocket server;
    static volatile RelayLink relayLink;

    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            switch (a) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--media-port": mediaPort = Integer.parseInt(args[++i]); break;
                case "--access-code": accessCode = args[++i]; break;
                case "--no-access-code": requiresAccessCode = false; break;
                case "--files": files = Paths.get(args[++i]); break;
                case "--relay": relay = args[++i]; break;
                case "--relay-secret": relaySecret = args[++i]; break;
                case "--device-id": deviceId = args[++i]; break;
                case "--name": hostName = args[++i]; break;
                case "--offer": offers.add(args[++i]); break;
                case "--clipboard": clipboardText = args[++i]; break;
                default:
                    System.err.println("unknown option " + a);
                    System.exit(2);
            }
        }
        System.setProperty("java.awt.headless", "true");
        Files.createDirectories(files);
        KeyPairGenerator ec = KeyPairGenerator.getInstance("EC");
        ec.initialize(new ECGenParameterSpec("secp256r1"));
        identity = ec.generateKeyPair();
        identityKeyX963 = x963(identity.getPublic());
        log("host identity fingerprint " + fingerprint(identityKeyX963) + ", device ID " + formatId(deviceId)
                + ", access code " + (requiresAccessCode ? accessCode : "(not required)") + ", files in " + files.toAbsolutePath());

        // Port 0 picks a free port; the log line below gives the real one.
        server = new ServerSocket(port, 50, LOOPBACK);
        port = server.getLocalPort();
        try {
            udp = new DatagramSocket(new InetSocketAddress(LOOPBACK, mediaPort));
            mediaPort = udp.getLocalPort();
            startThread("udp", HostStub::udpLoop);
        } catch (IOException e) {
            log("UDP media port " + mediaPort + " unavailable (" + e.getMessage() + "): media goes over the control channel");
        }
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "media"));
        ticker.scheduleAtFixedRate(() -> {
            for (Session s : sessions) {
                try {
                    s.tickMedia();
                } catch (Exception e) {
                    log(s.label + " media error: " + e);
                }
            }
        }, 100, 100, TimeUnit.MILLISECONDS);
        if (relay != null) {
            startThread("relay", HostStub::relayLoop);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            running = false;
            log("stopping");
            ticker.shutdownNow();
            closeQuietly(server);
            if (udp != null) udp.close();
            RelayLink link = relayLink;
            if (link != null) closeQuietly(link.socket);
            for (Session s : sessions) s.close("host stopping");
        }));
        log("control on 127.0.0.1:" + port + " (TCP), media on 127.0.0.1:" + mediaPort + " (UDP)");
        while (running) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                break;
            }
            socket.setTcpNoDelay(true);
            OutputStream out = socket.getOutputStream();
            Session session = new Session("lan " + socket.getRemoteSocketAddress(), frame -> {
                synchronized (out) {
                    out.write(ByteBuffer.allocate(4).putInt(frame.length).array());
                    out.write(frame);
                    out.flush();
                }
            }, socket, null);
            sessions.add(session);
            startThread("control", () -> lanReader(socket, session));
        }
    }

    static void lanReader(Socket socket, Session session) {
        log(session.label + " connected");
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            while (running && !session.closed) {
                int len = in.readInt();
                if (len <= 0 || len > MAX_FRAME) break;
                byte[] frame = new byte[len];
                in.readFully(frame);
                session.onFrame(frame);
            }
        } catch (IOException e) {
            // end of stream
        }
        session.close("connection closed");
    }

    // ------------------------------------------------------------------ relay registration

    /** The host's one connection to the relay, carrying every relay session by token. */
    static final class RelayLink {
        final Socket socket;
        final OutputStream out;
        final Map<String, Session> byToken = new ConcurrentHashMap<>();

        RelayLink(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void send(Map<String, Object> message) throws IOException {
            byte[] body = Json.write(message).getBytes(StandardCharsets.UTF_8);
            synchronized (out) {
                out.write(ByteBuffer.allocate(4).putInt(body.length).array());
                out.write(body);
                out.flush();
            }
        }
    }

    static void relayLoop() {
        String[] hp = relay.split(":");
        String host = hp[0];
        int relayPort = hp.length > 1 ? Integer.parseInt(hp[1]) : 9502;
        // Reconnects after a lost relay connection, up to a fixed number of tries.
        for (int attempt = 0; attempt < 100 && running; attempt++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, relayPort), 5000);
                socket.setTcpNoDelay(true);
                RelayLink link = new RelayLink(socket);
                relayLink = link;
                Map<String, Object> reg = Json.obj("type", "registerDevice", "deviceID", formatId(deviceId), "deviceName", hostName);
                if (relaySecret != null) reg.put("authToken", relaySecret);
                link.send(reg);
                attempt = 0;
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (running) {
                    int len = in.readInt();
                    if (len <= 0 || len > MAX_FRAME) break;
                    byte[] body = new byte[len];
                    in.readFully(body);
                    onRelayMessage(link, Json.map(Json.parse(new String(body, StandardCharsets.UTF_8))));
                }
            } catch (Exception e) {
                if (running) log("relay " + relay + ": " + e.getMessage());
            } finally {
                RelayLink link = relayLink;
                if (link != null) {
                    for (Session s : link.byToken.values()) s.close("relay connection lost");
                }
                relayLink = null;
            }
            sleep(2000);
        }
    }

    static void onRelayMessage(RelayLink link, Map<String, Object> msg) throws IOException {
        String type = Json.str(msg, "type");
        String token = Json.str(msg, "sessionToken");
        Session session = token == null ? null : link.byToken.get(token);
        switch (type) {
            case "registered":
                log("registered with relay " + relay + " as " + Json.str(msg, "deviceID"));
                break;
            case "peerJoined": {
                Session s = new Session("relay " + Json.str(msg, "peerName") + " " + token, frame ->
                        link.send(Json.obj("type", "controlData", "sessionToken", token, "payload", b64(frame))), null, link);
                s.relayToken = token;
                link.byToken.put(token, s);
                sessions.add(s);
                log(s.label + " joined through the relay");
                if (udp != null) {
                    // Offers the host's own UDP address, so the app can punch to it.
                    link.send(Json.obj("type", "peerCandidate", "sessionToken", token,
                            "endpoint", Json.obj("host", LOOPBACK.getHostAddress(), "port", mediaPort, "isReflexive", false)));
                }
                break;
            }
            case "controlData":
                if (session != null) session.onFrame(Base64.getDecoder().decode(Json.str(msg, "payload")));
                break;
            case "mediaData":
                if (session != null) session.onUplinkMedia(Base64.getDecoder().decode(Json.str(msg, "payload")));
                break;
            case "peerCandidate":
                log("relay peerCandidate " + Json.write(msg.get("endpoint")));
                break;
            case "peerDisconnected":
                if (session != null) session.close("peer disconnected: " + Json.str(msg, "reason"));
                break;
            case "error":
                log("relay error: " + Json.str(msg, "message"));
                break;
            default:
                log("relay message ignored: " + type);
        }
    }

    // ------------------------------------------------------------------ UDP media port

    static void udpLoop() {
        byte[] buf = new byte[65535];
        while (running && !udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                udp.receive(packet);
            } catch (IOException e) {
                break;
            }
            byte[] data = Arrays.copyOf(buf, packet.getLength());
            InetSocketAddress src = (InetSocketAddress) packet.getSocketAddress();
            try {
                if (data.length == 48 && data[0] == 'S' && data[1] == 'S' && data[2] == 'P' && data[3] == 'V') {
                    onP2pPacket(data, src);
                } else if (data.length >= 20 && data[0] == 'S' && data[1] == 'S') {
                    // Uplink media (mic audio): the first session without a UDP address takes it.
                    for (Session s : sessions) {
                        if (src.equals(s.udpPeer) || (s.authenticated && s.udpPeer == null && s.relayToken == null)) {
                            s.udpPeer = src;
                            s.onUplinkMedia(data);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                log("udp packet from " + src + " dropped: " + e);
            }
        }
    }

    /** Answers LAN_HELLO / PUNCH / KEEPALIVE probes tagged with a session's p2p-auth key. */
    static void onP2pPacket(byte[] p, InetSocketAddress src) throws Exception {
        if (p[4] != 3 || p[6] != 2 || p[7] != 0) return;
        for (Session s : sessions) {
            byte[] key = s.p2pKey;
            if (key == null) continue;
            byte[] tag = Arrays.copyOf(hmac(key, Arrays.copyOf(p, 32)), 16);
            if (!MessageDigest.isEqual(tag, Arrays.copyOfRange(p, 32, 48))) continue;
            int code = p[5];
            s.udpPeer = src;
            if (code % 2 == 1) {
                // A request: reply with its ACK, echoing the nonce and context ID.
                byte[] ack = Arrays.copyOf(p, 48);
                ack[5] = (byte) (code + 1);
                ack[6] = HOST_ROLE;
                System.arraycopy(hmac(key, Arrays.copyOf(ack, 32)), 0, ack, 32, 16);
                udp.send(new DatagramPacket(ack, 48, src));
            }
            log(s.label + " p2p probe type " + code + " from " + src);
            return;
        }
    }

    // ------------------------------------------------------------------ one controller session

    interface FrameSink {
        void send(byte[] frame) throws IOException;
    }

    static final class Session {
        final String label;
        final FrameSink sink;
        final Socket socket;
        final RelayLink link;
        volatile String relayToken;
        volatile boolean closed;
        volatile boolean authenticated;
        volatile InetSocketAddress udpPeer;
        volatile boolean mediaTunnel;
        volatile boolean keyframeNeeded = true;
        String grantedAccess = "fullControl";
        // Never 0: the app may start its control send counter from it.
        long sessionId = 1 + RANDOM.nextInt(0x7ffffffe);
        // Handshake state.
        KeyPair ephemeral;
        byte[] nonce, hostPublicKey, signature;
        // Traffic keys.
        SecretKeySpec sendKey, recvKey, mediaKey;
        volatile byte[] p2pKey;
        long sendCounter = 1, lastRecvCounter = 0;
        // Media.
        long frameId = 1, packetSeq = 1, ticks;
        final Map<Long, List<byte[]>> recentFrames = new LinkedHashMap<>() {
            protected boolean removeEldestEntry(Map.Entry<Long, List<byte[]>> e) {
                return size() > 64;
            }
        };
        String activeSpace = "1", frontApp = "com.apple.finder";
        volatile boolean includeInstalled;
        final Map<String, Upload> uploads = new ConcurrentHashMap<>();
        final Map<String, Download> downloads = new ConcurrentHashMap<>();
        final ExecutorService sender = Executors.newSingleThreadExecutor(r -> daemon(r, "file-sender"));

        Session(String label, FrameSink sink, Socket socket, RelayLink link) {
            this.label = label;
            this.sink = sink;
            this.socket = socket;
            this.link = link;
        }

        void close(String why) {
            if (closed) return;
            closed = true;
            sessions.remove(this);
            if (link != null && relayToken != null) link.byToken.remove(relayToken);
            closeQuietly(socket);
            sender.shutdownNow();
            for (Upload u : uploads.values()) u.abort();
            log(label + " closed: " + why);
        }

        /** Sends one control message, encrypted once the session is authenticated. */
        synchronized void send(String type, Object payload) {
            if (closed) return;
            Map<String, Object> msg = Json.obj("type", type);
            if (payload != null) msg.put("payload", payload);
            byte[] plain = Json.write(msg).getBytes(StandardCharsets.UTF_8);
            try {
                sink.send(authenticated ? encryptControl(plain) : plain);
            } catch (Exception e) {
                close("send failed: " + e.getMessage());
            }
        }

        byte[] encryptControl(byte[] plain) throws Exception {
            long counter = sendCounter++;
            byte[] ct = aesGcm(Cipher.ENCRYPT_MODE, sendKey, controlIv(1, counter), controlAad(1, counter), plain);
            return ByteBuffer.allocate(8 + ct.length).putLong(counter).put(ct).array();
        }

        byte[] decryptControl(byte[] frame) throws Exception {
            if (frame.length < 24) throw new IllegalArgumentException("encrypted control frame too short");
            long counter = ByteBuffer.wrap(frame, 0, 8).getLong();
            if (counter <= lastRecvCounter) throw new IllegalArgumentException("replayed counter " + counter);
            byte[] plain = aesGcm(Cipher.DECRYPT_MODE, recvKey, controlIv(2, counter), controlAad(2, counter),
                    Arrays.copyOfRange(frame, 8, frame.length));
            lastRecvCounter = counter;
            return plain;
        }

        void onFrame(byte[] frame) {
            Map<String, Object> msg;
            try {
                byte[] plain = authenticated ? decryptControl(frame) : frame;
                msg = Json.map(Json.parse(new String(plain, StandardCharsets.UTF_8)));
            } catch (Exception e) {
                log(label + " frame dropped: " + e.getMessage());
                return;
            }
            String type = Json.str(msg, "type");
            Object payload = msg.get("payload");
            Map<String, Object> p = payload instanceof Map ? Json.map(payload) : Json.obj();
            try {
                handle(type == null ? "" : type, p);
            } catch (Exception e) {
                log(label + " " + type + " failed: " + e);
            }
        }

        void handle(String type, Map<String, Object> p) throws Exception {
            if (!authenticated && !type.equals("hello") && !type.equals("authResponse")) {
                log(label + " " + type + " before authentication ignored");
                return;
            }
            switch (type) {
                case "hello":
                    log(label + " hello from " + Json.str(p, "deviceName") + " (" + Json.str(p, "platform") + " "
                            + Json.str(p, "appVersion") + ", mediaPort " + p.get("mediaPort") + ")");
                    send("hello", Json.obj("platform", "macOS", "capabilities", capabilities()));
                    sendChallenge();
                    break;
                case "authResponse":
                    handleAuthResponse(p);
                    break;
                case "startStream":
                    log(label + " startStream " + Json.write(p));
                    keyframeNeeded = true;
                    sendStreamInfo();
                    sendMediaConfig();
                    break;
                case "requestKeyframe":
                    keyframeNeeded = true;
                    break;
                case "mediaFallback":
                    log(label + " mediaFallback " + Json.write(p) + ": media now goes as mediaTunnel");
                    mediaTunnel = true;
                    keyframeNeeded = true;
                    break;
                case "nack":
                    resend(Json.num(p, "frameID"), (List<?>) p.getOrDefault("missingChunks", List.of()));
                    break;
                case "ping":
                    send("pong", Json.obj("sequence", p.get("sequence"), "sentAtMicros", p.get("sentAtMicros"),
                            "echoedAtMicros", System.nanoTime() / 1000));
                    break;
                case "pong":
                case "qos":
                    break;
                case "input":
                case "gamepad":
                    log(label + " " + type + " " + Json.write(p));
                    break;
                case "clipboard":
                    if ("image".equals(Json.str(p, "kind"))) {
                        log(label + " clipboard image " + Json.str(p, "mimeType") + ", "
                                + Base64.getDecoder().decode(Json.str(p, "imageData")).length + " bytes");
                    } else {
                        log(label + " clipboard text: " + Json.str(p, "text"));
                    }
                    break;
                case "requestAppList":
                    includeInstalled = Boolean.TRUE.equals(p.get("includeInstalled"));
                    sendAppList();
                    break;
                case "requestAppIcons":
                    for (Object id : (List<?>) p.getOrDefault("appIDs", List.of())) sendAppIcon(String.valueOf(id));
                    break;
                case "appAction": {
                    log(label + " appAction " + Json.write(p));
                    String appId = Json.str(p, "appID");
                    String action = Json.str(p, "action");
                    if (appId != null && ("activate".equals(action) || "activateWindow".equals(action) || "launch".equals(action))) {
                        frontApp = appId;
                    }
                    sendAppList();
                    break;
                }
                case "requestWindowList":
                    send("windowList", Json.obj("windows", List.of(
                            Json.obj("windowID", 101, "title", "Documents", "appName", "Finder", "width", 900, "height", 600),
                            Json.obj("windowID", 201, "title", "Terminal", "appName", "Terminal", "width", 800, "height", 500)),
                            "activeWindowID", 101));
                    break;
                case "requestSpaceList":
                    sendSpaceList();
                    break;
                case "spaceAction": {
                    log(label + " spaceAction " + Json.write(p));
                    Object spaceId = p.get("spaceID");
                    if (spaceId != null) activeSpace = String.valueOf(spaceId);
                    // The action string is echoed, so it matches whatever SpaceActionType the app sent.
                    Map<String, Object> result = Json.obj("requestID", p.get("requestID"), "action", Json.str(p, "action"),
                            "success", true, "spaceID", Long.parseLong(activeSpace), "desktopNumber", Integer.parseInt(activeSpace),
                            "message", "done");
                    send("spaceActionResult", result);
                    sendSpaceList();
                    break;
                }
                case "systemCommand":
                    log(label + " systemCommand " + Json.write(p));
                    break;
                case "resolutionChange": {
                    log(label + " resolutionChange " + Json.write(p));
                    boolean restore = Boolean.TRUE.equals(p.get("restoreOriginal"));
                    send("resolutionStatus", Json.obj("restored", restore, "applied", true,
                            "width", restore ? 1280 : Json.num(p, "targetWidth"), "height", restore ? 720 : Json.num(p, "targetHeight"),
                            "message", "applied"));
                    break;
                }
                case "privacyScreen":
                    send("privacyScreen", Json.obj("enabled", Boolean.TRUE.equals(p.get("enabled"))));
                    break;
                case "fileOffer":
                    onUploadOffer(p);
                    break;
                case "fileChunk":
                    onUploadChunk(p);
                    break;
                case "fileAccept":
                    onDownloadAccept(p);
                    break;
                case "fileComplete":
                    log(label + " fileComplete " + Json.write(p));
                    downloads.remove(Json.str(p, "transferID"));
                    break;
                case "fileCancel": {
                    log(label + " fileCancel " + Json.write(p));
                    String id = Json.str(p, "transferID");
                    Upload u = uploads.remove(id);
                    if (u != null) u.abort();
                    Download d = downloads.remove(id);
                    if (d != null) d.cancelled = true;
                    break;
                }
                case "sessionClosed":
                    close("app closed the session: " + Json.write(p));
                    break;
                default:
                    log(label + " " + type + " " + Json.write(p));
            }
        }

        // -------------------------------------------------------------- v3 auth

        void sendChallenge() throws Exception {
            KeyPairGenerator x = KeyPairGenerator.getInstance("X25519");
            ephemeral = x.generateKeyPair();
            hostPublicKey = x25519Public(ephemeral.getPublic());
            nonce = randomBytes(32);
            // Signed: label || nonce || hostPublicKey || formatted device ID (ChallengeHandler).
            Signature sig = Signature.getInstance("SHA256withECDSAinP1363Format");
            sig.initSign(identity.getPrivate());
            sig.update(concat("quarivan-auth-v3-challenge-p256".getBytes(StandardCharsets.UTF_8), nonce, hostPublicKey,
                    formatId(deviceId).getBytes(StandardCharsets.UTF_8)));
            signature = sig.sign();
            send("authChallenge", Json.obj("hostDeviceName", hostName, "nonce", b64(nonce), "hostPublicKey", b64(hostPublicKey),
                    "hostPlatform", "macOS", "authVersion", 3, "hostDeviceID", formatId(deviceId),
                    "hostIdentityKey", b64(identityKeyX963), "identitySignature", b64(signature),
                    "requiresAccessCode", requiresAccessCode));
        }

        void handleAuthResponse(Map<String, Object> p) throws Exception {
            if (nonce == null || Json.num(p, "authVersion") != 3) {
                log(label + " authResponse without a v3 challenge: " + Json.write(p));
                close("legacy auth is not supported");
                return;
            }
            byte[] clientPub = Base64.getDecoder().decode(Json.str(p, "clientPublicKey"));
            byte[] shared = x25519(ephemeral.getPrivate(), clientPub);
            byte[] hostNameBytes = hostName.getBytes(StandardCharsets.UTF_8);
            byte[] idBytes = formatId(deviceId).getBytes(StandardCharsets.UTF_8);
            byte[] transcript = concat("quarivan-auth-v3-transcript".getBytes(StandardCharsets.UTF_8), be32(3),
                    be32(32), nonce, be32(32), hostPublicKey, new byte[]{(byte) (requiresAccessCode ? 1 : 0)},
                    be32(hostNameBytes.length), hostNameBytes, be32(idBytes.length), idBytes,
                    be32(65), identityKeyX963, be32(64), signature, be32(32), clientPub);
            byte[] th = MessageDigest.getInstance("SHA-256").digest(transcript);
            byte[] handshakeKey = hkdfExpand(hmac(nonce, shared), "quarivan-v3-auth");
            Map<String, Object> auth;
            try {
                byte[] plain = aesGcm(Cipher.DECRYPT_MODE, new SecretKeySpec(handshakeKey, "AES"),
                        new byte[]{3, 65, 85, 84, 72, 0, 0, 0, 0, 0, 0, 1}, th, Base64.getDecoder().decode(Json.str(p, "encryptedAuth")));
                auth = Json.map(Json.parse(new String(plain, StandardCharsets.UTF_8)));
            } catch (Exception e) {
                reject(handshakeKey, th, "认证数据无法解密", "cryptoError");
                return;
            }
            String method = Json.str(auth, "method");
            byte[] proof = Base64.getDecoder().decode(Json.str(auth, "proof"));
            byte[] secret;
            switch (method == null ? "" : method) {
                case "accessCode":
                    secret = accessCode.getBytes(StandardCharsets.UTF_8);
                    break;
                case "trustedDevice":
                    secret = trustedDevices.get(Json.str(auth, "trustedDeviceID"));
                    if (secret == null) {
                        reject(handshakeKey, th, "主机已撤销本设备的信任，请重新输入访问码", "trustedDeviceRevoked");
                        return;
                    }
                    break;
                case "none":
                    secret = new byte[0];
                    if (requiresAccessCode) {
                        reject(handshakeKey, th, "需要访问码", "accessCodeRequired");
                        return;
                    }
                    break;
                default:
                    reject(handshakeKey, th, "未知认证方式", "protocolError");
                    return;
            }
            if (!MessageDigest.isEqual(proof, hmac(secret, th))) {
                if (method.equals("trustedDevice")) {
                    reject(handshakeKey, th, "主机已撤销本设备的信任，请重新输入访问码", "trustedDeviceRevoked");
                } else {
                    reject(handshakeKey, th, "访问码错误", "invalidAccessCode");
                }
                return;
            }
            // Traffic keys, as ChallengeHandler derives them.
            byte[] lanAuthKey = hmac(secret, concat("quarivan-v3-session".getBytes(StandardCharsets.UTF_8), th));
            byte[] prk = hmac(nonce, concat(shared, lanAuthKey));
            sendKey = new SecretKeySpec(hkdfExpand(prk, "quarivan-v3-h2c-control"), "AES");
            recvKey = new SecretKeySpec(hkdfExpand(prk, "quarivan-v3-c2h-control"), "AES");
            mediaKey = new SecretKeySpec(hkdfExpand(prk, "quarivan-v3-h2c-media"), "AES");
            p2pKey = hkdfExpand(prk, "quarivan-v3-p2p-auth");
            String requested = Json.str(auth, "requestedAccess");
            grantedAccess = "viewOnly".equals(requested) ? "viewOnly" : "fullControl";
            Map<String, Object> result = Json.obj("accepted", true, "sessionID", sessionId, "grantedAccess", grantedAccess,
                    "hostCapabilities", capabilities(),
                    "hostInfo", Json.obj("platform", "macOS", "model", "Host stand-in", "osVersion", "14.0"));
            if (method.equals("accessCode")) {
                String replaced = Json.str(auth, "replacesTrustedDeviceID");
                if (replaced != null) trustedDevices.remove(replaced);
                String trustedId = HexFormat.of().formatHex(randomBytes(16));
                byte[] deviceSecret = randomBytes(32);
                trustedDevices.put(trustedId, deviceSecret);
                result.put("trustedDeviceGrant", Json.obj("trustedDeviceID", trustedId, "deviceSecret", b64(deviceSecret)));
            }
            authenticated = true;
            log(label + " authenticated " + Json.str(auth, "deviceName") + " by " + method + ", " + grantedAccess
                    + ", sessionID " + sessionId);
            send("authResult", result);
            sendStreamInfo();
            sendMediaConfig();
            sendAppList();
            for (Map<String, Object> app : apps()) sendAppIcon(Json.str(app, "appID"));
            sendSpaceList();
            String text = clipboardText;
            send("clipboard", Json.obj("text", text, "sha256Hex", sha256Hex(text.getBytes(StandardCharsets.UTF_8))));
            for (String name : offers) offerFile(name);
        }

        /** A rejection is a plaintext {"ciphertext"} envelope sealed under the handshake key. */
        void reject(byte[] handshakeKey, byte[] th, String reason, String errorCode) throws Exception {
            byte[] body = Json.write(Json.obj("accepted", false, "reason", reason, "errorCode", errorCode))
                    .getBytes(StandardCharsets.UTF_8);
            byte[] ct = aesGcm(Cipher.ENCRYPT_MODE, new SecretKeySpec(handshakeKey, "AES"),
                    new byte[]{3, 82, 69, 74, 0, 0, 0, 0, 0, 0, 0, 1}, th, body);
            log(label + " auth rejected: " + errorCode);
            synchronized (this) {
                sink.send(Json.write(Json.obj("ciphertext", b64(ct))).getBytes(StandardCharsets.UTF_8));
            }
            nonce = null;
        }

        // -------------------------------------------------------------- status, apps, spaces

        void sendStreamInfo() {
            send("streamInfo", Json.obj("width", 1280, "height", 720, "codec", "h264", "colorMode", "yuv420",
                    "dynamicRange", "sdr", "activeViewerCount", sessions.size(), "accessMode", grantedAccess,
                    "screenLocked", false, "privacyScreenEnabled", false));
        }

        void sendMediaConfig() {
            // Placeholder parameter sets: the media is not a real stream.
            send("videoConfig", Json.obj("width", 1280, "height", 720, "codec", "h264", "frameRate", 10,
                    "nalUnitHeaderLength", 4, "parameterSets", List.of(b64(new byte[]{0x67, 0x42, 0, 0x1f}), b64(new byte[]{0x68, (byte) 0xce, 0x3c, (byte) 0x80}))));
            send("audioConfig", Json.obj("codec", "pcm16", "sampleRate", 48000, "channels", 1));
        }

        List<Map<String, Object>> apps() {
            return List.of(
                    Json.obj("appID", "com.apple.finder", "name", "Finder", "pid", 401, "isRunning", true, "isHidden", false,
                            "category", "public.app-category.productivity",
                            "windows", List.of(Json.obj("windowID", 101, "title", "Documents",
                                    "frame", Json.obj("x", 100, "y", 100, "width", 900, "height", 600), "isMinimized", false))),
                    Json.obj("appID", "com.apple.Terminal", "name", "Terminal", "pid", 402, "isRunning", true, "isHidden", false,
                            "category", "public.app-category.developer-tools",
                            "windows", List.of(Json.obj("windowID", 201, "title", "Terminal",
                                    "frame", Json.obj("x", 200, "y", 150, "width", 800, "height", 500), "isMinimized", false))),
                    Json.obj("appID", "com.apple.Safari", "name", "Safari", "pid", 403, "isRunning", true, "isHidden", false,
                            "category", "public.app-category.productivity", "windows", List.of()));
        }

        void sendAppList() {
            Map<String, Object> list = Json.obj("apps", apps(), "frontAppID", frontApp,
                    "frontWindowID", frontApp.equals("com.apple.Terminal") ? 201 : 101);
            if (includeInstalled) {
                List<Object> installed = new ArrayList<>(apps());
                installed.add(Json.obj("appID", "com.apple.Notes", "name", "Notes", "isRunning", false, "isHidden", false,
                        "category", "public.app-category.productivity", "windows", List.of()));
                list.put("installed", installed);
            }
            send("appList", list);
        }

        void sendAppIcon(String appId) throws IOException {
            send("appIcon", Json.obj("appID", appId, "png", b64(iconPng(appId))));
        }

        void sendSpaceList() {
            List<Object> spaces = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                spaces.add(Json.obj("spaceID", i, "index", i, "type", "user", "isCurrent", activeSpace.equals(String.valueOf(i)),
                        "windows", i == 1
                                ? List.of(Json.obj("windowID", 101, "appID", "com.apple.finder", "appName", "Finder", "title", "Documents",
                                        "isMinimized", false, "isFullScreen", false))
                                : List.of(Json.obj("windowID", 201, "appID", "com.apple.Terminal", "appName", "Terminal", "title", "Terminal",
                                        "isMinimized", false, "isFullScreen", false))));
            }
            send("spaceList", Json.obj("supported", true, "supportsCreateRemove", false, "displayID", 1,
                    "activeSpaceID", Long.parseLong(activeSpace), "spaces", spaces));
        }

        // -------------------------------------------------------------- files

        void onUploadOffer(Map<String, Object> p) throws IOException {
            String id = Json.str(p, "transferID");
            String name = Paths.get(String.valueOf(Json.str(p, "fileName"))).getFileName().toString();
            Path dir = files;
            String rel = Json.str(p, "relativePath");
            if (rel != null) {
                for (String part : rel.split("[/\\\\]")) {
                    if (!part.isEmpty() && !part.equals(".") && !part.equals("..")) dir = dir.resolve(part);
                }
            }
            Files.createDirectories(dir);
            Upload u = new Upload(id, dir.resolve(name), Json.num(p, "fileSize"), Json.str(p, "sha256Hex"));
            uploads.put(id, u);
            log(label + " fileOffer " + name + " (" + u.size + " bytes) -> " + u.target);
            send("fileAccept", Json.obj("transferID", id, "accepted", true, "resumeOffset", 0));
        }

        void onUploadChunk(Map<String, Object> p) throws Exception {
            String id = Json.str(p, "transferID");
            Upload u = uploads.get(id);
            if (u == null) {
                send("fileCancel", Json.obj("transferID", id, "reason", "unknown transfer"));
                return;
            }
            byte[] data = Base64.getDecoder().decode(String.valueOf(p.getOrDefault("data", "")));
            long offset = Json.num(p, "offset");
            if (offset + data.length > u.size) {
                uploads.remove(id);
                u.abort();
                send("fileCancel", Json.obj("transferID", id, "reason", "chunk exceeds file size"));
                return;
            }
            u.file.seek(offset);
            u.file.write(data);
            if (!Boolean.TRUE.equals(p.get("isLast"))) return;
            uploads.remove(id);
            u.file.close();
            String actual = sha256Hex(Files.readAllBytes(u.partial));
            boolean ok = u.sha256Hex == null || u.sha256Hex.isEmpty() || u.sha256Hex.equalsIgnoreCase(actual);
            Map<String, Object> done = Json.obj("transferID", id, "success", ok, "sha256Hex", actual);
            if (ok) {
                Files.move(u.partial, u.target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                done.put("savedPath", u.target.toAbsolutePath().toString());
            } else {
                Files.deleteIfExists(u.partial);
                done.put("error", "SHA-256 verification failed");
            }
            log(label + " upload " + u.target.getFileName() + (ok ? " saved" : " failed checksum"));
            send("fileComplete", done);
        }

        void offerFile(String name) throws IOException {
            if (closed) return;
            Path path = files.resolve(name);
            if (!Files.isRegularFile(path)) {
                log("offer: no file " + path);
                return;
            }
            byte[] content = Files.readAllBytes(path);
            String id = java.util.UUID.randomUUID().toString();
            downloads.put(id, new Download(id, content));
            log(label + " offering " + path.getFileName() + " (" + content.length + " bytes)");
            send("fileOffer", Json.obj("transferID", id, "fileName", path.getFileName().toString(), "fileSize", content.length,
                    "sha256Hex", sha256Hex(content), "chunkSize", 65536));
        }

        void onDownloadAccept(Map<String, Object> p) {
            String id = Json.str(p, "transferID");
            Download d = downloads.get(id);
            if (d == null) return;
            if (!Boolean.TRUE.equals(p.get("accepted"))) {
                downloads.remove(id);
                log(label + " download refused: " + Json.str(p, "reason"));
                return;
            }
            long start = Math.max(0, Math.min(Json.num(p, "resumeOffset"), d.content.length));
            sender.execute(() -> {
                long offset = start;
                do {
                    if (d.cancelled || closed) return;
                    int n = (int) Math.min(65536, d.content.length - offset);
                    boolean last = offset + n >= d.content.length;
                    send("fileChunk", Json.obj("transferID", id, "offset", offset,
                            "data", b64(Arrays.copyOfRange(d.content, (int) offset, (int) offset + n)), "isLast", last));
                    offset += n;
                } while (offset < d.content.length);
            });
        }

        // -------------------------------------------------------------- media

        void onUplinkMedia(byte[] datagram) {
            if ((datagram[3] & 0x80) != 0 && (packetSeq++ % 500) == 1) log(label + " receiving mic audio");
        }

        /** Every 100 ms: one placeholder video frame in two chunks and five 20 ms audio packets. */
        void tickMedia() throws Exception {
            if (!authenticated || closed) return;
            if (!mediaTunnel && udpPeer == null && relayToken == null) return;
            boolean key = keyframeNeeded || ticks++ % 30 == 0;
            keyframeNeeded = false;
            // One length-prefixed NAL unit of placeholder bytes (IDR or non-IDR slice type).
            byte[] nal = new byte[1800];
            RANDOM.nextBytes(nal);
            ByteBuffer.wrap(nal).putInt(nal.length - 4);
            nal[4] = (byte) (key ? 0x65 : 0x41);
            sendFrame(nal, key ? KEYFRAME : 0, 2);
            for (int i = 0; i < 5; i++) sendFrame(new byte[1920], AUDIO, 1);
        }

        void sendFrame(byte[] data, int flags, int chunks) throws Exception {
            long id = frameId++;
            long ts = System.nanoTime() / 1000;
            List<byte[]> packets = new ArrayList<>();
            int per = (data.length + chunks - 1) / chunks;
            for (int c = 0; c < chunks; c++) {
                byte[] part = Arrays.copyOfRange(data, c * per, Math.min(data.length, (c + 1) * per));
                int f = flags | ENCRYPTED | (c == chunks - 1 ? END_OF_FRAME : 0);
                ByteBuffer h = ByteBuffer.allocate(28);
                h.put((byte) 'S').put((byte) 'S').put((byte) 2).put((byte) f).putInt((int) id).putShort((short) c)
                        .putShort((short) chunks).putLong(ts).putInt((int) packetSeq++).putInt((int) sessionId);
                byte[] header = h.array();
                byte[] iv = {0x11, 0x4D, header[8], header[9], header[20], header[21], header[22], header[23],
                        header[4], header[5], header[6], header[7]};
                packets.add(concat(header, aesGcm(Cipher.ENCRYPT_MODE, mediaKey, iv, header, part)));
            }
            synchronized (recentFrames) {
                recentFrames.put(id, packets);
            }
            for (byte[] packet : packets) sendDatagram(packet);
        }

        void resend(long id, List<?> missing) throws IOException {
            List<byte[]> packets;
            synchronized (recentFrames) {
                packets = recentFrames.get(id);
            }
            if (packets == null) return;
            for (Object index : missing) {
                int i = ((Number) index).intValue();
                if (i >= 0 && i < packets.size()) sendDatagram(packets.get(i));
            }
        }

        void sendDatagram(byte[] packet) throws IOException {
            InetSocketAddress peer = udpPeer;
            if (mediaTunnel) {
                send("mediaTunnel", b64(packet));
            } else if (peer != null && udp != null) {
                udp.send(new DatagramPacket(packet, packet.length, peer));
            } else if (relayToken != null) {
                link.send(Json.obj("type", "mediaData", "sessionToken", relayToken, "payload", b64(packet)));
            }
        }
    }

    static final class Upload {
        final String id;
        final Path target, partial;
        final long size;
        final String sha256Hex;
        final RandomAccessFile file;

        Upload(String id, Path target, long size, String sha256Hex) throws IOException {
            this.id = id;
            this.target = target;
            this.size = size;
            this.sha256Hex = sha256Hex;
            this.partial = target.resolveSibling("." + target.getFileName() + ".part");
            this.file = new RandomAccessFile(partial.toFile(), "rw");
            file.setLength(0);
        }

        void abort() {
            closeQuietly(file);
            try {
                Files.deleteIfExists(partial);
            } catch (IOException ignored) {
            }
        }
    }

    static final class Download {
        final String id;
        final byte[] content;
        volatile boolean cancelled;

        Download(String id, byte[] content) {
            this.id = id;
            this.content = content;
        }
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> capabilities() {
        return Json.obj("supportsDeviceScreen", false, "supportsAppSwitcher", true, "supportsCrossAppDrop", false,
                "supportsSpaces", true, "supportsSendSAS", false);
    }

    /** A small solid-colour PNG, its colour taken from the app ID. */
    static byte[] iconPng(String appId) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(appId.hashCode() | 0xff000000, true));
        g.fillRoundRect(0, 0, 32, 32, 8, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** As CryptoParams.formatNumericCode: nine digits become ddd-ddd-ddd, else trimmed input. */
    static String formatId(String raw) {
        String digits = raw.replaceAll("[^0-9]", "");
        return digits.length() == 9 ? digits.substring(0, 3) + "-" + digits.substring(3, 6) + "-" + digits.substring(6) : raw.trim();
    }

    static byte[] x963(PublicKey key) {
        ECPublicKey ec = (ECPublicKey) key;
        byte[] out = new byte[65];
        out[0] = 4;
        put32(ec.getW().getAffineX(), out, 1);
        put32(ec.getW().getAffineY(), out, 33);
        return out;
    }

    static void put32(BigInteger v, byte[] out, int at) {
        byte[] b = v.toByteArray();
        int n = Math.min(32, b.length);
        System.arraycopy(b, b.length - n, out, at + 32 - n, n);
    }

    static String fingerprint(byte[] keyX963) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(keyX963);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            if (i > 0 && i % 2 == 0) sb.append(' ');
            sb.append(String.format("%02X", d[i]));
        }
        return sb.toString();
    }

    /** X25519 public key as its 32-byte little-endian u-coordinate. */
    static byte[] x25519Public(PublicKey key) {
        byte[] be = new byte[32];
        put32(((XECPublicKey) key).getU(), be, 0);
        return reverse(be);
    }

    static byte[] x25519(PrivateKey priv, byte[] peerLittleEndian) throws Exception {
        if (peerLittleEndian.length != 32) throw new IllegalArgumentException("X25519 key must be 32 bytes");
        byte[] be = reverse(peerLittleEndian);
        be[0] &= 0x7f;
        PublicKey peer = KeyFactory.getInstance("XDH").generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, be)));
        KeyAgreement ka = KeyAgreement.getInstance("XDH");
        ka.init(priv);
        ka.doPhase(peer, true);
        return ka.generateSecret();
    }

    static byte[] reverse(byte[] b) {
        byte[] r = new byte[b.length];
        for (int i = 0; i < b.length; i++) r[i] = b[b.length - 1 - i];
        return r;
    }

    /** HMAC-SHA256; an empty key becomes one zero byte, as in ProtocolHelpersKt.hmacSha256. */
    static byte[] hmac(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    /** HKDF-Expand to 32 bytes: one block, HMAC(prk, info || 0x01). */
    static byte[] hkdfExpand(byte[] prk, String info) throws Exception {
        return hmac(prk, concat(info.getBytes(StandardCharsets.UTF_8), new byte[]{1}));
    }

    static byte[] aesGcm(int mode, SecretKeySpec key, byte[] iv, byte[] aad, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, key, new GCMParameterSpec(128, iv));
        c.updateAAD(aad);
        return c.doFinal(data);
    }

    static byte[] controlIv(int dir, long counter) {
        return ByteBuffer.allocate(12).put((byte) dir).put((byte) 0x43).put((byte) 0).put((byte) 0).putLong(counter).array();
    }

    static byte[] controlAad(int dir, long counter) {
        return ByteBuffer.allocate(9).put((byte) dir).putLong(counter).array();
    }

    static byte[] be32(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String sha256Hex(byte[] data) throws IOException {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    static void log(String line) {
        System.out.println(LocalTime.now().withNano(0) + " [host] " + line);
    }

    static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    static void startThread(String name, Runnable r) {
        daemon(r, name).start();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void closeQuietly(AutoCloseable c) {
        try {
            if (c != null) c.close();
        } catch (Exception ignored) {
        }
    }

    /** Minimal JSON: objects become LinkedHashMap, arrays ArrayList, integers Long, other numbers Double. */
    static final class Json {
        static Map<String, Object> obj(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
            return m;
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> map(Object o) {
            if (!(o instanceof Map)) throw new IllegalArgumentException("JSON object expected");
            return (Map<String, Object>) o;
        }

        static String str(Map<String, Object> m, String k) {
            Object v = m.get(k);
            return v instanceof String ? (String) v : null;
        }

        static long num(Map<String, Object> m, String k) {
            Object v = m.get(k);
            return v instanceof Number ? ((Number) v).longValue() : 0;
        }

        static Object parse(String s) {
            int[] at = {0};
            Object v = value(s, at);
            skip(s, at);
            if (at[0] != s.length()) throw new IllegalArgumentException("trailing JSON at " + at[0]);
            return v;
        }

        static void skip(String s, int[] at) {
            while (at[0] < s.length() && s.charAt(at[0]) <= ' ') at[0]++;
        }

        static Object value(String s, int[] at) {
            skip(s, at);
            char c = s.charAt(at[0]);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                at[0]++;
                skip(s, at);
                if (s.charAt(at[0]) == '}') {
                    at[0]++;
                    return m;
                }
                while (true) {
                    skip(s, at);
                    String k = (String) value(s, at);
                    skip(s, at);
                    if (s.charAt(at[0]++) != ':') throw new IllegalArgumentException("':' expected at " + at[0]);
                    m.put(k, value(s, at));
                    skip(s, at);
                    char e = s.charAt(at[0]++);
                    if (e == '}') return m;
                    if (e != ',') throw new IllegalArgumentException("',' expected at " + at[0]);
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                at[0]++;
                skip(s, at);
                if (s.charAt(at[0]) == ']') {
                    at[0]++;
                    return l;
                }
                while (true) {
                    l.add(value(s, at));
                    skip(s, at);
                    char e = s.charAt(at[0]++);
                    if (e == ']') return l;
                    if (e != ',') throw new IllegalArgumentException("',' expected at " + at[0]);
                }
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                at[0]++;
                while (true) {
                    char ch = s.charAt(at[0]++);
                    if (ch == '"') return b.toString();
                    if (ch != '\\') {
                        b.append(ch);
                        continue;
                    }
                    ch = s.charAt(at[0]++);
                    switch (ch) {
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'n': b.append('\n'); break;
                        case 'r': b.append('\r'); break;
                        case 't': b.append('\t'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(at[0], at[0] + 4), 16)); at[0] += 4; break;
                        default: b.append(ch);
                    }
                }
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, at[0])) {
                    at[0] += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at[0];
            while (at[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(at[0])) >= 0) at[0]++;
            String n = s.substring(start, at[0]);
            if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + start);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        static void write(StringBuilder b, Object v) {
            if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, o);
                }
                b.append(']');
            } else if (v instanceof String) {
                String s = (String) v;
                b.append('"');
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < ' ') b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v);
            }
        }
    }
}

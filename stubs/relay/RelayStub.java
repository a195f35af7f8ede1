// Stand-in for the QuariVan relay server (a small working replacement), on loopback only. It speaks
// what the app's RelayTransport, RelayConnector, StunClient and RelayManifestClient expect:
// - TCP (--port) and TLS (--tls-port) connections carrying u32 big-endian length + JSON messages,
//   either raw or inside WebSocket binary frames (any path, e.g. /ws) on either port;
// - a device registers by device ID ({"type":"registerDevice","deviceID","deviceName","authToken"?},
//   answered {"type":"registered"}: the app has no such message, stubs/host sends it); a
//   controller's connectToDevice pairs them and both get peerJoined with a session token;
//   controlData, mediaData and peerCandidate are forwarded; peerDisconnected when a side goes;
//   queryPresence is answered {"type":"presence","devices":{id:online}};
// - the STUN binding (and the "SSRP|token|role" probe) on UDP (--udp-port, 9503);
// - the signed relay manifest by HTTPS GET on the TLS port (--manifest-path, /relays.json).
// The TLS certificate and the manifest signing key (EC P-256) are made with keytool in --state-dir
// (kept there for the next start); their SPKI pin and public key are printed for the app's setting.
//
//   java stubs/relay/RelayStub.java --port 9502 --tls-port 9443 --udp-port 9503 \
//       [--secret S] [--state-dir DIR] [--manifest-path /relays.json]
//
// JDK 17 only. Ctrl-C stops it.

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;
import java.time.Instant;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class RelayStub {
    static final SecureRandom RANDOM = new SecureRandom();
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    static final int MAX_MESSAGE = 16 * 1024 * 1024;
    static final String STORE_PASS = "quarivan-relay-stub";

    static int port = 9502, tlsPort = 9443, udpPort = 9503;
    static String secret, manifestPath = "/relays.json";
    static Path stateDir;
    static long manifestVersion = Instant.now().getEpochSecond();

    static final Map<String, Conn> devices = new ConcurrentHashMap<>();
    static final Map<String, Pairing> pairings = new ConcurrentHashMap<>();
    static final Map<String, InetSocketAddress> udpEndpoints = new ConcurrentHashMap<>();
    static volatile boolean running = true;
    static final List<AutoCloseable> listeners = new ArrayList<>();
    static String manifestJson;

    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--tls-port": tlsPort = Integer.parseInt(args[++i]); break;
                case "--udp-port": udpPort = Integer.parseInt(args[++i]); break;
                case "--secret": secret = args[++i]; break;
                case "--state-dir": stateDir = Paths.get(args[++i]); break;
                case "--manifest-path": manifestPath = args[++i]; break;
                case "--manifest-version": manifestVersion = Long.parseLong(args[++i]); break;
                default:
                    System.err.println("unknown option " + args[i]);
                    System.exit(2);
            }
        }
        if (stateDir == null) stateDir = Files.createTempDirectory("quarivan-relay-stub");
        Files.createDirectories(stateDir);
        Path store = stateDir.resolve("relay.p12");
        if (!Files.exists(store)) {
            keytool("-genkeypair", "-alias", "tls", "-keyalg", "EC", "-groupname", "secp256r1", "-sigalg", "SHA256withECDSA",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1,DNS:localhost", "-validity", "3650",
                    "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", STORE_PASS);
            keytool("-genkeypair", "-alias", "manifest", "-keyalg", "EC", "-groupname", "secp256r1", "-sigalg", "SHA256withECDSA",
                    "-dname", "CN=QuariVan relay manifest stand-in", "-validity", "3650",
                    "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", STORE_PASS);
            keytool("-exportcert", "-rfc", "-alias", "tls", "-file", stateDir.resolve("relay-cert.pem").toString(),
                    "-keystore", store.toString(), "-storepass", STORE_PASS);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store.toFile())) {
            keys.load(in, STORE_PASS.toCharArray());
        }
        Certificate tlsCert = keys.getCertificate("tls");
        String pin = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(tlsCert.getPublicKey().getEncoded()));
        byte[] manifestKey = x963((ECPublicKey) keys.getCertificate("manifest").getPublicKey());

        KeyStore tlsOnly = KeyStore.getInstance("PKCS12");
        tlsOnly.load(null, null);
        tlsOnly.setKeyEntry("tls", keys.getKey("tls", STORE_PASS.toCharArray()), STORE_PASS.toCharArray(), new Certificate[]{tlsCert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(tlsOnly, STORE_PASS.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        SSLServerSocket tlsServer = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(tlsPort, 50, LOOPBACK);
        tlsServer.setEnabledProtocols(new String[]{"TLSv1.3", "TLSv1.2"});
        ServerSocket plainServer = new ServerSocket(port, 50, LOOPBACK);
        DatagramSocket udp = new DatagramSocket(new InetSocketAddress(LOOPBACK, udpPort));
        // Port 0 picks a free port; the log lines below give the real ones.
        port = plainServer.getLocalPort();
        tlsPort = tlsServer.getLocalPort();
        udpPort = udp.getLocalPort();
        manifestJson = buildManifest((PrivateKey) keys.getKey("manifest", STORE_PASS.toCharArray()), pin);
        listeners.add(tlsServer);
        listeners.add(plainServer);
        listeners.add(udp);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            running = false;
            log("stopping");
            for (AutoCloseable c : listeners) closeQuietly(c);
            for (Conn c : devices.values()) closeQuietly(c.socket);
            for (Pairing p : pairings.values()) {
                closeQuietly(p.controller.socket);
                closeQuietly(p.device.socket);
            }
        }));

        log("TCP 127.0.0.1:" + port + " (tcp://127.0.0.1:" + port + ", ws://127.0.0.1:" + port + "/ws)");
        log("TLS 127.0.0.1:" + tlsPort + " (tls://127.0.0.1:" + tlsPort + ", wss://127.0.0.1:" + tlsPort + "/ws, manifest https://127.0.0.1:"
                + tlsPort + manifestPath + ")");
        log("STUN/SSRP on UDP 127.0.0.1:" + udpPort);
        log("TLS SPKI pin (SHA-256 hex): " + pin);
        log("manifest public key (X9.63, base64): " + Base64.getEncoder().encodeToString(manifestKey));
        log("manifest public key (X9.63, hex): " + HexFormat.of().formatHex(manifestKey));
        log("certificate: " + stateDir.resolve("relay-cert.pem") + (secret != null ? ", relay secret required" : ", no relay secret"));

        daemon("udp", () -> udpLoop(udp));
        daemon("tls-accept", () -> acceptLoop(tlsServer));
        acceptLoop(plainServer);
    }

    static void acceptLoop(ServerSocket server) {
        while (running) {
            Socket s;
            try {
                s = server.accept();
            } catch (IOException e) {
                return;
            }
            daemon("conn", () -> serve(s));
        }
    }

    // ------------------------------------------------------------------ one connection

    /** One relay connection: raw length-prefixed messages, or the same inside WebSocket frames. */
    static final class Conn {
        final Socket socket;
        final OutputStream out;
        final String label;
        boolean webSocket;
        String deviceId, name;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
            this.label = socket.getRemoteSocketAddress().toString();
        }

        void send(Map<String, Object> msg) {
            byte[] body = Json.write(msg).getBytes(StandardCharsets.UTF_8);
            byte[] framed = ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
            try {
                synchronized (out) {
                    if (webSocket) {
                        // One unmasked FIN binary frame per message: the app ignores continuations.
                        out.write(0x82);
                        if (framed.length < 126) {
                            out.write(framed.length);
                        } else if (framed.length < 65536) {
                            out.write(126);
                            out.write(framed.length >> 8);
                            out.write(framed.length & 0xff);
                        } else {
                            out.write(127);
                            out.write(ByteBuffer.allocate(8).putLong(framed.length).array());
                        }
                    }
                    out.write(framed);
                    out.flush();
                }
            } catch (IOException e) {
                closeQuietly(socket);
            }
        }
    }

    static void serve(Socket socket) {
        Conn conn = null;
        try {
            socket.setTcpNoDelay(true);
            PushbackInputStream raw = new PushbackInputStream(socket.getInputStream(), 4);
            byte[] head = raw.readNBytes(4);
            if (head.length < 4) return;
            raw.unread(head);
            conn = new Conn(socket);
            DataInputStream in = new DataInputStream(raw);
            if (new String(head, StandardCharsets.ISO_8859_1).equals("GET ")) {
                if (!httpRequest(conn, in)) return;
            }
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            while (running) {
                if (conn.webSocket) {
                    if (!readWebSocketFrame(conn, in, pending)) break;
                    byte[] b = pending.toByteArray();
                    int off = 0;
                    while (b.length - off >= 4) {
                        int len = ByteBuffer.wrap(b, off, 4).getInt();
                        if (len <= 0 || len > MAX_MESSAGE) throw new IOException("bad message length " + len);
                        if (b.length - off - 4 < len) break;
                        onMessage(conn, new String(b, off + 4, len, StandardCharsets.UTF_8));
                        off += 4 + len;
                    }
                    pending.reset();
                    pending.write(b, off, b.length - off);
                } else {
                    int len = in.readInt();
                    if (len <= 0 || len > MAX_MESSAGE) break;
                    byte[] body = new byte[len];
                    in.readFully(body);
                    onMessage(conn, new String(body, StandardCharsets.UTF_8));
                }
            }
        } catch (EOFException | java.net.SocketException e) {
            // closed or reset
        } catch (Exception e) {
            if (running) log(socket.getRemoteSocketAddress() + " " + e);
        } finally {
            closeQuietly(socket);
            if (conn != null) onClosed(conn);
        }
    }

    /** Reads the HTTP request head: a WebSocket upgrade (returns true) or the manifest GET. */
    static boolean httpRequest(Conn conn, DataInputStream in) throws Exception {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        while (head.size() < 16384) {
            head.write(in.readUnsignedByte());
            byte[] b = head.toByteArray();
            int n = b.length;
            if (n >= 4 && b[n - 4] == '\r' && b[n - 3] == '\n' && b[n - 2] == '\r' && b[n - 1] == '\n') break;
        }
        String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
        String path = lines[0].split(" ").length > 1 ? lines[0].split(" ")[1] : "/";
        String key = null;
        boolean upgrade = false;
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (name.equals("upgrade") && value.equalsIgnoreCase("websocket")) upgrade = true;
            if (name.equals("sec-websocket-key")) key = value;
        }
        OutputStream out = conn.out;
        if (upgrade && key != null) {
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            conn.webSocket = true;
            return true;
        }
        boolean found = path.equals(manifestPath);
        byte[] body = (found ? manifestJson : "not found\n").getBytes(StandardCharsets.UTF_8);
        out.write(((found ? "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\n" : "HTTP/1.1 404 Not Found\r\nContent-Type: text/plain\r\n")
                + "Content-Length: " + body.length + "\r\nCache-Control: no-cache\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
        log(conn.label + " GET " + path + (found ? " -> manifest version " + manifestVersion : " -> 404"));
        return false;
    }

    /** Reads one client frame; data payloads go to pending. False on close. */
    static boolean readWebSocketFrame(Conn conn, DataInputStream in, ByteArrayOutputStream pending) throws IOException {
        int b0 = in.readUnsignedByte();
        int b1 = in.readUnsignedByte();
        long len = b1 & 0x7f;
        if (len == 126) len = in.readUnsignedShort();
        else if (len == 127) len = in.readLong();
        if (len < 0 || len > MAX_MESSAGE + 4) throw new IOException("WebSocket frame too large");
        byte[] mask = null;
        if ((b1 & 0x80) != 0) {
            mask = new byte[4];
            in.readFully(mask);
        }
        byte[] payload = new byte[(int) len];
        in.readFully(payload);
        if (mask != null) {
            for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i & 3];
        }
        int opcode = b0 & 0x0f;
        if (opcode == 8) return false;
        if (opcode == 9) {
            synchronized (conn.out) {
                conn.out.write(0x8a);
                conn.out.write(payload.length);
                conn.out.write(payload);
                conn.out.flush();
            }
        } else if (opcode == 0 || opcode == 1 || opcode == 2) {
            pending.write(payload);
        }
        return true;
    }

    // ------------------------------------------------------------------ relay messages

    /** A controller and a device joined under one session token. */
    static final class Pairing {
        final String token;
        final Conn controller, device;

        Pairing(String token, Conn controller, Conn device) {
            this.token = token;
            this.controller = controller;
            this.device = device;
        }

        Conn other(Conn c) {
            return c == controller ? device : c == device ? controller : null;
        }
    }

    static void onMessage(Conn conn, String text) {
        Map<String, Object> msg = Json.map(Json.parse(text));
        String type = String.valueOf(msg.get("type"));
        switch (type) {
            case "registerDevice": {
                if (!authorized(conn, msg)) return;
                String id = normalizeDeviceId(String.valueOf(msg.get("deviceID")));
                conn.deviceId = id;
                conn.name = msg.get("deviceName") instanceof String ? (String) msg.get("deviceName") : id;
                Conn old = devices.put(id, conn);
                if (old != null && old != conn) closeQuietly(old.socket);
                log(conn.label + " device " + id + " (" + conn.name + ") registered");
                conn.send(Json.obj("type", "registered", "deviceID", id));
                break;
            }
            case "connectToDevice": {
                if (!authorized(conn, msg)) return;
                String id = normalizeDeviceId(String.valueOf(msg.get("deviceID")));
                conn.name = msg.get("controllerName") instanceof String ? (String) msg.get("controllerName") : "Controller";
                Conn device = devices.get(id);
                if (device == null) {
                    log(conn.label + " connectToDevice " + id + ": not online");
                    conn.send(Json.obj("type", "error", "message", "设备不在线: " + id));
                    closeQuietly(conn.socket);
                    return;
                }
                byte[] t = new byte[16];
                RANDOM.nextBytes(t);
                String token = HexFormat.of().formatHex(t);
                pairings.put(token, new Pairing(token, conn, device));
                log(conn.label + " " + conn.name + " paired with device " + id + ", session " + token);
                conn.send(Json.obj("type", "peerJoined", "sessionToken", token, "peerName", device.name));
                device.send(Json.obj("type", "peerJoined", "sessionToken", token, "peerName", conn.name));
                break;
            }
            case "controlData":
            case "mediaData":
            case "peerCandidate": {
                Pairing p = pairings.get(String.valueOf(msg.get("sessionToken")));
                Conn other = p == null ? null : p.other(conn);
                // Late messages of an ended session are dropped.
                if (other == null) return;
                if (type.equals("peerCandidate")) log(conn.label + " peerCandidate " + Json.write(msg.get("endpoint")));
                other.send(msg);
                break;
            }
            case "queryPresence": {
                if (!authorized(conn, msg)) return;
                Map<String, Object> online = new LinkedHashMap<>();
                Object ids = msg.get("deviceIDs");
                if (ids instanceof List) {
                    for (Object id : (List<?>) ids) {
                        String n = normalizeDeviceId(String.valueOf(id));
                        online.put(n, devices.containsKey(n));
                    }
                }
                log(conn.label + " queryPresence " + Json.write(online));
                conn.send(Json.obj("type", "presence", "devices", online));
                break;
            }
            default:
                log(conn.label + " ignored message " + type);
        }
    }

    static boolean authorized(Conn conn, Map<String, Object> msg) {
        if (secret == null || secret.equals(msg.get("authToken"))) return true;
        log(conn.label + " " + msg.get("type") + " with a wrong relay secret");
        conn.send(Json.obj("type", "error", "message", "中继认证失败"));
        closeQuietly(conn.socket);
        return false;
    }

    static void onClosed(Conn conn) {
        if (conn.deviceId != null && devices.remove(conn.deviceId, conn)) {
            log(conn.label + " device " + conn.deviceId + " went offline");
        }
        for (Pairing p : pairings.values()) {
            Conn other = p.other(conn);
            if (other == null) continue;
            pairings.remove(p.token);
            udpEndpoints.keySet().removeIf(k -> k.startsWith(p.token + "|"));
            log("session " + p.token + " ended");
            other.send(Json.obj("type", "peerDisconnected", "sessionToken", p.token, "reason",
                    conn == p.device ? "被控端断开" : "控制端断开"));
        }
    }

    /** As QuariVanConstants.normalizeDeviceID: nine digits become ddd-ddd-ddd, else trimmed. */
    static String normalizeDeviceId(String raw) {
        String digits = raw.replaceAll("[^0-9]", "");
        return digits.length() == 9 ? digits.substring(0, 3) + "-" + digits.substring(3, 6) + "-" + digits.substring(6) : raw.trim();
    }

    // ------------------------------------------------------------------ UDP: STUN binding, SSRP

    static void udpLoop(DatagramSocket udp) {
        byte[] buf = new byte[2048];
        while (running && !udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                udp.receive(packet);
                int n = packet.getLength();
                InetSocketAddress src = (InetSocketAddress) packet.getSocketAddress();
                ByteBuffer b = ByteBuffer.wrap(buf, 0, n);
                if (n >= 20 && b.getShort(0) == 0x0001 && b.getInt(4) == 0x2112A442) {
                    byte[] reply = bindingResponse(buf, src);
                    udp.send(new DatagramPacket(reply, reply.length, src));
                    log("STUN binding from " + src + " (USERNAME " + stunUsername(buf, n) + ")");
                } else if (n > 5 && new String(buf, 0, 5, StandardCharsets.UTF_8).equals("SSRP|")) {
                    String[] parts = new String(buf, 0, n, StandardCharsets.UTF_8).split("\\|");
                    if (parts.length == 3 && pairings.containsKey(parts[1])) {
                        udpEndpoints.put(parts[1] + "|" + parts[2], src);
                        log("SSRP " + parts[2] + " of session " + parts[1] + " at " + src);
                    }
                }
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    /** Binding Success Response with XOR-MAPPED-ADDRESS, same transaction ID (RFC 5389). */
    static byte[] bindingResponse(byte[] request, InetSocketAddress src) {
        byte[] tid = java.util.Arrays.copyOfRange(request, 8, 20);
        byte[] addr = src.getAddress().getAddress();
        boolean v4 = src.getAddress() instanceof Inet4Address;
        ByteBuffer r = ByteBuffer.allocate(20 + 4 + 4 + addr.length);
        r.putShort((short) 0x0101).putShort((short) (4 + 4 + addr.length)).putInt(0x2112A442).put(tid);
        r.putShort((short) 0x0020).putShort((short) (4 + addr.length)).put((byte) 0).put((byte) (v4 ? 1 : 2))
                .putShort((short) (src.getPort() ^ 0x2112));
        byte[] mask = ByteBuffer.allocate(16).putInt(0x2112A442).put(tid).array();
        for (int i = 0; i < addr.length; i++) r.put((byte) (addr[i] ^ mask[i]));
        return r.array();
    }

    static String stunUsername(byte[] p, int n) {
        int off = 20;
        while (off + 4 <= n) {
            int type = ((p[off] & 0xff) << 8) | (p[off + 1] & 0xff);
            int len = ((p[off + 2] & 0xff) << 8) | (p[off + 3] & 0xff);
            if (off + 4 + len > n) return null;
            if (type == 0x0006) return new String(p, off + 4, len, StandardCharsets.UTF_8);
            off += 4 + ((len + 3) & ~3);
        }
        return null;
    }

    // ------------------------------------------------------------------ manifest

    /** The manifest JSON, signed over the bytes ManifestVerifier rebuilds (RelayManifest field names). */
    static String buildManifest(PrivateKey key, String pin) throws Exception {
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        String issuedAt = now.toString();
        String expiresAt = now.plus(30, ChronoUnit.DAYS).toString();
        List<Map<String, Object>> nodes = List.of(
                Json.obj("nodeId", "local-tls", "role", "primary", "endpoint", "tls://127.0.0.1:" + tlsPort, "spkiPins", List.of(pin)),
                Json.obj("nodeId", "local-wss", "role", "secondary", "endpoint", "wss://127.0.0.1:" + tlsPort + "/ws", "spkiPins", List.of(pin)));
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        signed.writeBytes("quarivan-relay-manifest-v1".getBytes(StandardCharsets.UTF_8));
        signed.writeBytes(ByteBuffer.allocate(12).putInt(1).putLong(manifestVersion).array());
        writeString(signed, issuedAt);
        writeString(signed, expiresAt);
        signed.writeBytes(ByteBuffer.allocate(4).putInt(nodes.size()).array());
        for (Map<String, Object> node : nodes) {
            writeString(signed, (String) node.get("nodeId"));
            writeString(signed, (String) node.get("role"));
            writeString(signed, (String) node.get("endpoint"));
            List<?> pins = (List<?>) node.get("spkiPins");
            signed.writeBytes(ByteBuffer.allocate(4).putInt(pins.size()).array());
            for (Object p : pins) writeString(signed, (String) p);
        }
        Signature sig = Signature.getInstance("SHA256withECDSAinP1363Format");
        sig.initSign(key);
        sig.update(signed.toByteArray());
        return Json.write(Json.obj("schemaVersion", 1, "version", manifestVersion, "issuedAt", issuedAt, "expiresAt", expiresAt,
                "nodes", nodes, "signatureBase64", Base64.getEncoder().encodeToString(sig.sign())));
    }

    static void writeString(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeBytes(ByteBuffer.allocate(4).putInt(b.length).array());
        out.writeBytes(b);
    }

    // ------------------------------------------------------------------ helpers

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + output);
    }

    static byte[] x963(ECPublicKey key) {
        byte[] out = new byte[65];
        out[0] = 4;
        put32(key.getW().getAffineX(), out, 1);
        put32(key.getW().getAffineY(), out, 33);
        return out;
    }

    static void put32(BigInteger v, byte[] out, int at) {
        byte[] b = v.toByteArray();
        int n = Math.min(32, b.length);
        System.arraycopy(b, b.length - n, out, at + 32 - n, n);
    }

    static void log(String line) {
        System.out.println(LocalTime.now().withNano(0) + " [relay] " + line);
    }

    static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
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

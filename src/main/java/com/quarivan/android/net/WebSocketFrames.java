package com.quarivan.android.net;

import app.hosts.ParsedRelayUrl;

import com.quarivan.android.protocol.QuariVanConstants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * The client side of the relay's WebSocket framing (upgrade, masked client frames), and the
 * one-shot presence query the home screen sends on its own connection.
 */
public final class WebSocketFrames {

    /** Sends the HTTP upgrade for t.path and reads the response headers; only 101 is accepted. */
    public static void upgrade(Socket s, BufferedOutputStream out, ParsedRelayUrl t) throws IOException {
        String host = t.host; int port = t.port; String path = t.path;
        // Sec-WebSocket-Key is 16 random bytes, Base64-encoded as WebSocket version 13
        // requires.
        byte[] key = new byte[16]; new SecureRandom().nextBytes(key);
        String keyB64 = QuariVanConstants.INSTANCE.toBase64(key);
        String req = "GET " + path + " HTTP/1.1\r\n" +
            "Host: " + host + ":" + port + "\r\n" +
            "Upgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Key: " + keyB64 + "\r\n" +
            "Sec-WebSocket-Version: 13\r\n\r\n";
        out.write(req.getBytes(StandardCharsets.UTF_8)); out.flush();
        // Read the upgrade response headers up to the blank line
        InputStream in = s.getInputStream();
        ByteArrayOutputStream hdr = new ByteArrayOutputStream();
        byte[] pat = new byte[]{'\r','\n','\r','\n'}; int matched = 0;
        while (true) {
            // Bytes are read one at a time so nothing past the header terminator is consumed.
            // The receive loop then starts exactly at the first frame.
            int b = in.read();
            if (b == -1) throw new IllegalStateException("Relay closed during WebSocket upgrade");
            hdr.write(b);
            if ((byte) b == pat[matched]) { matched++; if (matched == 4) break; } else matched = 0;
        }
        String headers = hdr.toString("UTF-8");
        String statusLine = (String) CollectionsKt.firstOrNull(StringsKt.lines(headers));
        if (statusLine == null) statusLine = "";
        // Any status other than 101 Switching Protocols aborts the connection.
        if (!StringsKt.contains(statusLine, "101", false))
            throw new IllegalStateException("WebSocket upgrade failed: " + statusLine);
        // Clears the read timeout so the receive loop can block indefinitely between relay
        // messages.
        s.setSoTimeout(0);
    }

    /** Writes one masked client WebSocket frame. */
    public static void writeClientFrame(int opcode, BufferedOutputStream out, byte[] payload) {
        try {
            byte[] mask = new byte[4]; new SecureRandom().nextBytes(mask);
            // The FIN bit is always set, so every payload goes out as a single unfragmented frame.
            out.write(0x80 | (opcode & 0x0F));
            // The 0x80 bit marks the payload as masked, which client frames must be. Lengths below
            // 126 fit in 7 bits. For example, 300 bytes is written as 0xFE, 0x01, 0x2C.
            if (payload.length < 126) out.write(0x80 | payload.length);
            else if (payload.length < 65536) {
                out.write(0x80 | 126);
                out.write((payload.length >> 8) & 0xFF); out.write(payload.length & 0xFF);
            } else {
                out.write(0x80 | 127);
                long n = payload.length;
                for (int i = 7; i >= 0; i--) out.write((int) ((n >> (i * 8)) & 0xFF));
            }
            out.write(mask);
            byte[] data = new byte[payload.length];
            // Each byte is XORed with mask[i mod 4] (i & 3).
            for (int i = 0; i < payload.length; i++) data[i] = (byte) (payload[i] ^ mask[i & 3]);
            out.write(data);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends one length-prefixed message (in one binary frame for ws/wss) and reads the relay's
     * reply {"type":"presence","devices":{id:online}}; null when the reply holds no devices.
     */
    public static Map<String, Boolean> exchange(ParsedRelayUrl url, byte[] frame, RelayTlsPolicy policy, int timeoutMs) throws Exception {
        Socket s = RelayConnector.openSocket(url, policy, timeoutMs, timeoutMs, timeoutMs, null);
        try {
            BufferedOutputStream out = new BufferedOutputStream(s.getOutputStream());
            if (url.isWebSocket) {
                upgrade(s, out, url);
                s.setSoTimeout(timeoutMs);
                writeClientFrame(0x2, out, frame);
            } else {
                out.write(frame);
            }
            out.flush();
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            JSONObject reply = new JSONObject(new String(readMessage(in, url.isWebSocket), StandardCharsets.UTF_8));
            JSONObject devices = reply.optJSONObject("devices");
            if (devices == null) return null;
            Map<String, Boolean> online = new LinkedHashMap<>();
            for (Iterator<String> it = devices.keys(); it.hasNext(); ) {
                String id = it.next();
                online.put(id, devices.optBoolean(id, false));
            }
            return online;
        } finally {
            s.close();
        }
    }

    /**
     * Reads one u32-length-prefixed message. Over WebSocket the text and binary frame payloads
     * form one stream, so a message may span frames; control frames are skipped.
     */
    static byte[] readMessage(DataInputStream in, boolean webSocket) throws IOException {
        if (!webSocket) {
            int len = in.readInt();
            if (len <= 0 || len > 16777216) throw new IOException("invalid frame length " + len);
            byte[] payload = new byte[len];
            in.readFully(payload);
            return payload;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        while (true) {
            byte[] buffered = stream.toByteArray();
            if (buffered.length >= 4) {
                int len = ((buffered[0] & 0xFF) << 24) | ((buffered[1] & 0xFF) << 16) | ((buffered[2] & 0xFF) << 8) | (buffered[3] & 0xFF);
                if (len <= 0 || len > 16777216) throw new IOException("invalid frame length " + len);
                if (buffered.length >= 4 + len) return java.util.Arrays.copyOfRange(buffered, 4, 4 + len);
            }
            int b0 = in.readUnsignedByte();
            int b1 = in.readUnsignedByte();
            long payloadLen = b1 & 127;
            if (payloadLen == 126) payloadLen = in.readUnsignedShort();
            else if (payloadLen == 127) payloadLen = in.readLong();
            if (payloadLen < 0 || payloadLen > 16777216) throw new IOException("frame too large");
            byte[] mask = null;
            if ((b1 & 128) != 0) {
                mask = new byte[4];
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) payloadLen];
            in.readFully(payload);
            if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] = (byte) (payload[i] ^ mask[i & 3]);
            int opcode = b0 & 15;
            if (opcode == 8) throw new IOException("relay closed");
            if (opcode == 1 || opcode == 2) stream.write(payload);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

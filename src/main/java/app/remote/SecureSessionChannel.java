/*
 * Keeps the keys and counters of one encrypted remote session, and uses AES-GCM to seal and open
 * its control frames and to open its media datagrams. The constructor makes an X25519 key pair.
 * deriveSessionKeys combines the private half with the peer's public key and a nonce into four
 * per-direction keys, then sets established. The control methods throw while their keys are still
 * null, as they are until deriveSessionKeys runs. Control frames carry a big-endian counter that
 * feeds both the nonce and the authenticated data, under sendLock or receiveLock; media nonces
 * come from header fields instead.
 */
package app.remote;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecureSessionChannel {
    /**
     * Fixed at "controller", so each role.equals("controlled") test is false. Frames are therefore
     * sent with direction 2 and read with 1, media is read with 17, and the controller-to-host
     * keys become the send keys.
     */
    public final String role = "controller";
    public final Pair keyPair;
    public SecretKeySpec controlSendKey;
    public SecretKeySpec controlRecvKey;
    /**
     * Counter of the last control frame that decrypted; deriveSessionKeys resets it to 0.
     */
    public long lastControlCounter;
    /**
     * Volatile so isEstablished can read it without a lock.
     */
    public volatile boolean established;
    /**
     * Next outgoing control counter; it starts at 1 and is restarted at 1 for each new key set.
     */
    public long sendCounter;
    public long sessionId;
    public byte[] cachedBytes;
    public volatile boolean rejectPlainMedia;
    public SecretKeySpec mediaSendKey;
    public SecretKeySpec mediaRecvKey;
    /**
     * deriveSessionKeys takes sendLock before receiveLock; code that needs both locks must keep
     * that order or risk deadlock.
     */
    public final Object sendLock;
    public final Object receiveLock;

    public SecureSessionChannel() {
        byte[] privateKey = new byte[32];
        X25519.random.nextBytes(privateKey);
        this.keyPair = new Pair(privateKey, X25519.scalarMult(privateKey, X25519.basePoint));
        this.sendCounter = 1L;
        this.sendLock = new Object();
        this.receiveLock = new Object();
    }

    /**
     * The result is 12 bytes: direction, the constant 67, two zeros, then the counter in 8
     * big-endian bytes. Direction 2 with counter 5 gives 2, 67, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5.
     * Directions 1 and 2 give different nonces for the same counter.
     */
    public static byte[] buildControlIv(byte b, long j) {
        ByteBuffer order = ByteBuffer.allocate(12).order(ByteOrder.BIG_ENDIAN);
        order.put(b);
        order.put((byte) 67);
        order.put((byte) 0);
        order.put((byte) 0);
        order.putLong(j);
        byte[] array = order.array();
        Intrinsics.checkNotNullExpressionValue(array, "array(...)");
        return array;
    }

    // Nonce built from the direction byte, a media tag and fields of the packet header.
    public static byte[] buildMediaIv(byte b, byte[] bArr) {
        // After the direction byte and 77 come header bytes 8–9, 20–23 and 4–7, 12 bytes in all.
        // Index 23 is read, so the header must be at least 24 bytes, which decryptMedia's 28-byte
        // check ensures.
        return new byte[]{b, 77, bArr[8], bArr[9], bArr[20], bArr[21], bArr[22], bArr[23], bArr[4], bArr[5], bArr[6], bArr[7]};
    }

    /**
     * Input is an 8-byte big-endian counter followed by the ciphertext and its 16-byte tag. The
     * counter is checked before decrypting but stored only after doFinal succeeds, so a frame that
     * fails authentication leaves lastControlCounter as it was.
     */
    public final byte[] decryptControl(byte[] framedCiphertext) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] plaintext;
        Intrinsics.checkNotNullParameter(framedCiphertext, "framedCiphertext");
        synchronized (this.receiveLock) {
            SecretKeySpec key = this.controlRecvKey;
            if (key == null) {
                throw new IllegalStateException("Control key not established");
            }

            // 24 is 8 counter bytes plus the 16-byte tag, the size of a frame with empty
            // plaintext.
            if (framedCiphertext.length < 24) {
                throw new IllegalArgumentException("Encrypted control frame too short");
            }

            ByteOrder order = ByteOrder.BIG_ENDIAN;
            long counter = ByteBuffer.wrap(framedCiphertext, 0, 8).order(order).getLong();

            // Counters must rise strictly: a repeat, an older frame arriving late, or any counter
            // of 0 or below after a reset is rejected.
            if (counter <= lastControlCounter) {
                throw new IllegalArgumentException("Replayed control counter " + counter);
            }

            // Expected sender direction: 1 when this side is the controller, 2 when controlled.
            // This is the reverse of encryptControl, so each side opens what the other sealed.
            int i = this.role.equals("controlled") ? 2 : 1;
            byte[] iv = SecureSessionChannel.buildControlIv((byte) i, counter);
            byte[] aad = ByteBuffer.allocate(9).order(order)
                .put((byte) i)
                .putLong(counter)
                .array();

            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            instance.init(2, key, new GCMParameterSpec(128, iv));
            instance.updateAAD(aad);

            plaintext = instance.doFinal(framedCiphertext, 8, framedCiphertext.length - 8);
            lastControlCounter = counter;
            Intrinsics.checkNotNull(plaintext);
        }
        return plaintext;
    }

    /**
     * Bytes 0 and 1 must both be 83, byte 2 picks the header size, and bit 0x20 of byte 3 marks
     * encryption. An unflagged datagram comes back as the same array unless rejectPlainMedia is
     * set. A flagged one comes back as a new array: the header with the flag cleared, followed by
     * the plaintext. No lock is taken and no counter is checked here.
     */
    public final byte[] decryptMedia(byte[] datagram) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(datagram, "datagram");
        int length = datagram.length;
        int headerLength = 20;
        if (length < 20 || datagram[0] != 83 || datagram[1] != 83) {
            throw new IllegalStateException("Invalid media packet header");
        }
        // Version 1 headers are 20 bytes, other versions 28.
        if ((datagram[2] & 255) != 1) {
            headerLength = 28;
        }
        if ((datagram[3] & 32) == 0) {
            if (this.rejectPlainMedia) {
                throw new SecurityException("Unencrypted media datagram rejected in v3 session");
            }
            return datagram;
        }
        // The nonce takes the packet sequence from bytes 20..23, which only a v2 header has.
        if (headerLength < 28) {
            throw new IllegalArgumentException("Encrypted media packet needs a v2 header");
        }
        if (datagram.length < headerLength + 16) {
            throw new IllegalArgumentException("Encrypted media packet too short");
        }
        SecretKeySpec key = this.mediaRecvKey;
        if (key == null) {
            throw new IllegalStateException("Media decryption key not established");
        }
        byte[] headerBytes = ArraysKt.copyOfRange(datagram, 0, headerLength);
        byte[] iv = SecureSessionChannel.buildMediaIv(this.role.equals("controlled") ? (byte) 18 : (byte) 17, headerBytes);
        Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        instance.init(2, key, new GCMParameterSpec(128, iv));
        instance.updateAAD(headerBytes);
        byte[] plaintext = instance.doFinal(datagram, headerLength, datagram.length - headerLength);

        headerBytes = Arrays.copyOf(headerBytes, headerBytes.length);
        Intrinsics.checkNotNullExpressionValue(headerBytes, "copyOf(...)");
        // & -33 clears bit 0x20, so the output is flagged as plain.
        headerBytes[3] = (byte)(headerBytes[3] & -33);

        // Example: a 28-byte header and 100 bytes after it (84 plaintext, 16 tag) give 28 + 84 =
        // 112 bytes.
        byte[] combined = new byte[headerBytes.length + plaintext.length];
        System.arraycopy(headerBytes, 0, combined, 0, headerBytes.length);
        System.arraycopy(plaintext, 0, combined, headerBytes.length, plaintext.length);
        return combined;
    }

    /**
     * Produces the layout decryptControl reads, so 10 plaintext bytes become 8 + 10 + 16 = 34. Any
     * checked exception from the cipher passes through rethrow unwrapped, although the method
     * declares none.
     */
    public final byte[] encryptControl(byte[] plaintext) {
        try {
            Intrinsics.checkNotNullParameter(plaintext, "plaintext");
            byte[] result;
            synchronized (sendLock) {
                SecretKeySpec key = controlSendKey;
                if (key == null)
                    throw new IllegalStateException("Control key not established");
                // The counter is taken and advanced before encrypting, so a failed call still uses
                // up its value.
                long counter = sendCounter;
                sendCounter = 1L + counter;

                byte direction = (byte)2;
                if (role.equals("controlled"))
                    direction = (byte)1;

                byte[] iv = SecureSessionChannel.buildControlIv(direction, counter);
                ByteOrder order = ByteOrder.BIG_ENDIAN;
                byte[] aad = ByteBuffer.allocate(9).order(order).put(direction).putLong(counter).array();

                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(1, key, new GCMParameterSpec(128, iv));

                cipher.updateAAD(aad);
                byte[] ciphertext = cipher.doFinal(plaintext);

                result = ByteBuffer.allocate(ciphertext.length + 8).order(order).putLong(counter).put(ciphertext).array();
                Intrinsics.checkNotNullExpressionValue(result, "array(...)");
            }
            return result;
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The four keys come from the same shared secret and nonce, with labels that differ by
     * direction and by control or media, each ending in the session id. They are computed before
     * locking. Then, under both locks, counters and flags are reset, the keys are installed for
     * this role, and established is set last.
     */
    public final void deriveSessionKeys(byte[] peerPublicKey, byte[] nonce, long daemonSessionId) throws InvalidKeyException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(peerPublicKey, "peerPublicKey");
        Intrinsics.checkNotNullParameter(nonce, "nonce");
        if (peerPublicKey.length != 32) {
            throw new IllegalArgumentException("Invalid peer X25519 public key length");
        }
        BigInteger modulus = X25519.prime;
        byte[] privateKey = (byte[]) keyPair.getFirst();
        byte[] sharedSecret = X25519.sharedSecret(privateKey, peerPublicKey);

        long mask = 0xFFFFFFFFL;
        // Keeps the low 32 bits as a non-negative number: -1 becomes 4294967295 and 4294967301
        // becomes 5. That decimal value ends every label.
        long sessionIdU32 = daemonSessionId & mask;

        Charset charset = Charsets.UTF_8;
        StringBuilder sb = new StringBuilder("quarivan-v2-h2c-control-");
        sb.append(sessionIdU32);
        byte[] infoHostToController = sb.toString().getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(infoHostToController, "getBytes(...)");

        byte[] derivedHostToController = ProtocolHelpersKt.hkdfExtractAndExpand(sharedSecret, nonce, infoHostToController);
        SecretKeySpec hostToControllerControlKey = new SecretKeySpec(derivedHostToController, "AES");

        StringBuilder sb2 = new StringBuilder("quarivan-v2-c2h-control-");
        sb2.append(sessionIdU32);
        byte[] infoControllerToHost = sb2.toString().getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(infoControllerToHost, "getBytes(...)");

        byte[] derivedControllerToHost = ProtocolHelpersKt.hkdfExtractAndExpand(sharedSecret, nonce, infoControllerToHost);
        SecretKeySpec controllerToHostControlKey = new SecretKeySpec(derivedControllerToHost, "AES");

        StringBuilder sb3 = new StringBuilder("quarivan-v2-h2c-media-");
        sb3.append(sessionIdU32);
        byte[] infoHostToControllerMedia = sb3.toString().getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(infoHostToControllerMedia, "getBytes(...)");

        byte[] derivedHostToControllerMedia = ProtocolHelpersKt.hkdfExtractAndExpand(sharedSecret, nonce, infoHostToControllerMedia);
        SecretKeySpec hostToControllerMediaKey = new SecretKeySpec(derivedHostToControllerMedia, "AES");

        StringBuilder sb4 = new StringBuilder("quarivan-v2-c2h-media-");
        sb4.append(sessionIdU32);
        byte[] infoControllerToHostMedia = sb4.toString().getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(infoControllerToHostMedia, "getBytes(...)");

        byte[] derivedControllerToHostMedia = ProtocolHelpersKt.hkdfExtractAndExpand(sharedSecret, nonce, infoControllerToHostMedia);
        SecretKeySpec controllerToHostMediaKey = new SecretKeySpec(derivedControllerToHostMedia, "AES");

        synchronized (sendLock) {
            synchronized (receiveLock) {
                sessionId = sessionIdU32;
                sendCounter = 1L;
                lastControlCounter = 0L;
                cachedBytes = null;
                rejectPlainMedia = false;

                // With role "controller" the else branch runs: this side sends on the
                // controller-to-host keys and receives on the host-to-controller ones.
                if (role.equals("controlled")) {
                    controlSendKey = hostToControllerControlKey;
                    controlRecvKey = controllerToHostControlKey;
                    mediaSendKey = hostToControllerMediaKey;
                    mediaRecvKey = controllerToHostMediaKey;
                } else {
                    controlSendKey = controllerToHostControlKey;
                    controlRecvKey = hostToControllerControlKey;
                    mediaSendKey = controllerToHostMediaKey;
                    mediaRecvKey = hostToControllerMediaKey;
                }

                established = true;
            }
        }
    }

    public final boolean isEstablished() {
        return established;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A v3 session carries the P2P key material that the UDP hole punch authenticates with. */
    public final boolean getSupportsP2P() {
        // Reads cachedBytes under sendLock; deriveSessionKeys clears it under the same lock, so
        // this is false right after each derivation.
        synchronized (sendLock) {
            return cachedBytes != null;
        }
    }
}

/*
 * Acts as the TLS trust check for relay connections. checkServerTrusted hashes the public key of
 * the first certificate with encoded() and compares it with each pin that hexToBytes can decode.
 * Trust rests on that single key hash, since no other certificate in the chain and no issuer list
 * is consulted. Client checks always throw.
 */
package app.hosts;

import kotlin.jvm.internal.Intrinsics;
import app.remote.ProtocolHelpersKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

/**
 * 接受中继自签证书，但只在服务器 certificate[0] 的 **SPKI** SHA-256 与指纹列表（hex）中
 * 任一项匹配时通过；指纹列表为空时一律拒绝。
 */
public final class PinnedTrustManager implements X509TrustManager {
    public final List<String> pins;

    public PinnedTrustManager(@NotNull final List<String> pins) {
        this.pins = pins;
    }

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, final String authType)
            throws CertificateException {
        throw new CertificateException("Client certificate authentication is not supported");
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] chain, final String authType)
            throws CertificateException {
        // A null or empty chain is rejected before any pin is looked at.
        if (chain == null || chain.length == 0) {
            throw new CertificateException("中继服务器未提供 TLS 证书");
        }
        final X509Certificate certificate = chain[0];
        boolean matched = false;
        if (!pins.isEmpty()) {
            // The hash is computed once and then compared with every pin.
            final byte[] spkiHash = this.encoded(certificate);
            for (final String pin : pins) {
                final byte[] expected = hexToBytes(pin);
                // Pins that do not decode are skipped rather than treated as errors, so a list
                // holding only malformed pins rejects every server. MessageDigest.isEqual compares
                // the arrays in time that does not depend on where they differ.
                if (expected == null || !MessageDigest.isEqual(spkiHash, expected)) {
                    continue;
                }
                matched = true;
            }
        }
        if (!matched) {
            throw new CertificateException("中继服务器证书 SPKI 指纹校验失败");
        }
    }

    /** certificate 公钥（SPKI）的 SHA-256。 */
    private byte[] encoded(final X509Certificate certificate) {
        final byte[] encoded = certificate.getPublicKey().getEncoded();
        Intrinsics.checkNotNullExpressionValue(encoded, "getEncoded(...)");
        final byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(encoded);
        } catch (final NoSuchAlgorithmException e) {
            // A missing SHA-256 provider leaves checkServerTrusted as a NoSuchAlgorithmException,
            // not as a CertificateException.
            throw PinnedTrustManager.<RuntimeException>sneakyThrow(e);
        }
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        return digest;
    }

    /** 原样抛出受检异常，不做包装。 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Nullable
    private static byte[] hexToBytes(@NotNull final String hex) {
        Intrinsics.checkNotNullParameter(hex, "hex");
        // Exactly 64 characters are required, since two hex digits per byte give the 32 bytes of a
        // SHA-256 value.
        if (hex.length() != 64) return null;
        final byte[] out = new byte[32];
        for (int i = 0; i < 32; i++) {
            final int hi = ProtocolHelpersKt.hexDigitValue(hex.charAt(i * 2));
            final int lo = ProtocolHelpersKt.hexDigitValue(hex.charAt(i * 2 + 1));
            // Any negative digit value rejects the whole pin.
            if (hi < 0 || lo < 0) return null;
            // Example: digit values 10 and 5 give (10 << 4) | 5 = 165, which is stored as the byte
            // -91.
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    @NotNull
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array means no issuer is advertised to a peer.
        return new X509Certificate[0];
    }
}

/*
 * Encrypts and decrypts strings with AES in GCM mode under an Android Keystore key chosen by
 * alias. encrypt and decrypt both call getSecretKey on every call. The alias comes from the
 * caller, or from the mode when the one-argument constructor is used. Both directions turn every
 * caught exception into an empty string, so callers cannot tell empty input from failure.
 */
package app.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/** AES-256/GCM encryption keyed by an Android Keystore key.
 *
 * Ciphertext is encoded as `v1:<base64 iv>:<base64 sealed>`. (R8 had merged emoji2's exclusion
 * callback into this class; the library keeps its own.) */
public final class SecretCipher {
    /**
     * Picks the default alias in the one-argument constructor (1 gives one alias, anything else
     * the other). It also picks the toString form: 2 prints the alias in angle brackets.
     */
    public final int mode;
    public final String keyAlias;

    public SecretCipher(String keyAlias, int mode) {
        this.mode = mode;
        this.keyAlias = keyAlias;
    }

    public SecretCipher(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.keyAlias = "quarivan_security_v3_wrap";
                break;
            default:
                this.keyAlias = "quarivan_connection_secrets_v1";
                break;
        }
    }

    /** Loads the AES key from Android Keystore, creating it on first use. */
    public SecretKey getSecretKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded, with null parameters, before keys can be looked
            // up.
            keyStore.load(null);

            Key storedKey = keyStore.getKey(this.keyAlias, null);
            SecretKey secretKey = storedKey instanceof SecretKey ? (SecretKey) storedKey : null;
            if (secretKey != null) {
                return secretKey;
            }

            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 combines encrypt (1) and decrypt (2). GCM, no padding and 256 bits must
            // match the AES/GCM/NoPadding transformation used by encrypt and decrypt.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(this.keyAlias, 3)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setKeySize(256)
                    .build();
            Intrinsics.checkNotNullExpressionValue(spec, "build(...)");
            keyGenerator.init(spec);

            SecretKey generatedKey = keyGenerator.generateKey();
            Intrinsics.checkNotNullExpressionValue(generatedKey, "generateKey(...)");
            return generatedKey;
        } catch (Throwable thrown) {
            // Any keystore failure propagates unchanged, checked ones included, without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 2:
                return "<" + this.keyAlias + ">";
            default:
                return super.toString();
        }
    }

    public String encrypt(String plaintext) {
        Intrinsics.checkNotNullParameter(plaintext, "plaintext");
        if (plaintext.length() == 0) {
            return "";
        }

        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is encrypt. No IV is passed, so the provider generates a fresh one for each
            // call, and that IV has to be written into the output for decrypt.
            cipher.init(1, getSecretKey());

            byte[] iv = cipher.getIV();
            Charset charset = Charsets.UTF_8;
            byte[] bytes = plaintext.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] sealed = cipher.doFinal(bytes);
            // Flag 2 is NO_WRAP, so neither Base64 field holds line breaks or colons. doFinal
            // appends the GCM tag inside the sealed bytes.
            return "v1:" + Base64.encodeToString(iv, 2) + ":" + Base64.encodeToString(sealed, 2);
        } catch (Exception unused) {
            return "";
        }
    }

    public String decrypt(String ciphertext) {
        if (ciphertext.length() == 0) {
            return "";
        }
        // Any input lacking the v1: prefix yields an empty string.
        if (!StringsKt.startsWith(ciphertext, "v1:", false)) {
            return "";
        }

        try {
            List<String> parts = StringsKt.split(ciphertext, new String[]{":"}, false, 0);
            // Expects exactly three fields: tag, IV and sealed bytes. For example, v1:AAA:BBB
            // splits into three, but an extra colon makes four and yields empty.
            if (parts.size() != 3) {
                return "";
            }

            byte[] iv = Base64.decode(parts.get(1), 2);
            byte[] sealed = Base64.decode(parts.get(2), 2);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is decrypt, with a 128-bit tag length. Input that is altered, or sealed under
            // another key, fails in doFinal and returns empty.
            cipher.init(2, getSecretKey(), new GCMParameterSpec(128, iv));

            byte[] plain = cipher.doFinal(sealed);
            Intrinsics.checkNotNullExpressionValue(plain, "doFinal(...)");
            Charset charset = Charsets.UTF_8;
            return new String(plain, charset);
        } catch (Exception unused) {
            return "";
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Keeps per-account unlock passwords encrypted under a single AES-GCM key in the Android keystore,
 * a key that needs user authentication to be used. The IV and ciphertext are stored in
 * SharedPreferences. A save needs a cipher from createEncryptCipher, a prompt through
 * authenticate, and then savePassword with the cipher's IV and output. A load needs the stored IV
 * for createDecryptCipher. Entries are written as "v1:" followed by Base64 IV and ciphertext,
 * under a key built by prefKeyFor, and hasPassword accepts only that prefix. deletePassword,
 * resetKey and clearAll remove one entry, the key, or both the key and all entries.
 */
package app.crypto;

import app.remote.ProtocolHelpersKt;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class UnlockPasswordStore {
    public final Context context;
    /**
     * Holds the saved entries; their keys come from prefKeyFor and their values follow the v1
     * format that savePassword writes.
     */
    public final SharedPreferences prefs;

    public UnlockPasswordStore(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.prefs = sharedPreferences;
    }

    /**
     * Because device credential is allowed, the user can fall back to the lock-screen PIN, pattern
     * or password instead of a biometric.
     */
    public static BiometricPrompt.PromptInfo buildPromptInfo(String myTitle, String myDescription) {
        int sdk = Build.VERSION.SDK_INT;
        // Strong (API 30+) or weak biometrics, each combined with the device credential.
        int authenticators = sdk >= 30 ? 32783 : 33023;
        // The Builder checks the title, the authenticator combination for this API level and the
        // negative text (none is passed; both combinations include DEVICE_CREDENTIAL).
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(myTitle)
                .setDescription(myDescription)
                .setAllowedAuthenticators(authenticators)
                .build();
        return promptInfo;
    }

    public static Cipher createDecryptCipher(byte[] iv) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException,
            CertificateException, NoSuchPaddingException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key key = keyStore.getKey("quarivan_unlock_password_aes_v1", null);
        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
        // A missing key means nothing saved can be decrypted; in UnlockAction kind 2 this
        // exception reaches the catch that deletes the entry.
        if (secretKey == null) {
            throw new IllegalStateException("Keystore key missing");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is DECRYPT_MODE. The 128-bit tag length and the IV must match those used at
        // encryption, or doFinal fails the GCM tag check.
        cipher.init(2, secretKey, new GCMParameterSpec(128, iv));
        return cipher;
    }

    public static Cipher createEncryptCipher() throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException, NoSuchPaddingException {
        SecretKey secretKey;
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key key = keyStore.getKey("quarivan_unlock_password_aes_v1", null);
        SecretKey existingKey = key instanceof SecretKey ? (SecretKey) key : null;
        // The key is created on the first save and reused after that, so every entry shares it.
        if (existingKey == null) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 allows both encryption and decryption; 256-bit AES in GCM with no padding
            // matches the transformation requested above.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("quarivan_unlock_password_aes_v1", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).setUserAuthenticationRequired(true);
            Intrinsics.checkNotNullExpressionValue(builder, "setUserAuthenticationRequired(...)");
            if (Build.VERSION.SDK_INT >= 30) {
                // A timeout of 0 makes every use of the key need its own authentication, so the
                // cipher must pass through the prompt as a CryptoObject. Keeping the key valid
                // across new biometric enrollments means adding a fingerprint does not lose saved
                // passwords.
                builder.setUserAuthenticationParameters(0, android.security.keystore.KeyProperties.AUTH_BIOMETRIC_STRONG | android.security.keystore.KeyProperties.AUTH_DEVICE_CREDENTIAL);
                builder.setInvalidatedByBiometricEnrollment(false);
            } else {
                // Before API 30, the key stays usable for 15 seconds after any successful user
                // authentication, instead of needing authentication per use.
                builder.setUserAuthenticationValidityDurationSeconds(15);
            }
            keyGenerator.init(builder.build());
            SecretKey generatedKey = keyGenerator.generateKey();
            Intrinsics.checkNotNullExpressionValue(generatedKey, "generateKey(...)");
            secretKey = generatedKey;
        } else {
            secretKey = existingKey;
        }
        // Mode 1 is ENCRYPT_MODE. No IV is given, so the keystore generates a fresh one for this
        // init; the caller reads it with getIV and stores it.
        cipher.init(1, secretKey);
        return cipher;
    }

    public static void authenticate(FragmentActivity activity, BiometricPrompt.PromptInfo promptInfo, BiometricPrompt.CryptoObject cryptoObject, Function1 onSuccess, Function1 onError) {
        Executor executor;
        // Callbacks run on the main thread: API 28 and later use the main executor, and older
        // versions post to a Handler on the activity's main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            executor = ContextCompat.getMainExecutor(activity);
        } else {
            Handler handler = new Handler(activity.getMainLooper());
            executor = handler::post;
        }
        Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");
        BiometricCallback biometricCallback = new BiometricCallback(onSuccess, onError);
        if (activity == null) {
            throw new IllegalArgumentException("FragmentActivity must not be null.");
        }
        BiometricPrompt prompt = new BiometricPrompt(activity, executor, biometricCallback);
        try {
            // With a CryptoObject, the prompt authorizes that cipher's keystore operation; without
            // one, it only confirms the user.
            if (cryptoObject != null) {
                prompt.authenticate(promptInfo, cryptoObject);
            } else {
                prompt.authenticate(promptInfo);
            }
        } catch (Exception e) {
            // A failure to show the prompt is reported through the same onError as a Failure2, so
            // callers handle a single error path.
            Log.w("QuariVan", "BiometricPrompt.authenticate threw ".concat(e.getClass().getSimpleName()));
            onError.invoke(new Failure2("无法拉起系统身份验证"));
        }
    }

    /**
     * Builds the preference key from the short account hash and the unsigned hex of the account
     * string's hashCode. Example: a hashCode of -1 masks to 4294967295, which gives ffffffff and a
     * key of pwd_, the short hash, an underscore and ffffffff.
     */
    public static String prefKeyFor(String accountKey) {
        String shortAccountHash = ProtocolHelpersKt.shortAccountHash(accountKey);
        int hashCode = accountKey.hashCode();
        CharsKt.checkRadix(16);
        // Unsigned hex form of the account key's hash code.
        long unsignedHash = hashCode & 0xffffffffL;
        String hashHex;
        if (unsignedHash >= 0L) {
            CharsKt.checkRadix(16);
            hashHex = Long.toString(unsignedHash, 16);
            Intrinsics.checkNotNullExpressionValue(hashHex, "toString(...)");
        } else {
            long radix = 16;
            long quotient = (unsignedHash >>> 1) / radix << 1;
            long remainder = unsignedHash - quotient * radix;
            if (remainder >= radix) {
                remainder -= radix;
                quotient += 1L;
            }
            CharsKt.checkRadix(16);
            String quotientHex = Long.toString(quotient, 16);
            Intrinsics.checkNotNullExpressionValue(quotientHex, "toString(...)");
            CharsKt.checkRadix(16);
            String remainderHex = Long.toString(remainder, 16);
            Intrinsics.checkNotNullExpressionValue(remainderHex, "toString(...)");
            hashHex = quotientHex.concat(remainderHex);
        }
        return "pwd_" + shortAccountHash + "_" + hashHex;
    }

    public final void deletePassword(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        // A blank account has no entry, so the call returns without touching prefs or logging.
        if (StringsKt.isBlank(accountKey)) {
            return;
        }
        // apply makes the removal visible in prefs at once but may write it to disk later.
        this.prefs.edit().remove(prefKeyFor(accountKey)).apply();
        Log.i("QuariVan", "unlockPassword deleted for account#".concat(ProtocolHelpersKt.shortAccountHash(accountKey)));
    }

    public final boolean hasPassword(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        // Without a secure lock screen, a key that requires user authentication cannot be used, so
        // any stored entry is reported as absent.
        if (!StringsKt.isBlank(accountKey) && isDeviceSecure()) {
            String string = this.prefs.getString(prefKeyFor(accountKey), null);
            // Only v1-format values count; a blank value or one with another prefix reports false
            // and is left in place.
            if (string != null && !StringsKt.isBlank(string) && StringsKt.startsWith(string, "v1:", false)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final boolean isDeviceSecure() {
        // A missing service, or one that is not a KeyguardManager, counts as not secure.
        Object systemService = this.context.getSystemService("keyguard");
        KeyguardManager keyguardManager = null;
        if (systemService instanceof KeyguardManager) {
            keyguardManager = (KeyguardManager) systemService;
        }
        if (keyguardManager == null) {
            return false;
        }
        return keyguardManager.isDeviceSecure();
    }

    public final void savePassword(String accountKey, byte[] iv, byte[] ciphertext) {
        // Flag 2 is Base64.NO_WRAP, so neither part contains line breaks; Base64 output has no
        // colon, so the colon separators stay unambiguous.
        String encodedIv = Base64.encodeToString(iv, 2);
        String encodedCiphertext = Base64.encodeToString(ciphertext, 2);
        this.prefs.edit().putString(prefKeyFor(accountKey), "v1:" + encodedIv + ":" + encodedCiphertext).apply();
    }

    /**
     * Deletes the keystore key after it was invalidated, so the next createEncryptCipher makes a
     * new one. Entries saved under the old key can no longer be read.
     */
    public final void resetKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias("quarivan_unlock_password_aes_v1")) {
                keyStore.deleteEntry("quarivan_unlock_password_aes_v1");
            }
        } catch (Throwable th) {
            // Keystore errors are caught and not rethrown, so the caller gets no sign of a failed
            // delete.
            ResultKt.createFailure(th);
        }
    }

    public final void clearAll() {
        // Clears every entry in prefs, including keys not made by prefKeyFor, and then deletes the
        // shared keystore key.
        this.prefs.edit().clear().apply();
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias("quarivan_unlock_password_aes_v1")) {
                keyStore.deleteEntry("quarivan_unlock_password_aes_v1");
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}

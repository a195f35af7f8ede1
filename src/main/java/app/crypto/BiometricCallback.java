/*
 * Turns BiometricPrompt results into calls on two Kotlin callbacks. A success passes the raw
 * AuthenticationResult to onSuccess. Each terminal error becomes one result object
 * (UnlockCancelled, UnlockResultNoDeviceLock or Failure2) passed to onError.
 * onAuthenticationFailed is not overridden, so a rejected attempt that the prompt retries reaches
 * neither callback.
 */
package app.crypto;

import android.util.Log;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final Function1 onError;
    public final Function1 onSuccess;

    public BiometricCallback(Function1 onSuccess, Function1 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Object result;
        Intrinsics.checkNotNullParameter(errString, "errString");
        Function1 errorCallback = this.onError;
        // 5, 10 and 13 are the cancel codes; 14 means no device credential is set.
        if (errorCode != 5 && errorCode != 10 && errorCode != 13) {
            if (errorCode != 14) {
                Log.w("QuariVan", "BiometricPrompt error code=" + errorCode);
                String message = errString.toString();
                // A blank error string is replaced by a fixed fallback message, so the Failure2
                // always carries text. Only errors reaching this branch are logged with their
                // code.
                String text = StringsKt.isBlank(message) ? "身份验证失败" : message;
                result = new Failure2(text);
            } else {
                result = UnlockResultNoDeviceLock.INSTANCE;
            }
        } else {
            result = UnlockCancelled.INSTANCE;
        }
        errorCallback.invoke(result);
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authResult) {
        Intrinsics.checkNotNullParameter(authResult, "result");
        this.onSuccess.invoke(authResult);
    }
}

/*
 * One Function1 class serves as many different lambdas, with the branch chosen by kind. Kinds 0 to
 * 2 handle a successful biometric prompt: kind 0 encrypts a password and saves it through
 * UnlockPasswordStore, and kinds 1 and 2 decrypt a saved one. Each of these three reports a
 * Success2 or a Failure2 to its callback. Kinds 3 to 6 and the default branch are UI handlers: a
 * dock-app tap, two DisposableEffect setups, an IME view factory and LazyRow content. The five
 * Object fields are untyped slots whose meaning depends on kind, so the casts in invoke must match
 * what the constructor received.
 */
package app.crypto;

import app.remote.ProtocolHelpersKt;
import app.remote.RemoteAppsState;
import app.remote.SwitchApp;
import app.remote.DockAppItem;
import app.remote.RemoteUiStrings;
import app.remote.NoSwitch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.biometric.BiometricPrompt;

import com.quarivan.android.ui.SessionListItem;
import com.quarivan.android.ui.CrossAppDropController;
import com.quarivan.android.ui.SessionCommandCallback;
import com.quarivan.android.ui.RemoteImeProxyView;
import com.quarivan.android.ui.CallbackAdapter;
import com.quarivan.android.ui.SessionController;
import com.quarivan.android.ui.SessionActionHandler2;
import com.quarivan.android.ui.SessionSurfaceOrUnlockHandler;
import com.quarivan.android.ui.UiCallbackDispatcher;
import com.quarivan.android.ui.CallbackSwitch;
import com.quarivan.android.ui.SessionActionHandler3;
import com.quarivan.android.ui.SpaceOverviewUiState;
import com.quarivan.android.ui.RecentHostRecorder;
import com.quarivan.android.ui.CrossAppDropHandler;
import com.quarivan.android.ui.KeyActionCallback;
import com.quarivan.android.ui.SessionDisposableEffect;
import com.quarivan.android.ui.ListIndexAccessor;
import com.quarivan.android.ui.SpaceOverviewItem;

import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

public final class UnlockAction implements Function1 {
    /**
     * Selects the branch in invoke; values 0 to 6 have their own case, and any other value runs
     * the LazyRow branch.
     */
    public final int kind;
    /**
     * The slots are reused across kinds. In kind 0, accountKey holds the plaintext password and
     * data holds the account, while in kind 2, cipher holds the stored IV and data holds the
     * ciphertext.
     */
    public final Object callback;
    public final Object cipher;
    public final Object data;
    public final Object accountKey;
    public final Object store;

    /**
     * The generic constructor, used for the UI kinds. Arguments go into the slots as given and are
     * only cast when invoke runs, so a wrong argument type shows up then as a ClassCastException.
     */
    public UnlockAction(Object cipher, Object accountKey, Object data, Object store, Object callback, int kind) {
        this.kind = kind;
        this.cipher = cipher;
        this.accountKey = accountKey;
        this.data = data;
        this.store = store;
        this.callback = callback;
    }

    /**
     * Kind 2 keeps the stored IV and ciphertext so that invoke can build the decrypt cipher itself
     * after the prompt succeeds.
     */
    public UnlockAction(UnlockPasswordStore unlockPasswordStore, byte[] iv, byte[] ciphertext, String account, SessionActionHandler3 sessionActionHandler3) {
        this.kind = 2;
        this.store = unlockPasswordStore;
        this.cipher = iv;
        this.data = ciphertext;
        this.accountKey = account;
        this.callback = sessionActionHandler3;
    }

    /**
     * Kind 0 keeps the encrypt cipher as a fallback for when the authentication result carries no
     * cipher of its own.
     */
    public UnlockAction(Cipher cipher, String password, UnlockPasswordStore unlockPasswordStore, String account, SessionSurfaceOrUnlockHandler sessionSurfaceOrUnlockHandler) {
        this.kind = 0;
        this.cipher = cipher;
        this.accountKey = password;
        this.store = unlockPasswordStore;
        this.data = account;
        this.callback = sessionSurfaceOrUnlockHandler;
    }

    /**
     * Kind 1: the cipher must be able to decrypt ciphertext when doFinal runs. The store is used
     * only to delete the entry if that fails.
     */
    public UnlockAction(Cipher cipher, byte[] ciphertext, String account, SessionActionHandler3 sessionActionHandler3, UnlockPasswordStore unlockPasswordStore) {
        this.kind = 1;
        this.cipher = cipher;
        this.data = ciphertext;
        this.accountKey = account;
        this.callback = sessionActionHandler3;
        this.store = unlockPasswordStore;
    }

    @Override
    public final Object invoke(Object obj) {
        Cipher cipher;
        String decrypted;
        switch (this.kind) {
            case 0:
                // Encrypt the password with the authenticated cipher and store it.
                BiometricPrompt.AuthenticationResult saveAuthResult = (BiometricPrompt.AuthenticationResult) obj;
                String password = (String) this.accountKey;
                UnlockPasswordStore unlockPasswordStore = (UnlockPasswordStore) this.store;
                String account = (String) this.data;
                SessionSurfaceOrUnlockHandler sessionSurfaceOrUnlockHandler = (SessionSurfaceOrUnlockHandler) this.callback;
                Unit unit = Unit.INSTANCE;
                Intrinsics.checkNotNullParameter(saveAuthResult, "authResult");
                BiometricPrompt.CryptoObject saveCryptoObject = saveAuthResult.getCryptoObject();
                // Prefer the cipher returned by the prompt, since that is the instance the
                // authentication covered; the captured one is used only when the result has none.
                if (saveCryptoObject == null || (cipher = saveCryptoObject.getCipher()) == null) {
                    cipher = (Cipher) this.cipher;
                }
                try {
                    // The IV has to come from this cipher, because an encrypt cipher initialized
                    // without an IV gets one generated at init. Decryption later needs exactly
                    // these bytes, which savePassword stores beside the ciphertext.
                    byte[] iv = cipher.getIV();
                    byte[] bytes = password.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    byte[] encrypted = cipher.doFinal(bytes);
                    Intrinsics.checkNotNull(iv);
                    Intrinsics.checkNotNull(encrypted);
                    unlockPasswordStore.savePassword(account, iv, encrypted);
                    Log.i("QuariVan", "unlockPassword saved for account#".concat(ProtocolHelpersKt.shortAccountHash(account)));
                    sessionSurfaceOrUnlockHandler.invoke(new Success2(unit));
                } catch (Exception e) {
                    Log.w("QuariVan", "unlockPassword encrypt failed: ".concat(e.getClass().getSimpleName()));
                    sessionSurfaceOrUnlockHandler.invoke(new Failure2("密码加密保存失败"));
                }
                return unit;
            case 1:
                // Decrypt the stored password with the authenticated cipher.
                BiometricPrompt.AuthenticationResult loadAuthResult = (BiometricPrompt.AuthenticationResult) obj;
                byte[] ciphertext = (byte[]) this.data;
                String loadAccount = (String) this.accountKey;
                SessionActionHandler3 sessionActionHandler3 = (SessionActionHandler3) this.callback;
                Intrinsics.checkNotNullParameter(loadAuthResult, "authResult");
                BiometricPrompt.CryptoObject loadCryptoObject = loadAuthResult.getCryptoObject();
                if (loadCryptoObject == null || (cipher = loadCryptoObject.getCipher()) == null) {
                    cipher = (Cipher) this.cipher;
                }
                try {
                    byte[] plainBytes = cipher.doFinal(ciphertext);
                    Intrinsics.checkNotNull(plainBytes);
                    decrypted = new String(plainBytes, Charsets.UTF_8);
                    // Zeroes the decrypted bytes once the String is built; the String itself still
                    // holds the password.
                    Arrays.fill(plainBytes, 0, plainBytes.length, (byte) 0);
                    Log.i("QuariVan", "unlockPassword loaded for account#".concat(ProtocolHelpersKt.shortAccountHash(loadAccount)));
                    sessionActionHandler3.invoke(new Success2(decrypted));
                } catch (Exception e) {
                    // A failed decrypt also removes the saved entry, so hasPassword becomes false
                    // and the user is asked to type the password again instead of failing every
                    // time.
                    Log.w("QuariVan", "unlockPassword decrypt failed: ".concat(e.getClass().getSimpleName()));
                    ((UnlockPasswordStore) this.store).deletePassword(loadAccount);
                    sessionActionHandler3.invoke(new Failure2("无法解密已保存的密码，请重新输入"));
                }
                return Unit.INSTANCE;
            case 2:
                // Legacy path: a decrypt cipher is built from the stored IV.
                Unit legacyUnit = Unit.INSTANCE;
                // The result is only null-checked and its cipher is not used; the decrypt cipher
                // is created here, after the prompt has succeeded.
                Intrinsics.checkNotNullParameter((BiometricPrompt.AuthenticationResult) obj, "it");
                UnlockPasswordStore legacyStore = (UnlockPasswordStore) this.store;
                try {
                    // createDecryptCipher throws IllegalStateException when the keystore key is
                    // gone; that lands in the catch below, which deletes the entry.
                    Cipher legacyCipher = UnlockPasswordStore.createDecryptCipher((byte[]) this.cipher);
                    byte[] plainBytes = legacyCipher.doFinal((byte[]) this.data);
                    Intrinsics.checkNotNull(plainBytes);
                    decrypted = new String(plainBytes, Charsets.UTF_8);
                    Arrays.fill(plainBytes, 0, plainBytes.length, (byte) 0);
                    Log.i("QuariVan", "unlockPassword loaded for account#".concat(ProtocolHelpersKt.shortAccountHash((String) this.accountKey)));
                    ((SessionActionHandler3) this.callback).invoke(new Success2(decrypted));
                } catch (Exception e) {
                    Log.w("QuariVan", "unlockPassword legacy decrypt failed: ".concat(e.getClass().getSimpleName()));
                    legacyStore.deletePassword((String) this.accountKey);
                    ((SessionActionHandler3) this.callback).invoke(new Failure2("无法解密已保存的密码，请重新输入"));
                }
                return legacyUnit;
            case 3:
                DockAppItem dockAppItem = (DockAppItem) obj;
                Intrinsics.checkNotNullParameter(dockAppItem, "item");
                k0.b_2.a((HapticFeedback) this.cipher, 9);
                String frontAppId = ((RemoteAppsState) this.accountKey).frontAppID;
                String tappedAppId = dockAppItem.appId;
                Intrinsics.checkNotNullParameter(tappedAppId, "tappedAppID");
                // The tap becomes NoSwitch when the item is flagged front or its id equals
                // frontAppID; a null frontAppID leaves only the flag. Example: with front app
                // "mail", tapping "mail" gives NoSwitch and tapping "notes" gives
                // SwitchApp("notes").
                ProtocolHelpersKt action;
                // Tapping the app that is already in front needs no switch.
                if (dockAppItem.front || (frontAppId != null && tappedAppId.equals(frontAppId))) {
                    action = NoSwitch.INSTANCE;
                } else {
                    action = new SwitchApp(tappedAppId);
                }
                boolean equals = action.equals(NoSwitch.INSTANCE);
                Function1 visibilityCallback = (Function1) this.data;
                // Both branches hide the dock through visibilityCallback(false). NoSwitch also
                // runs the Function0 held in store, while a switch first passes the app id and
                // null to the Function2 held in callback.
                if (equals) {
                    visibilityCallback.invoke(Boolean.FALSE);
                    ((Function0) this.store).invoke();
                } else {
                    if (!(action instanceof SwitchApp)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String switchAppId = ((SwitchApp) action).appId;
                    ((Function2) this.callback).invoke(switchAppId, null);
                    visibilityCallback.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 4:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                // RecentHostRecorder gets a main-looper Handler together with the connection store
                // and the three state holders.
                Handler handler = new Handler(Looper.getMainLooper());
                MutableState mutableState = (MutableState) this.store;
                MutableState mutableState2 = (MutableState) this.callback;
                SessionController sessionController = (SessionController) this.cipher;
                RecentHostRecorder recentHostRecorder = new RecentHostRecorder((ConnectionStore) this.accountKey, handler, (MutableState) this.data, mutableState, mutableState2);
                // The recorder is installed when the effect enters composition. The returned
                // object is the effect's disposal result, which Compose runs when the effect
                // leaves composition or its keys change.
                sessionController.setOnSessionConnected(recentHostRecorder);
                return new SessionDisposableEffect(sessionController, 0);
            case 5:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "ctx");
                RemoteImeProxyView remoteImeProxyView = new RemoteImeProxyView(context);
                SessionController imeSessionController = (SessionController) this.cipher;
                // Each IME event goes through a small adapter: sent text and keys go to the
                // session controller, composing changes go to the accountKey callback with the
                // data state, and unhandled hardware keys go to the store callback.
                remoteImeProxyView.setOnSendText(new SessionCommandCallback(imeSessionController, 7));
                remoteImeProxyView.setOnSendKey(new SessionActionHandler2(imeSessionController, 1));
                remoteImeProxyView.setOnComposingChanged(new CallbackAdapter((Function1) this.accountKey, (MutableState) this.data, 1));
                remoteImeProxyView.setOnUnhandledHardwareKey(new CallbackSwitch(2, (Function1) this.store));
                ((MutableState) this.callback).setValue(remoteImeProxyView);
                return remoteImeProxyView;
            case 6:
                DisposableEffectScope dropEffectScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(dropEffectScope, "$this$DisposableEffect");
                CrossAppDropHandler crossAppDropHandler = new CrossAppDropHandler((SessionController) this.accountKey, (MutableState) this.data, (MutableIntState) this.store);
                CrossAppDropController crossAppDropController = (CrossAppDropController) this.cipher;
                // Each run of the effect replaces the controller's drop handler and its three
                // haptic callbacks; each callback wraps the same HapticFeedback with its own index
                // 0, 1 or 2.
                crossAppDropController.dropHandler = crossAppDropHandler;
                HapticFeedback haptics = (HapticFeedback) this.callback;
                crossAppDropController.firstHapticCallback = new KeyActionCallback(haptics, 0);
                crossAppDropController.secondHapticCallback = new KeyActionCallback(haptics, 1);
                crossAppDropController.thirdHapticCallback = new KeyActionCallback(haptics, 2);
                return new E.u_2(crossAppDropController, 11);
            default:
                LazyListScope lazyRowScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyRowScope, "$this$LazyRow");
                SpaceOverviewUiState spaceOverviewUiState = (SpaceOverviewUiState) this.cipher;
                List list = spaceOverviewUiState.spaces;
                UiCallbackDispatcher uiCallbackDispatcher = new UiCallbackDispatcher(11);
                // The size is taken once and passed with the item content, so the row covers every
                // entry of spaces as it stood when this scope ran.
                int size = list.size();
                B.p0_2 dispatchLambda = new B.p0_2(1, uiCallbackDispatcher, list);
                ListIndexAccessor listIndexAccessor = new ListIndexAccessor(list, 6);
                RemoteUiStrings remoteUiStrings = (RemoteUiStrings) this.accountKey;
                Object createSpaceAction = this.callback;
                C.j_2 interval = new C.j_2(dispatchLambda, listIndexAccessor, ComposableLambdaKt.composableLambdaInstance(-632812321, true, new SessionListItem(list, spaceOverviewUiState, remoteUiStrings, (Long) this.data, (Function1) this.store)));
                interval.a(lazyRowScope, size);
                // The create-space item has a fixed key and is added only when the state reports
                // supportsCreateRemove; its action is the Function0 held in callback.
                if (spaceOverviewUiState.supportsCreateRemove) {
                    C.m_2.Y(lazyRowScope, "create_space_btn", ComposableLambdaKt.composableLambdaInstance(1297014736, true, new SpaceOverviewItem(spaceOverviewUiState, remoteUiStrings, (Function0) createSpaceAction)), 2);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of three session actions, chosen by `kind`, using four untyped values captured at
 * construction. Each branch casts those values to different types, so a mismatched combination
 * fails only when the callback runs. Kind 0 encrypts and stores an unlock password and reports the
 * outcome to a handler. Kind 1 toggles a draft setting, persists it, forwards the flag and posts a
 * notice, and the remaining kinds resolve a space id and call three callbacks in order.
 */
package app.crypto

import android.util.Log
import androidx.compose.runtime.MutableState
import app.remote.ProtocolHelpersKt.shortAccountHash
import com.quarivan.android.data.ConnectionDraft
import com.quarivan.android.ui.SessionController
import com.quarivan.android.ui.SessionSurfaceOrUnlockHandler
import com.quarivan.android.ui.SpaceOverviewUiState

/**
 * The role of `target`, `value`, `extra` and `tail` differs per kind, for example `value` is the
 * password in kind 0 but a Boolean callback in kind 1.
 */
internal class SessionCallback(private val target: Any, private val value: Any, private val extra: Any, private val tail: Any, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(user: Any?): Any? = when (kind) {
                0 -> {
                    val store = target as UnlockPasswordStore
                    val accountKey = extra as String
                    val password = value as String
                    val safeDone = tail as SessionSurfaceOrUnlockHandler
                    try {
                        // The cipher's IV is read after encryption and saved next to the
                        // ciphertext, since decryption needs the same IV; the argument `user` is
                        // ignored here.
                        val cipher = UnlockPasswordStore.createEncryptCipher()
                        val enc = cipher.doFinal(password.toByteArray(Charsets.UTF_8))
                        store.savePassword(accountKey, cipher.iv, enc)
                        // The log shows only a short hash of the account key and never the
                        // password.
                        Log.i("QuariVan", "unlockPassword saved for account#${shortAccountHash(accountKey)}")
                        safeDone.invoke(Success2(Unit))
                    } catch (e: Exception) {
                        Log.w("QuariVan", "unlockPassword legacy encrypt failed: ${e.javaClass.simpleName}")
                        safeDone.invoke(Failure2("密码加密保存失败"))
                    }
                    Unit
                }

                1 -> {
                    val enabled = user as Boolean
                    val draftState = tail as MutableState<ConnectionDraft>
                    // The same updated copy is stored in the state and saved, so the UI and the
                    // stored draft hold the same value before the flag callback and notice run.
                    val updated = draftState.value.copy(mapCtrlToCommandOnMac = enabled)
                    draftState.value = updated
                    (target as ConnectionStore).saveDraft(updated)
                    (value as (Boolean) -> Unit)(enabled)
                    val message = if (enabled) {
                        "已开启「连 Mac 时 Ctrl 当作 ⌘」"
                    } else {
                        "已关闭「连 Mac 时 Ctrl 当作 ⌘」"
                    }
                    (extra as SessionController).postNotice(message)
                    Unit
                }

                else -> {
                    // An explicit Long wins; null falls back to the selected space's id, which may
                    // also be null, and then `value`, `extra` and `tail` run in that order.
                    val spaceId = user as Long? ?: (target as SpaceOverviewUiState).findSelectedSpace()?.spaceID
                    (value as () -> Unit)()
                    (extra as (Long?) -> Unit)(spaceId)
                    (tail as () -> Unit)()
                }
            }
}

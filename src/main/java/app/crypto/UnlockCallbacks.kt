package app.crypto

import androidx.biometric.BiometricPrompt
import javax.crypto.Cipher

// Success callbacks of the unlock-password prompts. Each finishes the save or the read with the
// cipher that the authentication unlocked and reports one UnlockResult.

/** A save on API 30 and up: the prompt carried the encrypt cipher. */
class EncryptingSaveCallback(
    val cipher: Cipher,
    val password: String,
    val store: UnlockPasswordStore,
    val accountKey: String,
    val onResult: (UnlockResult) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(authResult: Any?) {
        val unlocked = (authResult as? BiometricPrompt.AuthenticationResult)?.cryptoObject?.cipher ?: cipher
        onResult(encryptAndSave(unlocked, password, store, accountKey))
    }
}

/** A save below API 30: the prompt carried no cipher, so it is made once the user has authenticated. */
class CredentialSaveCallback(
    val store: UnlockPasswordStore,
    val password: String,
    val accountKey: String,
    val onResult: (UnlockResult) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(authResult: Any?) {
        val cipher = try {
            UnlockPasswordStore.createEncryptCipher()
        } catch (e: Exception) {
            onResult(Failure2("无法初始化安全密钥库"))
            return
        }
        onResult(encryptAndSave(cipher, password, store, accountKey))
    }
}

/**
 * Reads a saved password: with the prompt's decrypt cipher (API 30 and up) or, below that, with
 * one made from the stored IV after the prompt. An entry that no longer decrypts is dropped and
 * the result is UnlockLocked.
 */
class UnlockDecryptCallback private constructor(
    val cipher: Cipher?,
    val store: UnlockPasswordStore,
    val iv: ByteArray?,
    val ciphertext: ByteArray,
    val accountKey: String,
    val onResult: (UnlockResult) -> Unit,
) : (Any?) -> Unit {
    constructor(cipher: Cipher, ciphertext: ByteArray, accountKey: String, onResult: (UnlockResult) -> Unit, store: UnlockPasswordStore) :
        this(cipher, store, null, ciphertext, accountKey, onResult)

    constructor(store: UnlockPasswordStore, iv: ByteArray, ciphertext: ByteArray, accountKey: String, onResult: (UnlockResult) -> Unit) :
        this(null, store, iv, ciphertext, accountKey, onResult)

    override fun invoke(authResult: Any?) {
        val result = try {
            val unlocked = (authResult as? BiometricPrompt.AuthenticationResult)?.cryptoObject?.cipher
                ?: cipher ?: UnlockPasswordStore.createDecryptCipher(iv)
            Success2(String(unlocked.doFinal(ciphertext), Charsets.UTF_8))
        } catch (e: Exception) {
            store.deletePassword(accountKey)
            UnlockLocked
        }
        onResult(result)
    }
}

private fun encryptAndSave(cipher: Cipher, password: String, store: UnlockPasswordStore, accountKey: String): UnlockResult =
    try {
        val ciphertext = cipher.doFinal(password.toByteArray(Charsets.UTF_8))
        store.savePassword(accountKey, cipher.iv, ciphertext)
        Success2(accountKey)
    } catch (e: Exception) {
        Failure2("保存登录密码失败")
    }

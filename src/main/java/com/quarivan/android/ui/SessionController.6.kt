package com.quarivan.android.ui

import app.crypto.AppIconCache
import app.crypto.Found
import app.crypto.NotFound
import app.crypto.Snapshot
import app.crypto.StorageError
import app.crypto.TrustState
import app.crypto.TrustStore
import app.hosts.FileTransfer
import app.remote.Accepted
import app.remote.AuthParseResult
import app.remote.ChallengeHandler
import app.remote.CryptoParams
import app.remote.DecodedAuthResult
import app.remote.HostIdentity
import app.remote.ModifierState
import app.remote.RevokedFallbackToAccessCode
import app.remote.Rejected
import app.remote.SecureSessionChannel
import app.remote.SessionToken
import app.remote.decryptAesGcm
import app.remote.truncateText
import com.quarivan.android.data.HostIdentityPin
import com.quarivan.android.data.TrustedDeviceCredential
import com.quarivan.android.net.RelayConfig
import com.quarivan.android.net.RelayTransport
import com.quarivan.android.net.TransportListener
import com.quarivan.android.protocol.QuariVanConstants
import java.time.Instant
import java.util.ArrayList
import java.util.Base64
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

class SessionController : TransportListener {

    val trustStore = TrustStore()
    val authHandler = ChallengeHandler.shared
    val diagnosticsBuffer = ModifierState.shared

    val p2pClient = RelayTransport()
    @Volatile
    var cryptoSession: SecureSessionChannel? = null

    val uiState = MutableStateFlow(SessionUiState())

    val sendPermits = Semaphore(2)
    val connectionGeneration = AtomicLong(0L)
    val fileTransfers = FileTransfer()
    val appIconCache = AppIconCache()

    var onRemoteClipboardText: ((String) -> Unit)? = null
    var onHostWallpaper: ((ByteArray, String?, ConnectParams) -> Unit)? = null

    var connectParams: ConnectParams? = null
    @Volatile
    var authenticated = false
    @Volatile
    var activeSessionToken: String? = null
    @Volatile
    var activeHostId: String? = null

    var lastClipboardHash: String? = null

    fun handleJpegFrame(json: JSONObject) {
        // Frames arriving before connect params exist, or with empty or undecodable image data,
        // are dropped without notice.
        val params = connectParams ?: return
        val base64 = json.optString("jpegData", "")
        if (base64.isEmpty()) return
        val jpeg = try {
            QuariVanConstants.fromBase64(base64)
        } catch (e: Exception) {
            return
        }
        if (jpeg.isEmpty()) return
        // The hash may be an empty string but is never null.
        val sha = json.optString("sha256", "")
        onHostWallpaper?.invoke(jpeg, sha, params)
    }

    fun handleRemoteClipboard(json: JSONObject) {
        val hash = json.optString("sha256Hex", "")
        // Skips text whose hash matches the last one received; with no incoming hash the check is
        // skipped, but a hash of the truncated text is still stored for later frames.
        if (hash.isNotEmpty() && hash == lastClipboardHash) return
        val text = json.optString("text", "")
        if (text.isEmpty()) return
        val truncated = truncateText(text).text
        val resolvedHash = if (hash.isEmpty()) {
            sha256Hex(truncated.toByteArray(Charsets.UTF_8))
        } else hash
        lastClipboardHash = resolvedHash
        onRemoteClipboardText?.invoke(truncated)
        postNotice("已收到远端剪贴板 (${truncated.length} 字符)")
    }

    fun matchClientResolution(width: Int, height: Int, scale: Double) {
        if (!uiState.value.connected) return
        // Sizes are raised to at least 640x480, e.g. 320x240 becomes 640x480; scale is passed
        // through unchanged.
        val targetWidth = maxOf(640, width)
        val targetHeight = maxOf(480, height)
        sendControlMessage(
            this,
            "resolutionChange",
            JSONObject().put("targetWidth", targetWidth).put("targetHeight", targetHeight).put("targetScale", scale)
                .put("restoreOriginal", false)
        )
        postNotice("正在请求主机适配 ${targetWidth}x${targetHeight} 分辨率...")
    }

    fun handleAuthResponse(token: SessionToken, rawFrame: ByteArray) {
        val params = connectParams
        val handler = authHandler
        // Requires cryptoSession to be set; a null channel throws here before the frame is read.
        val session = cryptoSession!!
        val readRejectionCiphertext: (String) -> String? = { text ->
            runCatching { JSONObject(text).optString("ciphertext", "") }.getOrNull()?.takeIf { it.isNotEmpty() }
        }
        val decodeAuthFrame: (String) -> Pair<String, DecodedAuthResult>? = { text ->
            runCatching {
                val frame = JSONObject(text)
                Pair(frame.optString("type", ""), parseTrustedGrant(frame.optJSONObject("payload") ?: JSONObject()))
            }.getOrNull()
        }
        val now = Instant.now()

        val parseResult: AuthParseResult = run {
            if (rawFrame.isEmpty()) {
                return@run Rejected("主机认证响应格式无效，已拒绝连接", "protocolError", null)
            }
            // A frame starting with '{' is a plaintext JSON envelope rather than a session-encrypted frame.
            if (rawFrame[0] == '{'.code.toByte()) {
                val envelopeText = try {
                    String(rawFrame, Charsets.UTF_8)
                } catch (e: Exception) {
                    return@run Rejected("主机认证响应格式无效，已拒绝连接", "protocolError", null)
                }
                val ciphertextBase64 = readRejectionCiphertext(envelopeText)
                    ?: return@run Rejected("主机认证响应格式无效，已拒绝连接", "protocolError", null)
                val ciphertext = try {
                    Base64.getDecoder().decode(ciphertextBase64)
                } catch (e: Exception) {
                    return@run Rejected("主机认证响应格式无效，已拒绝连接", "cryptoError", null)
                }
                val plaintext = try {
                    decryptAesGcm(token.key, ciphertext, token.aad)
                } catch (e: Exception) {
                    return@run Rejected("主机认证响应格式无效，已拒绝连接", "cryptoError", null)
                }
                val plaintextJson = String(plaintext, Charsets.UTF_8)
                val rejection = runCatching { parseTrustedGrant(JSONObject(plaintextJson)) }.getOrNull()
                    ?: return@run Rejected("主机认证响应格式无效，已拒绝连接", "protocolError", null)

                // Only a trusted-device login can fall back to the access code; any other auth
                // method getting this code is treated as an ordinary rejection.
                if (rejection.errorCode == "trustedDeviceRevoked" && token.authMethod == "trustedDevice") {
                    val store = handler.trustStore
                    val hostId = token.hostId
                    // Drops every trusted-device credential pinned to this host and reports the first revoked id.
                    val revokeState: TrustState = synchronized(store.lock) {
                        val loaded = store.load()
                        when {
                            loaded is StorageError -> loaded
                            // With no store on disk there is nothing to remove, so the revoked id
                            // falls back to the one in the token.
                            loaded is NotFound -> Found(null)
                            else -> {
                                val snapshot = (loaded as Found).value as Snapshot
                                val revoked = snapshot.trustedDevices.entries.filter { it.value.pinKey == hostId }
                                val revokedId = revoked.firstOrNull()?.value?.trustedDeviceID
                                if (revoked.isNotEmpty()) {
                                    for (entry in revoked) {
                                        snapshot.trustedDevices.remove(entry.key)
                                    }
                                    val saved = store.save(snapshot)
                                    // If the pruned snapshot cannot be saved, the connection is
                                    // blocked as a trust store error instead of prompting for the
                                    // access code.
                                    if (saved is StorageError) return@synchronized saved
                                }
                                Found(revokedId)
                            }
                        }
                    }
                    val revokedTrustedDeviceId = when (revokeState) {
                        is Found -> revokeState.value as String? ?: token.trustedDeviceId
                        is NotFound -> token.trustedDeviceId
                        is StorageError -> return@run Rejected(
                            "本地信任存储读取或校验失败，已阻止连接",
                            "trustStoreError",
                            null
                        )
                    }
                    val message = rejection.message?.takeIf { !it.isBlank() }
                        ?: "主机已撤销本设备的信任，请重新输入访问码"
                    return@run RevokedFallbackToAccessCode(message, revokedTrustedDeviceId)
                }

                val reason = StringBuilder()
                reason.append(rejection.message?.takeIf { !it.isBlank() } ?: "主机拒绝连接")
                val retryAfter = rejection.retryAfterSeconds
                // The retry hint is added only when the host message lacks the number, e.g.
                // retryAfter 30 with "请 30 秒后重试" already present adds nothing.
                if (rejection.errorCode == "throttled" && retryAfter != null && retryAfter > 0 &&
                    !reason.contains(retryAfter.toString(), false)
                ) {
                    reason.append("（请 $retryAfter 秒后重试）")
                }
                return@run Rejected(reason.toString(), rejection.errorCode, rejection.retryAfterSeconds)
            }

            // Any frame not starting with '{' must be encrypted under the session channel; a
            // decryption failure usually means a wrong access code or key.
            val decrypted = try {
                session.decrypt(rawFrame)
            } catch (e: Exception) {
                return@run Rejected("认证响应解密失败（访问码错误或密钥不匹配）", "cryptoError", null)
            }
            val frameJson = String(decrypted, Charsets.UTF_8)
            val (frameType, authResult) = decodeAuthFrame(frameJson)
                ?: return@run Rejected("主机认证响应格式无效，已拒绝连接", "protocolError", null)

            if (frameType == "authResult" && authResult.ok) {
                // The host sets the starting send sequence, masked to an unsigned 32-bit value,
                // e.g. -1 becomes 4294967295.
                synchronized(session.sequenceLock) {
                    session.sequenceNumber = authResult.initialSequence and 0xffffffffL
                }
                val grantDeviceId = authResult.trustedDeviceId
                val grantSecret = authResult.trustedDeviceSecret
                // A new credential is kept only after an access-code login with a valid device id
                // and a 32-byte secret; trusted-device logins never replace their credential.
                val newGrant = if (token.authMethod == "accessCode" && grantDeviceId != null &&
                    ChallengeHandler.deviceIdPattern.matches(grantDeviceId) &&
                    grantSecret != null && grantSecret.size == 32
                ) {
                    Pair(grantDeviceId, grantSecret)
                } else {
                    null
                }

                val store = handler.trustStore
                val hostId = token.hostId
                val hostIdentityKey = token.hostIdentityKey
                val lanAddress = token.lanAddress
                val lanCryptoParams = token.lanCryptoParams
                val isTrustedDeviceAuth = token.authMethod == "trustedDevice"
                // Pins the host identity and stores or refreshes the trusted-device credential.
                val saveState: TrustState = synchronized(store.lock) {
                    // A key that is not 65 bytes starting with 0x04 throws out of this method
                    // rather than producing a Rejected result.
                    require(hostIdentityKey.size == 65 && hostIdentityKey[0] == 4.toByte()) {
                        "hostIdentityKey must be 65-byte uncompressed X9.63"
                    }
                    val loaded = store.load()
                    if (loaded is StorageError) {
                        loaded
                    } else {
                        val snapshot = if (loaded is NotFound) Snapshot() else (loaded as Found).value as Snapshot
                        val nowText = now.toString()
                        val keyBase64 = Base64.getEncoder().encodeToString(hostIdentityKey)
                        val fingerprint = HostIdentity.fingerprint(hostIdentityKey)
                        val existingPin = snapshot.hostPins[hostId]
                        // The name comes from the token, then the existing pin, then the host id.
                        val hostName = token.hostName.trim().ifEmpty { existingPin?.hostName ?: hostId }
                        val platform = token.platform.trim().ifEmpty { existingPin?.platform ?: "" }
                        snapshot.hostPins[hostId] = HostIdentityPin(
                            hostId,
                            keyBase64,
                            fingerprint,
                            hostName,
                            platform,
                            existingPin?.pinnedAtUtc ?: nowText,
                            nowText
                        )
                        // LAN crypto params are stored only when both address and params are
                        // non-blank, keyed by the normalized address.
                        if (lanAddress != null && !lanAddress.isBlank() &&
                            lanCryptoParams != null && !lanCryptoParams.isBlank()
                        ) {
                            snapshot.lanCryptoParams[TrustStore.normalizeAddress(lanAddress)] =
                                CryptoParams.parse(lanCryptoParams)
                        }
                        // Credentials are keyed by fingerprint and host id, so a host presenting a
                        // new identity key does not reuse an old credential.
                        val credentialKey = TrustStore.credentialKey(fingerprint, hostId)
                        if (newGrant != null) {
                            val deviceId = newGrant.first
                            val secret = newGrant.second
                            if (TrustStore.deviceIdPattern.matches(deviceId) && secret.size == 32) {
                                snapshot.trustedDevices[credentialKey] = TrustedDeviceCredential(
                                    hostId,
                                    keyBase64,
                                    fingerprint,
                                    deviceId,
                                    Base64.getEncoder().encodeToString(secret),
                                    nowText,
                                    nowText
                                )
                            }
                        } else if (isTrustedDeviceAuth) {
                            val credential = snapshot.trustedDevices[credentialKey]
                            if (credential != null) {
                                snapshot.trustedDevices[credentialKey] = credential.copy(lastUsedAtUtc = nowText)
                            }
                        }
                        store.save(snapshot)
                    }
                }
                // The host accepted, but a failed save still blocks the session so the pin and
                // credential never go unrecorded.
                if (saveState is StorageError) {
                    Rejected("本地信任存储读取或校验失败，已阻止连接", "trustStoreError", null)
                } else {
                    // The flag is true whenever a well-formed grant came with an access-code
                    // login.
                    Accepted(authResult, frameJson, newGrant != null)
                }
            } else {
                // Covers a wrong frame type as well as ok == false; a missing error code is
                // reported as protocolError.
                val reason = authResult.message?.takeIf { !it.isBlank() }
                    ?: "主机认证响应格式无效，已拒绝连接"
                Rejected(reason, authResult.errorCode ?: "protocolError", authResult.retryAfterSeconds)
            }
        }

        when (parseResult) {
            is Accepted -> {
                // Set before handleAuthorized so work it starts sees the session as authenticated.
                authenticated = true
                val innerPayload = runCatching {
                    JSONObject(parseResult.decryptedFrameJson).optJSONObject("payload")
                }.getOrNull()
                // A missing or unparsable payload is passed on as an empty object.
                handleAuthorized(innerPayload ?: JSONObject(), true, parseResult.storedTrustedDeviceGrant)
            }
            is Rejected -> {
                appendDiagnostic("auth v3 rejected by host: code=${parseResult.errorCode}")
                // Disconnect runs before the state is replaced, so the error state is the last one
                // published; only screen mode and menu bar choice carry over.
                disconnect()
                uiState.value = SessionUiState(
                    errorMessage = parseResult.reason,
                    screenMode = params?.screenMode ?: uiState.value.screenMode,
                    hideMacMenuBar = params?.hideMacMenuBar ?: uiState.value.hideMacMenuBar
                )
            }
            is RevokedFallbackToAccessCode -> {
                appendDiagnostic("auth v3 trustedDevice revoked -> falling back to accessCode")
                disconnect()
                uiState.value = SessionUiState(
                    errorMessage = parseResult.reason,
                    accessCodeFallbackPrompt = AccessCodeFallbackPrompt(
                        parseResult.reason,
                        parseResult.revokedTrustedDeviceId
                    ),
                    screenMode = params?.screenMode ?: uiState.value.screenMode,
                    hideMacMenuBar = params?.hideMacMenuBar ?: uiState.value.hideMacMenuBar
                )
            }
        }
    }

    /**
     * Order is access code, relay secret, built-in secret, session token, then legacy values;
     * blanks are skipped but duplicates are kept.
     */
    fun buildSecretCandidates(legacyCandidates: Collection<String>): ArrayList<String> {
        val candidates = ArrayList<String>(legacyCandidates.size + 6).apply {
            connectParams?.accessCode?.takeIf { !it.isBlank() }?.let { add(it) }
            connectParams?.relaySecret?.takeIf { !it.isBlank() }?.let { add(it) }
            RelayConfig.builtInSecret?.takeIf { !it.isBlank() }?.let { add(it) }
            p2pClient.sessionToken?.takeIf { !it.isBlank() }?.let { add(it) }
            addAll(legacyCandidates.filter { !it.isBlank() })
        }
        return candidates
    }
}

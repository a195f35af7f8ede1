/*
 * Turns one untyped argument into a result, with the branch picked by the `kind` fixed at
 * construction. Most branches cast the argument to the type they expect, so a mismatched argument
 * throws ClassCastException. Several `kind` values share a single behaviour: cancelling an active
 * transfer, hex-formatting a byte, masking a regex match, setting an accessibility description,
 * building a sheet transition, or halving or negating an Int. Other branches return Unit or pass
 * the argument to relay configuration helpers. The same instance gives the same kind of result on
 * every call, so it can be used directly as a mapper, predicate or semantics lambda.
 */
package app.crypto

import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.hosts.TransferStatus
import com.quarivan.android.net.FileTransferItem
import com.quarivan.android.net.RelayConfig
import com.quarivan.android.net.RelayManifestClient
import com.quarivan.android.ui.SheetState

/**
 * Because `kind` never changes, each call takes the same branch, and any value outside 0–28 falls
 * to the else branch, which expects an Int.
 */
internal class ActionCallback(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(user: Any?): Any? = when (kind) {
                0 -> {
                    val bytes = user as ByteArray
                    // Decodes the whole array starting at offset 0; BitmapFactory.decodeByteArray
                    // returns null when the bytes are not a decodable image, and that null becomes
                    // this call's result.
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                }

                1 -> {
                    val transfer = user as FileTransferItem
                    // Only an active transfer is replaced; any other item is returned as the same
                    // instance, so applying this twice changes nothing more, and the copy clears
                    // any earlier error message.
                    if (transfer.status.isActive()) {
                        transfer.copy(status = TransferStatus.CANCELLED, errorMessage = null)
                    } else {
                        transfer
                    }
                }

                2 -> {
                    val transfer = user as FileTransferItem
                    // Same rule as kind 1, but the cancelled copy carries a fixed message instead
                    // of null.
                    if (transfer.status.isActive()) {
                        transfer.copy(status = TransferStatus.CANCELLED, errorMessage = "连接中断，重发可续传")
                    } else {
                        transfer
                    }
                }

                3 -> {
                    val transfer = user as FileTransferItem
                    // Same rule again with a different fixed message, so callers pick the wording
                    // by choosing kind 2 or 3.
                    if (transfer.status.isActive()) {
                        transfer.copy(status = TransferStatus.CANCELLED, errorMessage = "连接中断，已保留断点")
                    } else {
                        transfer
                    }
                }

                4 -> {
                    // Formatter prints a negative Byte as its unsigned two-digit form, so -1 gives
                    // "ff" and 10 gives "0a"; kinds 4 and 5 behave identically.
                    val byte = user as Byte
                    "%02x".format(byte)
                }

                5 -> {
                    val byte = user as Byte
                    "%02x".format(byte)
                }

                // Kinds 6 and 7 accept a null String and hand it straight to RelayConfig.
                6 -> RelayConfig.resolve(user as String?)

                7 -> RelayConfig.resolveSecret(user as String?)

                // Unlike kinds 6 and 7, this cast rejects null, so a null argument throws before
                // RelayManifestClient is called.
                8 -> RelayManifestClient.ignore(user as String)

                // Keeps the first captured group and masks the matched value
                9 -> {
                    val record = user as MatchResult
                    // groupValues[1] needs the regex to have at least one capture group, and an
                    // unmatched optional group contributes "". With group 1 equal to `"token":`,
                    // this yields `"token":"[REDACTED]"`.
                    record.groupValues[1] + "\"[REDACTED]\""
                }

                10 -> {
                    val record = user as MatchResult
                    record.groupValues[1] + "\"[REDACTED]\""
                }

                11 -> {
                    val record = user as MatchResult
                    // Kinds 11–14 omit the quotes, so a group `pin=` yields `pin=[REDACTED]`.
                    record.groupValues[1] + "[REDACTED]"
                }

                12 -> {
                    val record = user as MatchResult
                    record.groupValues[1] + "[REDACTED]"
                }

                13 -> {
                    val record = user as MatchResult
                    record.groupValues[1] + "[REDACTED]"
                }

                14 -> {
                    val record = user as MatchResult
                    record.groupValues[1] + "[REDACTED]"
                }

                // Kinds 15, 16 and 26 ignore the argument and return Unit.
                15 -> Unit

                16 -> Unit

                // Assigns a fixed accessibility description to the receiver and returns Unit, as a
                // semantics block requires.
                17 -> {
                    (user as SemanticsPropertyReceiver).contentDescription = "关闭多选模式"
                    Unit
                }

                18 -> {
                    (user as SemanticsPropertyReceiver).contentDescription = "清除多选"
                    Unit
                }

                19 -> {
                    val animateScope = user as AnimatedContentTransitionScope<SheetState>
                    // When expanding, the new content fades in and scales up from 94% over 180 ms
                    // while the old content slides down by half its height and fades out over 150
                    // ms.
                    when (animateScope.targetState) {
                        SheetState.Expanded -> {
                            (fadeIn(animationSpec = tween(durationMillis = 180)) + scaleIn(initialScale = 0.94f, animationSpec = tween(durationMillis = 180))) togetherWith
                                slideOutVertically(animationSpec = tween(durationMillis = 180)) { full -> full / 2 } +
                                fadeOut(animationSpec = tween(durationMillis = 150))
                        }

                        else -> {
                            // Otherwise the new content rises from half its height below on a
                            // spring with damping 0.84 and stiffness 400 and fades in over 180 ms,
                            // while the old content fades out over 140 ms.
                            slideInVertically(
                                animationSpec =
                                spring(
                                    dampingRatio = 0.84f,
                                    stiffness = 400f,
                                ),
                            ) { full -> full / 2 } +
                                fadeIn(animationSpec = tween(durationMillis = 180)) togetherWith
                                fadeOut(animationSpec = tween(durationMillis = 140))
                        }
                    }
                }

                // Int division truncates toward zero, so 7 gives 3 and -7 gives -3; kind 21 is
                // identical.
                20 -> user as Int / 2
                21 -> user as Int / 2
                22 -> {
                    (user as SemanticsPropertyReceiver).contentDescription = "连接新电脑"
                    Unit
                }
                23 -> {
                    (user as SemanticsPropertyReceiver).contentDescription = "设置"
                    Unit
                }
                24 -> {
                    (user as SemanticsPropertyReceiver).contentDescription = "设备操作"
                    Unit
                }
                25 -> {
                    (user as SemanticsPropertyReceiver).contentDescription = "刷新在线状态"
                    Unit
                }
                26 -> Unit
                27 -> {
                    val transfer = user as FileTransferItem
                    // Maps a transfer to its transferID and leaves the item itself unchanged.
                    transfer.transferID
                }

                // Negation overflows for Int.MIN_VALUE, which comes back unchanged.
                28 -> -(user as Int)
                else -> -(user as Int)
            }
}

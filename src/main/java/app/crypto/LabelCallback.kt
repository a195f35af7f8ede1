/*
 * Builds predicates, transfer updates and accessibility descriptions around a single `text` fixed
 * at construction. The `kind` chosen at construction decides whether `text` is used as a
 * comparison key, an error message, or a description, either as is or inside a fixed template.
 */
package app.crypto

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.hosts.TransferStatus
import com.quarivan.android.data.TrustedDeviceCredential
import com.quarivan.android.net.FileTransferItem

/**
 * Any kind outside 0–8 takes the else branch and sets `text` as the description.
 */
internal class LabelCallback(private val text: String, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(user: Any?): Any? = when (kind) {
                0 -> {
                    // The value is cast to TrustedDeviceCredential, so an entry holding any other
                    // type throws instead of yielding false.
                    val entry = user as Map.Entry<*, *>
                    (entry.value as TrustedDeviceCredential).pinKey == text
                }

                1 -> {
                    val entry = user as Map.Entry<*, *>
                    // The entry matches when either its value or the key passed through m0.c_2.V
                    // equals `text`; a non-String key throws.
                    entry.value == text || m0.c_2.V(entry.key as String) == text
                }

                2 -> {
                    val transfer = user as FileTransferItem
                    // Unlike ActionCallback, this cancels regardless of the current status; kind 3
                    // marks the transfer FAILED instead.
                    transfer.copy(status = TransferStatus.CANCELLED, errorMessage = text)
                }

                3 -> {
                    val transfer = user as FileTransferItem
                    transfer.copy(status = TransferStatus.FAILED, errorMessage = text)
                }

                4 -> {
                    (user as SemanticsPropertyReceiver).contentDescription = text
                    Unit
                }

                // Kinds 5 and 8 embed `text` in a fixed template, while kinds 4, 6, 7 and the else
                // branch use it unchanged.
                5 -> {
                    (user as SemanticsPropertyReceiver).contentDescription = "当前 App：$text，点按或上滑展开底座"
                    Unit
                }

                6 -> {
                    (user as SemanticsPropertyReceiver).contentDescription = text
                    Unit
                }

                7 -> {
                    (user as SemanticsPropertyReceiver).contentDescription = text
                    Unit
                }

                8 -> {
                    (user as SemanticsPropertyReceiver).contentDescription = "当前 App：$text"
                    Unit
                }

                else -> {
                    (user as SemanticsPropertyReceiver).contentDescription = text
                    Unit
                }
            }
}

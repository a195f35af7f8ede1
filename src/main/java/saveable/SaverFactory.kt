/*
 * Implements one-argument function objects whose behavior depends on kind: kind 2 rebuilds a
 * TextFieldValue from a two-element saved list, and every other kind returns Unit. The companion
 * holds one shared instance for each kind from 0 to 6.
 */
package saveable

import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Lambda

// Shared function objects: kind 2 restores a TextFieldValue from its saved list, the others ignore their argument.
class SaverFactory(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity),
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> Unit

            1 -> Unit

            2 -> {
                // value must be a List with the saved AnnotatedString at index 0 and the saved
                // TextRange at index 1; a non-list or a shorter list throws.
                val fields = value as List<Any>
                val first = fields[0]
                // A null entry gives null, and so does false when the saver is not a
                // NonNullValueClassSaver; anything else goes to the saver's restore.
                val annotatedString =
                    if (first == false && AnnotatedStringSaver !is NonNullValueClassSaver<*, *> || first == null) {
                        null
                    } else {
                        AnnotatedStringSaver.restore(first)
                    }
                val second = fields[1]
                val selection =
                    if (second == false && TextRange.Saver !is NonNullValueClassSaver<*, *> || second == null) {
                        null
                    } else {
                        TextRange.Saver.restore(second)
                    }
                // Both parts must restore to non-null values or the !! assertions throw;
                // composition is always null.
                TextFieldValue(annotatedString = annotatedString!!, selection = selection!!, composition = null)
            }

            3 -> Unit

            4 -> Unit

            5 -> Unit

            else -> Unit
        }

    companion object {
        val matrixNoOp = SaverFactory(1, 0)
        val otherMatrixNoOp = SaverFactory(1, 1)
        val textFieldValueRestorer = SaverFactory(1, 2)
        val listNoOp = SaverFactory(1, 3)
        val imeActionNoOp = SaverFactory(1, 4)
        val otherListNoOp = SaverFactory(1, 5)
        /**
         * Kind 6 has no branch of its own, so it falls to else and also returns Unit.
         */
        val otherImeActionNoOp = SaverFactory(1, 6)
    }
}

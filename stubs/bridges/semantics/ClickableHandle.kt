// Stands in for an R8 outline of ui SemanticsModifierKt.semantics$default (mergeDescendants = false).
@file:JvmName("ClickableHandle")

package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

fun withSemantics(modifier: Modifier, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    modifier.semantics(properties = properties)

// Stands in for ui-unit IntOffset's box-impl (R8's `new P0.k_2(packed)`), which Java cannot call by that name.
@file:JvmName("k_2")

package P0

import androidx.compose.ui.unit.IntOffset

// The packed value holds x in the high 32 bits and y in the low 32 bits.
@JvmName("a")
fun a(packed: Long): IntOffset? = IntOffset((packed shr 32).toInt(), packed.toInt())

// Stands in for ui-unit IntSize's packed value (R8's `((P0.m_2) size).a`), which Java cannot read.
@file:JvmName("m_2")

package P0

import androidx.compose.ui.unit.IntSize

// The packed value holds the width in the high 32 bits and the height in the low 32 bits.
@JvmName("a")
fun a(size: Any?): Long = (size as IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }

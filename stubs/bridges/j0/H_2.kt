// Stands in for ui-graphics PathFillType.NonZero (the value the material icons fill with).
@file:JvmName("H_2")

package j0

const val a: Int = 0

// Stands in for an R8 outline of kotlin.text String.equals(other, ignoreCase = true).
@file:JvmName("q_2")

package f2

fun F(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)

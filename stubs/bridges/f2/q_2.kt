// Stands in for an R8 outline of kotlin.text String.equals(other, ignoreCase = true).
@file:JvmName("q_2")

package f2

fun F(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)

// R8 outlines of kotlin.text replace(oldValue, newValue) and replace(oldChar, newChar).
fun J(a: String, oldValue: String, newValue: String): String = a.replace(oldValue, newValue)

fun I(a: String, oldChar: Char, newChar: Char): String = a.replace(oldChar, newChar)

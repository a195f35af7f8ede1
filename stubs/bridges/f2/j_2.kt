// Stands in for kotlin.text split$default (R8-narrowed to the delimiters).
@file:JvmName("j_2")

package f2

fun d0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

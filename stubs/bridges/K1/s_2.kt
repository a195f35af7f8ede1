// Stands in for kotlin.collections joinToString$default (R8-narrowed: no limit or truncated).
@file:JvmName("s_2")

package K1

fun <T> C0(
    iterable: Iterable<T>,
    separator: CharSequence?,
    prefix: CharSequence?,
    postfix: CharSequence?,
    transform: ((T) -> CharSequence)?,
    mask: Int,
): String = iterable.joinToString(
    if (mask and 1 != 0) ", " else separator!!,
    if (mask and 2 != 0) "" else prefix!!,
    if (mask and 4 != 0) "" else postfix!!,
    transform = if (mask and 32 != 0) null else transform,
)

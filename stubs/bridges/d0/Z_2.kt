// Stands in for ui-graphics SolidColor as the inlined material icons build it (from a packed Color).
package d0

class Z_2(@JvmField val value: Long)

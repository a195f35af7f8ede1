// Stands in for the key lambda LazyListScope.items(list, key) builds: the key of the item at an index.
package B

class p0_2(
    private val kind: Int,
    private val keys: Function1<Any?, Any>,
    private val list: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keys(list[index])
}

// Stands in for foundation's lazy-scope lambdas that hand back a fixed key or content type for every index
// (LazyGridScope.item's `{ key }` (kind 2) and `{ contentType }` (kind 3)).
package C

class k_2(
    private val value: Any?,
    private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = value
}

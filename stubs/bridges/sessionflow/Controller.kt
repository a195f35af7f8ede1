// Stands in for foundation's StylusHandwritingNode as its handwriting detector loop (FetchLoop) reads it: the node's private
// focused flag and its onHandwritingSlopExceeded. Kotlin can't name that internal class.
package sessionflow

interface Controller {
    val forceInitialPass: Boolean

    fun onSlopExceeded(): Boolean
}

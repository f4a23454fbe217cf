// Stand-in for the shrunk list builder (r5.k_2): Kotlin's listOf.
package r5

object k_2 {
    fun c(first: Any?, second: Any?): List<Any?> = listOf(first, second)
}

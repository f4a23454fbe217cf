// Stand-in for the app's shrunk error helper (androidx.lifecycle.s_2): throws Kotlin's own check and when errors.
package androidx.lifecycle

object s_2 {
    fun p(message: String): Nothing = throw IllegalStateException(message)

    fun o(): Nothing = throw NoWhenBranchMatchedException()
}

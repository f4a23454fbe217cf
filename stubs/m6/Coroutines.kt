// Stand-in for kotlinx.coroutines under its shrunk names (m6): each name hands on to kotlinx.coroutines.
package m6

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.CoroutineContext

typealias o_2 = CompletableDeferred<Any?>

typealias d0_2 = Deferred<Any?>

fun interface x_2 {
    fun f(): CoroutineContext
}

object a0_2 {
    fun h(context: CoroutineContext) = context.ensureActive()
}

// Stand-in for the app's shrunk support calls (w3). dc stands in for the network: the TXT records it advertises.
package w3

import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import n1.l_2
import t4.c_2
import v4.e_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object vc {
    fun e(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)
}

object ma {
    fun a(scope: ProducerScope<*>, block: () -> Unit, c: Continuation<Any?>): Any? =
        suspend { scope.awaitClose(block) }.startCoroutineUninterceptedOrReturn(c)
}

/** Applies each migration, in order, to the data. */
object x9 {
    fun a(migrations: List<*>, api: l_2, c: Continuation<Any?>): Any? = suspend {
        for (migration in migrations) api.a = (migration as suspend (Any?) -> Any?)(api.a)
    }.startCoroutineUninterceptedOrReturn(c)
}

/** Completes [destination] as [source] completes. */
object j1 {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun b(source: Deferred<Any?>, destination: CompletableDeferred<Any?>) {
        source.invokeOnCompletion { e ->
            if (e == null) destination.complete(source.getCompleted()) else destination.completeExceptionally(e)
        }
    }
}

object dc {
    /** The advertised TXT records, by service name. */
    @JvmField
    val a = mutableMapOf<String, Map<String, String>>()

    fun e(service: c_2, c: Continuation<Any?>, mask: Int): Any? = a[service.a]?.let { e_2(it) }
}

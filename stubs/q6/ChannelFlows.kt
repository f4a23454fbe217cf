// Stand-in for kotlinx.coroutines channel flows under their shrunk names (q6): each hands on to kotlinx.coroutines.
package q6

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class e_2(private val flow: Flow<Any?>) {
    fun a(scope: ProducerScope<Any?>, c: Continuation<Any?>): Any? =
        suspend { flow.collect { scope.send(it) } }.startCoroutineUninterceptedOrReturn(c)
}

class g_2(flow: Flow<Any?>) : p6.g_2(flow) {
    fun d(collector: p6.h_2, c: Continuation<Any?>): Any? = p(collector, c)
}

// Stand-in for kotlinx.coroutines flows under their shrunk names (p6): a collector, and a flow that hands on to kotlinx.
package p6

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun interface h_2 {
    fun h(value: Any?, c: Continuation<Any?>): Any?
}

open class g_2(@JvmField val flow: Flow<Any?>) {
    fun p(collector: h_2, c: Continuation<Any?>): Any? = suspend {
        flow.collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { collector.h(value, it) } }
    }.startCoroutineUninterceptedOrReturn(c)
}

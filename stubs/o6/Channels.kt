// Stand-in for a kotlinx.coroutines channel's receive under its shrunk name (o6.h_2): it hands on to kotlinx.coroutines.
package o6

import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class h_2(private val channel: ReceiveChannel<Any?>) {
    fun A(c: Continuation<Any?>): Any? = suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(c)
}

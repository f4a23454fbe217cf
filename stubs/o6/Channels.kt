// Stand-in for kotlinx.coroutines channels under their shrunk names (o6): each name hands on to kotlinx.coroutines.
package o6

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias u_2 = ProducerScope<Any?>

class h_2(private val channel: ReceiveChannel<Any?>) {
    fun A(c: Continuation<Any?>): Any? = suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(c)
}

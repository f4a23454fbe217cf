// Stand-in for the data store library under its shrunk names (n1). Its disk is the value held in d0_2.stored.
package n1

import app.camera.tasks.CoroutineTask
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The data has been read. */
class d(@JvmField val b: Any?)

/** Reading the data failed. */
class p0_2(@JvmField val b: Throwable)

/** The store is closed. */
class m0_2(@JvmField val b: Throwable)

/** The data has not been read yet. */
object w0_2

object o0_2

/** An update: the transform [a], the state [c] it was sent in, and the context [d] it runs in. */
class n0_2(@JvmField val a: suspend (Any?) -> Any?, @JvmField val c: Any?, @JvmField val d: CoroutineContext)

/** The data that migrations change. */
class l_2(@JvmField var a: Any?)

/** The current state. */
class q_2(@JvmField var a: Any?) {
    fun h(): Any? = a
}

/** Runs one block at a time. */
class r_2 {
    private val mutex = Mutex()

    fun b(block: (Continuation<Any?>) -> Any?, c: Continuation<Any?>): Any? = suspend {
        mutex.withLock { suspendCoroutineUninterceptedOrReturn<Any?> { block(it) } }
    }.startCoroutineUninterceptedOrReturn(c)
}

class d0_2(@JvmField var stored: Any?) {
    @JvmField
    val X = q_2(w0_2)

    private val runner = r_2()

    fun g(): r_2 = runner

    companion object {
        /** The first read: the stored data becomes the state. */
        fun d(store: d0_2, c: Continuation<Any?>): Any? {
            store.X.a = n1.d(store.stored)
            return Unit
        }

        fun b(store: d0_2, update: n0_2, c: Continuation<Any?>): Any? = CoroutineTask(store, update, null, 2).invoke(null, c)
    }
}

/** Runs the transform on the current data in [context], then stores and returns the result. */
class a0_2(
    private val store: d0_2,
    private val context: CoroutineContext,
    private val transform: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
) : (Continuation<Any?>) -> Any? {
    override fun invoke(c: Continuation<Any?>): Any? = suspend {
        val data = (store.X.h() as d).b
        val result = withContext(context) { (transform as suspend (Any?) -> Any?)(data) }
        store.stored = result
        store.X.a = d(result)
        result
    }.startCoroutineUninterceptedOrReturn(c)
}

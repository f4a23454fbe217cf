/*
 * Tests the CoroutineTask bodies that need no Android framework. Each task is built with its body
 * number last, except bodies 3 and 7, which are built from a Function2 block and a Function1
 * block. runTask calls a task as a one-argument suspend function inside runBlocking. collector
 * turns a list into a p6.h_2 that appends each value it is handed.
 */
package app.camera.tasks

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import n1.d0_2
import n1.n0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.EmptyCoroutineContext

/**
 * runBlocking rethrows a body's exception, which the assertThrows tests rely on.
 */
fun runTask(task: CoroutineTask, arg: Any? = null): Any? = runBlocking { (task as suspend (Any?) -> Any?)(arg) }

fun collector(seen: MutableList<Any?>) = p6.h_2 { value, _ -> seen.add(value) }

@OptIn(ExperimentalCoroutinesApi::class)
class CoroutineTaskTest {
    /**
     * An update that adds one to an Int, sent in the given state.
     */
    private fun update(state: Any?) = n0_2({ (it as Int) + 1 }, state, EmptyCoroutineContext)

    @Test
    fun bodies0And15KeepTheFlowsLastValue() {
        val holder = g1.a_2()
        // Each of 1, 2 and 3 overwrites holder.a in turn, leaving 3.
        runTask(CoroutineTask(p6.g_2(flowOf(1, 2, 3)), holder, null, 0))
        assertEquals(3, holder.a)
        val target = s.o3_2()
        runTask(CoroutineTask(p6.g_2(flowOf("a", "b")), target, null, 15))
        assertEquals("b", target.a)
    }

    @Test
    fun body1AppliesEachMigrationInOrder() {
        val data = n1.l_2("a")
        // Applied in order, a becomes a+b and then a+b+c.
        val migrations = listOf<suspend (Any?) -> Any?>({ "$it+b" }, { "$it+c" })
        runTask(CoroutineTask(migrations, null, 1), data)
        assertEquals("a+b+c", data.a)
    }

    @Test
    fun body2ReturnsAndStoresTheTransformedValue() {
        // The state already holds read data 1, so the update yields 2. That value is returned,
        // stored and becomes the new state.
        val store = d0_2(null).apply { X.a = n1.d(1) }
        assertEquals(2, runTask(CoroutineTask(store, update(null), null, 2)))
        assertEquals(2, store.stored)
        assertEquals(2, (store.X.h() as n1.d).b)
    }

    @Test
    fun body2ReadsAStoreNotReadYetFirst() {
        val store = d0_2(41)
        // The state starts as not read, so body 2 first reads the stored 41 into the state and
        // then adds one, giving 42.
        assertEquals(42, runTask(CoroutineTask(store, update(n1.w0_2), null, 2)))
        assertEquals(42, (store.X.h() as n1.d).b)
    }

    @Test
    fun body2RethrowsAClosedStoresError() {
        val error = IOException("closed")
        // The same exception instance held by the closed store is rethrown.
        val store = d0_2(1).apply { X.a = n1.m0_2(error) }
        assertSame(error, assertThrows(IOException::class.java) { runTask(CoroutineTask(store, update(n1.w0_2), null, 2)) })
    }

    @Test
    fun body2RethrowsAFailedStateThatIsNotTheUpdates() {
        val error = IOException("read failed")
        val store = d0_2(1).apply { X.a = n1.p0_2(error) }
        // The update was sent in a failed state holding a different error, so the store's read
        // failure is rethrown and stored keeps 1.
        val update = update(n1.p0_2(IOException("older")))
        assertSame(error, assertThrows(IOException::class.java) { runTask(CoroutineTask(store, update, null, 2)) })
        assertEquals(1, store.stored)
    }

    @Test
    fun body3ReturnsTheBlocksResult() {
        val block: suspend (Any?) -> Any? = { (it as Int) * 2 }
        // Body 3 runs the block on the data 20 held in n1.d and returns 40.
        assertEquals(40, runTask(CoroutineTask(block as Function2<*, *, *>, n1.d(20), null)))
    }

    @Test
    fun body4UpdatesTheStore() {
        val store = d0_2(41)
        // Body 4 takes the update as its call argument instead of at construction.
        runTask(CoroutineTask(store, null, 4), update(store.X.h()))
        assertEquals(42, store.stored)
    }

    @Test
    fun body5RunsTheActionOnCountElements() {
        val seen = mutableListOf<Any?>()
        val count = AtomicInteger(2)
        val channel = Channel<Any?>()
        // merge carries the scope, a body-10 action that appends to seen, the channel's receive
        // and a count of 2. Each received element runs the action and lowers the count from 2 to 1
        // to 0, after which body 5 returns Unit.
        val merge = a3.m_2(CoroutineScope(EmptyCoroutineContext), CoroutineTask(collector(seen), null, 10), o6.h_2(channel), h5.s_2(count))
        runBlocking {
            // Channel() has no buffer, so each send waits for body 5 to receive it. async lets the
            // body run while this coroutine sends.
            val body = async { (CoroutineTask(null, merge, null, 5) as suspend (Any?) -> Any?)(null) }
            channel.send("a")
            channel.send("b")
            assertEquals(Unit, body.await())
        }
        assertEquals(listOf("a", "b"), seen)
        assertEquals(0, count.get())
    }

    @Test
    fun body5FailsOnACountOfZero() {
        val merge = a3.m_2(CoroutineScope(EmptyCoroutineContext), null, null, h5.s_2(AtomicInteger(0)))
        val error = assertThrows(IllegalStateException::class.java) { runTask(CoroutineTask(null, merge, null, 5)) }
        // A zero count fails Kotlin's check with its default message.
        assertEquals("Check failed.", error.message)
    }

    @Test
    fun body7CompletesTheDestinationOnceTheDeferredCompletes() {
        val source = CompletableDeferred<Any?>()
        val destination = CompletableDeferred<Any?>()
        val block: suspend () -> Any? = { source }
        // The block returns the source deferred. The destination stays incomplete until the source
        // completes, then takes the source's value.
        runTask(CoroutineTask(block as Function1<*, *>, destination, null))
        assertFalse(destination.isCompleted)
        source.complete("done")
        assertEquals("done", destination.getCompleted())
    }

    @Test
    fun body8SendsTheFlowToTheScope() {
        val task = CoroutineTask(q6.e_2(flowOf(1, 2)), null, 8)
        // produce passes its ProducerScope in as the argument, and toList gathers what body 8
        // sends until the producer ends.
        val values = runBlocking { produce<Any?> { (task as suspend (Any?) -> Any?)(this) }.toList() }
        assertEquals(listOf(1, 2), values)
    }

    @Test
    fun body9HandsTheFlowToTheCollector() {
        val seen = mutableListOf<Any?>()
        runTask(CoroutineTask(q6.g_2(flowOf(1, 2)), null, 9), collector(seen))
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun body10HandsTheItemToTheCollector() {
        val seen = mutableListOf<Any?>()
        runTask(CoroutineTask(collector(seen), null, 10), 3)
        assertEquals(listOf(3), seen)
    }

    @Test
    fun body14HandsEachEventToItsMethod() {
        val handler = s.a3_2()
        // Each event type goes to its own handler method, and every method appends, so the kept
        // list equals events in order.
        val events = listOf(s.e3_2(), s.b3_2(), s.d3(), s.c3_2())
        events.forEach { runTask(CoroutineTask(handler, null, 14), it) }
        assertEquals(events, handler.a)
    }

    @Test
    fun body14FailsOnAnUnknownEvent() {
        // An anonymous i1_2 is none of the four known subclasses, so it matches no branch.
        assertThrows(NoWhenBranchMatchedException::class.java) { runTask(CoroutineTask(s.a3_2(), null, 14), object : s.i1_2() {}) }
    }

    @Test
    fun aBodyResumedAtAnUnsetLabelFails() {
        // Label 7 is not a point this body resumes at, so invokeSuspend fails with the message
        // Kotlin coroutines give for a resume before invoke.
        val task = CoroutineTask(p6.g_2(flowOf()), g1.a_2(), null, 0).apply { label = 7 }
        val error = assertThrows(IllegalStateException::class.java) { task.invokeSuspend(Result.success(Unit)) }
        assertEquals("call to 'resume' before 'invoke' with coroutine", error.message)
    }
}

/*
 * Runs one of seventeen suspend bodies in a single class, chosen by caseIndex and fed by the two
 * captured values. The bodies collect flows, apply store updates, register camera availability
 * callbacks on producer scopes, drain a channel under a shared counter, query feature-combination
 * support and refresh service TXT records. Each call to invoke first builds a fresh instance
 * through create, so every run starts with label 0 and never shares resume state with another run.
 * Inside invokeSuspend, every body is a small state machine: label records which suspending call
 * is pending, so a resumption re-enters the body at the step after that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.camera.tasks

import a3.m_2
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log
import j.s0_2
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import n1.a0_2
import n1.d
import n1.d0_2
import n1.n0_2
import n1.o0_2
import n1.p0_2
import n1.w0_2
import o.k_2
import p6.g_2
import q6.e_2
import r.e0_2
import r.j1
import r.z_2
import s.a3_2
import s.b3_2
import s.c3_2
import s.d3
import s.e3_2
import s.i1_2
import s.l0_2
import s.m0_2
import s.o3_2
import s.t0_2
import s.y_2
import t4.c_2
import w3.dc
import w3.ma
import w3.vc
import w3.x9

/** Several suspend lambdas merged into one class; [caseIndex] selects the body that runs. */
class CoroutineTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body: 0 means the body has not started, and each body sets it
     * just before a call that may suspend. Resuming with a label value that the body never sets
     * fails with IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed when the instance is built, and copied by create so the fresh instance runs the same
     * body. In create, any value above 16 becomes 17, and invokeSuspend runs that case through its
     * final else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable because create stores the invoke argument here after construction. Bodies 5, 8, 9
     * and 10 set it to null before suspending, so the suspended coroutine keeps no reference to
     * that value. Body 5 also uses it to hold the pending action across a channel receive.
     */
    @JvmField
    var captured1: Any? = null

    /**
     * Second captured value, set once in every constructor and passed unchanged into each copy
     * made by create.
     */
    @JvmField
    val captured2: Any?

    constructor(block: Function1<*, *>, deferred: CompletableDeferred<Any?>, continuation: Continuation<Any?>?) : super(2, continuation) {
        // Typed constructor for case 7. create rebuilds through it, so captured1 must stay a
        // Function1 and captured2 a CompletableDeferred.
        caseIndex = 7
        captured1 = block
        captured2 = deferred
    }

    /**
     * Typed constructor for case 3. create rebuilds through it, so captured1 must stay a Function2
     * and captured2 a d.
     */
    constructor(block: Function2<*, *, *>, data: d, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 3
        captured1 = block
        captured2 = data
    }

    /**
     * General constructor, used by create for cases 0, 2, 6, 15 and 16 and for the fallback case
     * 17; both captured values are carried over unchanged.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        captured1 = first
        captured2 = second
    }

    /**
     * Leaves captured1 null. create fills it in afterwards for the argument-taking cases, while
     * case 5 runs with it still null and only uses it internally.
     */
    constructor(second: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        captured2 = second
    }

    /**
     * p2 must be a Continuation, or the cast throws ClassCastException. The Unit success passed in
     * is only checked by getOrThrow at label 0, and its value is never used.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Returns a new instance, so the label of this instance is never reused. Example: caseIndex 4
     * with invoke argument u gives a copy whose captured1 is u and whose captured2 is this
     * instance's captured2. For caseIndex 5 the value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0, 2, 6, 15, 16 -> CoroutineTask(captured1, captured2, continuation, caseIndex)
            // These bodies receive the invoke argument as their first captured value.
            1, 4, 8, 9, 10, 11, 12, 13, 14 -> {
                val coro = CoroutineTask(captured2, continuation, caseIndex)
                coro.captured1 = value
                coro
            }
            3 -> CoroutineTask(captured1 as Function2<*, *, *>, captured2 as d, continuation)
            5 -> CoroutineTask(captured2, continuation, 5)
            7 -> CoroutineTask(captured1 as Function1<*, *>, captured2 as CompletableDeferred<Any?>, continuation)
            else -> CoroutineTask(captured1, captured2, continuation, 17)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when a callee suspends. On resumption, result carries the
     * callee's value or exception, and getOrThrow rethrows the exception into the body.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            // Case 0: the flow in captured1 is collected through p into a StoringCollector in mode
            // 0 wrapping captured2. The body finishes with Unit once collection ends.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = captured1 as g_2
                        val collector = StoringCollector(0, captured2 as g1.a_2)
                        label = 1
                        if (flow.p(collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        // Reached only when label holds a value this body never sets. It fails with
                        // IllegalStateException.
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 1: the invoke argument, a handler, and the captured list are passed to x9.a.
            // The body completes with Unit when that call completes.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handler = captured1 as n1.l_2
                        val tasks = captured2 as List<*>
                        label = 1
                        if (x9.a(tasks, handler, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 2 reads the store's current state. A d state runs the update's transform at
            // once, with label 1. A p0_2 or w0_2 state that is the very object held in update.c
            // first awaits d0_2.d, with label 2, and then runs the transform, with label 3.
            2 -> {
                val update = captured2 as n0_2
                val store = captured1 as d0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = store.X.h()
                        if (state is d) {
                            val transform = update.a
                            val context = update.d
                            label = 1
                            // Tail call: the dispatcher's result, or COROUTINE_SUSPENDED, is
                            // returned directly, and the label 1 branch returns the resumed value
                            // unchanged.
                            return store.g().b(a0_2(store, context, transform as Function2<Any?, Any?, Any?>, null), this)
                        }
                        // For any state other than d, p0_2 or w0_2: m0_2 rethrows its stored
                        // error, o0_2 is reported as an internal error, and any other state fails
                        // with NoWhenBranchMatchedException.
                        if (state !is p0_2 && state !is w0_2) {
                            if (state is n1.m0_2) {
                                throw state.b
                            }
                            if (state is o0_2) {
                                error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            } else {
                                throw NoWhenBranchMatchedException()
                            }
                            return null
                        }
                        // Identity comparison: only the exact state instance recorded in the
                        // update may proceed. Any other p0_2 rethrows its stored error b.
                        if (state !== update.c) {
                            throw (state as p0_2).b
                        }
                        label = 2
                        if (d0_2.d(store, this) === suspended) return suspended
                    }
                    // Labels 1 and 3 follow the final dispatch, so the resumed value is the body's
                    // result. Label 2 falls through to run the transform.
                    1 -> return result.getOrThrow()
                    2 -> result.getOrThrow()
                    3 -> return result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val transform = update.a
                val context = update.d
                label = 3
                return store.g().b(a0_2(store, context, transform as Function2<Any?, Any?, Any?>, null), this)
            }
            // Case 3: the captured block is called with the b field of the captured d and this
            // coroutine as continuation. Its result, or its resumption value at label 1, is
            // returned unchanged.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = captured1 as Function2<Any?, Any?, Any?>
                        val data = (captured2 as d).b
                        label = 1
                        return block.invoke(data, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Case 4: the update given to invoke is applied to the captured store through d0_2.b.
            // The body completes with Unit.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val update = captured1 as n0_2
                        val store = captured2 as d0_2
                        label = 1
                        if (d0_2.b(store, update, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 5 drains a channel while a shared AtomicInteger holds the number of elements
            // still to process. It starts only if the counter is positive. Each received element
            // is passed to the action, and the counter is decremented after each one. Example: a
            // counter of 2 processes two elements, reaches 0 and returns Unit.
            5 -> {
                val merge = captured2 as m_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Entry precondition: a counter at or below 0 fails with
                        // IllegalStateException before any receive.
                        if (((merge.U as h5.s_2).S as AtomicInteger).get() <= 0) {
                            error("Check failed.")
                            return null
                        }
                    }
                    1 -> {
                        // Resumed after the receive: the action was parked in captured1 before
                        // suspending, because the loop reads it from merge.S only at the top of
                        // each pass.
                        val action = captured1 as CoroutineTask
                        val element = result.getOrThrow()
                        captured1 = null
                        label = 2
                        if (action.invoke(element, this) === suspended) return suspended
                        if (((merge.U as h5.s_2).S as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    2 -> {
                        result.getOrThrow()
                        if (((merge.U as h5.s_2).S as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Receive and process elements until the remaining count reaches zero.
                while (true) {
                    (merge.R as CoroutineScope).coroutineContext.ensureActive()
                    val action = merge.S as CoroutineTask
                    val channel = merge.T as o6.h_2
                    captured1 = action
                    label = 1
                    val element = channel.A(this)
                    if (element === suspended) {
                        break
                    }
                    captured1 = null
                    label = 2
                    if (action.invoke(element, this) === suspended) {
                        break
                    }
                    if (((merge.U as h5.s_2).S as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
                // Reached only through a break, meaning the receive or the action suspended. The
                // matching label then decides where the body resumes.
                return suspended
            }
            // Case 6 asks the session's querier whether the captured configuration is supported.
            // It returns true only for status 1, and it logs every result when the CXCP tag is
            // enabled.
            6 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val session = (captured1 as a3.d).S as r.x_2
                        val config = (captured2 as k_2).a
                        label = 1
                        // The querier is read while holding session.c. check fails with
                        // IllegalStateException if session.d is already set.
                        val querier = synchronized(session.c) {
                            check(!session.d)
                            (session.a.w.get() as w.a_2).d
                        }
                        // A null querier fails as a missing required value.
                        if (querier == null) {
                            error("Required value was null.")
                            return null
                        }
                        value = querier.a(config, this)
                        if (value === suspended) return suspended
                    }
                    1 -> value = result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val query = captured2 as k_2
                val queryResult = value as e0_2
                val status = queryResult.a
                if (vc.e("CXCP")) {
                    val streams = query.a.b.map { stream: z_2 ->
                        stream.a.map { output: r.w0_2 ->
                            "size=" + output.a + ", format=" + j1.b(output.b) + ", dynamicRangeProfile=" + output.e
                        }
                    }
                    // Status codes map to names as follows: 1 is SUPPORTED, 2 is UNSUPPORTED, and
                    // anything else, for example 0, is UNKNOWN.
                    val statusName = if (status == 1) "SUPPORTED" else if (status == 2) "UNSUPPORTED" else "UNKNOWN"
                    Log.d(
                        "CXCP",
                        "FeatureCombinationQueryImpl#isSupported: result = " + statusName +
                            " for sessionParameters = " + query.a.g + " and streams = " + streams
                    )
                }
                return queryResult.a == 1
            }
            // Case 7: the captured block is run as a suspend function with no arguments. Its
            // result must be a Deferred, or the cast throws ClassCastException.
            7 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = captured1 as Function1<Any?, Any?>
                        label = 1
                        value = block.invoke(this)
                        if (value === suspended) return suspended
                    }
                    1 -> value = result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The block's result is handed on together with the captured CompletableDeferred only after the
                // block has completed.
                w3.j1.b(value as Deferred<Any?>, captured2 as CompletableDeferred<Any?>)
                return Unit
            }
            // Case 8: the producer scope passed to invoke is handed to a of the captured e_2. The
            // body completes with Unit when that call returns.
            8 -> {
                when (label) {
                    0 -> {
                        val scope = captured1 as ProducerScope<Any?>
                        result.getOrThrow()
                        val channelFlow = captured2 as e_2
                        captured1 = null
                        label = 1
                        if (channelFlow.a(scope, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 9: the collector passed to invoke is handed to d of the captured flow. The body
            // completes with Unit when that call returns.
            9 -> {
                when (label) {
                    0 -> {
                        val collector = captured1 as p6.h_2
                        result.getOrThrow()
                        val flow = captured2 as q6.g_2
                        captured1 = null
                        label = 1
                        if (flow.d(collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 10 emits the single invoke argument to the captured collector through h. A null
            // item is passed on as it is.
            10 -> {
                when (label) {
                    0 -> {
                        val item = captured1
                        result.getOrThrow()
                        val collector = captured2 as p6.h_2
                        captured1 = null
                        label = 1
                        if (collector.h(item, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 11 registers a CameraManager availability callback bound to the producer scope.
            // It then passes the scope and an s0_2 built from the manager and callback to ma.a,
            // and it finishes when that call does.
            11 -> {
                val holder = captured2 as m_2
                val threads = holder.S as u.m_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = captured1 as ProducerScope<Any?>
                        val callback = y_2(scope)
                        val manager = (holder.R as p5.a_2).get() as CameraManager
                        // The executor overload of registerAvailabilityCallback exists only from
                        // API 28. Older releases use the overload that takes a Handler.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val executor = threads.h.value
                            manager.registerAvailabilityCallback(executor, callback)
                        } else {
                            manager.registerAvailabilityCallback(callback, threads.a())
                        }
                        val unregister = s0_2(4, manager, callback)
                        label = 1
                        if (ma.a(scope, unregister, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 12 follows the same steps as case 11. The manager and thread sources come from
            // the captured monitor, and the callback is built from the scope and the monitor.
            12 -> {
                val monitor = captured2 as m0_2
                val threads = monitor.R
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = captured1 as ProducerScope<Any?>
                        val callback = l0_2(scope, monitor)
                        val manager = monitor.T
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            manager.registerAvailabilityCallback(threads.e, callback)
                        } else {
                            manager.registerAvailabilityCallback(callback, threads.a())
                        }
                        val unregister = s0_2(5, monitor, callback)
                        label = 1
                        if (ma.a(scope, unregister, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 13 always uses the Handler overload. After registering, it sends the camera ids
            // to the scope through t0_2.e, so a collector gets a first value without waiting for a
            // callback.
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = captured1 as ProducerScope<Any?>
                        val callback = l0_2(captured2 as t0_2, scope)
                        val manager = (captured2 as t0_2).a.get() as CameraManager
                        manager.registerAvailabilityCallback(callback, (captured2 as t0_2).b.a())
                        val cache = captured2 as t0_2
                        // The cached ids are read while holding cache.f. If nothing is cached,
                        // they are computed by cache.d(), and a null result from both sends
                        // nothing.
                        val cachedIds = synchronized(cache.f) {
                            cache.g
                        }
                        if (cachedIds != null) {
                            t0_2.e(scope, cachedIds)
                        } else {
                            val ids = cache.d()
                            if (ids != null) {
                                t0_2.e(scope, ids)
                            }
                        }
                        val unregister = s0_2(6, manager, callback)
                        label = 1
                        if (ma.a(scope, unregister, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 14 sends the invoke argument, an i1_2 event, to the handler method that matches
            // its subtype. The body completes with Unit once that method completes.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val event = captured1 as i1_2
                        val handler = captured2 as a3_2
                        label = 1
                        // Each event type goes to its own handler method. Any other i1_2 subtype
                        // fails with NoWhenBranchMatchedException.
                        val outcome = when (event) {
                            is e3_2 -> handler.h(event, this)
                            is b3_2 -> handler.e(event, this)
                            is d3 -> handler.g(event, this)
                            is c3_2 -> handler.f(event, this)
                            else -> {
                                throw NoWhenBranchMatchedException()
                                return null
                            }
                        }
                        if (outcome === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 15 follows case 0, but its StoringCollector runs in mode 4 and wraps an o3_2.
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = captured1 as g_2
                        val collector = StoringCollector(4, captured2 as o3_2)
                        label = 1
                        if (flow.p(collector, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Case 16 logs the captured item and then runs the CoroutineTask held in T of
            // captured1 on it. The body completes with Unit.
            16 -> {
                val item = captured2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        Log.d("CXCP", "PruningProcessingQueue: Processing $item")
                        val processor = (captured1 as a3.k_2).T as CoroutineTask
                        label = 1
                        if (processor.invoke(item, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                // Fallback case 17 resolves the captured service through dc.e and updates the
                // matching known entry.
                val service = captured1 as c_2
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        value = dc.e(service, this, 6)
                        if (value === suspended) return suspended
                    }
                    1 -> value = result.getOrThrow()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val resolved = value as v4.e_2?
                val discovery = captured2 as v4.d
                val messages = discovery.T
                // A failed resolution is reported with the service and the literal string null as
                // arguments, and no entry changes.
                if (resolved == null) {
                    discovery.d(messages["discoveryTxtResolveFailed"] as String, listOf(service, "null"))
                } else {
                    val known = discovery.k(service.a, service.b)
                    if (known != null) {
                        val txtRecord = resolved.d
                        // The entry is updated and announced only when its TXT record differs.
                        // Example: resolving twice with an unchanged record sends
                        // discoveryServiceUpdated only the first time.
                        if (known.f != txtRecord) {
                            discovery.d(messages["discoveryTxtResolved"] as String, listOf(known, txtRecord))
                            known.f = txtRecord
                            t4.a_2.h(discovery, "discoveryServiceUpdated", known, null, 12)
                        }
                    }
                }
                return Unit
            }
        }
    }
}

/*
 * Runs CoroutineTask bodies 6, 11 to 13, 16 and 17 under Robolectric, against the shadow
 * CameraManager and ShadowLog. query asks body 6 about a fixed two-output configuration on a
 * device that supports a given set of formats. watch collects a body's callbackFlow while a camera
 * is added and then removed. discover seeds advertised TXT records and then runs body 17.
 */
package app.camera.tasks

import android.graphics.ImageFormat
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class AndroidTasksTest {
    /**
     * The application's CameraManager: shadowOf(manager) adds and removes cameras on it, and
     * bodies 11 to 13 register their callbacks on it.
     */
    private val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
    /**
     * An Executor that runs each command at once on the calling thread, paired with a main-looper
     * Handler.
     */
    private val threads = u.m_2(Executor { it.run() }, Handler(Looper.getMainLooper()))

    /**
     * The device answers supported only when every output's format is in its set, so {JPEG}
     * rejects the PRIVATE output and the query gives false. closed marks the session closed before
     * body 6 runs.
     */
    private fun query(device: w.b_2?, closed: Boolean = false): Any? {
        val session = r.x_2(r.v_2(AtomicReference(w.a_2(device)))).apply { d = closed }
        val outputs = listOf(r.w0_2(Size(640, 480), ImageFormat.JPEG, 1), r.w0_2(Size(320, 240), ImageFormat.PRIVATE, 2))
        return runTask(CoroutineTask(a3.d(session), o.k_2(r.y_2(listOf(r.z_2(outputs)), "params")), null, 6))
    }

    private fun cxcp() = ShadowLog.getLogsForTag("CXCP").map { it.msg }

    @Test
    fun body6AnswersSupportedAndLogsTheStreams() {
        // CXCP is made loggable at DEBUG first, so the result line can be read back from
        // ShadowLog.
        ShadowLog.setLoggable("CXCP", Log.DEBUG)
        assertEquals(true, query(w.b_2(setOf(ImageFormat.JPEG, ImageFormat.PRIVATE))))
        // Each output appears as its size, format name and dynamic range profile, in the order the
        // outputs were listed.
        val streams = "[[size=640x480, format=JPEG, dynamicRangeProfile=1, size=320x240, format=PRIVATE, dynamicRangeProfile=2]]"
        val line = "FeatureCombinationQueryImpl#isSupported: result = SUPPORTED for sessionParameters = params and streams = $streams"
        assertEquals(listOf(line), cxcp())
    }

    @Test
    fun body6AnswersFalseForUnsupported() {
        ShadowLog.setLoggable("CXCP", Log.DEBUG)
        assertEquals(false, query(w.b_2(setOf(ImageFormat.JPEG))))
        assertTrue(cxcp().single().contains("result = UNSUPPORTED"))
    }

    @Test
    fun body6FailsOnAClosedSession() {
        assertThrows(IllegalStateException::class.java) { query(w.b_2(setOf(ImageFormat.JPEG)), closed = true) }
    }

    @Test
    fun body6FailsWithoutAQuerier() {
        // A session with no device fails with the default message of Kotlin's checkNotNull.
        assertEquals("Required value was null.", assertThrows(IllegalStateException::class.java) { query(null) }.message)
    }

    /** Collects [count] values of the body's callbackFlow while a camera is added and removed. */
    private fun watch(task: CoroutineTask, count: Int): List<Any?> = runBlocking {
        // Unconfined starts the producer at once, so its callback is registered before the camera
        // is added. take(count) then cancels the flow, and its close action must unregister the
        // callback, as the registeredCallbacks check below requires.
        val values = async(Dispatchers.Unconfined) {
            callbackFlow(task as suspend ProducerScope<Any?>.() -> Unit).take(count).toList()
        }
        // Adding and then removing camera 1 fires one availability change each, which gives the
        // two values.
        shadowOf(manager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics())
        shadowOf(manager).removeCamera("1")
        values.await().also {
            assertEquals(emptySet<Any>(), ReflectionHelpers.getStaticField<Set<*>>(ShadowCameraManager::class.java, "registeredCallbacks"))
        }
    }

    @Test
    fun body11EmitsEachChangedId() {
        assertEquals(listOf("1", "1"), watch(CoroutineTask(a3.m_2(p5.a_2 { manager }, threads), null, 11), 2))
    }

    @Test
    fun body12EmitsEachChangedIdThroughTheMonitor() {
        assertEquals(listOf("1", "1"), watch(CoroutineTask(s.m0_2(threads, manager), null, 12), 2))
    }

    @Test
    fun body13EmitsTheCachedOrCurrentListThenEachFreshList() {
        // With camera 0 present and no cache, the values are the current list [0], then [0, 1]
        // after the add and [0] after the remove. Each fresh list is also written to cache.g,
        // which is why the test overwrites it to show that a set cache is sent first.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val cache = s.t0_2(p5.a_2 { manager }, threads)
        assertEquals(listOf(listOf("0"), listOf("0", "1"), listOf("0")), watch(CoroutineTask(cache, null, 13), 3))
        cache.g = listOf("cached")
        assertEquals(listOf(listOf("cached")), watch(CoroutineTask(cache, null, 13), 1))
    }

    @Test
    fun body16LogsThenRunsTheProcessor() {
        val seen = mutableListOf<Any?>()
        // The processor records the item together with the CXCP messages logged so far, which
        // shows that body 16 logs before it processes.
        val processor = p6.h_2 { item, _ -> seen.add(listOf(item) + cxcp()) }
        runTask(CoroutineTask(a3.k_2(CoroutineTask(processor, null, 10)), "frame", null, 16))
        assertEquals(listOf(listOf("frame", "PruningProcessingQueue: Processing frame")), seen)
    }

    private val messages = mapOf("discoveryTxtResolveFailed" to "resolve failed: %s, %s", "discoveryTxtResolved" to "resolved: %s, %s")

    /**
     * Seeds the TXT record for name unless record is null, registers known if one is given, and
     * runs body 17 the given number of times on a fresh service of type _cam._tcp.
     */
    private fun discover(name: String, record: Map<String, String>?, known: t4.c_2?, times: Int = 1): v4.d {
        if (record != null) w3.dc.a[name] = record
        val discovery = v4.d(messages).apply { known?.let { services.add(it) } }
        repeat(times) { runTask(CoroutineTask(t4.c_2(name, "_cam._tcp"), discovery, null, 17)) }
        return discovery
    }

    @Test
    fun body17StoresTheRecordAndSendsTheUpdate() {
        val known = t4.c_2("front", "_cam._tcp")
        val discovery = discover("front", mapOf("id" to "1"), known)
        // The known service, found by name and type, receives the resolved record.
        assertEquals(mapOf("id" to "1"), known.f)
        assertEquals(listOf("discoveryServiceUpdated" to known), discovery.events)
    }

    @Test
    fun body17SendsNoEventForTheSameRecordAgain() {
        val known = t4.c_2("back", "_cam._tcp")
        // The second run finds the same record already stored and sends nothing, so only one event
        // is recorded.
        assertEquals(1, discover("back", mapOf("id" to "2"), known, times = 2).events.size)
    }

    @Test
    fun body17IgnoresAnUnknownService() {
        // The known service's type differs from _cam._tcp, so the name-and-type lookup finds
        // nothing.
        assertEquals(emptyList<Any>(), discover("side", mapOf("id" to "3"), t4.c_2("side", "_other._tcp")).events)
    }

    @Test
    fun body17LogsAFailedResolveWithNull() {
        // No record is advertised for gone, so the resolve gives null, and the failure message
        // formats it as null at its end.
        assertTrue(discover("gone", null, null).events.isEmpty())
        assertTrue(ShadowLog.getLogsForTag("Discovery").single().msg.endsWith(", null"))
    }
}

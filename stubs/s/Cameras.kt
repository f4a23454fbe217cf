// Stand-in for the camera library's shrunk availability monitors and events (s).
package s

import android.hardware.camera2.CameraManager
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/** Sends each camera id whose availability changes, or with a [cache], the fresh id list. */
open class l0_2 internal constructor(
    private val scope: ProducerScope<Any?>,
    private val cache: t0_2?,
) : CameraManager.AvailabilityCallback() {
    constructor(scope: ProducerScope<Any?>, monitor: m0_2) : this(scope, null)

    constructor(cache: t0_2, scope: ProducerScope<Any?>) : this(scope, cache)

    override fun onCameraAvailable(cameraId: String) = changed(cameraId)

    override fun onCameraUnavailable(cameraId: String) = changed(cameraId)

    private fun changed(cameraId: String) {
        if (cache == null) scope.trySend(cameraId) else cache.d()?.let { t0_2.e(scope, it) }
    }
}

class y_2(scope: ProducerScope<Any?>) : l0_2(scope, null as t0_2?)

class m0_2(@JvmField val R: u.m_2, @JvmField val T: CameraManager)

/** Camera ids, cached in [g] under [f]. */
class t0_2(@JvmField val a: p5.a_2, @JvmField val b: u.m_2) {
    @JvmField
    val f = Any()

    @JvmField
    var g: List<String>? = null

    fun d(): List<String>? {
        val ids = (a.get() as CameraManager).cameraIdList.toList()
        synchronized(f) { g = ids }
        return ids
    }

    companion object {
        fun e(scope: ProducerScope<Any?>, ids: List<String>) {
            scope.trySend(ids)
        }
    }
}

open class i1_2

class e3_2 : i1_2()

class b3_2 : i1_2()

class d3 : i1_2()

class c3_2 : i1_2()

/** Keeps each event it handles, in order, in [a]. */
class a3_2 {
    @JvmField
    val a = mutableListOf<i1_2>()

    fun h(event: e3_2, c: Continuation<Any?>): Any? = keep(event)

    fun e(event: b3_2, c: Continuation<Any?>): Any? = keep(event)

    fun g(event: d3, c: Continuation<Any?>): Any? = keep(event)

    fun f(event: c3_2, c: Continuation<Any?>): Any? = keep(event)

    private fun keep(event: i1_2): Any? {
        a.add(event)
        return Unit
    }
}

class o3_2 {
    @JvmField
    var a: Any? = null
}

// Stand-in for the camera library's shrunk session and stream types (r).
package r

import android.graphics.ImageFormat
import android.util.Size
import java.util.concurrent.atomic.AtomicReference

/** The camera's answer to a query: 1 supported, 2 unsupported. */
class e0_2(@JvmField val a: Int)

object j1 {
    fun b(format: Int): String = when (format) {
        ImageFormat.JPEG -> "JPEG"
        ImageFormat.YUV_420_888 -> "YUV_420_888"
        ImageFormat.PRIVATE -> "PRIVATE"
        else -> "UNKNOWN($format)"
    }
}

/** An output: its size [a], format [b] and dynamic range profile [e]. */
class w0_2(@JvmField val a: Size, @JvmField val b: Int, @JvmField val e: Long)

class z_2(@JvmField val a: List<w0_2>)

/** A session configuration: its streams [b] and session parameters [g]. */
class y_2(@JvmField val b: List<z_2>, @JvmField val g: Any?)

class v_2(@JvmField val w: AtomicReference<Any?>)

/** A capture session: [c] guards it and [d] tells that it is closed. */
class x_2(@JvmField val a: v_2) {
    @JvmField
    val c = Any()

    @JvmField
    var d = false
}

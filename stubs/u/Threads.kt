// Stand-in for the camera library's shrunk thread holder (u.m_2): the Executor and Handler that callbacks run on.
package u

import android.os.Handler
import java.util.concurrent.Executor

class m_2(@JvmField val e: Executor, private val handler: Handler?) {
    @JvmField
    val h: Lazy<Executor> = lazy { e }

    fun a(): Handler? = handler
}

// Stand-in for the app's shrunk service discovery types (t4): a found service, and the action that logs and sends events.
package t4

import android.util.Log

/** A service: its name [a], type [b] and TXT record [f]. */
class c_2(@JvmField val a: String, @JvmField val b: String, @JvmField var f: Map<String, String>? = null)

/** [T] holds the message formats. */
open class a_2(@JvmField val T: Map<String, Any?>) {
    @JvmField
    val events = mutableListOf<Pair<String, c_2>>()

    fun d(message: String, parameters: List<Any?>) {
        Log.i("Discovery", String.format(message, *parameters.toTypedArray()))
    }

    companion object {
        fun h(action: a_2, eventId: String, service: c_2, error: Any?, mask: Int) {
            action.events.add(eventId to service)
        }
    }
}

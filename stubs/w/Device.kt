// Stand-in for the camera device (w): b_2 answers whether outputs combine by the image formats it has.
package w

import r.e0_2
import r.y_2
import kotlin.coroutines.Continuation

class a_2(@JvmField val d: b_2?)

class b_2(private val formats: Set<Int>) {
    fun a(config: y_2, c: Continuation<Any?>): Any? =
        e0_2(if (config.b.all { stream -> stream.a.all { it.b in formats } }) 1 else 2)
}

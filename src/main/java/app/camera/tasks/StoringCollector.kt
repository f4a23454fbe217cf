/*
 * Writes each handed value into the target's a field, cast to g1.a_2 when caseIndex is 0 and to
 * s.o3_2 otherwise, then returns Unit.
 */
package app.camera.tasks

import kotlin.coroutines.Continuation

/** The collector of bodies 0 and 15: each value it is handed is written into [target]. */
class StoringCollector(@JvmField val caseIndex: Int, @JvmField val target: Any) : p6.h_2 {
    override fun h(value: Any?, c: Continuation<Any?>): Any? {
        if (caseIndex == 0) (target as g1.a_2).a = value else (target as s.o3_2).a = value
        return Unit
    }
}

/*
 * Builds a store holding 41, sends body 4 an update that adds one, and prints the stored value,
 * which becomes 42.
 */
package app.camera.tasks

import kotlinx.coroutines.runBlocking
import n1.d0_2
import n1.n0_2
import kotlin.coroutines.EmptyCoroutineContext

/** Runs body 4 on a store holding 41 with an update that adds one, then prints the stored value. */
fun main() {
    val store = d0_2(41)
    val update = n0_2({ (it as Int) + 1 }, store.X.h(), EmptyCoroutineContext)
    runBlocking { (CoroutineTask(store, null, 4) as suspend (Any?) -> Any?)(update) }
    println("stored: ${store.stored}")
}

// Stand-in for the shrunk provider interface (p5.a_2): hands out the value it provides.
package p5

fun interface a_2 {
    fun get(): Any?
}

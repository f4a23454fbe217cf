// Stand-in for the app's shrunk service discovery (v4): a resolved TXT record, and the known services.
package v4

import t4.c_2

class e_2(@JvmField val d: Map<String, String>)

class d(messages: Map<String, Any?>) : t4.a_2(messages) {
    @JvmField
    val services = mutableListOf<c_2>()

    fun k(name: String, type: String): c_2? = services.find { it.a == name && it.b == type }
}

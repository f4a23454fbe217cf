// Stand-in for the app's shrunk value holders (a3): they keep the values a body is built with.
package a3

class m_2(@JvmField val R: Any?, @JvmField val S: Any?, @JvmField val T: Any? = null, @JvmField val U: Any? = null)

class d(@JvmField val S: Any?)

class k_2(@JvmField val T: Any?)

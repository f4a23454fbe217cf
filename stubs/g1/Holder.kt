// Stand-in for the app's shrunk value holder (g1.a_2) that body 0's collector writes into.
package g1

class a_2 {
    @JvmField
    var a: Any? = null
}

// Stand-in for the app's shrunk holder of a remaining count (h5.s_2).
package h5

class s_2(@JvmField val S: Any?)

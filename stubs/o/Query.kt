// Stand-in for the camera library's shrunk feature-combination query (o.k_2): the session configuration asked about.
package o

class k_2(@JvmField val a: r.y_2)

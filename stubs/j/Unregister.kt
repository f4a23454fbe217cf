// Stand-in for the app's shrunk unregister action (j.s0_2): removes an availability callback from its CameraManager.
package j

import android.hardware.camera2.CameraManager

class s0_2(private val kind: Int, private val owner: Any, private val callback: CameraManager.AvailabilityCallback) : () -> Unit {
    override fun invoke() {
        val manager = if (kind == 5) (owner as s.m0_2).T else owner as CameraManager
        manager.unregisterAvailabilityCallback(callback)
    }
}

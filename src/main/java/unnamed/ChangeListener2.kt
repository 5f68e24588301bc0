/*
 * Single-method functional interface, so a lambda can serve as the callback that receives a
 * MapController.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

public fun interface ChangeListener2 {

    public fun onChanged(map: MapController)
}

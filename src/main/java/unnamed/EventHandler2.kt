/*
 * Listener contract that receives a LayoutCoordinates value through onEvent.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

interface EventHandler2 : EventListenerBase {

    fun onEvent(modifier: LayoutCoordinates)
}

package unnamed

/**
 * Single-method interface, so a lambda can be passed as the listener.
 */
public fun interface ChangeListener2 {

    public fun onChanged(map: MapController)
}

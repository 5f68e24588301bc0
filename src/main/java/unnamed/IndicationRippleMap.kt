/*
 * Keeps two maps mirrored so that a host view can be found from its indication instance, and an
 * instance from its host; bind writes both directions.
 */
package unnamed

import androidx.compose.material.ripple.a

/**
 * Two-way map between indication instances and their [RippleHostView].
 */
internal class IndicationRippleMap {

    private val hostByIndication = mutableMapOf<a, RippleHostView>()
    private val indicationByHost = mutableMapOf<RippleHostView, a>()

    fun getRippleHostView(indicationInstance: a) =
        hostByIndication[indicationInstance]

    fun getIndicationInstance(rippleHostView: RippleHostView) =
        indicationByHost[rippleHostView]

    /**
     * Looks up the host first so that its reverse entry is removed as well; an unknown instance
     * changes nothing.
     */
    fun removeIndication(indicationInstance: a) {
        hostByIndication[indicationInstance]?.let {
            indicationByHost.remove(it)
        }
        hostByIndication.remove(indicationInstance)
    }

    fun bind(indicationInstance: a, rippleHostView: RippleHostView) {
        hostByIndication[indicationInstance] = rippleHostView
        indicationByHost[rippleHostView] = indicationInstance
    }
}

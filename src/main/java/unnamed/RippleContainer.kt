package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.compose.material.ripple.a

/**
 * Container for [RippleHostView]s. It keeps up to [maxRipples] host views as children and
 * reuses them across ripples.
 *
 * The ripple assigned to each host view is tracked, so that the same host view is found again
 * for a given ripple.
 *
 * @param context the [Context] used to construct the children
 */
class RippleContainer(context: Context) : ViewGroup(context) {
    init {
        // Lets the child host views draw outside their own bounds.
        clipChildren = false
    }

    private val maxRipples: Int = 5
    private val activeRipples: MutableList<RippleHostView> = mutableListOf()
    private val availableRipples: MutableList<RippleHostView> = mutableListOf()
    private var nextIndex = 0
    private val rippleMap = IndicationRippleMap()

    init {
        // Add the first ripple to the container.
        val ripple = RippleHostView(context)
        this.addView(ripple)
        activeRipples.add(ripple)
        availableRipples.add(ripple)
        // The first host view already fills slot 0, so the next slot to create or reuse is 1.
        nextIndex = 1

        setTag(ViewIds.rippleContainerTag, true)
    }

    fun a.obtainRipple(): RippleHostView {
        // A RippleHostView is already assigned to this ripple.
        rippleMap.getRippleHostView(this)?.let {
            return it
        }

        var rippleHostView = availableRipples.removeFirstOrNull()
        if (rippleHostView == null) {
            // No host view is available, so a new one is created or an existing one is reused.

            if (nextIndex > activeRipples.lastIndex) {
                // Instantiate an additional host view and add it as a child of this view.
                rippleHostView = RippleHostView(context)
                addView(rippleHostView)
                activeRipples.add(rippleHostView)
            } else {
                // Reuse an existing RippleHostView and release it from its previous ripple.
                rippleHostView = activeRipples[nextIndex]

                // The reused view may still be bound to another ripple. That ripple is stopped and
                // unbound before the view is rebound.
                val existingInstance = rippleMap.getIndicationInstance(rippleHostView)
                if (existingInstance != null) {
                    existingInstance.n()
                    rippleMap.removeIndication(existingInstance)
                    rippleHostView.resetRipple()
                }
            }

            // With maxRipples 5, nextIndex runs 1, 2, 3, 4, then 0. New views are only added when
            // nextIndex passes lastIndex, so at most five host views exist.
            if (nextIndex < (maxRipples - 1)) {
                ++nextIndex
            } else {
                // Reset the index to cycle between ripples
                nextIndex = 0
            }
        }

        // The binding is looked up both ways: by ripple here and in releaseRipple, and by host
        // view when a view is reused.
        rippleMap.bind(this, rippleHostView)
        return rippleHostView
    }

    fun a.releaseRipple() {
        // n() runs before the lookup, so it is called even when no host view is bound.
        n()
        val rippleHostView = rippleMap.getRippleHostView(this)
        rippleHostView?.let {
            rippleHostView.resetRipple()
            rippleMap.removeIndication(this)
            availableRipples.add(rippleHostView)
        }
    }

    // Children are not positioned by this container.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The container takes no space in layout and always measures 0 by 0.
        setMeasuredDimension(0, 0)
    }
}

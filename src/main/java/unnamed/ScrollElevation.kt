package unnamed

import android.animation.AnimatorInflater
import android.view.View

/**
 * Attach scroll elevation to a view (a card, a dock) using a scroll view
 *
 * @param scrollView the view whose scroll state drives the card elevation
 */
infix fun View.attachScrollElevation(scrollView: View) {
    scrollView.animateElevationOf(this to VerticalDirection.BOTTOM)
}

/**
 * Allows a view to control the elevation of the passed views depending on its scrolling state
 *
 * @param views the views paired with the scroll direction to check
 */
fun View.animateElevationOf(vararg views: Pair<View, VerticalDirection>) {
    setOnScrollChangeListener { _, _, _, _, _ ->
        for ((view, direction) in views) {
            // Each view is selected while its scroll view can still scroll in that direction. The
            // state list animator set below reacts to that selected state.
            view.isSelected = canScrollVertically(direction.direction)
        }
    }
    // Each paired view gets its own animator instance. The direction is not needed here.
    for ((view) in views) {
        view.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context, AnimatorIds.scroll_elevation
        )
    }
}

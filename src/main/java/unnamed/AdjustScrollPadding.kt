package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Keeps the end of [scrollView]'s content clear of the [bottomBar] laid over it: once the bar is
 * measured, the scroll view's bottom padding becomes the bar's height.
 */
fun adjustScrollPadding(bottomBar: View, scrollView: ViewGroup) {
    bottomBar.post {
        scrollView.setPadding(scrollView.paddingLeft, scrollView.paddingTop, scrollView.paddingRight, bottomBar.height)
        scrollView.clipToPadding = false
    }
}

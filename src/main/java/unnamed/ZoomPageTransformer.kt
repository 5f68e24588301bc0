package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * Page transformer that can shrink the pages around the current one.
 */
internal class ZoomPageTransformer(
    isZoomEnable : Boolean = false
) : ViewPager2.PageTransformer {

    /**
     * The scale is shared by all instances, so the transformer created last sets it for every
     * pager.
     */
    companion object {
        private var zoomScale = 1f
    }

    init {
        zoomScale = if(isZoomEnable) { 0.85f } else { 1f }
    }

    override fun transformPage(view: View, position: Float) {
        val rateX = view.width
        val rateY = view.height
        // With zoom off the scale is 1, so every offset, margin and translation is 0.
        val offsetX = rateX * (1f - zoomScale) / 2f
        val offsetY = rateY * (1f - zoomScale) / 2f

        // This is the default scale for far pages; the middle branch overrides it.
        view.scaleX = zoomScale
        view.scaleY = zoomScale
        when {
            position < -1.0f -> { // [-Infinity, -1): This page is way off-screen to the left.
                view.translationX = offsetX - (offsetY / 2f)
            }
            // toInt truncates toward zero, so positions from -1 up to just below 2 land here.
            position.toInt() in -1..1 -> { // [-1, 2): truncated position within [-1, 1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = max(zoomScale, 1 - abs(position))
                // For a 1000×1000 page at factor 0.9, both margins are 50, so a page to the right
                // shifts by -25.
                val vertMargin = rateY * (1 - scaleFactor) / 2f
                val hozMargin = rateX * (1 - scaleFactor) / 2f

                // Moves the current item to the center if it's neighbor(two side) item is going smaller than current item.
                view.translationX = if (position < 0) {
                    hozMargin - vertMargin / 2f
                } else {
                    -hozMargin + vertMargin / 2f
                }

                // Scale the page down (between zoomScale and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            }
            else -> { // [2,+Infinity): This page is way off-screen to the right.
                view.translationX = -offsetX + (offsetY / 2f)
            }
        }
    }
}

package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The cards carousel: the side cards peek in from both edges, and with [scaleSideCards] they are
 * drawn smaller and dimmed the further they are from the centre.
 */
class CardCarouselPageTransformer(private val scaleSideCards: Boolean) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width * 0.2f
        if (scaleSideCards) {
            val scale = 1f - 0.15f * abs(position).coerceAtMost(1f)
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = 1f - 0.4f * abs(position).coerceAtMost(1f)
        }
    }
}

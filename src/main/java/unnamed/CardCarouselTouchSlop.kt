package unnamed

import android.content.Context
import android.view.ViewConfiguration

/** The touch slop of the cards carousel: the paging slop, so a card swipe is told from a scroll. */
fun CardCarouselTouchSlop(context: Context): Int = ViewConfiguration.get(context).scaledPagingTouchSlop

package unnamed

import android.graphics.Bitmap

/**
 * The card's picture has been fetched: the verify card screen shows it.
 */
data class CardImageState(val bitmap: Bitmap) : ContentState

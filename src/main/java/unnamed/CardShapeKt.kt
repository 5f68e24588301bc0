package unnamed

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily

/**
 * Rounds the row's card with the card radius. With a card row below (hasCard), the bottom corners
 * are squared so the two rows join, as the incur row squares its top corners.
 */
fun applyCardShape(context: Context, card: MaterialCardView, hasCard: Boolean) {
    val radius = context.resources.getDimension(R.dimen.card_corner_radius)
    val bottomRadius = if (hasCard) 0f else radius
    card.shapeAppearanceModel = card.shapeAppearanceModel.toBuilder()
        .setTopLeftCorner(CornerFamily.ROUNDED, radius)
        .setTopRightCorner(CornerFamily.ROUNDED, radius)
        .setBottomLeftCorner(CornerFamily.ROUNDED, bottomRadius)
        .setBottomRightCorner(CornerFamily.ROUNDED, bottomRadius)
        .build()
}

/*
 * Rounds a Shapeable's corners with one radius for both top corners and another for both bottom
 * corners, each read from a dimension resource.
 */
package unnamed

import android.content.Context
import androidx.annotation.DimenRes
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.Shapeable

/**
 * Set top and bottom corner radii on the shape appearance model.
 */
fun Shapeable.setCornerRadii(context: Context, @DimenRes rTopId: Int, @DimenRes rBottomId: Int) {
    val rBottom = context.resources.getDimension(rBottomId)
    val rTop = context.resources.getDimension(rTopId)
    // The model is rebuilt via toBuilder, so other shape settings, such as edge treatments, are
    // kept.
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCorner(CornerFamily.ROUNDED, rTop)
        .setTopRightCorner(CornerFamily.ROUNDED, rTop)
        .setBottomLeftCorner(CornerFamily.ROUNDED, rBottom)
        .setBottomRightCorner(CornerFamily.ROUNDED, rBottom)
        .build()
}

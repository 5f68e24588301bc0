/*
 * Draws thin dividers between RecyclerView rows: getItemOffsets reserves dividerHeight pixels
 * under each row except the one at adapter position 0, and drawDivider fills that strip below a
 * view with the paint color, inset by sideMargin on both sides.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider pour une RecyclerView
 *
 * @param sideMargin marge de chaque côté
 * @param color couleur du divider
 */
open class DividerItemDecoration(
    context: Context,
    sideMargin: Float? = null,
    @ColorInt color: Int = context.getColorCompat(ColorResIds.divider),
) : RecyclerView.ItemDecoration() {

    private val sideMargin: Float = sideMargin ?: context.resources.getDimension(DimenResIds.dividerSideMargin)

    protected val dividerHeight: Int = context.dpToPx(1)

    private val paint: Paint = Paint().apply {
        this.color = color
    }

    fun drawDivider(canvas: Canvas, view: View) {
        canvas.drawRect(
            view.rootView.left + sideMargin,
            view.bottom.toFloat(),
            view.rootView.right - sideMargin,
            view.bottom + dividerHeight.toFloat(),
            paint
        )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Position 0 gets an empty offset, so no strip is reserved under the first row; a detached
        // view reports NO_POSITION (-1) and still gets the offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.setEmpty()
        } else {
            outRect.bottom = dividerHeight
        }
    }
}

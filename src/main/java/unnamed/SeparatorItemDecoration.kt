/*
 * Draws a divider under each RecyclerView item whose next adapter item has the separator view
 * type. getItemOffsets reserves dividerHeight below such an item. onDrawOver then paints into that
 * space, first its own line and then the parent's divider. Its own line uses the divider color at
 * the given alpha and is inset by the divider margin. Both methods compare the next position with
 * itemCount, so the last item gets no divider.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider decoration that also draws a line, with a customizable alpha, under each item
 * followed by an item of view type [ViewTypes.separator].
 */
internal class SeparatorItemDecoration(
    private val context: Context,
    alpha: Float = ResourcesCompat.getFloat(context.resources, Dimens.dividerAlpha)
) : DividerItemDecoration(
    context,
    context.resources.getDimension(Dimens.dividerThickness),
    ContextColors.resolveColor(context, Attrs.dividerColor)
) {

    /**
     * Applied on both the left and right ends of the drawn line.
     */
    private val horizontalInset = context.resources.getDimension(Dimens.dividerMargin)
    private val paint2: Paint = Paint()
    /**
     * Alpha in 0..1 is scaled to 0..255 and truncated, e.g. 0.5 gives 127.
     */
    private val dividerColor = ColorUtils.setAlphaComponent(
        ContextColors.resolveColor(context, Attrs.dividerColor),
        (alpha * 255).toInt()
    )

    init {
        paint2.color = dividerColor
    }

    /**
     * The line spans the root view's width minus the inset on each side, from the child's bottom
     * down by dividerHeight.
     */
    private fun drawDivider2(canvas: Canvas, view: View) {
        canvas.drawRect(
            view.rootView.left + horizontalInset,
            view.bottom.toFloat(),
            view.rootView.right - horizontalInset,
            (view.bottom + dividerHeight).toFloat(),
            paint2
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Reserve the divider height below an item followed by a separator item
        when {
            // For the last item position + 1 equals itemCount, so with 5 items the item at
            // position 4 gets a bottom offset of 0.
            parent.adapter != null && parent.adapter!!.itemCount > position + 1 -> {
                outRect.bottom =
                    if (parent.adapter?.getItemViewType(position + 1) == ViewTypes.separator) dividerHeight else 0
            }
            else -> outRect.bottom = 0
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // Only attached children are visited, each looked up by its own adapter position.
        parent.children.forEach { child ->
            val nextIndex = parent.getChildAdapterPosition(child) + 1
            val adapter = parent.adapter
            if (adapter != null && adapter.itemCount > nextIndex) {
                if (adapter.getItemViewType(nextIndex) == ViewTypes.separator) {
                    // Both lines are drawn at the same child, so the base divider paints over the
                    // alpha line.
                    drawDivider2(canvas, child)
                    drawDivider(canvas, child)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_SPACING = 8
    }
}

/*
 * Draws a pinned section header over a RecyclerView. On each onDrawOver it takes the first
 * attached child, walks back through adapter positions to the nearest header, has the adapter
 * build that header view, and measures and lays it out, which also stores headerHeight. It then
 * finds the child under the header's bottom edge: if that child is a header, the pinned copy is
 * drawn shifted up so the next section pushes it out, otherwise it is drawn at the top.
 * getItemOffsets reserves header space above position 0 only.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

internal class StickyHeaderDecoration2(
  private val adapter: StickyHeaderAdapter
) : RecyclerView.ItemDecoration() {
  interface StickyHeaderAdapter {
    fun hasHeaders(): Boolean

    fun isHeader(itemPosition: Int): Boolean

    /**
     * This method gets called by [StickyHeaderDecoration2] to get the header View.
     *
     * @param headerPosition the position of the item in the data set for which a View is required
     * @return the header View for the specified position
     */
    fun createHeaderView(
      parent: RecyclerView,
      headerPosition: Int
    ): View
  }

  /**
   * Last measured header height, written by measureHeader and read by findHeaderViewAt; it stays 0
   * until the first header is measured.
   */
  private var headerHeight = 0

  private fun drawHeader(canvas: Canvas, header: View) {
    canvas.save()
    val leftMargin = (header.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    canvas.translate(leftMargin.toFloat(), 0f)
    header.draw(canvas)
    canvas.restore()
  }

  /**
   * The header's bottom is placed on firstChild's top: a next header at top 30 with a 48-pixel
   * header draws it from -18, partly scrolled off.
   */
  private fun drawPinnedHeader(canvas: Canvas, header: View, firstChild: View) {
    canvas.save()
    val leftMargin = (header.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    canvas.translate(
      leftMargin.toFloat(),
      (firstChild.top - header.height).toFloat()
    )
    header.draw(canvas)
    canvas.restore()
  }

  private fun measureHeader(parent: ViewGroup, header: View) {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
    // Height is unspecified so the header takes the height it asks for, bounded only by its own
    // layout params.
    val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

    // The header's margins are taken off the parent's spec, the padding is passed separately.
    val childWidth = ViewGroup.getChildMeasureSpec(
      widthSpec - (((header.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
        ((header.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)),
      parent.paddingLeft + parent.paddingRight,
      header.layoutParams.width
    )
    // Subtracting margins from the packed spec lowers only its size part while that size covers
    // them: a 1080-pixel width with margins 16 and 16 becomes 1048.
    val childHeight = ViewGroup.getChildMeasureSpec(
      heightSpec - (((header.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
        ((header.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)),
      parent.paddingTop + parent.paddingBottom,
      header.layoutParams.height
    )

    header.measure(childWidth, childHeight)
    headerHeight = header.measuredHeight
    // Laid out at (0, 0), so header.bottom equals its measured height, which onDrawOver uses as
    // the contact point.
    header.layout(0, 0, header.measuredWidth, headerHeight)
  }

  /**
   * Returns the first child whose vertical span holds contactPoint, or null when none does.
   */
  private fun findHeaderViewAt(parent: RecyclerView, contactPoint: Int, currentHeaderPos: Int): View? {
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)

      val translationY = if (currentHeaderPos != i &&
        parent.getChildAdapterPosition(child) != RecyclerView.NO_POSITION &&
        adapter.isHeader(parent.getChildAdapterPosition(child))
      ) {
        // Header children are treated as headerHeight tall: a 40-pixel header child at top 100
        // with headerHeight 48 gets bottom 148 instead of 140.
        headerHeight - child.height
      } else {
        0
      }
      // Children at or above the top edge keep their real bottom.
      val childBottom = if (child.top > 0) child.bottom + translationY else child.bottom
      if (childBottom > contactPoint && child.top <= contactPoint) {
        return child
      }
    }
    return null
  }

  private fun findHeaderPosition(itemPosition: Int): Int? {
    // Scans from itemPosition down to 0; null when no header precedes it, and then nothing is
    // drawn.
    for (i in itemPosition downTo 0) {
      if (adapter.isHeader(i)) {
        return i
      }
    }
    return null
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    parent.adapter ?: return
    val itemPosition = parent.getChildAdapterPosition(view)
    // Only the child at adapter position 0 gets an offset, and only when the adapter reports
    // headers.
    if (!this.adapter.hasHeaders() || itemPosition != 0) return

    outRect.set(
      0,
      view.resources.getDimensionPixelOffset(DimenRes.sticky_header_height),
      0,
      0
    )
  }

  override fun onDrawOver(
    canvas: Canvas,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.onDrawOver(canvas, parent, state)

    // The first attached child is used to find the header of the current section.
    val firstChild = parent.getChildAt(0) ?: return
    val firstChildPosition = parent.getChildAdapterPosition(firstChild)
    // A child without an adapter position, such as one being removed, skips this frame.
    if (firstChildPosition == RecyclerView.NO_POSITION) return
    val headerPos = findHeaderPosition(firstChildPosition) ?: return
    // Get and measure the header view for the current position
    val currentHeader = adapter.createHeaderView(parent, headerPos)
    measureHeader(parent, currentHeader)
    val currentHeaderBottom = currentHeader.bottom
    val firstChildAfterHeader = findHeaderViewAt(parent, currentHeaderBottom, headerPos)
    if (firstChildAfterHeader != null && adapter.isHeader(
        parent.getChildAdapterPosition(firstChildAfterHeader)
      )
    ) {
      drawPinnedHeader(canvas, currentHeader, firstChildAfterHeader)
    } else {
      drawHeader(canvas, currentHeader)
    }
  }
}

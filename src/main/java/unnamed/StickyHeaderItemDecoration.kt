package unnamed

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of the list drawn over it: the last sticky row at or
 * above the first visible row is drawn at the top, pushed up by the next sticky row as it arrives.
 */
class StickyHeaderItemDecoration(private val adapter: StickyHeaders) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val headerPosition = (topPosition downTo 0).firstOrNull { adapter.isSticky(it) } ?: return

        val header = adapter.createHeaderView(parent, headerPosition)
        measure(header, parent)
        // The next sticky row pushes the drawn header up once it reaches the header's bottom.
        val nextHeader = (1 until parent.childCount).asSequence()
            .map { parent.getChildAt(it) }
            .firstOrNull { child ->
                val position = parent.getChildAdapterPosition(child)
                position != RecyclerView.NO_POSITION && position > headerPosition && adapter.isSticky(position)
            }
        val offset = nextHeader?.let { minOf(0, it.top - header.height) } ?: 0

        canvas.save()
        canvas.translate(0f, offset.toFloat())
        header.draw(canvas)
        canvas.restore()
    }

    private fun measure(view: View, parent: RecyclerView) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}

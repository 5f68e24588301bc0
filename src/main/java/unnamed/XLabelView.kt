package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The row of x-axis labels under a chart: one centred label per shown position, all of the same
 * width. At most xLabelCount() labels show, picked evenly from the positions.
 */
class XLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var formatXLabel: (Float) -> String = { it.toString() }
    var xLabelCount: () -> Int = { Int.MAX_VALUE }

    init {
        orientation = HORIZONTAL
    }

    fun setLabels(positions: List<Float>) {
        removeAllViews()
        val count = minOf(xLabelCount(), positions.size)
        if (count <= 0) return
        val step = positions.size.toFloat() / count
        for (i in 0 until count) {
            addView(TextView(context).apply {
                text = formatXLabel(positions[(i * step).toInt()])
                gravity = Gravity.CENTER
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            })
        }
    }
}

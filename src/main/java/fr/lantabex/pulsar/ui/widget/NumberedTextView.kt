/*
 * A horizontal row of number, description and detail texts. init inflates the layout and reads the
 * three texts and an optional single-line flag from XML; the setters replace the texts later, and
 * their int overloads take string resources.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StyleableIds

class NumberedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val number: TextView
    private val description: TextView
    private val detail: TextView

    init {
        orientation = HORIZONTAL

        View.inflate(context, LayoutIds.numberedTextView, this)
        number = findViewById(ResourceIds.number)
        description = findViewById(ResourceIds.description)
        detail = findViewById(ResourceIds.detail)

        context.obtainStyledAttributes(attrs, StyleableIds.numberedTextViewAttrs, defStyleAttr, 0).run {
            if (getBoolean(StyleableIds.numberedTextViewSingleLine, false)) {
                // With the flag set, only the description is cut to one line ending in an
                // ellipsis.
                ellipsizeSingleLine(ResourceIds.description)
            }

            number.text = getString(StyleableIds.numberedTextViewNumber)
            description.text = getString(StyleableIds.numberedTextViewDescription)
            // Assigned directly rather than through setDetail, so an empty or missing detail keeps
            // the visibility the layout gives it.
            detail.text = getString(StyleableIds.numberedTextViewDetail)

            recycle()
        }
    }

    private fun ellipsizeSingleLine(id: Int) {
        findViewById<TextView>(id).run {
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
        }
    }

    /**
     * The number is shown as its decimal string, e.g. 3 is shown as 3.
     */
    fun setNumber(number: Int) {
        this.number.text = number.toString()
    }

    fun setDescription(description: CharSequence) {
        this.description.text = description
    }

    fun setDescription(resId: Int) {
        setDescription(context.getString(resId))
    }

    fun setDetail(detail: CharSequence) {
        this.detail.run {
            text = detail
            // An empty detail hides the view with GONE so it takes no space; any non-empty text
            // shows it again.
            visibility = if (detail.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun setDetail(resId: Int) {
        setDetail(context.getString(resId))
    }
}

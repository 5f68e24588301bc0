/*
 * A row with title, explanation and value texts inflated into a FrameLayout; XML attributes fill
 * any of them at creation, and the setters change text, color or visibility afterwards.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StyleableIds
import unnamed.getColorFromAttr

class ItemTitleWithValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val title: TextView
    private val explanation: TextView
    private val value: TextView

    init {
        View.inflate(context, LayoutIds.itemTitleWithValue, this)

        title = findViewById(ResourceIds.title)
        explanation = findViewById(ResourceIds.explanation)
        value = findViewById(ResourceIds.value)

        context.obtainStyledAttributes(attrs, StyleableIds.itemTitleWithValueAttrs, defStyleAttr, 0).run {
            // Only attributes that are present are applied, so an omitted one leaves that view's
            // text and visibility as the layout defines them.
            getString(StyleableIds.itemTitleWithValueTitle)?.let { setTitle(it) }
            getString(StyleableIds.itemTitleWithValueValue)?.let { setValue(it) }
            getString(StyleableIds.itemTitleWithValueExplanation)?.let { setExplanation(it) }

            recycle()
        }
    }

    fun hideExplanation() {
        explanation.visibility = View.GONE
    }

    fun hideValue() {
        value.visibility = View.GONE
    }

    /**
     * Each setter also forces its view visible, so calling it after hideExplanation or hideValue
     * shows the view again.
     */
    fun setExplanation(text: String) {
        explanation.text = text
        explanation.visibility = View.VISIBLE
    }

    fun setTitle(text: String) {
        title.text = text
        title.visibility = View.VISIBLE
    }

    fun setValue(text: String) {
        value.text = text
        value.visibility = View.VISIBLE
    }

    /**
     * The argument is a theme attribute passed to getColorFromAttr, not a color value or color
     * resource.
     */
    fun setExplanationColor(colorAttr: Int) {
        context.getColorFromAttr(colorAttr).let {
            explanation.setTextColor(it)
        }
    }

    fun setValueColor(colorAttr: Int) {
        context.getColorFromAttr(colorAttr).let {
            value.setTextColor(it)
        }
    }
}

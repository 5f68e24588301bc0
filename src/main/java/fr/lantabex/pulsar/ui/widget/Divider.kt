/*
 * A plain view filled with the theme's divider colour and forced to 1 dp tall whenever layout
 * parameters are assigned.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import unnamed.ContextColors
import unnamed.dpToPx

class Divider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    init {
        setBackgroundColor(ContextColors.getColorFromAttr(context, R.attr.divider))
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Overrides any height set in XML or code. Null params are passed through unchanged.
        params?.height = context.dpToPx(1)
        super.setLayoutParams(params)
    }
}

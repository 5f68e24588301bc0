/*
 * A MaterialButton that picks its colors from its XML style at creation and can switch into a
 * loading state. init colors it for the primary or secondary style and puts the icon at the start
 * of the text. showProgress later swaps in a progress drawable built once for each button.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import unnamed.ColorRes
import unnamed.ProgressButtonStyles
import unnamed.createProgressDrawable
import unnamed.getColorCompat
import unnamed.getColorFromAttr

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = ColorRes.ProgressButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    private val progressDrawable: Drawable = context.createProgressDrawable()

    init {
        applyStyleColors(attrs)
        setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START)
    }

    // Only the primary (or unset) and secondary styles are supported
    private fun applyStyleColors(attrs: AttributeSet?) {
        // styleAttribute is the XML style= resource, or 0 when none is given. With null attrs the
        // value is treated as 0, so the primary colors apply.
        val style = attrs?.styleAttribute ?: 0
        // A missing style counts as primary, so a button declared without style= gets the accent
        // background and the primary icon tint.
        val isPrimary = (style == 0 || style == ProgressButtonStyles.Primary)

        if (isPrimary) {
            setIconTint(ColorStateList.valueOf(context.getColorFromAttr(ColorRes.primaryIconTint)))
            setBackgroundColor(context.getColorFromAttr(ColorRes.accent))
        } else if (style == ProgressButtonStyles.Secondary) {
            setIconTint(ColorStateList.valueOf(context.getColorFromAttr(ColorRes.accent)))
            setBackgroundColor(context.getColorCompat(android.R.color.transparent))
            setStrokeColor(ColorStateList.valueOf(context.getColorFromAttr(ColorRes.accent)))
        } else {
            throw IllegalStateException("Style must be Primary or Secondary")
        }
    }

    /**
     * Disabling the button blocks repeat clicks while loading, and clearing the text leaves the
     * spinner as its only content; the spinner starts only if the drawable is Animatable.
     */
    fun showProgress() {
        icon = progressDrawable
        isEnabled = false
        text = ""
        (progressDrawable as? Animatable)?.start()
    }
}

/*
 * A compound info box: init inflates its layout into the ConstraintLayout, binds the icon, title,
 * text and action views, then applies title, text, text visibility and style from XML attributes.
 * Callers may later change title, text or style and attach an action. setStyle sends every style
 * through setStyleColor, which sets background, icon, tint and both text colors together, so one
 * style never mixes with another.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ColorRes
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StyleableIds
import unnamed.getColorFromAttr
import unnamed.setImageTint

class InfoBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class Style {
        PRIMARY, SECONDARY, WARNING, ERROR
    }

    private val icon: ImageView
    private val title: TextView
    private val text: TextView
    val action: Button

    init {
        // Inflation must come first, since findViewById only finds the children once the layout is
        // attached to this view.
        View.inflate(context, LayoutIds.infoBox, this)

        icon = findViewById(ResourceIds.infoBoxIcon)
        title = findViewById(ResourceIds.infoBoxTitle)
        text = findViewById(ResourceIds.infoBoxText)
        action = findViewById(ResourceIds.infoBoxAction)

        // The typed array is held until the end of init and recycled there; no attribute may be
        // read from it after recycle.
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.infoBoxAttrs, defStyleAttr, 0)

        setTitle(ta.getString(StyleableIds.infoBoxTitleText))
        setText(ta.getString(StyleableIds.infoBoxText))

        val textVisibility =
            ta.getBoolean(StyleableIds.infoBoxTextVisible, true)
        setTextVisibility(textVisibility)

        // A negative value means no style was set in XML
        val styleValue = ta.getInt(StyleableIds.infoBoxStyle, -1)
        // The XML value is taken as an enum ordinal in 0..3, e.g. 2 selects WARNING; the negative
        // default falls back to PRIMARY.
        val style = if (styleValue >= 0) Style.values()[styleValue] else Style.PRIMARY
        setStyle(style)

        ta.recycle()
    }

    fun setTitle(title: CharSequence?) {
        this.title.text = title
    }

    fun setText(text: CharSequence?) {
        this.text.text = text
    }

    private fun setTextVisibility(isVisible: Boolean) {
        text.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setStyle(style: Style) {
        when (style) {
            Style.PRIMARY -> {
                setStyleColor(
                    DrawableIds.primaryBackground,
                    context.getColorFromAttr(android.R.attr.textColorPrimary),
                    DrawableIds.primaryIcon,
                    context.getColorFromAttr(ColorRes.primary)
                )
            }
            // SECONDARY reuses the primary icon but tints it, and colors the text, with the
            // theme's secondary text color.
            Style.SECONDARY -> {
                setStyleColor(
                    DrawableIds.secondaryBackground,
                    context.getColorFromAttr(android.R.attr.textColorSecondary),
                    DrawableIds.primaryIcon,
                    context.getColorFromAttr(android.R.attr.textColorSecondary)
                )
            }
            Style.WARNING -> {
                setStyleColor(
                    DrawableIds.warningBackground,
                    context.getColorFromAttr(ColorRes.warning),
                    DrawableIds.warningIcon,
                    context.getColorFromAttr(ColorRes.warning)
                )
            }
            Style.ERROR -> {
                setStyleColor(
                    DrawableIds.errorBackground,
                    context.getColorFromAttr(ColorRes.error),
                    DrawableIds.errorIcon,
                    context.getColorFromAttr(ColorRes.error)
                )
            }
        }
    }

    /**
     * Background and icon are drawable ids, while textColor and tintColor are resolved color
     * values. Title and text always get the same color.
     */
    private fun setStyleColor(backgroundId: Int, textColor: Int, iconId: Int, tintColor: Int) {
        setBackgroundResource(backgroundId)
        icon.setImageResource(iconId)
        icon.setImageTint(tintColor)
        title.setTextColor(textColor)
        text.setTextColor(textColor)
    }

    /**
     * The button is made visible only here, and each call replaces both the label and the click
     * listener wrapping callback.
     */
    fun setAction(action: CharSequence, callback: () -> Unit) {
        this.action.run {
            text = action
            setOnClickListener { callback() }
            visibility = View.VISIBLE
        }
    }
}

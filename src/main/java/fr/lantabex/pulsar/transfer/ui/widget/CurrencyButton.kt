/*
 * Row widget that inflates a currency layout and lets callers set the currency text and image and
 * show or hide a right-hand icon. It reads no XML attributes, so the layout file alone decides
 * what shows until a setter runs.
 */
package fr.lantabex.pulsar.transfer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.HomeIds
import unnamed.HomeLayouts

class CurrencyButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    // Inflation must come before the findViewById fields below, which run in declaration order.
    init {
        inflate(context, HomeLayouts.currency_button, this)
    }

    private val currency: TextView = findViewById(HomeIds.currency)
    private val currencyImage: ImageView = findViewById(HomeIds.currencyImage)
    private val iconRight: ImageView = findViewById(HomeIds.iconRight)

    fun hideIconRight() {
        iconRight.visibility = View.GONE
    }

    fun showIconRight() {
        iconRight.visibility = View.VISIBLE
    }

    fun setCurrency(text: String) {
        this.currency.text = text
    }

    fun setCurrencyImage(@DrawableRes currencyImage: Int) {
        this.currencyImage.setImageResource(currencyImage)
    }
}

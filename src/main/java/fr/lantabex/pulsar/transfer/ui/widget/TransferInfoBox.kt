/*
 * Box with an image, a title and an information text, filled from XML attributes at construction
 * and later through public setters. Title and information stay hidden unless given a non-empty
 * attribute or set with setTitle or setInformation, which also show them. setImage does more than
 * the constructor: besides the image, it sets a minimum size, clears the background and shows the
 * view.
 */
package fr.lantabex.pulsar.transfer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ColorResources
import unnamed.Dimens
import unnamed.HomeIds
import unnamed.HomeLayouts
import unnamed.Styleables
import unnamed.dimenResToPixelSize
import unnamed.getColorCompat

class TransferInfoBox
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    // Must stay above the fields so findViewById finds the inflated views.
    init {
        View.inflate(context, HomeLayouts.transfer_info_box, this)
    }

    private val infoBoxImage: ImageView = findViewById(HomeIds.infoBoxImage)
    private val titleText: TextView = findViewById(HomeIds.infoBoxTitle)
    private val infoText: TextView = findViewById(HomeIds.infoBoxInformation)

    private fun hideTitle() {
        titleText.visibility = View.GONE
    }

    private fun hideInformation() {
        infoText.visibility = View.GONE
    }

    // Shows the title even for null or empty text, unlike the constructor, which hides it in that
    // case.
    fun setTitle(title: CharSequence?) {
        titleText.text = title
        titleText.visibility = View.VISIBLE
    }

    fun setInformation(information: CharSequence?) {
        infoText.text = information
        infoText.visibility = View.VISIBLE
    }

    fun setImage(image: Int) {
        infoBoxImage.setImageResource(image)
        // Minimum width and height come from the same dimension, so the image is at least a square
        // of that size.
        infoBoxImage.minimumWidth = infoBoxImage.context.dimenResToPixelSize(Dimens.info_box_image_size)
        infoBoxImage.minimumHeight = infoBoxImage.context.dimenResToPixelSize(Dimens.info_box_image_size)
        infoBoxImage.background = null
        infoBoxImage.visibility = View.VISIBLE
    }

    // Runs after the fields are bound, because declaration order decides this, not the functions
    // placed above.
    init {
        val attributeArray = context.obtainStyledAttributes(attrs, Styleables.TransferInfoBox, 0, 0)

        if (attributeArray.hasValue(Styleables.TransferInfoBox_titleInfoBox)) {
            if (!attributeArray.getString(Styleables.TransferInfoBox_titleInfoBox).isNullOrEmpty()) {
                setTitle(attributeArray.getString(Styleables.TransferInfoBox_titleInfoBox))
            } else {
                hideTitle()
            }
        } else {
            hideTitle()
        }
        if (attributeArray.hasValue(Styleables.TransferInfoBox_informationInfoBox)) {
            if (!attributeArray.getString(Styleables.TransferInfoBox_informationInfoBox).isNullOrEmpty()) {
                setInformation(attributeArray.getString(Styleables.TransferInfoBox_informationInfoBox))
            } else {
                hideInformation()
            }
        } else {
            hideInformation()
        }
        // Unlike setImage, this leaves the minimum size, background and visibility as the layout
        // defines them.
        val image = attributeArray.getResourceId(Styleables.TransferInfoBox_imageInfoBox, 0)
        if (image != 0) {
            infoBoxImage.setImageResource(image)
        }
        // With no tint attribute, the image keeps its own colors.
        if (attributeArray.hasValue(Styleables.TransferInfoBox_tintInfoBox)) {
            infoBoxImage.setColorFilter(attributeArray.getColor(Styleables.TransferInfoBox_tintInfoBox, context.getColorCompat(ColorResources.info_box_tint)))
        }
        attributeArray.recycle()
    }
}

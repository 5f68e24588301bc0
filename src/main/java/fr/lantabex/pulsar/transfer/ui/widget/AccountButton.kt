/*
 * Card widget that inflates an account layout into itself and fills a nested
 * TransferAccountLayout, a title, an error line and two icons from XML attributes in its
 * constructor. Afterwards callers change it through setters that mostly forward to the nested
 * layout. Each setter also makes the view it touches visible, so a part hidden by a missing
 * attribute can still appear later. The account id and user name are read back from the nested
 * layout's text views.
 */
package fr.lantabex.pulsar.transfer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.google.android.material.card.MaterialCardView
import unnamed.ColorIds
import unnamed.HomeIds
import unnamed.HomeLayouts
import unnamed.Styleables
import unnamed.getColorCompat

/**
 * Card button showing an account's details
 */
class AccountButton
/**
 * JvmOverloads generates the one-, two- and three-argument constructors used to inflate the view
 * from XML. The three-argument default style is also passed to obtainStyledAttributes below.
 */
@JvmOverloads
constructor (context: Context, attrs: AttributeSet? = null, defStyle: Int = ColorIds.accountButtonStyle) : MaterialCardView(context, attrs, defStyle) {

    // This block must stay above the property declarations: Kotlin runs initializers in order, and
    // findViewById would return null for the non-null fields below if the layout were not inflated
    // yet.
    init {
        inflate(context, HomeLayouts.account_button, this)
    }

    val accountDetail: TransferAccountLayout = findViewById(HomeIds.accountDetail)
    private val errorText: TextView = findViewById(HomeIds.error_button_card_view)
    private val leftIcon: ImageView = findViewById(HomeIds.ic_button_card_view_left)
    private val titleLayout: Group = findViewById(HomeIds.titleLayout)
    private val titleText: TextView = findViewById(HomeIds.title_button_card_view)
    private val titleImage: ImageView = findViewById(HomeIds.title_image_button_card_view)

    fun getAccountId(): String = accountDetail.accountId.text.toString()
    fun getUserName(): String = accountDetail.userName.text.toString()

    // Runs after every field is bound. Title and error are hidden when their attribute is absent,
    // but user name, bank name and id are left untouched; setting any of those three also makes
    // the nested layout visible.
    init {
        val attributeArray = context.obtainStyledAttributes(attrs, Styleables.AccountButton, defStyle, 0)

        // Title
        if (attributeArray.getString(Styleables.AccountButton_title) != null) {
            titleText.text = attributeArray.getString(Styleables.AccountButton_title)
            titleText.visibility = View.VISIBLE
        } else {
            titleText.visibility = View.GONE
        }

        if (attributeArray.getString(Styleables.AccountButton_userName) != null) {
            accountDetail.setUserName(attributeArray.getString(Styleables.AccountButton_userName) ?: "")
        }

        if (attributeArray.getString(Styleables.AccountButton_bankName) != null) {
            setBankName(attributeArray.getString(Styleables.AccountButton_bankName) ?: "")
        }

        if (attributeArray.getString(Styleables.AccountButton_accountId) != null) {
            accountDetail.setId(attributeArray.getString(Styleables.AccountButton_accountId) ?: "")
        }

        // Hide error text if no error string
        if (attributeArray.getString(Styleables.AccountButton_error) != null) {
            errorText.visibility = View.VISIBLE
            errorText.text = attributeArray.getString(Styleables.AccountButton_error)
        } else {
            errorText.visibility = View.GONE
        }

        // set color filter for the left icon
        if (attributeArray.getString(Styleables.AccountButton_iconTint) != null) {
            // The tint is applied only when the attribute holds a value; without it the icon keeps
            // its own colors.
            leftIcon.setColorFilter(
                    attributeArray.getColor(
                            Styleables.AccountButton_iconTint, context.getColorCompat(ColorIds.accountButtonIconColor)))
        }

        // set image to the icon
        val icon = attributeArray.getResourceId(Styleables.AccountButton_icon, 0)
        // A resource id of 0 means the attribute is unset, so the image from the layout file is
        // kept.
        if (icon > 0) {
            leftIcon.setImageResource(icon)
        }

        // set image to the title icon
        val titleIcon = attributeArray.getResourceId(Styleables.AccountButton_titleIcon, 0)
        if (titleIcon > 0) {
            titleImage.setImageResource(titleIcon)
        }

        // The TypedArray goes back to the shared pool here and must not be read afterwards.
        attributeArray.recycle()
    }

    fun setIsPro(isPro: Boolean) {
        accountDetail.setIsPro(isPro)
    }

    // Hiding the Group hides every view it references in the inflated layout, not only the title
    // text.
    fun hideTitleLayout() {
        titleLayout.visibility = View.GONE
    }

    fun hideError() {
        errorText.visibility = View.GONE
    }

    fun setBankName(text: String) {
        accountDetail.setBankName(text)
        accountDetail.bankName.visibility = View.VISIBLE
        accountDetail.visibility = View.VISIBLE
    }

    fun setError(message: String) {
        this.errorText.visibility = View.VISIBLE
        this.errorText.text = message
    }

    fun setTitle(text: String) {
        this.titleText.visibility = View.VISIBLE
        this.titleText.text = text
    }
}

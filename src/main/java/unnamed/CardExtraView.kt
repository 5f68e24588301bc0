package unnamed

import androidx.annotation.StringRes

/**
 * The card benefits / insurances screen, as its presenter drives it.
 */
interface CardExtraView : PresenterHolder<CardExtraPresenterContract> {

    fun displayTitle(@StringRes titleId: Int)

    fun displayInsuranceWebView(url: String)

    fun displayError(tagError: String)

    fun displayInsurance(insurance: InsuranceCategoryGroup)
}

package unnamed

import androidx.annotation.StringRes

/**
 * The request detail screen, as its presenter drives it.
 */
interface MyRequestDetailView : GenericMessageDisplay {
    fun showMyRequests(myRequestTitle: Message?, myRequest: List<BaseItem<SealedBase>>)
    fun openSimulations()
    fun showBroomWagon(@StringRes titleRes: Int)
    fun openMyRequest(myRequestId: String)
    fun openWebView(url: String)
    fun showSuccess()
    fun showErrorMessage()
    fun showLoading()
    fun hideLoading()
    fun trackSubscriptionTag(tagKey: String, productFamilyLabel: Message, @StringRes mentionTypeOne: Int)
    fun trackCustomFamilyType(tagKey: String, customFamilyTypeValue: Message)
    fun showRedirectionError()
}

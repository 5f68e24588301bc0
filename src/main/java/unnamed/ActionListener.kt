package unnamed

import unnamed.PromoItem.PromoNews

/**
 * Each callback reports one user action; the holder is typed to DetailsView2.
 */
interface ActionListener : PresenterHolder<DetailsView2>
{
    fun onLinkClicked(linkUrl: String)
    fun onCancel()
    fun onItemSelected(desire: PromoNews, action: String)
    fun onRefresh()
    fun onFormSubmitted(firstValue: String, secondValue: String, name: String)
    fun onDismiss()
    fun onItemChanged(desire: PromoNews, value: String)
}

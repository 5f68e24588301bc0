/*
 * Declares callbacks to show an empty state or one InsuranceItemEntry, and to handle retry, back
 * and close.
 */
package unnamed

interface DetailView2 : BaseView<AccountOperationView> {
    fun showEmpty()
    fun showDetails(item: InsuranceItemEntry)
    fun onRetry()
    fun onBack()
    fun onClose()
}

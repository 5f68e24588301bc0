/*
 * Screen callbacks for an out-of-band validation: titles, error, empty state or dismissal.
 */
package unnamed

interface OutbandValidationView : BaseView<OperationView2> {
    fun showValidation(title: String?, subTitle: String?)
    fun showError()
    fun dismiss()
    fun showEmptyState()
}

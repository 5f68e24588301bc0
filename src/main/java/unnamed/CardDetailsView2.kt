/*
 * View contract that shows card details, a phone number and a code.
 */
package unnamed

interface CardDetailsView2 : ViewPresenter<ContactBlueMailView> {

    fun showDetails(displayNumber: String, cardDisplayNumber8: String, displayTitle: String)

    fun showPhone(cardPhone: String)

    fun showCode(safeCode: String)
}

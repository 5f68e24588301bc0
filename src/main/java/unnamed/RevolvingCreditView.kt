/*
 * Screen contract for a revolving credit summary, extending SummaryView with calls for labels,
 * account info, frequency, steps, toggles, messages, progress, empty and retry states, icons,
 * amounts and details. Only displayRevolvingCreditMainInformation has a default argument: callers
 * that omit titleRes pass ResourceStrings.revolving_credit_title.
 */
package unnamed

import fr.lantabex.pulsar.transfer.ui.common.summary.SummaryView

interface RevolvingCreditView : SummaryView<ScreenContract3> {

    fun showLabel(labelRes: Int, value: String)

    fun showAccountInfo(accountInfo: String, value: String)

    fun showFrequency(frequency: Int, periodicity: Int?)

    fun showStep(level: Int)

    fun showToggle(description: String, value: Boolean)

    fun showMessage(message: String)

    fun showProgress()

    fun hideProgress()

    fun showEmptyState()

    fun showRetry()

    fun showIcon(iconRes: Int)

    fun showDelay(frequency: Int)

    fun displayRevolvingCreditMainInformation(
        titleRes: Int = ResourceStrings.revolving_credit_title,
        iconRes: Int, headingTitle: String,
        headingValueRes: Int,
        headingValueAmount: Message,
        headingValueCurrency: String,
        headingAmount: Message)

    fun showAmount(amount: Message)

    fun showDetails(title: String, details: String?)
}

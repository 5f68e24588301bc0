/*
 * Declares the screen operations the insurance context presenter can call: showing loading or an
 * error, closing with a result, and opening either web view.
 */
package fr.lantabex.pulsar.insurancesblue.ui.context

import unnamed.InsuranceContextView
import unnamed.Message
import unnamed.PresenterHolder

interface InsurancesBlueContextView : PresenterHolder<InsuranceContextView> {

    fun showLoading()

    fun showError(message: Message)

    fun close(isSigning: Boolean, endFormMessage: String)

    fun openWebView(url: String, postParams: Map<String, String>)

    fun goToPegaWebView(contextId: String, agencyCode: String = "")

}

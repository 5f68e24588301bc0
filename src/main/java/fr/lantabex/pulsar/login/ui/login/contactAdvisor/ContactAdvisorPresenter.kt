/*
 * Fetches contact info once per refreshHistory and routes the result to the view after showing
 * loading.
 */
package fr.lantabex.pulsar.login.ui.login.contactAdvisor

import unnamed.BasePresenter
import unnamed.ContactAdvisorView
import unnamed.ContactAdvisorRepository
import unnamed.SchedulerProvider
import unnamed.TransferHistoryView2

internal class ContactAdvisorPresenter(
    scheduler: SchedulerProvider,
    private val repository: ContactAdvisorRepository
) : BasePresenter<ContactAdvisorView>(scheduler), TransferHistoryView2 {

    override fun refreshHistory() {
        view.showLoading()
        repository.fetchContactInfo().subscribeSingle(
            onSuccess = {
                when {
                    // A null or empty phone counts as an error, so showDialog always gets a
                    // non-empty phone while the legal mention may still be null.
                    it.phone.isNullOrEmpty() -> view.showError()
                    else -> view.showDialog(it.phone, it.legalMention)
                }
            },
            onError = {
                // show default content
                view.showError()
            }
        )
    }
}

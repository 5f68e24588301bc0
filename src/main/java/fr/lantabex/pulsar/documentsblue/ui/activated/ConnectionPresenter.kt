package fr.lantabex.pulsar.documentsblue.ui.activated

import unnamed.BasePresenter
import unnamed.ConfirmationView3
import unnamed.DocumentsBlueActivatedView
import unnamed.SchedulerProvider

/** The digital documents "activated" screen: shows the address the documents go to; close dismisses it. */
class ConnectionPresenter(scheduler: SchedulerProvider) : BasePresenter<DocumentsBlueActivatedView>(scheduler), ConfirmationView3 {

    override fun showMessage(message: String) = view.showMessage(message)

    override fun close() = view.dismiss()
}

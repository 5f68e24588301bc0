package fr.lantabex.pulsar.accounts.ui.customtabs.creation

import unnamed.Message
import unnamed.CustomTabCreationView
import unnamed.PresenterHolder

interface CreationView : PresenterHolder<CustomTabCreationView> {
    /**
     * isDeletion is false unless set: the result is that of a creation or an edition.
     */
    fun showOperationResult(isSuccess: Boolean, isDeletion: Boolean = false)
    fun showProgress(isLoading: Boolean)
    fun showMessage(message: Message)

    fun setSubmitEnabled(enable: Boolean)
}

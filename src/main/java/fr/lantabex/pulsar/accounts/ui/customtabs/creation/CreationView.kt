package fr.lantabex.pulsar.accounts.ui.customtabs.creation

import unnamed.Message
import unnamed.CustomTabCreationView
import unnamed.PresenterHolder

interface CreationView : PresenterHolder<CustomTabCreationView> {
    /**
     * closeView is false unless set, so the view stays open after the result.
     */
    fun showOperationResult(success: Boolean, closeView: Boolean = false)
    fun showProgress(isLoading: Boolean)
    fun showMessage(message: Message)

    fun setSubmitEnabled(enable: Boolean)
}

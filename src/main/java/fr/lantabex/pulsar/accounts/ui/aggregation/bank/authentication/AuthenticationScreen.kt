/*
 * View contract driven by the bank-authentication presenter: it renders form fields, messages,
 * account lists and step numbers, and ends the flow by closing, dismissing or navigating back.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication

import unnamed.BankAuthenticationPresenter
import unnamed.FormField
import unnamed.Message
import unnamed.PresenterHolder

interface AuthenticationScreen : PresenterHolder<BankAuthenticationPresenter> {
    fun showDecoupledSuccess(realmUserId: Int)
    fun navigateBack()
    /**
     * hasErrorButton is false when callers omit it.
     */
    fun displayAuthenticationScreen(fields: List<FormField>, hasErrorButton: Boolean = false)
    fun showMessage(message: String, isError: Boolean)
    /**
     * showError and dismiss are redeclared from PresenterHolder.
     */
    override fun showError()
    fun showSuccess()
    fun showAccounts(accountsMessage: Message, fields: List<FormField>)
    fun showStep(step: Int)
    fun close(refreshAccounts: Boolean = false)
    override fun dismiss()
    fun refreshAccounts()
    fun hideLoading()
}

package fr.lantabex.pulsar.login.ui.home.main

import unnamed.BaseView

interface HomeContract : BaseView<HomeView> {

    fun showStep(step: Int)

    fun isAuthenticating(): Boolean

    fun showMessage(title: String, message: String?)

    fun hideProgress()

    fun showLoading()

    fun updateUserList(refresh: Boolean = true)

    fun init(forceLoad: Boolean)

    /**
     * Both credentials default to null, so authentication can start without supplying them.
     */
    fun startAuthentication(userId: String? = null, password: String? = null)

    fun reset()

    fun isUserListEmpty(): Boolean

    fun hideKeyboard()
}

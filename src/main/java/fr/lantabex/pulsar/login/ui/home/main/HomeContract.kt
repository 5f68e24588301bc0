/*
 * Declares what the home screen's presenter offers its view: loading and reset, the saved-user
 * carousel (selection, removal and opening login details), the quick balance toggle, and feature
 * checks. It is typed on HomeView, which itself holds a HomeContract, so each side reaches the
 * other through these interfaces.
 */
package fr.lantabex.pulsar.login.ui.home.main

import unnamed.BaseView

interface HomeContract : BaseView<HomeView> {

    fun showMessage(title: String, message: String?)

    fun hideProgress()

    fun showLoading()

    fun refreshCarousel(isPreview: Boolean = true)

    fun init(forceLoad: Boolean)

    /**
     * Both default to null, so authentication can start for a new user.
     */
    fun openUserDetails(clientHash: String? = null, login: String? = null)

    fun reset()

    fun isUserListEmpty(): Boolean

    fun onUserSelected(position: Int)

    fun onUserRemoved(userId: String, clientHash: String?)

    fun onQuickBalanceToggled()

    fun onUserDetailsClicked()

    fun loadUserInfo()

    fun isInAppUpdateEnabled(): Boolean

    fun isDevOptionsEnabled(): Boolean
}

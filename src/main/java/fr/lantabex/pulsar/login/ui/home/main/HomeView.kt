package fr.lantabex.pulsar.login.ui.home.main

import android.content.Intent
import android.graphics.Bitmap
import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import unnamed.HomeQuickBalanceRow
import unnamed.Message
import unnamed.PresenterHolder

interface HomeView : PresenterHolder<HomeContract> {

    /** Back from the home screen leaves the app. */
    val isRootScreen: Boolean

    /** The legal information button is shown in the top bar. */
    val homeButtonVisible: Boolean

    /**
     * animate defaults to true. Pass false to swap the background without animating.
     */
    fun setRegionalBackground(bitmap: Bitmap, animate: Boolean = true)

    fun showBankLogo(bitmap: Bitmap)

    fun displayRows(rows: List<HomeQuickBalanceRow>)

    fun hideLoader()

    fun showError(error: Throwable, retryAction: () -> Unit)

    fun showVersionInfo(
        appVersion: Message,
        modelVersion: Message,
        model: Message?,
        isDebugVisible: Boolean
    )

    fun showEmptyState()

    fun hideToolbar()

    /**
     * animate defaults to true, matching setRegionalBackground.
     */
    fun setDefaultBackground(animate: Boolean = true)

    fun showDialog(title: String?, message: String?)

    fun showUsers(users: List<UserParameters>)

    fun clearUserList()

    fun showAlert(message: Message?, isCancelable: Boolean)

    /**
     * current is a position in users.
     */
    fun showCarousel(users: List<CarouselItem>, current: Int)

    fun displayUser(user: CarouselItem.AddItem)

    fun showAppVersion(appVersion: Message)

    fun showSplash()

    fun hideQuickBalance()

    fun showHomeMessage(message: Message)

    /** The user's info is loaded: lastConnection is the "last connection" line, firstUse sends a protected person to the DPW page. */
    fun onConnectionComplete(pw: Message?, firstUse: Boolean)

    fun showWaitingRoomError()

    fun showUpdateDialog(title: Message, message: Message, error: Message?, canContinue: Boolean)

    fun showHomeToast()

    /** Starts listening to the activity's lifecycle for the in-app update. */
    fun attachLifecycleListener()

    fun onReady()

    fun showLink(url: String?, screenId: String?)

    /** Opens the login screen for the given user (id and secondary id), or for a new one when both are null. */
    fun navigateToUserDetails(clientHash: String?, login: String?)

    /** The login screen opened by navigateToUserDetails has returned data. */
    fun onLoginResult(requestCode: Int, data: Intent?) = Unit

    fun handleIntent(intent: Intent?)

    fun onLoadUserInfo()
}

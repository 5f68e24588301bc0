package fr.lantabex.pulsar.login.ui.home.main

import android.graphics.Bitmap
import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import unnamed.DisplayItem
import unnamed.Message
import unnamed.PresenterHolder

interface HomeView : PresenterHolder<HomeContract> {

    /**
     * animate defaults to true. Pass false to swap the background without animating.
     */
    fun setBackground(background: Bitmap, animate: Boolean = true)

    fun setLogo(logo: Bitmap)

    fun setAccounts(accounts: List<DisplayItem>)

    fun hideLoader()

    fun showErrorDialog(throwable: Throwable, callback: () -> Unit)

    fun showVersionInfo(
        appVersion: Message,
        modelVersion: Message,
        model: Message?,
        isDebugVisible: Boolean
    )

    fun showEmptyState()

    fun hideToolbar()

    /**
     * withAnimation defaults to true, matching setBackground.
     */
    fun setDefaultBackground(withAnimation: Boolean = true)

    fun showDialog(title: String?, message: String?)

    fun showUserList(users: MutableList<UserParameters>)

    fun clearUserList()

    fun showAlert(message: Message?, isCancelable: Boolean)

    /**
     * selectedIndex is a position in items.
     */
    fun setCarouselItems(items: List<CarouselItem>, selectedIndex: Int)

    fun showCarouselItem(addItem: CarouselItem.AddItem)

    fun showAppVersion(appVersion: Message)

    fun showSplash()

}

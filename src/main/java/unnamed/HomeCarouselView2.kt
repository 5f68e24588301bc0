/*
 * Defines what the presenter of the carousel screen can ask its view to do: toggle refreshing,
 * loading and swipe, drop the skeleton, show the empty state or an error, and display or scroll to
 * items.
 */
package unnamed

import androidx.annotation.StringRes
import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem

interface HomeCarouselView2 : PresenterHolder<LoginPasswordPresenterContract> {

    fun setRefreshing(isRefreshing: Boolean)

    fun hideSkeleton()

    fun showEmptyState()

    fun setLostPasswordAvailable()

    fun setSwipeEnabled(isEnabled: Boolean)

    fun setLoading(isLoading: Boolean)

    fun displayIdentifier(user: CarouselItem.UserItem)

    fun scrollToPosition(position: Int)

    fun showCarouselItem(message: Message?)

    /**
     * Title and button text fall back to the shared default error strings, so callers may pass
     * only a message, which may itself be null.
     */
    fun showErrorPopup(message: Message?, @StringRes title: Int = StringIds.defaultErrorTitle, @StringRes buttonText: Int = StringIds.defaultErrorButton)

}

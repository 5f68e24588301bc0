package unnamed

import androidx.annotation.StringRes
import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem

interface HomeCarouselView2 : PresenterHolder<FormView5> {

    fun setRefreshing(isRefreshing: Boolean)

    fun hideSkeleton()

    fun showEmptyMessage(message: Message?)

    fun showSkeleton()

    fun setSwipeEnabled(isEnabled: Boolean)

    fun setLoading(isLoading: Boolean)

    fun onCarouselAction(carouselItem: CarouselItem.UserItem)

    fun scrollToPosition(position: Int)

    fun showCarouselItem()

    /**
     * Title and button default to the generic error strings. The message may be null.
     */
    fun showErrorPopup(message: Message?, @StringRes title: Int = StringIds.defaultErrorTitle, @StringRes buttonText: Int = StringIds.defaultErrorButton)

}

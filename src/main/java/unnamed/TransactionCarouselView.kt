/*
 * Carousel contract reacting to page selection by position and to resume.
 */
package unnamed

interface TransactionCarouselView : ViewPresenter<fr.lantabex.pulsar.accounts.ui.transaction.carousel.TransactionCarouselView> {

    fun onPageSelected(position: Int)

    fun onResume()
}

package unnamed

import fr.lantabex.pulsar.accounts.ui.transaction.carousel.TransactionCarouselPresenter

interface TransactionCarouselView : ViewPresenter<TransactionCarouselPresenter> {

    /**
     * Receives the index of the carousel page that became selected.
     */
    fun onPageSelected(position: Int)

    fun onResume()
}

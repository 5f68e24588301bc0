package unnamed

import fr.lantabex.pulsar.cards.ui.model.thresholds.ThresholdsProgressState
import fr.lantabex.pulsar.cards.ui.thresholds.progress.ThresholdsProgressPresenter
import fr.lantabex.pulsar.sdk.domain.model.ProgressAndOngoingEntity

/**
 * The payment and withdrawal progress section of the thresholds screen.
 */
interface ThresholdsProgressView : PresenterHolder<ThresholdsProgressPresenter> {

    fun updateProgress(thresholdsProgressState: ThresholdsProgressState)

    fun showCounts(messageRes: Int, amount: Int)

    fun showDate(messageRes: Int, amount: Int, period: Int)

    fun showProgress(thresholdsProgressState: ThresholdsProgressState)

    fun showEntity(progressAndOngoingEntity: ProgressAndOngoingEntity)

    fun showOngoing(progressAndOngoingEntity: ProgressAndOngoingEntity)

    fun hideLoading()

    fun showError(message: Message)
}

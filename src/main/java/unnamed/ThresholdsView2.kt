/*
 * Display callbacks a thresholds screen offers its ThresholdsPresenter: progress and loading
 * states, errors, the empty state, counts, ongoing request entities, and a date passed as separate
 * day, month and year.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.thresholds.ThresholdsProgressState
import fr.lantabex.pulsar.sdk.domain.model.ProgressAndOngoingEntity

interface ThresholdsView2 : PresenterHolder<ThresholdsPresenter> {

    fun showProgress(progressState: ThresholdsProgressState)

    fun hideLoading()

    fun showError(message: Message)

    override fun showEmpty()

    fun updateProgress(progressState: ThresholdsProgressState)

    fun showCounts(minAmountThreshold: Int, currency: Int)

    fun showOngoing(ongoingRequest: ProgressAndOngoingEntity)

    fun showEntity(entity: ProgressAndOngoingEntity)

    fun showDate(day: Int, month: Int, year: Int)
}

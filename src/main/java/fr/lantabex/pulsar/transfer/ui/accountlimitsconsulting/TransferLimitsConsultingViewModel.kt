package fr.lantabex.pulsar.transfer.ui.accountlimitsconsulting

import fr.lantabex.pulsar.sdk.domain.model.ProgressAndOngoingEntity
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.AnalyticsTagger
import unnamed.InitialState
import unnamed.ModelSource
import unnamed.OngoingProgressRepository
import unnamed.ThrowableFailure

/**
 * ViewModel used to display the transfer limits of an account.
 *
 * @property dispatcherProvider [ModelSource]
 * @property tagManager [AnalyticsTagger]
 * @property transferAccountLimitsRepository [OngoingProgressRepository]
 */
class TransferLimitsConsultingViewModel(
    dispatcherProvider: ModelSource,
    private val tagManager: AnalyticsTagger,
    private val transferAccountLimitsRepository: OngoingProgressRepository
) : BaseViewModel(dispatcherProvider, InitialState) {

    /**
     * Fetches a list of [ProgressAndOngoingEntity]s relative to thresholds.
     */
    fun getTresholdsAndOngoings(debtorId: String) {
        // Loading is shown before the request. A failure while awaiting goes to onError, which
        // sets the failure state and sends the same error tag as the empty and incomplete cases.
        actionWithErrorHandler(
            action = {
                setState(LimitsState.Loading)
                val limitsAndBalances = transferAccountLimitsRepository
                    .getProgressAndOngoing(debtorId)
                    .await()

                when {
                    // This check comes before the completeness check because any() on an empty
                    // list returns false, so an empty list would otherwise reach the limits state.
                    limitsAndBalances.isEmpty() -> {
                        setState(ThrowableFailure(IllegalStateException("no data to display")))
                        tagManager.tag("virements_application_Pageload_virements_plafonds_erreur")
                    }
                    hasIncompleteLimits(limitsAndBalances) -> {
                        setState(ThrowableFailure(IllegalStateException("no data to display")))
                        tagManager.tag("virements_application_Pageload_virements_plafonds_erreur")
                    }
                    else -> {
                        // The detail tag is sent only when the list is non-empty and every item is
                        // complete.
                        setState(LimitsState.WithLimits(limitsAndBalances))
                        tagManager.tag("virements_application_Pageload_virements_plafonds_detailplafonds")
                    }
                }
            },
            onError = {
                setState(ThrowableFailure(it))
                tagManager.tag("virements_application_Pageload_virements_plafonds_erreur")
            }
        )
    }

    /**
     * Checks if any of our [limits] are considered incomplete.
     * This can happen if the limit with code 01 has no threshold amount, or if the amounts of another limit are null.
     *
     * @param limits [List]<[ProgressAndOngoingEntity]>
     * @return [Boolean]
     */
    private fun hasIncompleteLimits(
        limits: List<ProgressAndOngoingEntity>
    ): Boolean {
        // One incomplete item fails the whole screen. Code "01" only needs a threshold amount,
        // while every other code needs available, ongoing and threshold to be non-null.
        return limits.any { item ->
            when (item.type.code) {
                "01" -> item.threshold?.amount == null
                else -> this.isIncompleteEntity(item)
            }
        }
    }

    /**
     * Checks if a [ProgressAndOngoingEntity] is incomplete.
     * It's incomplete if available, ongoing or threshold are null.
     *
     * @param progressAndOngoingEntity [ProgressAndOngoingEntity]
     * @return [Boolean]
     */
    private fun isIncompleteEntity(progressAndOngoingEntity: ProgressAndOngoingEntity) =
        progressAndOngoingEntity.available == null ||
                progressAndOngoingEntity.ongoing == null ||
                progressAndOngoingEntity.threshold == null
}

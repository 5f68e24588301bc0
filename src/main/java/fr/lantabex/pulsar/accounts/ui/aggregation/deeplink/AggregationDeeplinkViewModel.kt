/*
 * Turns the count of synthesized realms into a deeplink state.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.deeplink

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.ModelSource
import unnamed.SynchronizationChecker

class AggregationDeeplinkViewModel(
    dispatcherProvider: ModelSource,
    private val aggregationHelper: SynchronizationChecker,
) : BaseViewModel(
    dispatcherProvider,
    AggregationDeeplinkState.Loading,
) {
    fun start() {
        action {
            // await suspends until the Single emits. A count of 0 gives Success(true), 1 to 9
            // gives Success(false), and anything else, including a negative count, gives Error;
            // for example, 4 gives Success(false).
            val count = aggregationHelper.countSynthesizedRealms().await()
            setState(
                when (count) {
                    0 -> AggregationDeeplinkState.Success(true)
                    in 1..9 -> AggregationDeeplinkState.Success(false)
                    else -> AggregationDeeplinkState.Error
                }
            )
        }
    }
}

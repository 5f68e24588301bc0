/*
 * Loading is the initial state, Success says whether onboarding applies, and Error means too many
 * realms.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.deeplink

import unnamed.UiResult

sealed interface AggregationDeeplinkState : UiResult {
    object Loading : AggregationDeeplinkState
    data class Success(val isOnBoarding: Boolean) : AggregationDeeplinkState
    object Error : AggregationDeeplinkState
}

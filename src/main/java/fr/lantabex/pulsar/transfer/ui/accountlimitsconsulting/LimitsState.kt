/*
 * The two states of the limits screen: a loading marker, or the threshold and ongoing entities
 * ready to bind.
 */
package fr.lantabex.pulsar.transfer.ui.accountlimitsconsulting

import fr.lantabex.pulsar.sdk.domain.model.ProgressAndOngoingEntity
import unnamed.UiResult

sealed class LimitsState : UiResult {
    object Loading : LimitsState()
    data class WithLimits(val thresholdAndOngoingEntities: List<ProgressAndOngoingEntity>) : LimitsState()
}

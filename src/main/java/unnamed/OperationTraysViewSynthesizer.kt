/*
 * Builds a summary of the operation trays from the repository's operation list and two
 * configuration features. It also reads and writes a decision flag through the search-history
 * preferences.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationValidateTraysViewParameters
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatus
import io.reactivex.rxjava3.core.Single

class OperationTraysViewSynthesizer(
    private val pulsarConfiguration: AppConfiguration,
    private val preferences: OperationTraysSearchHistory,
    private val operationTraysViewRepository: OperationTraysViewRepository
) {

    fun getOperationsSynthesis(): Single<OperationsSynthesis> =
        operationTraysViewRepository.getOperations(ReadDecisionOperationValidateTraysViewParameters)
            .map { operations ->
                val filteredOperations = operations.filterNot {
                    // Operations in progress are dropped only when partial validation is enabled.
                    // For example, with 5 operations of which 2 are in progress, 3 remain.
                    isPartialValidationAllowed() && it.status == OperationTraysViewOperationStatus.IN_PROGRESS
                }
                // The first count includes only operations whose userDecisionIndicator is true; a
                // null indicator is not counted. The total counts operations after filtering.
                OperationsSynthesis(
                    filteredOperations.count { it.userDecisionIndicator == true },
                    filteredOperations.size,
                    isHistoryAllowed()
                )
            }

    private fun isHistoryAllowed() = pulsarConfiguration.hasFeature(OperationSection.HISTORY)
    private fun isPartialValidationAllowed() = pulsarConfiguration.hasFeature(OperationSection.PARTIAL_VALIDATION)
    /**
     * Reads the welcome-shown preference, which setDecisionEnabled writes.
     */
    fun isDecisionEnabled() = preferences.isWelcomeShown()
    fun setDecisionEnabled(value: Boolean) {
        preferences.setWelcomeShown(value)
    }
}

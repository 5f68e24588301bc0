/*
 * Reads the session's account configuration through AppConfiguration extensions and rewrites its
 * synthesis type and coach flag after a synchronization. Each getter reads
 * session().accountConfiguration on every access, so it reflects the latest update.
 * updateSynthesisParameters chooses the values from the response status, then the contract type,
 * then whether advanced banking loaded.
 */
@file:JvmName("AccountConfigurationKt")

package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.comm.ResponseStatus
import fr.lantabex.pulsar.sdk.domain.model.accounts.ContractType
import unnamed.AppConfiguration

val AppConfiguration.isClassicSynthesis get() = session().accountConfiguration.synthesisType == SynthesisType.CLASSIC
val AppConfiguration.isDegradedSynthesis get() = session().accountConfiguration.synthesisType == SynthesisType.DEGRADED
val AppConfiguration.isAugmentedSynthesis get() = session().accountConfiguration.synthesisType == SynthesisType.AUGMENTED
fun AppConfiguration.shouldLoadAdvancedBanking() = session().accountConfiguration.shouldLoadAdvancedBanking
val AppConfiguration.isCoachAvailable get() = session().accountConfiguration.coachAvailable

/**
 * Changes only the synthesis type and coach flag; shouldLoadAdvancedBanking keeps its value.
 */
private fun AppConfiguration.setSynthesisParameters(type: SynthesisType, coachAvailable: Boolean) {
    session().accountConfiguration.synthesisType = type
    session().accountConfiguration.coachAvailable = coachAvailable
}

fun AppConfiguration.updateSynthesisParameters(
    restStatus: ResponseStatus,
    advancedBankingLoaded: Boolean,
    contractType: ContractType
) {
    // COMPLETE always gives AUGMENTED with the coach; any status other than COMPLETE or PARTIAL
    // throws IllegalStateException through error().
    when (restStatus) {
        // Case COMPLETE synchronization :
        ResponseStatus.COMPLETE -> setSynthesisParameters(
                SynthesisType.AUGMENTED,
                coachAvailable = true
        )
        // Case PARTIAL synchronization :
        ResponseStatus.PARTIAL -> when {
            // Contract types are checked before advancedBankingLoaded, so PARTIALLY_SYNCHRONIZED
            // with advanced banking not loaded still gives AUGMENTED, not DEGRADED.
            contractType == ContractType.UNPLANNED_UNAVAILABILITY || contractType == ContractType.PARTIALLY_SYNCHRONIZED ->
                setSynthesisParameters(
                        SynthesisType.AUGMENTED,
                        coachAvailable = false
                )
            contractType == ContractType.ACCESS_DENIED || contractType == ContractType.UNKNOWN_ERROR
                    || !advancedBankingLoaded -> setSynthesisParameters(
                SynthesisType.DEGRADED,
                coachAvailable = false
            )
            // Reached with advanced banking loaded and a contract type that matched neither
            // earlier branch.
            advancedBankingLoaded -> setSynthesisParameters(
                    SynthesisType.CLASSIC,
                    coachAvailable = false
            )
            else -> error("Incorrect response")
        }
        else -> error("Incorrect response")
    }
}

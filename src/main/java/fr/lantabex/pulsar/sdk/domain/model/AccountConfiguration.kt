/*
 * Holds one session's account settings with defaults of no advanced banking, CLASSIC synthesis and
 * no coach, and converts them to and from the stored entity, which keeps the synthesis type as its
 * enum name.
 */
package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.login.AccountConfigurationEntity

data class AccountConfiguration(
    var shouldLoadAdvancedBanking: Boolean = false,
    var synthesisType: SynthesisType = SynthesisType.CLASSIC,
    var coachAvailable: Boolean = false
) {
    /**
     * A null entity or null field falls back to the default; valueOf throws if a stored name
     * matches no SynthesisType constant.
     */
    constructor(entity: AccountConfigurationEntity?) : this(
            shouldLoadAdvancedBanking = entity?.shouldLoadAdvancedBanking ?: false,
            synthesisType = SynthesisType.valueOf(entity?.synthesisType ?: SynthesisType.CLASSIC.name),
            coachAvailable = entity?.coachAvailable ?: false
    )

    fun toEntity() = AccountConfigurationEntity(
        shouldLoadAdvancedBanking = shouldLoadAdvancedBanking,
        synthesisType = synthesisType.name,
        coachAvailable = coachAvailable
    )
}

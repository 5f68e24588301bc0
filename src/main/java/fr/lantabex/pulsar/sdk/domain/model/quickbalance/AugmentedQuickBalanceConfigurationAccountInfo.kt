/*
 * Serialized account entry of the augmented configuration, which Jackson builds through the
 * annotated constructor and reads and writes under the keys "selectedAccountId" and "isInternal".
 */
package fr.lantabex.pulsar.sdk.domain.model.quickbalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.sdk.domain.model.login.AccountIdEntity

data class AugmentedQuickBalanceConfigurationAccountInfo @JsonCreator constructor(
    @get:[JsonProperty("selectedAccountId")]
    @JsonProperty("selectedAccountId")
    var selectedAccountId: AccountIdEntity? = null,
    @get:[JsonProperty("isInternal")]
    @JsonProperty("isInternal")
    var isInternal: Boolean = true)

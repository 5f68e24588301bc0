package fr.lantabex.pulsar.comm.bapi.model.contract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * AugmentedSynthesisViewIdentityBapi dto to get params from BAPI module
 *
 * @property customerReference A reference to the banking agent for the contract
 * @property status The status of the contract for the owner or co-holder
 * @property statusDate The date of the status of the contract for the owner or co-holder
 * @property balance The total amount when the bank customer has possession of the money
 * @property upcomingTransactionsTotalAmount The total value of the commitments calculated on the date of the last draw
 * @property contractLabel A title for the contract
 * @property contractLabelOrigine The original title for the contract, mainly used for checking
 * @property bankingClientId A bank client holds an account on this id
 * @property bankingClientLabel The account holder's label designating the bank client
 * @property holderIndicator Representation of the link between a contract and a dealer
 * @property productLabel A title for the product
 * @property bankingInstitutionLabel The label of the bank holding the contract
 * @property aggregationDate The date at which the information was gathered
 * @property pfmExcludedIndicator Indicator identifying that a business contract is excluded from the pfm service
 * @property internalIndicator Indicator identifying that a contract is internal
 * @property relationContext The context of a financial or commercial relationship
 * @property entityCode The code of an entity
 * @property outstandingCardsTotalAmount The sum of all cards outstanding values
 * @property augmentedCards The list of the affiliated cards
 * @property bic A bank identifier code (BIC)
 * @property uuid The identifier code of the bank used in the Personal Finance Manager's module
 * @property productFamily The business family
 * @property subProductFamily The business subfamily
 * @property authorizedOverdraft A limit set by the bank that account holders cannot exceed
 * @property subscriptionDate The date on which the contract is subscribed to. If no date, this is the creation date
 * @property userPfmRef The reference of a particular band management system for each entity in the block
 * @property producerContractId The code of a third-party product
 * @property pfmSynchronizationIndicator Indicator that has received the information
 * @property pfmCharacteristicsIndicator Indicator identifying that product characteristics are known by Pfm for a contract
 * @property routingIndicator Indicator for routing
 * @property effectiveDate The effective date of the contract
 * @property siren The SIREN number
 * @property siret The SIRET number
 */
data class AugmentedSynthesisViewIdentityBapi @JsonCreator constructor(
    @JsonProperty("customerReference") @get:JsonProperty("customerReference") val customerReference: String?,
    @JsonProperty("status") @get:JsonProperty("status") val status: ShortTypologyBapi?,
    @JsonProperty("statusDate") @get:JsonProperty("statusDate") val statusDate: String?,
    @JsonProperty("balance") @get:JsonProperty("balance") val balance: AmountBapi?,
    @JsonProperty("upcomingTransactionsTotalAmount") @get:JsonProperty("upcomingTransactionsTotalAmount") val upcomingTransactionsTotalAmount: AmountBapi?,
    @JsonProperty("contractLabel") @get:JsonProperty("contractLabel") val contractLabel: String?,
    @JsonProperty("contractLabelOrigine") @get:JsonProperty("contractLabelOrigine") val contractLabelOrigine: String?,
    @JsonProperty("bankingClientId") @get:JsonProperty("bankingClientId") val bankingClientId: IdBapi?,
    @JsonProperty("bankingClientLabel") @get:JsonProperty("bankingClientLabel") val bankingClientLabel: String?,
    @JsonProperty("holderIndicator") @get:JsonProperty("holderIndicator") val holderIndicator: Boolean?,
    @JsonProperty("productLabel") @get:JsonProperty("productLabel") val productLabel: String?,
    @JsonProperty("bankingInstitutionLabel") @get:JsonProperty("bankingInstitutionLabel") val bankingInstitutionLabel: String?,
    @JsonProperty("aggregationDate") @get:JsonProperty("aggregationDate") val aggregationDate: String?,
    @JsonProperty("pfmExcludedIndicator") @get:JsonProperty("pfmExcludedIndicator") val pfmExcludedIndicator: Boolean?,
    @JsonProperty("internalIndicator") @get:JsonProperty("internalIndicator") val internalIndicator: Boolean?,
    @JsonProperty("relationContext") @get:JsonProperty("relationContext") val relationContext: ShortTypologyBapi?,
    @JsonProperty("entityCode") @get:JsonProperty("entityCode") val entityCode: String?,
    @JsonProperty("outstandingCardsTotalAmount") @get:JsonProperty("outstandingCardsTotalAmount") val outstandingCardsTotalAmount: AmountBapi?,
    @JsonProperty("augmentedCards") @get:JsonProperty("augmentedCards") val augmentedCards: List<AugmentedCardBapi>?,
    @JsonProperty("bic") @get:JsonProperty("bic") val bic: String?,
    @JsonProperty("pfmBankCode") @get:JsonProperty("pfmBankCode") val uuid: String?,
    @JsonProperty("productFamilyPFM") @get:JsonProperty("productFamilyPFM") val productFamily: ShortTypologyBapi?,
    @JsonProperty("subProductFamilyPFM") @get:JsonProperty("subProductFamilyPFM") val subProductFamily: ShortTypologyBapi?,
    @JsonProperty("authorizedOverdraft") @get:JsonProperty("authorizedOverdraft") val authorizedOverdraft: AmountBapi?,
    @JsonProperty("subscriptionDate") @get:JsonProperty("subscriptionDate") val subscriptionDate: String?,
    @JsonProperty("userPfmRef") @get:JsonProperty("userPfmRef") val userPfmRef: String?,
    @JsonProperty("producerContractId") @get:JsonProperty("producerContractId") val producerContractId: String?,
    @JsonProperty("pfmSynchronizationIndicator") @get:JsonProperty("pfmSynchronizationIndicator") val pfmSynchronizationIndicator: Boolean? = true,
    @JsonProperty("pfmCharacteristicsIndicator") @get:JsonProperty("pfmCharacteristicsIndicator") val pfmCharacteristicsIndicator: Boolean? = true,
    @JsonProperty("routingIndicator") @get:JsonProperty("routingIndicator") val routingIndicator: Boolean? = false,
    @JsonProperty("effectiveDate") @get:JsonProperty("effectiveDate") val effectiveDate: String?,
    @JsonProperty("siren") @get:JsonProperty("siren") val siren: String?,
    @JsonProperty("siret") @get:JsonProperty("siret") val siret: String?
) {
    // Returns a new instance and leaves this one unchanged, since copy keeps every other property
    // as it is. contractLabelOrigine is not touched, so after a rename it still holds the earlier
    // title and can be compared with the new contractLabel. The indicators with defaults
    // (pfmSynchronizationIndicator, pfmCharacteristicsIndicator, routingIndicator) keep their
    // current values, including null, instead of going back to true or false. Both parameters are
    // non-null, so the result always has a contractLabel and a bankingClientLabel, even if this
    // instance had none. An empty string is stored as given.
    fun createUpdatedAccount(newLabel: String, newOwner: String): AugmentedSynthesisViewIdentityBapi {
        return this.copy(contractLabel = newLabel, bankingClientLabel = newOwner)
    }

    // Overload of the method above, picked by its single list parameter; calling it with two
    // strings reaches the label version instead. The given list replaces augmentedCards as a whole
    // rather than being merged with it. An empty list gives an empty, non-null augmentedCards, and
    // there is no way to set the property to null here. copy is shallow, so the same list object
    // is shared with the caller. outstandingCardsTotalAmount is carried over unchanged and is not
    // worked out again from the new cards, so any total that must match them has to be set
    // separately.
    fun createUpdatedAccount(cards: List<AugmentedCardBapi>): AugmentedSynthesisViewIdentityBapi {
        return this.copy(augmentedCards = cards)
    }
}

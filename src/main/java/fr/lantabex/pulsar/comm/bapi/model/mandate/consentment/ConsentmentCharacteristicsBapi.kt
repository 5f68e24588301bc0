/*
 * Describes a consentment as decoded from JSON. It holds the mandate reference, payment type, four
 * lifecycle dates, status, the self-care actions allowed, and the creditor and debitor. The
 * debitor reuses MandateDebitorBapi from the mandate model.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.consentment

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.debiting.CreditorBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.MandateDebitorBapi

/**
 * Three properties differ from their JSON keys: "consentmentStatus" becomes status,
 * "allowedSelfcare" becomes allowedSelfCare, and "debitor" becomes debtor. A Kotlin property can
 * be renamed without changing the payload as long as both annotations keep the key. All four dates
 * stay raw Strings, so no format is checked on read.
 */
class ConsentmentCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("uniqueMandateReference") @get:JsonProperty("uniqueMandateReference")
    val uniqueMandateReference: String? = null,
    @JsonProperty("paymentType") @get:JsonProperty("paymentType")
    val paymentType: ShortTypologyBapi? = null,
    @JsonProperty("signatureDate") @get:JsonProperty("signatureDate")
    val signatureDate: String? = null,
    @JsonProperty("creationDate") @get:JsonProperty("creationDate")
    val creationDate: String? = null,
    @JsonProperty("validationDate") @get:JsonProperty("validationDate")
    val validationDate: String? = null,
    @JsonProperty("lastUpdateDate") @get:JsonProperty("lastUpdateDate")
    val lastUpdateDate: String? = null,
    @JsonProperty("consentmentStatus") @get:JsonProperty("consentmentStatus")
    val status: ShortTypologyBapi? = null,
    @JsonProperty("allowedSelfcare") @get:JsonProperty("allowedSelfcare")
    val allowedSelfCare: ConsentmentAllowedSelfCareBapi? = null,
    @JsonProperty("creditor") @get:JsonProperty("creditor")
    val creditor: CreditorBapi? = null,
    @JsonProperty("debitor") @get:JsonProperty("debitor")
    val debtor: MandateDebitorBapi? = null
)

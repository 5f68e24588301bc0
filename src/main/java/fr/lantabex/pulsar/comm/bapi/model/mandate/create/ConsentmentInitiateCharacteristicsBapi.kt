/*
 * Gathers the fields of a consentment initiation as JSON: identifier, creditor, debitor, payment
 * type, signature date and folder, and unique mandate reference.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.create

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.debiting.CreditorBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.MandateDebitorBapi

/**
 * Every field is nullable with a null default, so this class rejects no input, even one lacking a
 * creditor, a debitor or a mandate reference; the signature date stays an unparsed string.
 */
class ConsentmentInitiateCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("consentmentId") @get:JsonProperty("consentmentId") val consentmentId: IdBapi? = null,
    @JsonProperty("creditor") @get:JsonProperty("creditor") val creditor: CreditorBapi? = null,
    @JsonProperty("debitor") @get:JsonProperty("debitor") val debitor: MandateDebitorBapi? = null,
    @JsonProperty("paymentType") @get:JsonProperty("paymentType") val paymentType: ShortTypologyBapi? = null,
    @JsonProperty("signatureDate") @get:JsonProperty("signatureDate") val signatureDate: String? = null,
    @JsonProperty("signatureFolderId") @get:JsonProperty("signatureFolderId") val signatureFolderId: String? = null,
    @JsonProperty("uniqueMandateReference") @get:JsonProperty("uniqueMandateReference") val uniqueMandateReference: String? = null,
)

/*
 * Holds one mandate's characteristics as decoded from JSON. These are its unique reference,
 * recurrence flag, category and payment typologies, signature date, creditor and debitor, and
 * optional limit, list and opposition details, each with its own Boolean indicator. Every value is
 * nullable and defaults to null, so a key missing from the payload leaves that property null
 * instead of failing.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.debiting.CreditorBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.coremandate.MandateLimitCharacteristic
import fr.lantabex.pulsar.comm.bapi.model.mandate.coremandate.MandateListCharacteristic
import fr.lantabex.pulsar.comm.bapi.model.mandate.coremandate.MandateOppositionCharacteristic

class MandateCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("uniqueMandateReference") @get:JsonProperty("uniqueMandateReference")
    val uniqueMandateReference: String? = null,
    @JsonProperty("recurrenceIndicator") @get:JsonProperty("recurrenceIndicator")
    val recurrenceIndicator: Boolean? = null,
    @JsonProperty("categoryType") @get:JsonProperty("categoryType")
    val categoryType: ShortTypologyBapi? = null,
    @JsonProperty("paymentType") @get:JsonProperty("paymentType")
    val paymentType: ShortTypologyBapi? = null,
    @JsonProperty("signatureDate") @get:JsonProperty("signatureDate")
    val signatureDate: String? = null,
    @JsonProperty("creditor") @get:JsonProperty("creditor")
    val creditor: CreditorBapi? = null,
    @JsonProperty("debitor") @get:JsonProperty("debitor")
    val debitor: MandateDebitorBapi? = null,
    @JsonProperty("limitCharacteristic") @get:JsonProperty("limitCharacteristic")
    val limitCharacteristic: MandateLimitCharacteristic? = null,
    @JsonProperty("listCharacteristic") @get:JsonProperty("listCharacteristic")
    val listCharacteristic: MandateListCharacteristic? = null,
    @JsonProperty("mandateLimitIndicator") @get:JsonProperty("mandateLimitIndicator")
    val mandateLimitIndicator: Boolean? = null,
    @JsonProperty("mandateListIndicator") @get:JsonProperty("mandateListIndicator")
    val mandateListIndicator: Boolean? = null,
    @JsonProperty("mandateOppositionIndicator") @get:JsonProperty("mandateOppositionIndicator")
    val mandateOppositionIndicator: Boolean? = null,
    @JsonProperty("oppositionCharacteristic") @get:JsonProperty("oppositionCharacteristic")
    val oppositionCharacteristic: MandateOppositionCharacteristic? = null,
    @JsonProperty("presenceListIndicator") @get:JsonProperty("presenceListIndicator")
    val presenceListIndicator: Boolean? = null
)

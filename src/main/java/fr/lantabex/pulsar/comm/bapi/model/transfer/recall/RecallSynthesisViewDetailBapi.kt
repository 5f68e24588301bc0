/*
 * Maps one recall synthesis detail record to and from JSON with Jackson. The annotated constructor
 * reads each field by its JSON name, and the matching getter annotation writes it back under that
 * same name. Every field is nullable with a null default, so a key missing from the input leaves
 * its property null instead of failing the read. Dates come in and go out as raw strings and are
 * never parsed.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.recall

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.LongTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Several property names differ from their JSON keys: amount is "transferAmount", requestDate is
 * "emissionDate" and isBankRecallIndicator is "bankOriginRecallIndicator". Renaming a property
 * leaves the JSON unchanged, but editing a key string changes the format on both read and write.
 */
data class RecallSynthesisViewDetailBapi @JsonCreator constructor(
        @JsonProperty("transferId")
        @get:JsonProperty("transferId")
        val transferId: IdBapi? = null,
        @JsonProperty("transferDebtor")
        @get:JsonProperty("transferDebtor")
        val debtor: RecallDebtorDetailBapi? = null,
        @JsonProperty("transferCreditor")
        @get:JsonProperty("transferCreditor")
        val creditor: RecallCreditorDetailBapi? = null,
        @JsonProperty("transferReference")
        @get:JsonProperty("transferReference")
        val transferReference: String? = null,
        @JsonProperty("transferAmount")
        @get:JsonProperty("transferAmount")
        val amount: AmountBapi? = null,
        @JsonProperty("recallReference")
        @get:JsonProperty("recallReference")
        val recallReference: String? = null,
        @JsonProperty("recallReasonType")
        @get:JsonProperty("recallReasonType")
        val recallReasonType: LongTypologyBapi? = null,
        @JsonProperty("additionalLabel")
        @get:JsonProperty("additionalLabel")
        val additionalLabel: String? = null,
        @JsonProperty("emissionDate")
        @get:JsonProperty("emissionDate")
        val requestDate: String? = null,
        @JsonProperty("transferSettlementDate")
        @get:JsonProperty("transferSettlementDate")
        val executionDate: String? = null,
        @JsonProperty("recallStatus")
        @get:JsonProperty("recallStatus")
        val status: ShortTypologyBapi? = null,
        @JsonProperty("recallResponseStatus")
        @get:JsonProperty("recallResponseStatus")
        val responseStatus: ShortTypologyBapi? = null,
        @JsonProperty("bankOriginRecallIndicator")
        @get:JsonProperty("bankOriginRecallIndicator")
        val isBankRecallIndicator: Boolean? = null
)

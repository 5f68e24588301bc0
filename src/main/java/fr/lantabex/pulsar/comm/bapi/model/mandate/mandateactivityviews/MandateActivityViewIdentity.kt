/*
 * Describes a mandate's identity within an activity view: category, list and payment types,
 * creditor, debitor, activity details, indicator flags, signature date, unique reference and
 * opposition data. Jackson builds it through the annotated constructor, nesting this package's
 * activity, creditor and debitor item types. It writes it back through getters that carry the same
 * keys, so a round trip keeps the field names.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.mandateactivityviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.coremandate.MandateOppositionCharacteristic

class MandateActivityViewIdentity @JsonCreator constructor(
        @JsonProperty("activity")
        @get:JsonProperty("activity")
        val activity: MandateActivityViewActivityItem? = null,
        @JsonProperty("categoryType")
        @get:JsonProperty("categoryType")
        val categoryType: ShortTypologyBapi? = null,
        @JsonProperty("creditor")
        @get:JsonProperty("creditor")
        val creditor: MandateActivityViewsCreditorItem? = null,
        @JsonProperty("debitor")
        @get:JsonProperty("debitor")
        val debitor: MandateActivityViewsDebitorItem? = null,
        @JsonProperty("listType")
        @get:JsonProperty("listType")
        val listType: ShortTypologyBapi? = null,
        @JsonProperty("mandateLimitIndicator")
        @get:JsonProperty("mandateLimitIndicator")
        val mandateLimitIndicator: Boolean? = null,
        @JsonProperty("mandateListIndicator")
        @get:JsonProperty("mandateListIndicator")
        val mandateListIndicator: Boolean? = null,
        @JsonProperty("mandateOppositionIndicator")
        @get:JsonProperty("mandateOppositionIndicator")
        val mandateOppositionIndicator: Boolean? = null,
        @JsonProperty("paymentType")
        @get:JsonProperty("paymentType")
        val paymentType: ShortTypologyBapi? = null,
        @get:JsonProperty("presenceListIndicator")
        @param:JsonProperty("presenceListIndicator")
        val presenceListIndicator: Boolean? = null,
        @param:JsonProperty("signatureDate")
        @get:JsonProperty("signatureDate")
        val signatureDate: String? = null,
        @param:JsonProperty("uniqueMandateReference")
        @get:JsonProperty("uniqueMandateReference")
        val uniqueMandateReference: String? = null,
        @param:JsonProperty("oppositionCharacteristic")
        @get:JsonProperty("oppositionCharacteristic")
        val oppositionCharacteristic: MandateOppositionCharacteristic? = null
)

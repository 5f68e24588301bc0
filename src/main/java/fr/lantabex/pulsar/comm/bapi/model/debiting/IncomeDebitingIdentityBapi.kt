/*
 * Holds one income debiting's descriptive data as exchanged in JSON: label, due date, amount,
 * status, cancellation details, account, creditor, mandate and consent information. Jackson builds
 * it through the annotated constructor and writes it back through the annotated getters, so
 * reading and writing use the same keys. Dates and free-text details stay as raw strings, and
 * nothing here parses or validates them.
 */
package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AccountRefBapi
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Each key is bound twice, to the constructor parameter for reading and to the getter for writing.
 * Two Kotlin names differ from their keys: incomeDebitingStatusType maps to
 * incomeDebitingStateType, and mandateInformation maps to mandateInformations, so renaming a
 * property leaves the JSON unchanged. Every field is nullable, but only the first four lack
 * defaults, so Kotlin callers must pass them explicitly.
 */
data class IncomeDebitingIdentityBapi @JsonCreator constructor(
    @param:JsonProperty("label")
    @get:JsonProperty("label")
    val label: String?,

    @param:JsonProperty("dueDate")
    @get:JsonProperty("dueDate")
    val dueDate: String?,

    @param:JsonProperty("amount")
    @get:JsonProperty("amount")
    val amount: AmountBapi?,

    @param:JsonProperty("incomeDebitingStateType")
    @get:JsonProperty("incomeDebitingStateType")
    val incomeDebitingStatusType: ShortTypologyBapi?,

    @param:JsonProperty("incomeDebitingCancelDetail")
    @get:JsonProperty("incomeDebitingCancelDetail")
    val incomeDebitingCancelDetail: String? = null,

    @param:JsonProperty("updateStatusDate")
    @get:JsonProperty("updateStatusDate")
    val updateStatusDate: String? = null,

    @param:JsonProperty("transactionReference")
    @get:JsonProperty("transactionReference")
    val transactionReference: String? = null,

    @param:JsonProperty("cancelOriginType")
    @get:JsonProperty("cancelOriginType")
    val cancelOriginType: ShortTypologyBapi? = null,

    @param:JsonProperty("cancelReason")
    @get:JsonProperty("cancelReason")
    val cancelReason: String? = null,

    @param:JsonProperty("cancelDate")
    @get:JsonProperty("cancelDate")
    val cancelDate: String? = null,

    @param:JsonProperty("accountId")
    @get:JsonProperty("accountId")
    val accountId: AccountRefBapi? = null,

    @param:JsonProperty("topForbiddenAccount")
    @get:JsonProperty("topForbiddenAccount")
    val topForbiddenAccount: Boolean? = null,

    @param:JsonProperty("creditor")
    @get:JsonProperty("creditor")
    val creditor: CreditorBapi? = null,

    @param:JsonProperty("firstDirectDebitIndicator")
    @get:JsonProperty("firstDirectDebitIndicator")
    val firstDirectDebitIndicator: Boolean? = null,

    @param:JsonProperty("sequenceType")
    @get:JsonProperty("sequenceType")
    val sequenceType: ShortTypologyBapi? = null,

    @param:JsonProperty("mandateInformations")
    @get:JsonProperty("mandateInformations")
    val mandateInformation: MandateInformationBapi? = null,

    @param:JsonProperty("consentmentInformations")
    @get:JsonProperty("consentmentInformations")
    val consentmentInformations: IncomeDebitingConsentmentInformationsBapi? = null

)

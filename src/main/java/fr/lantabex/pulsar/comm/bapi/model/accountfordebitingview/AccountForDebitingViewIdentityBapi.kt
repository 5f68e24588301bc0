/*
 * Describes a debitable account's identity as read from JSON. It holds international identifiers,
 * a nested RibBapi, and also the bank code, counter code, account number and account key as
 * top-level fields. It adds a relation context, labels, product identifiers and a customer
 * reference.
 */
package fr.lantabex.pulsar.comm.bapi.model.accountfordebitingview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.account.RibBapi

/**
 * As a data class, its equality, hashCode and copy cover all thirteen constructor fields, and the
 * nested values are compared through their own equals.
 */
data class AccountForDebitingViewIdentityBapi
/**
 * When built in Kotlin code, omitted text fields default to empty strings and the two nested
 * objects to null, and every field also accepts null.
 */
@JsonCreator constructor(@JsonProperty("bic") val bic: String? = "",
                                                             @JsonProperty("iban") val iban: String? = "",
                                                             @JsonProperty("ibanForProducer") val ibanForProducer: String? = "",
                                                             @JsonProperty("rib") val rib: RibBapi? = null,
                                                             @JsonProperty("bankCode") val bankCode: String? = "",
                                                             @JsonProperty("counterCode") val counterCode: String? = "",
                                                             @JsonProperty("accountNumber") val accountNumber: String? = "",
                                                             @JsonProperty("accountKey") val accountKey: String? = "",
                                                             @JsonProperty("relationContext") val relationContext: ShortTypologyBapi? = null,
                                                             @JsonProperty("label") val label: String? = "",
                                                             @JsonProperty("productId") val productId: String? = "",
                                                             @JsonProperty("productLabel") val productLabel: String? = "",
                                                             @JsonProperty("customerReference") val customerReference: String? = "")

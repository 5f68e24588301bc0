/*
 * Jackson-bound balance whose date stays an unparsed string. Both fields are nullable, so absent
 * JSON keys become null.
 */
package fr.lantabex.pulsar.comm.meniga.model.account

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class BalanceMeniga @JsonCreator constructor(@JsonProperty("balance") val balance: Double?,
                                                  @JsonProperty("balanceDate") val balanceDate: String?)

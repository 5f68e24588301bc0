/*
 * Holds the details of one loan contract read from JSON. Jackson calls the JsonCreator constructor
 * and binds each parameter to the JSON key named in its JsonProperty annotation.
 */
package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.account.AccountIdentityBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.StatusBapi

/**
 * Every property is nullable, so a key that is missing or null in the payload gives a null
 * property instead of failing deserialization, and callers must check each one.
 */
data class LoanContractBapi @JsonCreator constructor(
  @JsonProperty("amountBorrowed")
  val amountBorrowed: AmountBapi?,
  @JsonProperty("lastDuedate")
  val lastDuedate: String?,//TODO convertir en date
  @JsonProperty("nextDuedateDate")
  val nextDuedateDate: String?,//TODO convertir en date
  @JsonProperty("directDebitAccount")
  val directDebitAccount: AccountIdentityBapi?,
  @JsonProperty("duration")
  val duration: Int?,
  @JsonProperty("nominalRate")
  val nominalRate: Double?,
  @JsonProperty("periodicityType")
  val periodicityType: StatusBapi?,//TODO Faut-il mapper la periodicity avec la classe de status ?
  @JsonProperty("nextDuedateAmount")
  val nextDuedateAmount: AmountBapi?
)

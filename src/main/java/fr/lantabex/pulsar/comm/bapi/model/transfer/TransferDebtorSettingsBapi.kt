/*
 * Holds a transfer debtor's settings as Jackson reads and writes them. Each JSON key is bound both
 * to a constructor parameter and to its getter, so one name serves reading and writing. Every
 * field is nullable and defaults to null, so a missing key leaves that field null.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.DebtorEligibilityBapi

data class TransferDebtorSettingsBapi @JsonCreator constructor(
    @param:JsonProperty("debtor")
    @get:JsonProperty("debtor")
    val debtor: DebtorEligibilityBapi? = null,
    @param:JsonProperty("reference")
    @get:JsonProperty("reference")
    val reference: String? = null,
    @param:JsonProperty("ownerLabel")
    @get:JsonProperty("ownerLabel")
    val ownerLabel: String? = null,
    @param:JsonProperty("accountLabel")
    @get:JsonProperty("accountLabel")
    val accountLabel: String? = null,
    @param:JsonProperty("bankName")
    @get:JsonProperty("bankName")
    val bankName: String? = null,
    @param:JsonProperty("amount")
    @get:JsonProperty("amount")
    val amount: AmountBapi? = null,
    @param:JsonProperty("bic")
    @get:JsonProperty("bic")
    val bic: String? = null,
    @param:JsonProperty("instantPaymentSettings")
    @get:JsonProperty("instantPaymentSettings")
    val instantPaymentSettings: InstantPaymentSettingsBapi? = null
) {

    companion object {
        /**
         * Builds a ModifyDebtorSettingsBapi from only the debtor's id and idType and the instant
         * payment settings; reference, labels, bank name, amount and BIC are left out.
         */
        fun toModelModifyDebtorSettingsBapi(debtorSettings: TransferDebtorSettingsBapi): ModifyDebtorSettingsBapi {
            // Arguments are passed by position, so their order must match that constructor. A null
            // debtor gives null for both id and idType rather than failing.
            return ModifyDebtorSettingsBapi(
                debtorSettings.debtor?.id,
                debtorSettings.debtor?.idType,
                debtorSettings.instantPaymentSettings
            )
        }
    }
}

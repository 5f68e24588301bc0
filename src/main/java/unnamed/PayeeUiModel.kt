/*
 * Holds a payee's data formatted for display and converts between this model and the Payee domain
 * object. create turns a Payee into display data: date and time labels, a bank name and colours
 * looked up from the BIC, and a country IdType. toPayee goes back and leaves out the display-only
 * fields. equals, hashCode and toString are written by hand over all twelve constructor
 * properties. Because name, iban, isOwner, isOwnerEditionEnabled and country are var, changing any
 * of them changes the hash.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.BankEnum
import fr.lantabex.pulsar.sdk.domain.model.IdType
import fr.lantabex.pulsar.ui.widget.country.Country
import java.time.LocalDateTime

class PayeeUiModel(
    var name: String = "",
    var iban: String = "",
    val shouldDisplayActivationDate: Boolean = false,
    val activationDateTime: LocalDateTime? = null,
    val activationDateLabel: String = "",
    val activationTimeLabel: String = "",
    val bank: String = "",
    val bankColorPrimaryRes: Int = BankColors.DEFAULT,
    val bankColorSecondaryRes: Int = BankColors.DEFAULT,
    var isOwner: Boolean = false,
    var isOwnerEditionEnabled: Boolean = true,
    var country: IdType? = null
) {
    /**
     * Passes iban as both of the first two arguments and empty strings as the fourth and seventh.
     * The country code goes through toUpperFrench, or is null when no country is set. Bank,
     * colours and labels are not carried over.
     */
    fun toPayee(): Payee {
        return Payee(
            iban,
            iban,
            name,
            "",
            isOwner,
            activationDateTime,
            "",
            country?.code?.toUpperFrench(),
            true,
            emptyList()
        )
    }

    companion object {
        /**
         * A null ownerEditionEnabled becomes true. defaultBankName marks payees whose bank name is
         * replaced by the label of the bank found from the BIC.
         */
        fun create(
            payee: Payee,
            ownerEditionEnabled: Boolean? = null,
            defaultBankName: String
        ): PayeeUiModel {
            // Both labels stay empty when the payee has no activation date. The time label also
            // stays empty when hasTime returns false.
            var activationDate = ""
            var activationTime = ""

            val activationDateTime = payee.activationDateTime
            if (activationDateTime != null) {
                activationDate = activationDateTime.format(DateFormats.dayMonthYearSlash)
                if (activationDateTime.hasTime()) {
                    activationTime = activationDateTime.format(
                            TimeFormats.hhmmFrenchFormatter
                        )
                }
            }
            // The BIC lookup supplies the colours for every payee. Its label is used only when
            // payee.bank equals defaultBankName; any other bank name is kept as it is.
            val paymentBank = BankEnum.getBankFromBic(payee.bic)
            val country = Country.findByCountryCode(payee.countryCode)

            return PayeeUiModel(
                name = payee.name.toUpperFrench(),
                iban = payee.iban,
                shouldDisplayActivationDate = payee.activationDateTime != null,
                activationDateTime = payee.activationDateTime,
                activationDateLabel = activationDate,
                activationTimeLabel = activationTime,
                bank = if (payee.bank == defaultBankName) {
                    paymentBank.label
                } else {
                    payee.bank
                },
                bankColorPrimaryRes = paymentBank.colorPrimary,
                bankColorSecondaryRes = paymentBank.colorSecondary,
                isOwner = payee.isOwner,
                isOwnerEditionEnabled = ownerEditionEnabled ?: true,
                country = if (country != null) IdType(
                    country.countryCode,
                    country.countryName
                ) else null
            )
        }
    }

    /**
     * Checks the same twelve properties in declaration order and returns false at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is PayeeUiModel -> return false
            name != other.name -> return false
            iban != other.iban -> return false
            shouldDisplayActivationDate != other.shouldDisplayActivationDate -> return false
            activationDateTime != other.activationDateTime -> return false
            activationDateLabel != other.activationDateLabel -> return false
            activationTimeLabel != other.activationTimeLabel -> return false
            bank != other.bank -> return false
            bankColorPrimaryRes != other.bankColorPrimaryRes -> return false
            bankColorSecondaryRes != other.bankColorSecondaryRes -> return false
            isOwner != other.isOwner -> return false
            isOwnerEditionEnabled != other.isOwnerEditionEnabled -> return false
            country != other.country -> return false
            else -> return true
        }
    }

    /**
     * Combines the same twelve properties as equals with the 31-multiplier pattern, so equal
     * models get equal hashes. Booleans count as 1 or 0 and null values as 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + iban.hashCode()
        result = 31 * result + (if (shouldDisplayActivationDate) 1 else 0)
        result = 31 * result + (activationDateTime?.hashCode() ?: 0)
        result = 31 * result + activationDateLabel.hashCode()
        result = 31 * result + activationTimeLabel.hashCode()
        result = 31 * result + bank.hashCode()
        result = 31 * result + bankColorPrimaryRes.hashCode()
        result = 31 * result + bankColorSecondaryRes.hashCode()
        result = 31 * result + (if (isOwner) 1 else 0)
        result = 31 * result + (if (isOwnerEditionEnabled) 1 else 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    /**
     * The text names the class PayeeUIModel and the owner-edition flag ownerEditionEnabled, which
     * differ from the Kotlin names.
     */
    override fun toString(): String {
        return "PayeeUIModel(" +
                "name=$name, " +
                "iban=$iban, " +
                "shouldDisplayActivationDate=$shouldDisplayActivationDate, " +
                "activationDateTime=$activationDateTime, " +
                "activationDateLabel=$activationDateLabel, " +
                "activationTimeLabel=$activationTimeLabel, " +
                "bank=$bank, " +
                "bankColorPrimaryRes=$bankColorPrimaryRes, " +
                "bankColorSecondaryRes=$bankColorSecondaryRes, " +
                "isOwner=$isOwner, " +
                "ownerEditionEnabled=$isOwnerEditionEnabled, " +
                "country=$country)"
    }
}

/*
 * Models the debtor settings of an account for transfers, including its instant-payment flags.
 * fromBapi builds this class from the network model, turning most missing fields into empty
 * strings, zero or false, and looking up bank colors from the BIC. toBapi writes only the isActive
 * flag back, into a copy of a network object. A round trip therefore needs the original
 * TransferDebtorSettingsBapi kept next to this object, because most of its data is not carried
 * here.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.transfer.InstantPaymentSettingsBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferDebtorSettingsBapi
import fr.lantabex.pulsar.sdk.domain.model.BankEnum
import fr.lantabex.pulsar.sdk.domain.model.IdType
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * bankColorPrimaryRes and bankColorSecondaryRes hold the values BankEnum reports for the BIC.
 * Equality, hashing and toString cover all fourteen properties.
 */
class TransferDebtorSettings(
        val id: String,
        val idType: IdType,
        val reference: String,
        val ownerLabelName: String,
        val bic: String,
        val label: String,
        val bankName: String,
        val bankColorPrimaryRes: Int,
        val bankColorSecondaryRes: Int,
        val amount: ColoredAmount,
        val isAlterable: Boolean,
        val noAlterableReason: String?,
        val isActive: Boolean,
        val isPro: Boolean
) {

    /**
     * Comparison of amount relies on ColoredAmount.equals, and a null noAlterableReason equals
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferDebtorSettings) return false

        if (id != other.id) return false
        if (idType != other.idType) return false
        if (reference != other.reference) return false
        if (ownerLabelName != other.ownerLabelName) return false
        if (bic != other.bic) return false
        if (label != other.label) return false
        if (bankName != other.bankName) return false
        if (bankColorPrimaryRes != other.bankColorPrimaryRes) return false
        if (bankColorSecondaryRes != other.bankColorSecondaryRes) return false
        if (amount != other.amount) return false
        if (isAlterable != other.isAlterable) return false
        if (noAlterableReason != other.noAlterableReason) return false
        if (isActive != other.isActive) return false
        if (isPro != other.isPro) return false

        return true
    }

    /**
     * Folds the fourteen fields with the usual 31 multiplier, in the same order as equals. The Int
     * color fields enter as they are, booleans as 1 or 0 and a null reason as 0, and Int overflow
     * simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + idType.hashCode()
        result = 31 * result + reference.hashCode()
        result = 31 * result + ownerLabelName.hashCode()
        result = 31 * result + bic.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + bankColorPrimaryRes
        result = 31 * result + bankColorSecondaryRes
        result = 31 * result + amount.hashCode()
        result = 31 * result + (if (isAlterable) 1 else 0)
        result = 31 * result + (noAlterableReason?.hashCode() ?: 0)
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + (if (isPro) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TransferDebtorSettings(id=$id, idType=$idType, reference=$reference, ownerLabelName=$ownerLabelName" +
                ", bic=$bic, label=$label, bankName=$bankName, bankColorPrimaryRes=$bankColorPrimaryRes" +
                ", bankColorSecondaryRes=$bankColorSecondaryRes, amount=$amount, isAlterable=$isAlterable" +
                ", noAlterableReason=$noAlterableReason, isActive=$isActive, isPro=$isPro)"
    }

    companion object {

        /**
         * isPro is not in the network model, so the caller must supply it.
         */
        fun fromBapi(debtorSettings: TransferDebtorSettingsBapi, isPro: Boolean): TransferDebtorSettings {
            // A missing BIC becomes an empty string before the lookup, so getBankFromBic always
            // receives a non-null value.
            val bank = BankEnum.getBankFromBic(debtorSettings.bic ?: "")
            // A missing id, label or idType part becomes an empty string, and a missing amount
            // becomes 0.0 with an empty currency code. Missing instant-payment flags become false,
            // while noAlterableReason stays null. For example, a payload with no
            // instantPaymentSettings yields isActive = false and isAlterable = false.
            return TransferDebtorSettings(
                    id = debtorSettings.debtor?.id ?: "",
                    idType = IdType(
                            code = debtorSettings.debtor?.idType?.code ?: "",
                            label = debtorSettings.debtor?.idType?.label ?: ""
                    ),
                    reference = debtorSettings.reference ?: "",
                    ownerLabelName = debtorSettings.ownerLabel ?: "",
                    bic = debtorSettings.bic ?: "",
                    label = debtorSettings.accountLabel ?: "",
                    bankName = debtorSettings.bankName ?: "",
                    bankColorPrimaryRes = bank.colorPrimary,
                    bankColorSecondaryRes = bank.colorSecondary,
                    amount = ColoredAmount(
                            Amount(debtorSettings.amount?.value ?: 0.0, debtorSettings.amount?.currencyCode ?: "")
                    ),
                    isActive = debtorSettings.instantPaymentSettings?.isActive ?: false,
                    isAlterable = debtorSettings.instantPaymentSettings?.isAlterable ?: false,
                    noAlterableReason = debtorSettings.instantPaymentSettings?.noAlterableReason,
                    isPro = isPro
            )
        }

        /**
         * Only isActive comes from the edited object. settingServiceId, isAlterable, bundleId and
         * noAlterableReason are copied from the original instant-payment settings, and copy keeps
         * every other field of the original. If the original had no instantPaymentSettings, the
         * new one holds isActive with the other four fields null.
         */
        fun toBapi(
                debtorSettings: TransferDebtorSettings,
                debtorSettingsBapi: TransferDebtorSettingsBapi
        ): TransferDebtorSettingsBapi =
                debtorSettingsBapi.copy(
                        instantPaymentSettings = InstantPaymentSettingsBapi(
                                settingServiceId = debtorSettingsBapi.instantPaymentSettings?.settingServiceId,
                                isActive = debtorSettings.isActive,
                                isAlterable = debtorSettingsBapi.instantPaymentSettings?.isAlterable,
                                bundleId = debtorSettingsBapi.instantPaymentSettings?.bundleId,
                                noAlterableReason = debtorSettingsBapi.instantPaymentSettings?.noAlterableReason
                        )
                )
    }
}

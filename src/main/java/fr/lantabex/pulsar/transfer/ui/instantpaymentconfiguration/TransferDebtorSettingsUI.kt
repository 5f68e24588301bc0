/*
 * Converts debtor account settings between the domain record and the UI model that the instant
 * payment list uses. fromDebtorSettings copies every field, renaming the primary and secondary
 * bank colours to left and right. toDebtorSettings reverses this, but the UI model has no idType
 * or bic, so those are rebuilt from empty strings and not kept through a round trip. isAlterable,
 * noAlterableReason and isActive are mutable, so the screen can flip a row in place.
 */
package fr.lantabex.pulsar.transfer.ui.instantpaymentconfiguration

import fr.lantabex.pulsar.sdk.domain.model.IdType
import unnamed.ColoredAmount
import unnamed.TransferDebtorSettings

/**
 * The screen toggles isActive on this same instance, and the presenter converts that instance
 * back, so the flipped value is what gets sent.
 */
data class TransferDebtorSettingsUI constructor(
    val id: String,
    val reference: String,
    val ownerLabelName: String,
    val label: String,
    val bankName: String,
    val bankColorLeftRes: Int,
    val bankColorRightRes: Int,
    val amount: ColoredAmount,
    var isAlterable: Boolean,
    var noAlterableReason: String?,
    var isActive: Boolean,
    val isPro: Boolean
) {
    companion object {

        /**
         * Copies field by field; bankColorPrimaryRes becomes bankColorLeftRes and
         * bankColorSecondaryRes becomes bankColorRightRes.
         */
        fun fromDebtorSettings(debtorSettings: TransferDebtorSettings) = TransferDebtorSettingsUI(
            id = debtorSettings.id,
            reference = debtorSettings.reference,
            ownerLabelName = debtorSettings.ownerLabelName,
            label = debtorSettings.label,
            bankName = debtorSettings.bankName,
            bankColorLeftRes = debtorSettings.bankColorPrimaryRes,
            bankColorRightRes = debtorSettings.bankColorSecondaryRes,
            amount = debtorSettings.amount,
            isAlterable = debtorSettings.isAlterable,
            noAlterableReason = debtorSettings.noAlterableReason,
            isActive = debtorSettings.isActive,
            isPro = debtorSettings.isPro
        )

        /**
         * The idType and bic values of the domain record are not taken from the UI model.
         */
        fun toDebtorSettings(debtorSettings: TransferDebtorSettingsUI) = TransferDebtorSettings(
            id = debtorSettings.id,
            idType = IdType("", ""),
            reference = debtorSettings.reference,
            ownerLabelName = debtorSettings.ownerLabelName,
            bic = "",
            label = debtorSettings.label,
            bankName = debtorSettings.bankName,
            bankColorPrimaryRes = debtorSettings.bankColorLeftRes,
            bankColorSecondaryRes = debtorSettings.bankColorRightRes,
            amount = debtorSettings.amount,
            isAlterable = debtorSettings.isAlterable,
            noAlterableReason = debtorSettings.noAlterableReason,
            isActive = debtorSettings.isActive,
            isPro = debtorSettings.isPro
        )
    }
}

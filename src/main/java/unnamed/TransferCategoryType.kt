/*
 * Maps transfer categories to and from string codes, domain transfers, API creditor data and
 * payment service types. Codes that are unknown or missing fall back to NORMAL in fromCode and to
 * SEPA in toPaymentType.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.CreditorDetailV2Bapi

enum class TransferCategoryType(val code: String, private val label: Int) {
    NORMAL(code = "1", ResourceStrings.transfer_category_normal),
    PTOP(code = "2", ResourceStrings.transfer_category_ptop),
    WISE(code = "3", ResourceStrings.transfer_category_wise),
    REVOLVING("4", ResourceStrings.transfer_category_revolving);

    companion object {
        /**
         * True only for a list whose single element is REVOLVING; [REVOLVING, REVOLVING] gives
         * false because its size is 2.
         */
        fun isSingleRevolving(categoryTypes: List<TransferCategoryType>) =
            containsRevolving(categoryTypes) && categoryTypes.size == 1

        fun containsRevolving(categoryTypes: List<TransferCategoryType>) =
            REVOLVING in categoryTypes

        fun toBapi(type: TransferCategoryType) =
            ShortTypologyBapi(
                code = type.code
            )

        /**
         * The checks run in order, so a transfer that matches several predicates takes the first
         * match; a PayLib immediate transfer wins over Wise and revolving.
         */
        fun fromTransfer(transfer: Transfer): TransferCategoryType = when {
            transfer.isPayLibImmediate() -> PTOP
            transfer.isWise() -> WISE
            transfer.isRevolvingCredit() -> REVOLVING
            else -> NORMAL
        }

        /**
         * A null creditor or a null use list gives an empty list. An entry without a category code
         * maps to NORMAL through fromCode's fallback.
         */
        fun fromCreditorDetails(creditorBapi: CreditorDetailV2Bapi?): List<TransferCategoryType> =
            creditorBapi
                ?.creditorUseList
                ?.map { fromCode(it.categoryType?.code.orEmpty()) }
                .orEmpty()

        fun fromCode(code: String): TransferCategoryType =
            values().firstOrNull { it.code == code } ?: NORMAL

        /**
         * Compares raw codes, so "1" and any unknown code both give SEPA.
         */
        fun toPaymentType(categoryTypeCode: String): TransferServiceType = when {
            categoryTypeCode == PTOP.code -> TransferServiceType.PAYLIB
            categoryTypeCode == WISE.code -> TransferServiceType.WISE
            categoryTypeCode == REVOLVING.code -> TransferServiceType.REVOLVING_CREDIT
            else -> TransferServiceType.SEPA
        }
    }
}

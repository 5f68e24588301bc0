/*
 * Names the transfer endpoints as enum constants implementing TextSource; the constants carry no
 * values of their own.
 */
package unnamed

enum class TransferEndpoint: TextSource  {
    TRANSFERS,

    TRANSFER,

    TRANSFER_REQUEST,

    RECALL_SYNTHESIS_VIEWS,

    TRANSFER_REQUEST_V2,

    DEBTORS,

    DEBTORS_SEARCH_BYCRITERIA,

    CREDITORS,

    CREDITORS_SEARCH_BYCRITERIA,

    CREDITOR,

    ELIGIBILITY,

    FULL_ELIGIBILITY,

    DEBTOR_SETTINGS,

    TRANSFER_WISE_QUOTE,

    ELIGIBILITY_V3,

    DEBTORS_LIMITS
}

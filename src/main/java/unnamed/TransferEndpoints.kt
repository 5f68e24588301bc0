package unnamed

/**
 * Maps each TransferEndpoint key to its REST path, grouped under versions v1, v2 and v3. Paths
 * containing %s are format templates that need one string argument filled into that segment before
 * use, while the others are used as they stand. Eligibility appears under three keys, one per
 * version, and transfer request under two. A key missing from this map has no path, so lookups for
 * it return null.
 */
object TransferEndpoints {

val endpoints: Map<TextSource, String> = mapOf(
        TransferEndpoint.TRANSFERS to "/transfer/v1/transfers",
        TransferEndpoint.TRANSFER to "/transfer/v1/transfers/%s",
        TransferEndpoint.ELIGIBILITY to "/transfer/v1/transfers/eligibility",
        TransferEndpoint.DEBTOR_SETTINGS to "/transfer/v1/transferDebtorSettings",
        TransferEndpoint.TRANSFER_REQUEST to "/transfer/v1/transfers/request",
        TransferEndpoint.RECALL_SYNTHESIS_VIEWS to "/transfer/v1/recallSynthesisViews",
        TransferEndpoint.DEBTORS_LIMITS to "/transfer/v1/transferDebtors/%s/limits",
        TransferEndpoint.DEBTORS to "/transfer/v2/transferDebtors",
        TransferEndpoint.DEBTORS_SEARCH_BYCRITERIA to "/transfer/v2/transferDebtors/search/byCriteria",
        TransferEndpoint.CREDITORS to "/transfer/v2/transferCreditors",
        TransferEndpoint.CREDITORS_SEARCH_BYCRITERIA to "/transfer/v2/transferCreditors/search/byCriteria",
        TransferEndpoint.CREDITOR to "/transfer/v2/transferCreditors/%s",
        TransferEndpoint.FULL_ELIGIBILITY to "/transfer/v2/transfers/eligibility",
        TransferEndpoint.TRANSFER_REQUEST_V2 to "/transfer/v2/transfers/request",
        TransferEndpoint.ELIGIBILITY_V3 to "/transfer/v3/transfers/eligibility",
        TransferEndpoint.TRANSFER_WISE_QUOTE to "/transfer/v1/transfers/transferWiseSimulator"
)
}

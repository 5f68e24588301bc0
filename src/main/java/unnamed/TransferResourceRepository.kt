/*
 * Wraps the transfer back-end calls for eligibility checks, quotes, transfer requests, creditors,
 * debtors, limits, transfer history and debtor settings. Each call builds a URI with
 * `router.uriFor`, picks a Jackson type reference for the response and sends it through
 * `dataSource`. Reads are GETs with query pairs, wrapped with `cached` under a key object or enum
 * value. Writes (POST, PUT, DELETE) keep nothing in the cache and instead evict the entries they
 * may have made stale, mostly once the call has succeeded. The private eviction helpers all work
 * on the inherited `cacheManager`, so a cached read whose key type is not named in a helper stays
 * cached after writes.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.transfer.ModifyDebtorSettingsBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferDebtorLimitsBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferDebtorSettingsBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.CreateTransferEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferEligibilityDetailBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.fulleligibility.TransferFullEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.TransferWiseSimulatorInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.CreditorDetailV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.CreditorV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.DebtorV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferCreditorsSearchByCriteriaV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferDebtorsSearchByCriteriaV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRequestInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRequestV2InteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v3.TransferEligibilityV3Bapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * Holds no state of its own: the constructor arguments go straight to CachedResourceRepository,
 * and the methods reach them through `dataSource`, `router` and `cacheManager`, along with
 * `cached`, `invalidate`, `putResource` and `deleteResource`, none of which are defined in this
 * class.
 */
class TransferResourceRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest,
) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Posts the eligibility request and decodes the reply as a HAL list of detail entries; like
     * the V3 and full checks below, the result gets no cache key and triggers no eviction.
     */
    fun checkEligibility(eligibility: CreateTransferEligibilityBapi): Single<HalResourceList<TransferEligibilityDetailBapi>> {
        return dataSource.postResource(
                router.uriFor(TransferEndpoint.ELIGIBILITY),
                EligibilityDetailListReference(),
                eligibility,
                emptyList(),
                emptyList()
        )
    }

    fun checkEligibilityV3(eligibility: TransferEligibilityV3Bapi): Single<TransferEligibilityV3Bapi> =
        dataSource.postResource(
                router.uriFor(TransferEndpoint.ELIGIBILITY_V3),
                TransferEligibilityV3Reference(),
                eligibility,
                emptyList(),
                emptyList()
        )

    fun checkFullEligibility(eligibility: TransferFullEligibilityBapi): Single<TransferFullEligibilityBapi> =
            dataSource.postResource(
                    router.uriFor(TransferEndpoint.FULL_ELIGIBILITY),
                    TransferFullEligibilityReference(),
                    eligibility,
                    emptyList(),
                    emptyList()
            )

    /**
     * The quote URI is resolved when the method is called, not on subscription; the simulator body
     * is sent and the same interaction type is decoded back.
     */
    fun simulateTransferWiseQuote(quote: TransferWiseSimulatorInteractionBapi): Single<TransferWiseSimulatorInteractionBapi> {
        val request = router.uriFor(TransferEndpoint.TRANSFER_WISE_QUOTE)
        return dataSource.postResource(request, TransferWiseQuoteReference(), quote, emptyList(), emptyList())
    }

    /**
     * The caches are refreshed only in doOnSuccess, so a failed request leaves every cached list
     * untouched, and the refresh runs once for each successful subscription.
     */
    fun addTransferRequest(transfer: TransferRequestInteractionBapi): Single<TransferRequestInteractionBapi> {
        return dataSource.postResource(
                router.uriFor(TransferEndpoint.TRANSFER_REQUEST),
                TransferRequestReference(),
                transfer,
                emptyList(),
                emptyList()
        ).doOnSuccess { refreshTransferCaches() }
    }

    /**
     * Same flow as addTransferRequest, on the V2 endpoint with the V2 body and reference.
     */
    fun addTransferRequestV2(transfer: TransferRequestV2InteractionBapi): Single<TransferRequestV2InteractionBapi> {
        return dataSource.postResource(
                router.uriFor(TransferEndpoint.TRANSFER_REQUEST_V2),
                TransferRequestV2Reference(),
                transfer,
                emptyList(),
                emptyList()
        ).doOnSuccess { refreshTransferCaches() }
    }

    fun addCreditor(payee: CreditorDetailV2Bapi): Single<CreditorDetailV2Bapi> {
        // Runs as soon as addCreditor is called, before the returned Single is subscribed, so the
        // creditor caches are cleared even if the POST later fails or is never subscribed.
        evictCreditCaches()
        return dataSource.postResource(
                router.uriFor(TransferEndpoint.CREDITORS),
                CreditorDetailV2Reference(),
                payee,
                emptyList(),
                emptyList()
        )
    }

    fun deleteCreditor(payeeId: String): Completable {
        // Eviction waits for the DELETE to complete; an error skips it and leaves the creditor
        // list and searches cached.
        return deleteResource(TransferEndpoint.CREDITOR, payeeId).doOnComplete {
            evictCreditCaches()
        }
    }

    fun updateCreditor(payeeBapi: CreditorV2Bapi): Completable {
        // A null creditor is replaced by a default CreditorDetailV2Bapi, so the PUT always has a
        // body.
        val creditor = payeeBapi.creditor ?: CreditorDetailV2Bapi()
        // Creditor key is "<entityCode>-<id>"
        val unicityField =
                "${payeeBapi.identification?.creditorId?.entityCode}-${payeeBapi.identification?.creditorId?.id}"
        // A null identification, creditorId or field prints as "null" in the template, giving a
        // key such as "null-null"; with entityCode "E1" and id "42" the key is "E1-42".
        return putResource(creditor, TransferEndpoint.CREDITOR, unicityField).doOnComplete {
            evictCreditCaches()
        }
    }

    fun searchCreditors(
        operationModeType: String?,
        categoryType: String?,
        groupId: String?,
        pageSize: Int?,
        pageNumber: String?,
        iban: String?,
        creditorLabel: String?
    ): Single<TransferCreditorsSearchByCriteriaV2Bapi> {
        // Drops the null slots from buildQueryParams; e.g. mode "M", category null, pageSize 20,
        // iban "" gives [transferOperationModeType=M, pageSize=20], and the optional pairs below
        // are appended after these.
        val params = buildQueryParams(operationModeType, categoryType, pageSize, iban).mapNotNull { it }.toMutableList()

        // isNullOrEmpty().not() proves the value is non-null, so the !! cannot throw; an empty
        // label is skipped exactly like a null one.
        if (creditorLabel.isNullOrEmpty().not()) {
            params.add("transferCreditorLabel" to creditorLabel!!)
        }
        if (groupId.isNullOrEmpty().not()) {
            params.add("operationRecipientGroupId" to groupId!!)
        }
        if (pageNumber.isNullOrEmpty().not()) {
            params.add("pageNumber" to pageNumber!!)
        }

        val single = dataSource.getResource(
                router.uriFor(TransferEndpoint.CREDITORS_SEARCH_BYCRITERIA),
                CreditorsSearchReference(),
                params,
                emptyList()
        )
        // The Log reference is built only to print its `.type`; the request itself uses
        // CreditorsSearchReference.
        Timber.d("Get resource for uri ${TransferEndpoint.CREDITORS_SEARCH_BYCRITERIA} with params $params. Return type is ${CreditorsSearchLogReference().type}")
        // The key is built from operationModeType, categoryType, groupId, iban, creditorLabel and
        // pageNumber as passed in. evictCreditCaches and refreshTransferCaches remove these
        // entries by type.
        return single.cached(
                TransferSearchCreditorList(
                        operationModeType,
                        categoryType,
                        groupId,
                        iban,
                        creditorLabel,
                        pageNumber
                )
        )
    }

    /**
     * Mirrors searchCreditors for debtors, with personId in place of groupId and defaults of null,
     * so a call with no arguments sends only what buildQueryParams yields (nothing) and uses an
     * all-null key.
     */
    fun searchDebtors(
        operationModeType: String? = null,
        categoryType: String? = null,
        personId: String? = null,
        pageSize: Int? = null,
        pageNumber: String? = null,
        iban: String? = null,
        debtorLabel: String? = null
    ): Single<TransferDebtorsSearchByCriteriaV2Bapi> {
        val params = buildQueryParams(operationModeType, categoryType, pageSize, iban).mapNotNull { it }.toMutableList()

        if (debtorLabel.isNullOrEmpty().not()) {
            params.add("transferDebtorLabel" to debtorLabel!!)
        }
        if (personId.isNullOrEmpty().not()) {
            params.add("personId" to personId!!)
        }
        if (pageNumber.isNullOrEmpty().not()) {
            params.add("pageNumber" to pageNumber!!)
        }

        val single = dataSource.getResource(
                router.uriFor(TransferEndpoint.DEBTORS_SEARCH_BYCRITERIA),
                DebtorsSearchReference(),
                params,
                emptyList()
        )
        Timber.d("Get resource for uri ${TransferEndpoint.DEBTORS_SEARCH_BYCRITERIA} with params $params. Return type is ${DebtorsSearchLogReference().type}")
        // TransferSearchDebtorList entries are removed only by refreshTransferCaches, so creditor
        // edits leave them in place.
        return single.cached(
                TransferSearchDebtorList(
                        operationModeType,
                        categoryType,
                        personId,
                        iban,
                        debtorLabel,
                        pageNumber
                )
        )

    }

    /**
     * Sends no query pairs and caches under the fixed TRANSFER_ACCOUNT_CREDIT_LIST key, which
     * evictCreditCaches and refreshTransferCaches invalidate.
     */
    fun fetchCreditors(): Single<HalResourceList<CreditorV2Bapi>> {
        val params = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(
                router.uriFor(TransferEndpoint.CREDITORS),
                CreditorsListReference(),
                params,
                emptyList()
        )
        Timber.d("Get resource for uri ${TransferEndpoint.CREDITORS} with params $params. Return type is ${CreditorsListLogReference().type}")
        return single.cached(key = TransferKey.TRANSFER_ACCOUNT_CREDIT_LIST)
    }

    /**
     * Debtor list under TRANSFER_ACCOUNT_DEBIT_LIST, invalidated by refreshTransferCaches and
     * updateDebtorSettings.
     */
    fun fetchDebtors(): Single<HalResourceList<DebtorV2Bapi>> {
        val params = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(
                router.uriFor(TransferEndpoint.DEBTORS),
                DebtorsListReference(),
                params,
                emptyList()
        )
        Timber.d("Get resource for uri ${TransferEndpoint.DEBTORS} with params $params. Return type is ${DebtorsListLogReference().type}")
        return single.cached(key = TransferKey.TRANSFER_ACCOUNT_DEBIT_LIST)
    }

    /**
     * accountId goes into the URI through uriFor and also into the key, so each account gets its
     * own cached limits; refreshTransferCaches drops every TransferLimitsDebtorList entry
     * regardless of account.
     */
    fun fetchDebtorLimits(accountId: String): Single<TransferDebtorLimitsBapi> {
        val params = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(
                router.uriFor(TransferEndpoint.DEBTORS_LIMITS, accountId),
                DebtorLimitsReference(),
                params,
                emptyList()
        )
        Timber.d("Get resource for uri ${TransferEndpoint.DEBTORS_LIMITS} with params $params. Return type is ${DebtorLimitsLogReference().type}")
        return single.cached(key = TransferLimitsDebtorList(accountId))
    }

    /**
     * Once the delete completes, every cached history page is removed, since deleting a transfer
     * can shift its contents.
     */
    fun deleteTransfer(transferId: String): Completable {
        return deleteResource(TransferEndpoint.TRANSFER, transferId).doOnComplete {
            evictTransferCaches()
        }
    }

    fun updateTransfer(transferId: String, transferItem: TransferBapi): Completable {
        return putResource(transferItem, TransferEndpoint.TRANSFER, transferId).doOnComplete {
            evictTransferCaches()
        }
    }

    fun fetchTransfers(pageIndex: String?): Single<HalResourceList<TransferBapi>> {
        // The page index is given as a link; only the part after "?index=" is sent
        val parameters = if (pageIndex != null) {
            // substringAfter keeps everything after the first "?index="; e.g.
            // "…/transfers?index=5" sends index=5, and a value without that marker is sent whole.
            listOf("index" to pageIndex.substringAfter("?index="))
        } else {
            emptyList()
        }

        val single = dataSource.getResource(
                router.uriFor(TransferEndpoint.TRANSFERS),
                TransfersListReference(),
                parameters,
                emptyList()
        )
        Timber.d("Get resource for uri ${TransferEndpoint.TRANSFERS} with params $parameters. Return type is ${TransfersListLogReference().type}")
        // The key uses the raw pageIndex, not the trimmed one, and a null page maps to
        // TransferHistoryPageId(""), so the first page has its own entry.
        return single.cached(key = TransferHistoryPageId(pageIndex.orEmpty()))
    }

    fun fetchDebtorSettings(): Single<HalResourceList<TransferDebtorSettingsBapi>> {
        // The filter value is sent as the literal string "4" on every call, and the cache key does
        // not include it.
        val parameters = listOf("transferType.codes" to "4")
        val single = dataSource.getResource(
                router.uriFor(TransferEndpoint.DEBTOR_SETTINGS),
                DebtorSettingsListReference(),
                parameters,
                emptyList()
        )
        Timber.d("Get resource for uri ${TransferEndpoint.DEBTOR_SETTINGS} with params $parameters. Return type is ${DebtorSettingsListLogReference().type}")
        return single.cached(key = TransferKey.TRANSFER_DEBTOR_SETTINGS_LIST)
    }

    /**
     * debtorId is not a path argument here: the empty arrayOf() leaves the URI as is and debtorId
     * travels as a query pair.
     */
    fun updateDebtorSettings(debtorId: String, debtor: ModifyDebtorSettingsBapi): Completable {
        val parameters = listOf("debtorId" to debtorId)
        return putResource(debtor, TransferEndpoint.DEBTOR_SETTINGS, arrayOf(), parameters).doOnComplete {
            // Both the settings list and the debit account list are invalidated, so the next
            // fetchDebtorSettings or fetchDebtors call does not return the pre-update entry.
            invalidate(TransferKey.TRANSFER_DEBTOR_SETTINGS_LIST)
            invalidate(TransferKey.TRANSFER_ACCOUNT_DEBIT_LIST)
        }
    }

    /**
     * Clears the creditor-side caches: the fixed credit list key plus every OperationRequest and
     * creditor search entry, matched by type whatever their fields.
     */
    private fun evictCreditCaches() {
        invalidate(TransferKey.TRANSFER_ACCOUNT_CREDIT_LIST)
        cacheManager.removeResourcesIf { it is OperationRequest }
        cacheManager.removeResourcesIf { it is TransferSearchCreditorList }
    }

    /**
     * Removes all cached transfer history pages, for every page index.
     */
    private fun evictTransferCaches() {
        cacheManager.removeResourcesIf { it is TransferHistoryPageId }
        // Matches nothing
        cacheManager.removeResourcesIf { false }
    }

    /**
     * Runs only after a transfer request succeeds. It clears history pages, both account lists,
     * the peer-to-peer eligibility flag, all debtor limits, both search kinds and OperationRequest
     * entries, and calls filterAccountItems last, after the removals.
     */
    private fun refreshTransferCaches() {
        evictTransferCaches()
        invalidate(TransferKey.TRANSFER_ACCOUNT_DEBIT_LIST)
        invalidate(TransferKey.TRANSFER_ACCOUNT_CREDIT_LIST)
        invalidate(AccountEligibilityFlag.ACCOUNT_PTOP_ELIGIBILITY)
        cacheManager.removeResourcesIf { it is TransferLimitsDebtorList }
        cacheManager.removeResourcesIf { it is TransferSearchCreditorList }
        cacheManager.removeResourcesIf { it is TransferSearchDebtorList }
        cacheManager.removeResourcesIf { it is OperationRequest }
        cacheManager.filterAccountItems()
    }

    /**
     * Returns a fixed-size list in the order mode, category, iban, pageSize, with null for each
     * absent value; callers remove the nulls with mapNotNull.
     */
    private fun buildQueryParams(
        transferOperationModeType: String?,
        transferCategoryType: String?,
        pageSize: Int?,
        iban: String?
    ): List<Pair<String, String>?> {
        return arrayOf(
                buildQueryParam("transferOperationModeType", transferOperationModeType),
                buildQueryParam("transferCategoryType", transferCategoryType),
                buildQueryParam("iban", iban),
                if (pageSize != null) "pageSize" to pageSize.toString() else null
        ).toList()
    }

    private fun buildQueryParam(key: String, value: String?): Pair<String, String>? {
        // An empty string counts as absent, so ("iban", "") yields null and no pair is sent.
        return if (value == null || value.isEmpty()) null else key to value
    }

    /**
     * Each subclass of Jackson's TypeReference fixes its full generic type, e.g.
     * HalResourceList<TransferEligibilityDetailBapi>, so it survives erasure and responses can be
     * decoded into it. Each *LogReference has the same type as its partner and is used only to
     * print `.type` in the debug logs.
     */
    class EligibilityDetailListReference : TypeReference<HalResourceList<TransferEligibilityDetailBapi>>()
    class TransferRequestReference : TypeReference<TransferRequestInteractionBapi>()
    class TransferRequestV2Reference : TypeReference<TransferRequestV2InteractionBapi>()
    class CreditorDetailV2Reference : TypeReference<CreditorDetailV2Bapi>()
    class TransferEligibilityV3Reference : TypeReference<TransferEligibilityV3Bapi>()
    class TransferFullEligibilityReference : TypeReference<TransferFullEligibilityBapi>()
    class CreditorsSearchReference : TypeReference<TransferCreditorsSearchByCriteriaV2Bapi>()
    class CreditorsSearchLogReference : TypeReference<TransferCreditorsSearchByCriteriaV2Bapi>()
    class DebtorsSearchReference : TypeReference<TransferDebtorsSearchByCriteriaV2Bapi>()
    class DebtorsSearchLogReference : TypeReference<TransferDebtorsSearchByCriteriaV2Bapi>()
    class CreditorsListReference : TypeReference<HalResourceList<CreditorV2Bapi>>()
    class CreditorsListLogReference : TypeReference<HalResourceList<CreditorV2Bapi>>()
    class DebtorsListReference : TypeReference<HalResourceList<DebtorV2Bapi>>()
    class DebtorsListLogReference : TypeReference<HalResourceList<DebtorV2Bapi>>()
    class DebtorLimitsReference : TypeReference<TransferDebtorLimitsBapi>()
    class DebtorLimitsLogReference : TypeReference<TransferDebtorLimitsBapi>()
    class TransfersListReference : TypeReference<HalResourceList<TransferBapi>>()
    class TransfersListLogReference : TypeReference<HalResourceList<TransferBapi>>()
    class DebtorSettingsListReference : TypeReference<HalResourceList<TransferDebtorSettingsBapi>>()
    class DebtorSettingsListLogReference : TypeReference<HalResourceList<TransferDebtorSettingsBapi>>()
    class TransferWiseQuoteReference : TypeReference<TransferWiseSimulatorInteractionBapi>()

    companion object
}

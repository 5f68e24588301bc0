/*
 * Wraps the transfer and transaction-code repositories in single-value queries. Searches are
 * limited to IP transfers, and raw code/label items become category purposes.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import io.reactivex.rxjava3.core.Single

class TransferRepositoryFacade(
        private val transferRepository: TransferRepository,
        private val wapiRepository: TransactionCodesRepository
) {
    /**
     * Gives true when the IP debtor search returns at least one entry. It runs the same search as
     * getTransferSearchResults.
     */
    fun hasTransfers(): Single<Boolean> =
        transferRepository.searchDebtors(TransferSearchDebtorCriteria(transferOperationModeType = TransferType.IP), null, null)
            .map { list -> list.isNotEmpty() }

    /**
     * Each item must carry both a code and a label. A null in any item throws inside map, so the
     * Single fails instead of emitting a partial list.
     */
    fun getCategories(): Single<List<CategoryPurpose>> = wapiRepository.getCategories()
            .map { purposes: List<CodeLabelTypeWapi> ->
                purposes.map { purposeType ->
                    CategoryPurpose(
                            purposeType.code ?: error("missing code"),
                            purposeType.label ?: error("missing label")
                    )
                }
            }

    fun getTransfers(): Single<List<TransferAccount>> =
            transferRepository.searchCreditors(CreditorsSearchCriteria(transferType = TransferType.IP), null, null)

    fun getTransferSearchResults(): Single<List<TransferAccount>> =
            transferRepository.searchDebtors(TransferSearchDebtorCriteria(transferOperationModeType = TransferType.IP), null, null)


}

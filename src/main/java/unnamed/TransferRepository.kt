package unnamed

import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferTemplateItemRia
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The transfers of the user and what they need: debtor and creditor accounts, payees, debtor
 * settings, eligibility and templates (TransferRepositoryImpl over the transfer APIs).
 */
interface TransferRepository {
    fun getTransferTemplates(): Single<List<TransferTemplateItemRia>>
    fun getAllowedCountryCodes(): Single<List<String>>
    fun getDebtors(): Single<List<TransferAccount>>
    fun getCreditors(): Single<List<TransferAccount>>
    fun updatePayee(payeeToUpdate: Payee): Completable
    fun deletePayee(payeeIdToDelete: String): Completable
    fun addPayee(payee: Payee): Single<Payee>
    fun getPayeeByIban(iban: String): Single<Payee>
    fun getPayees(): Single<List<Payee>>
    fun getDebtorSettings(): Single<List<TransferDebtorSettings>>
    fun updateDebtorSettings(debtor: TransferDebtorSettings): Completable
    fun addTransfer(transfer: Transfer): Single<Transfer>
    fun updateTransfer(transferToUpdate: Transfer): Completable
    fun deleteTransfer(transferToDelete: Transfer): Completable
    fun searchDebtors(criteria: TransferSearchDebtorCriteria, pageSize: Int?, pageNumber: Int?): Single<List<TransferAccount>>
    fun searchCreditors(criteria: CreditorsSearchCriteria, pageSize: Int?, pageNumber: Int?): Single<List<TransferAccount>>
    fun requestEligibility(transfer: Transfer, transferTypeList: List<TransferServiceType>): Single<List<EligibilityItem>>
    fun requestFullEligibility(transfer: Transfer): Single<EligibilityResult>
    fun getTransfers(pageIndex: String? = null, currentTransferList: List<Transfer>? = null): Single<List<Transfer>>
    fun getTransferById(transferId: String): Single<Transfer>
}

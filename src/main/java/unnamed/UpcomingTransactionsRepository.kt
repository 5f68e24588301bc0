/*
 * Produces a count and a validated list of upcoming transactions for an account, taken either from
 * income debitings or from the upcoming-transactions repository.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class UpcomingTransactionsRepository(
    private val upcomingRepository: UpcomingTransactionsRepository2,
    private val synthesisRepository: ContractAccountsRepository,
    private val debitingRepository: IncomeDebitingRepository,
    private val configuration: AppConfiguration
) {
    /**
     * With CLASSIC_UPCOMING_WITHOUT_SYNTHESIS on, accountId goes straight to the debiting lookup;
     * otherwise it is first resolved to an account whose key is used instead. Both paths report a
     * count of 0.
     */
    fun getLightUpcomingTransactions(accountId: String): Single<Pair<Int, List<ValidUpcomingTransaction>>> =
        if (configuration.hasFeature(FeatureScreen.CLASSIC_UPCOMING_WITHOUT_SYNTHESIS)) {
            debitingRepository.getIncomeDebitingsByAccount(accountId, OperationStatus.UPCOMING)
                .mapIncomeDebitings()
        } else {
            synthesisRepository.getAccountByPfmId(accountId)
                .flatMap { account ->
                    debitingRepository.getIncomeDebitings(account.getAccountKey(), OperationStatus.UPCOMING)
                        .mapIncomeDebitings()
                }
        }

    fun getUpcomingTransactions(accountId: String, pageSize: Int): Single<Pair<Int, List<ValidUpcomingTransaction>>> =
        synthesisRepository.getAccountByPfmId(accountId)
            .flatMap { account ->
                val pfmAccountId = account.pfmId
                // Both the upcoming amount and pfmId must be present; otherwise no request is made
                // and (0, empty list) is emitted.
                if (account.upcomingAmount != null && pfmAccountId != null) {
                    upcomingRepository.getUpcomingTransactions(pfmAccountId, pageSize)
                        .map(TransactionPairMapper)
                } else Single.just(0 to emptyList())

            }

    /**
     * Shared by both light paths so that debitings are converted the same way.
     */
    private fun Single<List<IncomeDebiting>>.mapIncomeDebitings() =
        map(IncomeDebitingListMapper)

    companion object
}

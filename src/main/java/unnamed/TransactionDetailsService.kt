/*
 * Gathers what a transaction detail screen needs from several repositories.
 * fetchTransactionContext pairs a transaction with its owning account, and getTransactionDetail
 * adds the linked card and, when the feature is on, map details. Other methods geocode a merchant,
 * find a renewable-credit contract id and set a transaction's flag. Results are Rx Single or
 * Completable values, so nothing runs until subscribed.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class TransactionDetailsService(
        private val transactionRepository: TransactionRepository,
        private val synthesisRepository: ContractAccountsRepository,
        private val locationRepository: LocationGeocoder,
        private val transactionHelper: DeferPaymentCalculator,
        private val configuration: AppConfiguration
) {

    /**
     * Zips both sources, so it fails if either fails. The account matches first by its own pfmId,
     * then by any card's pfmId. With no match, the label and id are empty strings.
     */
    fun fetchTransactionContext(transactionId: Int): Single<TransactionWithAccount> {
        return Single.zip(
                synthesisRepository.getAccounts2(),
                getTransaction(transactionId)
        ) { accounts, transaction ->
            val matchingAccount = accounts.firstOrNull { it.pfmId == transaction.accountId }
                    ?: accounts.firstOrNull { account ->
                        account.cards.any { it.pfmId == transaction.accountId }
                    }

            TransactionWithAccount(transaction, matchingAccount?.contractLabel.orEmpty(), matchingAccount?.pfmId.orEmpty())
        }
    }

    /**
     * Each loaded transaction passes through the defer payment calculator before it is emitted.
     */
    fun getTransaction(transactionId: Int): Single<Transaction2> {
        return transactionRepository.getTransactionById(transactionId).flatMap(transactionHelper::updateTransaction2)
    }

    /**
     * Only the transaction and label are taken from the context. The card lookup never fails the
     * chain, because loadSynthesisCard turns errors into an empty Optional.
     */
    fun getTransactionDetail(transactionId: Int): Single<TransactionDetails> =
            fetchTransactionContext(transactionId)
                    .flatMap { contextAndTx ->
                        val (transaction, accountLabel) = contextAndTx
                        val cardId = resolveCounterpartyId(transaction)
                        loadSynthesisCard(cardId).map { synthesisCard ->
                            val detailMapEnabled = isDetailMapEnabled()
                            // Map details need the feature flag, a qualifying card type and an
                            // address whose city, first street line and postal code are all
                            // non-empty; otherwise mapDetails is null.
                            val mapDetails = if (detailMapEnabled &&
                                    isCardTransaction(transaction) &&
                                    isAddressEmpty(transaction.merchant?.address)) {
                                val address = transaction.merchant?.address
                                MapDetails(
                                        merchantName = transaction.merchant?.name.orEmpty(),
                                        merchantAddress = address?.let(::formatAddress).orEmpty(),
                                        coordinates = parseCoordinates(
                                                address?.latitude,
                                                address?.longitude
                                        )
                                )
                            } else null
                            TransactionDetails(transaction, accountLabel, synthesisCard.value, mapDetails)
                        }
                    }

    /**
     * Geocodes the merchant name and address joined by one space.
     */
    fun findMerchantLocation(merchantName: String, merchantAddress: String): Single<Optional<MapLocation>> {
        return locationRepository.getCoordinates("$merchantName $merchantAddress")
    }

    /**
     * Gives the producer contract id of the first renewable-credit account that has a non-empty
     * one, or an empty string.
     */
    fun getAccountLabel(): Single<String> {
        return synthesisRepository.getAccounts2()
                .map { accounts ->
                    val account = accounts
                            .firstOrNull { it.isRenewableCredit && !it.producerContractId.isNullOrEmpty() }


                    account?.producerContractId.orEmpty()
                }
    }

    /**
     * Completes once the repository update succeeds and drops its result.
     */
    fun flagTransaction(transactionId: Int, isFlagged: Boolean): Completable {
        return transactionRepository.updateTransactionFlag(transactionId, isFlagged).ignoreElement()
    }

    /**
     * Returns true only for a non-null address with all three fields non-empty.
     */
    private fun isAddressEmpty(address: Address2?): Boolean {
        return address != null && !address.city.isNullOrEmpty() && !address.streetLine1.isNullOrEmpty() &&
                !address.postalCode.isNullOrEmpty()
    }

    /**
     * For example, street null, postal "75001" and city "Paris" give "75001 Paris". When all three
     * are null, the second entry is blank and filtered out, so the result is empty.
     */
    private fun formatAddress(address: Address2): String = listOf(
            address.streetLine1,
            "${address.postalCode ?: ""} ${address.city ?: ""}"
    ).filter { !it.isNullOrBlank() }.joinToString()

    /**
     * Null if either value is missing or not a number, so "48.8" with "abc" gives null.
     */
    private fun parseCoordinates(latitude: String?, longitude: String?): MapCoordinates? {
        val lat = latitude?.toDoubleOrNull()
        val lng = longitude?.toDoubleOrNull()

        return if (lat != null && lng != null) MapCoordinates(lat, lng) else null
    }

    // Map detail is display for card transaction only if Feature is activate
    private fun isDetailMapEnabled(): Boolean {
        return configuration.hasFeature(FeatureScreen.TRANSACTION_DETAIL_MAP)
    }

    /**
     * Account and savings transactions look up their card id, while card transactions look up
     * their account id. Other sources give null, which loadSynthesisCard sends as an empty string.
     */
    private fun resolveCounterpartyId(transaction: Transaction2): String? = when(transaction.source) {
        is AccountSource,
        is SavingsSource -> transaction.cardId
        is CardSource -> transaction.accountId
        else -> null
    }

    private fun loadSynthesisCard(cardId: String?): Single<Optional<PfmCard>> =
            synthesisRepository.getCardByPfmId(cardId.orEmpty())
                    .map { Optional(it) }
                    .onErrorReturnItem(Optional(null))

    /**
     * Card payments count only when made at a proximity location, while cash withdrawals always
     * count.
     */
    private fun isCardTransaction(transaction: Transaction2): Boolean {
        return when (transaction.type) {
            TransactionType2.PaiementCBCashOut,
            TransactionType2.PaiementCBCashIn -> isProximityTransaction(transaction)
            TransactionType2.RetraitEspeces -> true
            else -> false
        }
    }

    private fun isProximityTransaction(transaction: Transaction2): Boolean {
        return transaction.effectivePaymentLocationType == ProximityAlertType.PROXIMITY
    }
}

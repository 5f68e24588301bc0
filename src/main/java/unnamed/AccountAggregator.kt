/*
 * Drives an account-aggregation flow over an AggregationRepository. It loads terms and accounts,
 * authenticates against a bank, lets the user pick products, pairs each selected card with an
 * account, and finally authorizes the selection. getAccounts must succeed first, because it fills
 * products and the customer id that the selection, association and authorization methods read.
 * Card-flow steps are pushed as CardRequestAction values into a BehaviorSubject that getCardStatus
 * exposes. The session id and terms id are kept in fields between calls.
 */
package unnamed

import fr.lantabex.pulsar.accountssdk.utils.JweEncrypter
import fr.lantabex.pulsar.comm.meniga.model.aggregation.AuthenticateParameterMeniga
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import unnamed.AggregationAccountBase.AggregationAccount
import unnamed.AggregationAccountBase.AggregationCard

/**
 * Account aggregation domain model.
 *
 * Exposes the card request actions through [getCardStatus].
 */
class AccountAggregator(
    private val aggregationRepository: AggregationRepository
) {

    /**
     * Only assigned by getAccounts; reading it before that succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var products : List<AggregationAccountBase>
    private var accountsCount = 0
    private var isConnectionMeniga = false
    private var isCGUAccepted = false
    /**
     * A BehaviorSubject replays its latest action to each new subscriber, so a screen that
     * subscribes late still receives the current step.
     */
    private val actionStatus: BehaviorSubject<CardRequestAction> = BehaviorSubject.create()
    /**
     * Stays -1 until getAccounts succeeds; authorizeAccounts sets it back to -1 once it completes.
     */
    private var aggregationCustomerId = -1

    /**
     * Replaced as a whole by hideProducts (every not-yet-added product) or by selectProducts (a
     * filtered subset).
     */
    var selectedAccounts : List<AggregationAccountBase> = listOf()
        private set


    fun isCGUAccepted(): Boolean {
        return isCGUAccepted
    }

    private fun isTermsAccepted(terms: TermsAndConditions): Boolean {
        val state = terms.termsAndConditionsState
        // A case-sensitive substring match; a null or empty state counts as not accepted.
        return !state.isNullOrEmpty() && state.contains("Accepted")
    }

    fun hasAcceptedTerms(): Single<TermsStatus> =
        aggregationRepository.getTermsAndConditions().map {
            // A term with a null type or null name never matches, since null is not equal to the
            // literal.
            val terms = it.find { term -> term.termsAndConditionsType?.name.equals("Agregation") }
            if(terms != null) {
                // This side effect is what acceptTerms sends, so hasAcceptedTerms must succeed
                // first; a term type without an id leaves -1.
                termsAndConditionsId = terms.termsAndConditionsType?.id ?: -1
                (if (isTermsAccepted(terms)) TermsStatus.ACCEPTED else TermsStatus.NOT_ACCEPTED)
            } else {
                TermsStatus.NOT_FOUND
            }
        }


    fun authorizeAccounts(): Completable =
        aggregationRepository.authorizeAccounts(aggregationCustomerId, selectedAccounts)
            .doOnComplete {
                // Clearing both ids means a further flow has to call getAccounts and authenticate
                // again.
                aggregationCustomerId = -1
                aggregationSessionId = null
            }
    fun acceptTerms() = aggregationRepository.acceptTerms(termsAndConditionsId)

    private fun availableProducts() = products.filterNot { it.alreadyAdded }
    private fun productAccounts() = products.filterIsInstance<AggregationAccount>()

    fun cards() = selectedAccounts.filterIsInstance<AggregationCard>()
    fun accounts() = selectedAccounts.filterIsInstance<AggregationAccount>()
    /**
     * Adds the selected accounts to the already-added ones; cards are excluded on both sides.
     */
    fun allAccounts() = accounts() + productAccounts().filter { it.alreadyAdded }

    fun setAccountsCount(accountsCount: Int) {
        this.accountsCount = accountsCount
    }

    fun setCgu(isAccepted: Boolean) {
        isCGUAccepted = isAccepted
    }

    private fun nextCardRequestAction(cardIndex: Int) {
        // Example with two selected cards: index 0 and index 1 emit AssociateCard, and index 2
        // emits Back.
        if(cards().size > cardIndex) {
            actionStatus.onNext(CardRequestAction.AssociateCard(cardIndex))
        } else {
            actionStatus.onNext(CardRequestAction.Back)
        }
    }

    fun startCardAssociation() {
        nextCardRequestAction(0)
    }

    fun showProducts() {
        actionStatus.onNext(CardRequestAction.SelectProduct(true))
    }

    fun hideProducts() {
        actionStatus.onNext(CardRequestAction.SelectProduct(false))
        // The action is emitted before the selection changes, so observers called synchronously
        // still read the previous selectedAccounts.
        selectedAccounts = availableProducts()
    }

    fun close() {
        actionStatus.onNext(CardRequestAction.Confirm)
    }

    fun selectProducts(productIdsSelected: List<String>) {
        selectedAccounts = availableProducts().filter { productIdsSelected.contains(it.identifier) }

        // With no account selected (only cards, or nothing), the flow goes straight to card
        // association. That emits Back at once if no card is selected either; otherwise Retry is
        // emitted.
        if(accounts().isEmpty()) {
            nextCardRequestAction(0)
        } else {
            actionStatus.onNext(CardRequestAction.Retry)
        }
    }

    fun associateCard(
        cardIdentifier: String,
        accountIdentifier: String,
        cardIndex: Int
    ) {
        // first throws NoSuchElementException when no selected card has this identifier; the card
        // object is changed in place.
        cards().first { it.identifier == cardIdentifier }.accountId = accountIdentifier
        nextCardRequestAction(cardIndex + 1)
    }

    fun getCardStatus(): Observable<CardRequestAction> {
        return actionStatus
    }

    fun getJweEncrypter(): Single<JweEncrypter> {
        return getAggregationPublicKey()
            .map { JweEncrypter(it) }
    }

    fun getAccountsCount(): Int {
        return accountsCount
    }

    private var aggregationSessionId: String? = null

    fun authenticateUser(
        credentials: Map<String, String>,
        sessionToken: String?
    ): Single<AuthResult> {
        val mappedLoginParams = credentials.map { (key, value) -> AuthenticateParameterMeniga(key, value) }
        return aggregationRepository.authenticateWithSession(mappedLoginParams, aggregationSessionId, sessionToken)
            .doOnSuccess {
                // The returned user identifier becomes the session id sent on the next
                // authenticateUser call; getBankList and authorizeAccounts clear it.
                aggregationSessionId = it.userIdentifier
            }.map { AuthResult.create(it) }
    }

    fun getAccounts(realmUserId: Int): Single<Pair<Boolean, List<AggregationAccountBase>>> {
        // Without a Meniga connection no sources are fetched, so the returned flag is always
        // false.
        val aggregationSources: Single<List<AggregationSource>> = if (isConnectionMeniga) {
            aggregationRepository.getAggregationSources(realmUserId)
        } else {
            Single.just(emptyList())
        }

        return Single.zip(
            aggregationSources,
            aggregationRepository.getAccounts(realmUserId)
        ) { sources: List<AggregationSource>, accounts: List<AggregationAccountBase> ->
            val source = sources.find { it.name == AccountType2.NONDSP2 }
            (source != null && !source.isAdded) to accounts.map {
                // An empty identifier throws inside the zip function, which fails the whole Single
                // instead of emitting.
                check(it.identifier.isNotEmpty()) { "Account identifier shall not be empty" }
                it
            }
        }.doOnSuccess { (isAccepted, accounts) ->
            products = accounts
            // Counts only already-added entries that are accounts: for [added account, added card,
            // new account] the count is 1.
            setAccountsCount(products.filter { acc -> acc.alreadyAdded }.count { acc -> acc is AggregationAccount })
            setCgu(isAccepted)
            aggregationCustomerId = realmUserId
        }
    }

    /**
     * Create the screen content associated with a given user Card association screen.
     */
    fun getUserAccount(
        cardIndex: Int
    ): AssociateCardScreenContent {
        // Throws IndexOutOfBoundsException unless cardIndex is below cards().size.
        val card = cards()[cardIndex]
        val currentAccounts = productAccounts().filter { it.familyType == AccountType.COMPTE_COURANT }
        // The last argument keeps only current accounts that are neither selected nor already
        // added.
        return AssociateCardScreenContent(
            cardIndex,
            cards().size,
            card,
            currentAccounts,
            currentAccounts - allAccounts()
        )
    }

    /**
     * Pairs each not-yet-added product with whether it is in the current selection.
     */
    fun getAccountsAndCardsAvailable() = availableProducts()
        .map { it to selectedAccounts.contains(it) }

    fun getAggregationFromUrl(url: String): Single<AggregationDto> =
        aggregationRepository.authenticateByUrl(url)

    fun getAggregationDto(realmUserId: Int) = aggregationRepository.authenticate(
        realmUserId,
        emptyList()
    )

    fun getAggregationPublicKey() = aggregationRepository.getAggregationPublicKey()

    fun getBank(bankId: Int): Single<AggregationDto> =
        aggregationRepository.selectBank(bankId)

    fun getBankList(): Single<List<AggregationBank>> =
        aggregationRepository.getBanks().doOnSuccess { aggregationSessionId = null }


    fun getBankAuthentication(bankId: Int): Single<AggregationDto> =
        aggregationRepository.authenticateBank(bankId)

    /**
     * Only a Success result sets updatedManually on the repository; failures leave it unchanged.
     */
    fun updateBankConnection(
        realmUserId: Int,
        credentials: Map<String, String>
    ): Single<AuthResult> =
        aggregationRepository.authenticate(
            realmUserId,
            credentials.map { (key, value) -> AuthenticateParameterMeniga(key, value) }
        ).map { AuthResult.create(it) }
            .doOnSuccess { if(it is AuthResult.Success) aggregationRepository.updatedManually = true }

    fun setFamilyType(
        accountIdentifier: String,
        familyType: AccountType
    ) {
        // Changes the matching selected account in place; throws NoSuchElementException if none
        // has this identifier.
        accounts().first { it.identifier == accountIdentifier }.familyType = familyType
    }

    fun setBusinessTypeCode(accountIdentifier: String, businessTypeCode: PageType) {
        // Same lookup rule as setFamilyType: selected accounts only, and it throws when nothing
        // matches.
        accounts().first { it.identifier  == accountIdentifier }.businessTypeCode = businessTypeCode
    }

    /**
     * Sends the id stored by getAccounts, or -1 before that call or after authorizeAccounts.
     */
    fun getRealmUserAggregation() = aggregationRepository.refreshRealmUser(aggregationCustomerId)

    /**
     * Read when getAccounts builds its Single, so set this before calling getAccounts.
     */
    fun setIsConnectionMeniga(isConnectionMeniga: Boolean) {
        this.isConnectionMeniga = isConnectionMeniga
    }

    /**
     * Stays -1 until hasAcceptedTerms finds the aggregation terms.
     */
    private var termsAndConditionsId = -1

    companion object
}

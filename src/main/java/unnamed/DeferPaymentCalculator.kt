/*
 * Sets the canBeDeferred and canBeOptimized flags on copies of transactions. Each public update
 * method first builds a pair of inputs by zipping account lists, user preferences, merchant lists
 * and a revolving credit situation. It then runs every transaction through both eligibility
 * checks. Nothing is cached, so every call fetches its inputs again.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import io.reactivex.rxjava3.core.Single
import kotlin.Triple

class DeferPaymentCalculator(
    private val synthesisRepository: ContractAccountsRepository,
    private val revolvingCreditHelper: RevolvingCreditUseCase,
    private val accountDigitalParametersRepository: TopicRepositoryFacade,
    private val dateManager: DateManager,
    private val userFunctionalPreferencesUseCase: UserPreferencesManager,
    private val configuration: AppConfiguration
) {

    companion object

    // Looks the account up by its own id first, then by the id of one of its cards.
    private fun List<Account>.findAccount(accountRef: String?): Account? =
        firstOrNull { it.pfmId == accountRef }
            ?: firstOrNull { account -> account.cards.any { it.pfmId == accountRef } }

    /**
     * Only the two card cash types qualify for deferral; every other type makes the check return
     * false.
     */
    private fun Transaction2.isCardCashTransaction(): Boolean =
        type == TransactionType2.PaiementCBCashOut || type == TransactionType2.PaiementCBCashIn

    private fun Transaction2.hasAllowedCategory(): Boolean =
        granularity == ResultCode.ST.code || granularity == ResultCode.XT.code

    /**
     * Passes only when the feature and synthesis gates are open, the transaction belongs to an
     * eligible account, and it is a recent card cash debit that is large enough and that the
     * funding can cover. A missing amount or date yields false rather than an error.
     */
    private fun Transaction2.isDeferPaymentEligible(
        deferPaymentInput: DeferPaymentInput
    ): Boolean {
        val featureEnabled =
            configuration.hasFeature(FeatureScreen.ACTIVATION_POSTPAYMENT) && deferPaymentInput.allowedByUser
        val synthesisEligible =
            SynthesisPolicies.isSynthesisEnabled(configuration) && configuration.isAugmentedSynthesis

        if (!featureEnabled || !synthesisEligible) return false

        val creditAccount = deferPaymentInput.eligibleAccounts.findAccount(accountId) ?: return false
        val amountValue = amount?.amount ?: return false
        val txDate = originalDate ?: return false

        // Debits are negative, so -300.0 passes the -250.0 threshold and -200.0 does not. The date
        // must fall within 15 days according to dateManager, and the label must not be in the
        // excluded list.
        val transactionValid =
            isCardCashTransaction() &&
                    hasAllowedCategory() &&
                    dateManager.isWithinDays(txDate, 15) &&
                    amountValue <= -250.0 &&
                    displayLabel !in deferPaymentInput.excludedMerchants

        // Funding must cover the size of the debit: with fundableAmount 320.0, a -300.0
        // transaction passes and a -350.0 one fails.
        val fundingOk = deferPaymentInput.fundableAmount >= -amountValue
        return transactionValid && fundingOk
    }

    /**
     * Unlike deferral, no type or category check applies here; only the gates, account membership,
     * the date window and the merchant lists decide.
     */
    private fun Transaction2.isOptimizationEligible(
        optimizePaymentInput: OptimizePaymentInput
    ): Boolean {
        val featureEnabled =
            configuration.hasFeature(FeatureScreen.ACTIVATION_OPTIMIZATION_PAYMENT) &&
                    configuration.isAugmentedSynthesis &&
                    optimizePaymentInput.allowedByUser

        if (!featureEnabled) return false

        // The account lookup serves only as a membership check, by the account's own id or by one
        // of its card ids.
        val sourceAccount =
            optimizePaymentInput.eligibleAccounts.findAccount(accountId) ?: return false

        val amountValue = amount?.amount ?: return false
        val txDate = originalDate ?: return false

        // The cutoff follows dateManager.today(), so the same transaction can change result from
        // one day to the next.
        val cutoffDate = dateManager.today().minusMonths(3)
        // Transactions dated today or later pass outright. Older ones pass only if on or after the date three
        // months before today.
        val recentDate = if (dateManager.isBeforeToday(txDate)) {
            txDate.isOnOrAfter(cutoffDate)
        } else {
            true
        }

        val isTelecomAllowed = ics in optimizePaymentInput.allowedTelecomMerchants
        val isEnergyAllowed = ics in optimizePaymentInput.allowedEnergyMerchants

        // Energy merchants pass at any amount, and telecom merchants need a debit of at least 9.9.
        // A transaction of -5.0 passes only for an energy merchant, while -12.0 passes for either.
        // A merchant in neither list fails.
        val amountEligible = (isTelecomAllowed && amountValue <= -9.9) || isEnergyAllowed

        return recentDate && amountEligible
    }

    /**
     * Fetches the revolving situation from all accounts before they are filtered. If that fetch
     * fails, a default RevolvingCreditState is used instead of failing the stream, but errors from
     * the three zipped sources still propagate.
     */
    private fun getDeferPaymentInput(): Single<DeferPaymentInput> =
        Single.zip(
            synthesisRepository.getAccounts2(),
            userFunctionalPreferencesUseCase.observeDeferPayment(),
            accountDigitalParametersRepository.deferredPaymentExcludedMerchants,
        ) { accounts, allowedByUser, excludedMerchants ->
            Triple(accounts, allowedByUser, excludedMerchants)
        }.flatMap { (accounts, allowedByUser, excludedMerchants) ->
            revolvingCreditHelper.fetchSituation(accounts)
                .onErrorReturnItem(RevolvingCreditState())
                .map { situation ->
                    val rawAmount = if (situation.isFundable) situation.availableAmount?.amount else null
                    DeferPaymentInput(
                        eligibleAccounts = accounts.filter { it.isEligibleAccount() },
                        fundableAmount = rawAmount.toDoubleOrZero(),
                        allowedByUser = allowedByUser,
                        excludedMerchants = excludedMerchants,
                    )
                }
        }

    private fun getOptimizePaymentInput(): Single<OptimizePaymentInput> =
        Single.zip(
            getEligibleAccounts(),
            accountDigitalParametersRepository.energyIcs,
            accountDigitalParametersRepository.telecomIcs,
            userFunctionalPreferencesUseCase.observeOptimizePayment()
        ) { eligibleAccounts, allowedEnergy, allowedTelecom, allowedByUser ->
            OptimizePaymentInput(
                eligibleAccounts = eligibleAccounts,
                allowedTelecomMerchants = allowedTelecom,
                allowedEnergyMerchants = allowedEnergy,
                allowedByUser = allowedByUser
            )
        }

    /**
     * Both checks look transactions up only among these accounts: not aggregated, of the current
     * account type, and with isPartAccount set.
     */
    private fun Account.isEligibleAccount(): Boolean =
        !aggregated && family.type == AccountType.COMPTE_COURANT && isPartAccount

    private fun getEligibleAccounts(): Single<List<Account>> =
        synthesisRepository.getAccounts2().map { it.filter { account -> account.isEligibleAccount() } }

    fun updateTransaction2(transaction: Transaction2): Single<Transaction2> =
        getPaymentInputs().map { inputs ->
            transaction.applyPaymentFlags(inputs.first, inputs.second)
        }

    /**
     * The Int in the pair passes through unchanged; only the list is rewritten, and its order is
     * kept.
     */
    fun updateTransactions2(
        input: Pair<Int, List<Transaction2>>,
    ): Single<Pair<Int, List<Transaction2>>> =
        getPaymentInputs().map { inputs ->
            val (deferInput, optimizeInput) = inputs
            input.first to input.second.applyAll(deferInput, optimizeInput)
        }

    fun updateWrappedTransactions(
        input: Pair<Int, List<TransactionWrapper>>,
    ): Single<Pair<Int, List<TransactionWrapper>>> =
        getPaymentInputs().map { inputs ->
            val (deferInput, optimizeInput) = inputs
            input.first to input.second.applyAll(deferInput, optimizeInput)
        }

    /**
     * Both inputs are rebuilt on each subscription, so each update call requests accounts from the
     * repository twice.
     */
    private fun getPaymentInputs(): Single<Pair<DeferPaymentInput, OptimizePaymentInput>> =
        Single.zip(getDeferPaymentInput(), getOptimizePaymentInput()) { deferPaymentInput, optimizePaymentInput ->
            deferPaymentInput to optimizePaymentInput
        }

    private fun List<Transaction2>.applyAll(
        deferPaymentInput: DeferPaymentInput,
        optimizePaymentInput: OptimizePaymentInput,
    ): List<Transaction2> =
        map { transaction2 -> transaction2.applyPaymentFlags(deferPaymentInput, optimizePaymentInput) }

    /**
     * Each wrapper is copied with its transaction replaced, so its other fields survive.
     */
    @JvmName("applyAllToWrappers")
    private fun List<TransactionWrapper>.applyAll(
        deferPaymentInput: DeferPaymentInput,
        optimizePaymentInput: OptimizePaymentInput,
    ): List<TransactionWrapper> =
        map { wrapper ->
            wrapper.copy(
                transaction = wrapper.transaction.applyPaymentFlags(deferPaymentInput, optimizePaymentInput),
            )
        }

    /**
     * Both flags are always recomputed, so any earlier values are replaced.
     */
    private fun Transaction2.applyPaymentFlags(
        deferPaymentInput: DeferPaymentInput,
        optimizePaymentInput: OptimizePaymentInput,
    ): Transaction2 =
        copy(
            canBeDeferred = isDeferPaymentEligible(deferPaymentInput),
            canBeOptimized = isOptimizationEligible(optimizePaymentInput),
        )
}

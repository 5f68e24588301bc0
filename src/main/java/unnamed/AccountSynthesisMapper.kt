/*
 * Turns banking-API synthesis and easy-balance items into AccountEntity and CardEntity objects.
 * toAccountSynthesis reads the identity block, then decides from isAugmented and configuration
 * switches whether to show upcoming transactions, an outstanding card total or a card list. Card
 * lists come from toCardSummaries, which keeps cards passing isCardVisible and gives each an
 * amount from resolveOutstandingAmount. toEasyBalanceSynthesis builds a legacy, internal,
 * PART-context entity with a negated outstanding amount.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedCardBapi
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewBapi
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewIdentityBapi
import fr.lantabex.pulsar.comm.bapi.model.easybalance.EasyBalanceItemBapi
import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import fr.lantabex.pulsar.sdk.domain.model.isClassicSynthesis
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.amount.isNullOrZero
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import fr.lantabex.pulsar.sdk.domain.model.login.AccountIdEntity

/**
 * Takes next-month and current-month amounts. With both present and the flag on, it returns next
 * month only, and with the flag off, next plus current. With one present it returns that one, and
 * with neither it returns null. E.g. current 20, next 30: flag on gives 30, flag off gives 50.
 */
fun AugmentedCardBapi.resolveOutstandingAmount(isOutstandingCardAmountDisplayed: Boolean): Amount? {
    val amountToOutstanding = Amount.fromDtoOrNull(outstandingCard?.nextMonth?.outstandingAugmentedCardAmount)
    val amountCurMonthOutstanding = Amount.fromDtoOrNull(outstandingCard?.currentMonth?.outstandingAugmentedCardAmount)
    return  if (amountCurMonthOutstanding != null && amountToOutstanding != null && isOutstandingCardAmountDisplayed) {
        amountToOutstanding
    } else if (amountCurMonthOutstanding != null && amountToOutstanding != null && !isOutstandingCardAmountDisplayed) {
        amountToOutstanding + amountCurMonthOutstanding
    } else   if (amountCurMonthOutstanding != null && amountToOutstanding == null) {
        amountCurMonthOutstanding
    } else if (amountCurMonthOutstanding == null && amountToOutstanding != null) {
        amountToOutstanding
    } else null
}

/**
 * True only when the PFM id is missing or blank and the family is checking or available savings;
 * an unknown family gives false.
 */
private fun isPfmExcluded(dto: AugmentedSynthesisViewBapi): Boolean {
    val family = dto.identity?.productFamily?.let { AccountFamily.fromShortTypology(it) }
    // A missing PFM id becomes empty text, so a missing or blank id both count here.
    val pfmId = dto.identification?.contractPfmId?.toString().orEmpty()
    return pfmId.isBlank() && family?.type in listOf(
        AccountType.COMPTE_COURANT,
        AccountType.EPARGNE_DISPONIBLE
    )
}

/**
 * A null indicator counts as not deferred unless the card is aggregated.
 */
private fun AugmentedCardBapi.isDeferredDebit(aggregated: Boolean): Boolean {
    return aggregated || defferedDebitIndicator == true
}

/**
 * An aggregated card always passes both checks. Otherwise the card needs the deferred indicator
 * set to true and some activity.
 */
fun AugmentedCardBapi.isCardVisible(aggregated: Boolean): Boolean {
    return isDeferredDebit(aggregated)
            && (aggregated
            || hasCardActivity(this))
}

/**
 * Activity means the status code maps to ACTIVE, or either month's outstanding amount is not
 * null-or-zero.
 */
private fun hasCardActivity(dto: AugmentedCardBapi): Boolean {
    val amountToOutstanding = Amount.fromDtoOrNull(dto.outstandingCard?.nextMonth?.outstandingAugmentedCardAmount)
    val amountCurMonthOutstanding = Amount.fromDtoOrNull(dto.outstandingCard?.currentMonth?.outstandingAugmentedCardAmount)
    return CardStatusCode.fromCode(dto.cardStatusType?.code) == CardStatusCode.ACTIVE
            || !amountCurMonthOutstanding.isNullOrZero()
            || !amountToOutstanding.isNullOrZero()
}

/**
 * Only checking and available-savings accounts qualify. Non-augmented ones always show upcoming
 * transactions. Augmented ones also need the feature switch on and must not be PFM-excluded, e.g.
 * an augmented checking account with a blank PFM id is hidden.
 */
private fun shouldShowUpcoming(
    dto: AugmentedSynthesisViewBapi,
    isUpcomingTransactionsEnabled: Boolean,
    isAugmented: Boolean
): Boolean {
    val family = dto.identity?.productFamily?.let { AccountFamily.fromShortTypology(it) }
    val isCheckingOrSavings = family?.type == AccountType.COMPTE_COURANT
            || family?.type == AccountType.EPARGNE_DISPONIBLE

    val baseEnabled = isUpcomingTransactionsEnabled
    val pfmVisible = !isPfmExcluded(dto)

    val canShow = baseEnabled && pfmVisible
    return isCheckingOrSavings && (!isAugmented || canShow)
}

/**
 * Augmented mode uses the card list, and non-augmented mode uses the outstanding total below, so
 * at most one of them applies.
 */
private fun AugmentedSynthesisViewIdentityBapi.hasAugmentedCards(isAugmented: Boolean) =
    isAugmented && !augmentedCards.isNullOrEmpty()

private fun AugmentedSynthesisViewIdentityBapi.hasOutstandingCards(isAugmented: Boolean) =
    !isAugmented && outstandingCardsTotalAmount != null

internal fun AugmentedSynthesisViewBapi.toAccountSynthesis(
    configuration: AppConfiguration,
    isAugmented: Boolean
): AccountEntity {
    // Contract id, bank, contract label and client label go through requireNonNullWithField, while
    // bic, uuid and customer reference fall back to empty text.
    val contractId = (identification?.contractId).requireNonNullWithField().let(::AccountIdEntity)

    val bankName = (identity?.bankingInstitutionLabel).requireNonNullWithField()
    val productType = (identity?.contractLabel).requireNonNullWithField()
    val productName = (identity?.contractLabel).requireNonNullWithField()

    val bic = identity?.bic.orEmpty()
    val uuid = identity?.uuid.orEmpty()

    val productOwnerName = (identity?.bankingClientLabel).requireNonNullWithField()

    val balance = Amount.fromDtoOrNull(identity?.balance)

    val upcomingTransactions = if (shouldShowUpcoming(
            this,
            configuration.isUpcomingDisplayed(),
            isAugmented
        )
    ) {
        Amount.fromDtoOrNull(identity?.upcomingTransactionsTotalAmount)
    } else {
        null
    }

    // The total is kept only in non-augmented mode; otherwise it is set to null.
    val outstandingCards = Amount.fromDtoOrNull(identity?.outstandingCardsTotalAmount)
        .takeIf { identity?.hasOutstandingCards(isAugmented) == true }

    val identifier = identity?.customerReference.orEmpty()
    val cards = if (identity?.hasAugmentedCards(isAugmented) == true) {
        toCardSummaries(configuration)
    } else {
        emptyList()
    }

    // A missing internal indicator counts as false here, while toCardSummaries treats a missing
    // one as true.
    return AccountEntity(
        accountId = contractId,
        bankName = bankName,
        accountType = productType,
        accountLabel = productName,
        bic = bic,
        uuid = uuid,
        ownerName = productOwnerName,
        amount = balance,
        upcoming = upcomingTransactions,
        outstanding = outstandingCards,
        customerReference = identifier,
        cards = cards,
        isLegacy = false,
        isClassicSynthesis = configuration.isClassicSynthesis,
        isInternal = identity?.internalIndicator ?: false,
        relationContext = AccountRelationContext.fromCode(identity?.relationContext?.code),
        isProStickerDisplayEnabled = configuration.isProStickerDisplayed(),
        isPartStickerDisplayEnabled = configuration.isPartStickerDisplayed()
    )
}

/**
 * Upcoming is always null, and the outstanding amount is negated, e.g. 120 becomes -120.
 */
internal fun EasyBalanceItemBapi.toEasyBalanceSynthesis(
    configuration: AppConfiguration
): AccountEntity {
    return AccountEntity(
        accountId = (accountId).requireNonNullWithField().let(::AccountIdEntity),
        accountType = (productLabel).requireNonNullWithField(),
        accountLabel = (productLabel).requireNonNullWithField(),
        ownerName = customerLabel.orEmpty(),
        amount = Amount.fromDtoOrNull(balance),
        upcoming = null,
        outstanding = outstanding?.negate(),
        customerReference = customerReference.orEmpty(),
        isLegacy = true,
        isClassicSynthesis = configuration.isClassicSynthesis,
        isInternal = true,
        relationContext = AccountRelationContext.PART,
        isProStickerDisplayEnabled = configuration.isProStickerDisplayed(),
        isPartStickerDisplayEnabled = configuration.isPartStickerDisplayed()
    )
}

/**
 * Returns an empty list when identity or cards are absent. A missing internal indicator means the
 * cards are treated as not aggregated, so they must pass the deferred and activity checks. Missing
 * network and range codes become empty text.
 */
fun AugmentedSynthesisViewBapi.toCardSummaries(configuration: AppConfiguration): List<CardEntity> {
    val identity = identity ?: return emptyList()
    val cards = identity.augmentedCards ?: return emptyList()
    val isInternal = identity.internalIndicator ?: true

    return cards
        .filter { it.isCardVisible(!isInternal) }
        .map { dto ->
            CardEntity(
                networkType = dto.pfmCardPaymentNetworkType?.code.orEmpty(),
                range = dto.cardRangeRenderingType?.code.orEmpty(),
                primaryAccountNumberMask = dto.primaryAccountNumberMask,
                cardLabel = dto.cardProductLabel,
                cardHolder = dto.cardHolder,
                amount = dto.resolveOutstandingAmount(configuration.isOutstandingCardAmountDisplayed())
            )
        }
}

/**
 * Yields null when the DTO does not convert, and otherwise a copy whose amount is subtracted from
 * zero.
 */
private fun AmountBapi.negate(): Amount? = Amount.fromDtoOrNull(this)?.run { copy(amount = 0 - amount) }

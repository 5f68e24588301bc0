/*
 * Converts API entities for cards, FAQs, limits and limit increases into UI models. toCardUi
 * derives a status code, treating unknown codes as active, and builds a styled status only for
 * non-active or loan cards. It also gathers blocking, shipping, wallet eligibility and
 * digital-card data. Eligibility here and in toMobPayUi comes from the PAYLIB provider entry.
 * Limit amounts become LimitValues defaulting to 0.0 and an empty currency. toIncreaseEntry later
 * reads the global payment and withdrawal limits back out of those mapped profiles.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import android.annotation.SuppressLint
import fr.lantabex.pulsar.cards.ui.model.mobpay.DigitalCard
import fr.lantabex.pulsar.cards.ui.model.mobpay.Eligibility
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import unnamed.CardEntity3
import unnamed.ColorResources
import unnamed.DigitalProviderEntity
import unnamed.EligibilityReason
import unnamed.FaqEntity
import unnamed.FaqTopic
import unnamed.IncreaseEntity
import unnamed.LimitEntity
import unnamed.Message
import unnamed.LimitProfileEntity
import unnamed.LimitValues
import unnamed.LimitSettingsEntity
import unnamed.PermanentProfileEntity
import unnamed.R
import unnamed.StringResources
import unnamed.ThresholdSection
import unnamed.ThresholdsModel
import unnamed.TransactionKind
import unnamed.WalletProvider
import unnamed.formatMonthYear
import unnamed.message
import unnamed.toMessage

/**
 * Returns the View model representation of a [Card] from an API Entity.
 */
@SuppressLint("StringFormatInvalid")
fun CardEntity3.toCardUi(): Card {
    // cardStatusCode maps UNKNOWN to ACTIVE, so an unrecognised API code takes the plain active
    // branch below unless the card is a loan card.
    val statusCode = cardStatusCode()
    val isLoanCard = cardStatus.blockedInfo.formType == CardFormType.LOAN_CARD
    return Card(
        id = cardId,
        visualName = cardVisualName,
        pan = maskedPan,
        productLabel = productLabel,
        expirationDate = expirationDate,
        holder = getCardHolder(),
        cardStatus = if (statusCode == CardStatusCode.ACTIVE && !isLoanCard) {
            // Only the label is set, so the remaining CardStatus fields keep their defaults.
            CardStatus(statusLabel = cardStatusTitle())
        } else {
            // Reached for any non-active status or for any loan card. The loan flag goes in as
            // isCompanionCard, so an active loan card gets alpha 1.0.
            CardStatus(
                true,
                statusCode,
                cardStatusTitle(),
                getTextColorFromStatusCode(statusCode),
                getAlphaCardFromStatusCode(
                    statusCode,
                    isLoanCard
                )
            )
        },
        blockedCardInfo = BlockedCardInfo(
            blockedDate = cardStatus.blockedInfo.blockedDate?.formatMonthYear(),
            blockingReason = cardStatus.blockedInfo.blockingReason,
            blockedReference = cardStatus.blockedInfo.blockedReference
        ),
        shippingInfo = ShippingInfo(
            newCardOrderDate = cardStatus.blockedInfo.newCardOrderDate,
            expeditionDate = cardStatus.blockedInfo.expeditionDate?.formatMonthYear(),
            deliveryDate = cardStatus.blockedInfo.plannedDeliveryDate?.formatMonthYear()
        ),
        eligibility = getPayLibProvider().let {
            // The reasons may include PROVIDER_INACTIF, added by getPayLibProvider when the wallet
            // provider is inactive.
            Eligibility(
                cardId = cardId,
                isEligible = it.isEligible,
                reasons = it.reasons
            )
        },
        digitalCard = DigitalCard(
            providerId = mobPayDigitalCard.providerId,
            digitalCardId = mobPayDigitalCard.digitalCardId,
            status = mobPayDigitalCard.status,
            renewalIndicator = cardStatus.blockedInfo.renewalIndicator,
            formType = cardStatus.blockedInfo.formType
        ),
        hasDigitalSecretCode = restitutionModalities.hasDigitalSecretCode
    )
}

/**
 * Builds the thresholds of a [ModificationLimitProfile] from its global payment and withdrawal limits,
 * or returns null when one of them is missing.
 */
fun ModificationLimitProfile.toIncreaseEntry(
    currentPermanentCode: String? = null
): ThresholdsModel? {

    // Each limit is matched on its TransactionKind code string against the profile's already
    // mapped limit items.
    val paymentLimit: LimitValues? = findLimitByType(this, TransactionKind.GLOBAL_PAYMENT)
    val withdrawalLimit: LimitValues? = findLimitByType(this, TransactionKind.GLOBAL_WITHDRAWAL)

    // Both global limits are required; if either is absent the whole entry is null and no
    // thresholds are built.
    return if (paymentLimit != null && withdrawalLimit != null) {
        // A passed currentPermanentCode overrides the profile's own permanentCode, and validity is
        // copied from tempLimitProfileValidity.
        ThresholdsModel(
            payment = Amount(paymentLimit.value).formatted(),
            withdrawal = Amount(withdrawalLimit.value).formatted(),
            status = ThresholdSection.NEW_THRESHOLDS,
            limitProfile = LimitProfile(
                permanentCode = currentPermanentCode ?: permanentCode,
                distributorTemporaryCode = distributorTemporaryCode,
                startDate = startDate,
                endDate = endDate,
                validity = tempLimitProfileValidity
            )
        )
    } else null
}

private fun findLimitByType(profile: ModificationLimitProfile, limitType: TransactionKind): LimitValues? {
    // find returns the first item with a matching type, so later duplicates are ignored, and it
    // returns null when none matches.
    return profile.limitItem.find { it.type == limitType.code }?.amountLimit
}

private fun CardEntity3.getCardHolder(): CardHolder {
    // The user holder name, with company, wins when non-empty. Otherwise the card's own holder
    // name is used, still keeping the user's type code.
    return if (cardUserHolder.holderName.isNotEmpty()) {
        CardHolder(
            cardUserHolder.holderName,
            cardUserHolder.holderCompanyName,
            cardUserHolder.userTypeCode
        )
    } else {
        CardHolder(cardHolderName, userTypeCode = cardUserHolder.userTypeCode)
    }
}

private fun CardEntity3.getPayLibProvider(): DigitalProviderEntity {
    // Without a PAYLIB entry, a default entity built from the card id and false is used instead of
    // null.
    val provider = mobPayEligibility.providers
        .find { it.id == WalletProvider.PAYLIB.code }
        ?: DigitalProviderEntity(cardId, false)

    // add inactive provider label in reasons
    return if (mobPayEligibility.providerInactive) {
        // copy returns a new entity with the reason appended after the provider's existing
        // reasons.
        provider.copy(reasons = provider.reasons + EligibilityReason.PROVIDER_INACTIF)
    } else {
        provider
    }
}

@SuppressLint("StringFormatInvalid")
fun CardEntity3.toMobPayUi(): MobPayCard {
    // The expiration date keeps only characters at indices 2 and 3, e.g. "1226" gives "26".
    // Anything shorter than four characters gives an empty string.
    return MobPayCard(
        id = cardId,
        visualName = cardVisualName,
        pan = maskedPan,
        expirationDate = if (expirationDate.length >= 4) expirationDate.slice(2..3) else "",
        holder = getCardHolder().holderName,
        productLabel = productLabel,
        isEnrolled = cardStatus.isEnrolled,
        isEligible = getPayLibProvider().isEligible
    )
}

/**
 * Returns the View model representation of a [FaqEntity] list from an API Entity.
 */
fun FaqEntity.toUi(): List<FaqTopic> {
    // A topic's child, when present, is paired with the section label message; otherwise it stays
    // null.
    return this.topics.map { faq ->
        FaqTopic(
            sectionKey = faq.sectionKey,
            title = faq.title.toMessage(),
            content = faq.content.toMessage(),
            child = faq.child?.let { it to R.string.section_label.message() }
        )
    }
}

/**
 * Returns the View model representation of a [LimitSettings]
 */
fun LimitSettingsEntity.toUi(): LimitSettings =
    LimitSettings(
        limits?.map {
            // A null limits list becomes an empty ArrayList rather than null.
            it.toUi()
        } ?: ArrayList(),
        this.limitProfile.toUi(),
        activeProfileTypeCode = this.activeProfileTypeCode
    )

fun PermanentProfileEntity.toUi() = PermanentProfile(
    cardId = cardId,
    eligibilityIndicator = eligibilityIndicator,
    permanentLimitProfile = permanentLimitProfile.map {
        // Built the same way as the temporary profiles in IncreaseEntity.toUi, so toIncreaseEntry
        // works on either source.
        ModificationLimitProfile(
            permanentCode = it.permanentCode,
            distributorTemporaryCode = it.distributorTemporaryCode,
            startDate = it.startDate,
            endDate = it.endDate,
            tempLimitProfileValidity = it.tempLimitProfileValidity,
            limitItem = it.limitItem.map { it.toUi() }
        )
    }
)

/**
 * No validity is passed, so LimitProfile keeps its default for it.
 */
fun LimitProfileEntity.toUi() = LimitProfile(
    permanentCode = permanentCode,
    distributorTemporaryCode = distributorTemporaryCode,
    startDate = startDate,
    endDate = endDate
)

/**
 * Returns the View model representation of a [Limit]
 */
fun LimitEntity.toUi() = Limit(
    type = transactionKind.code,
    amountLimit = LimitValues(amount?.value ?: 0.0, amount?.currencyCode.orEmpty()),
    period = period,
    periodData = periodData,
    usage = usage
)

/**
 * Returns the View model representation of a [Increase]
 */
fun IncreaseEntity.toUi(): Increase {
    return Increase(
        allowedChanges = allowedChanges,
        remainingChanges = remainingChanges,
        previousChanges = previousChanges,
        eligibilityIndicator = eligibilityIndicator,
        ineligibilityReason = ineligibilityReason,
        temporaryLimitProfile = this.tempLimitProfile.map {
            // Each limit item is converted through LimitEntity.toUi, giving the string type codes
            // that findLimitByType compares.
            ModificationLimitProfile(
                permanentCode = it.permanentCode,
                distributorTemporaryCode = it.distributorTemporaryCode,
                startDate = it.startDate,
                endDate = it.endDate,
                tempLimitProfileValidity = it.tempLimitProfileValidity,
                limitItem = it.limitItem.map { it.toUi() }
            )
        }
    )
}

/**
 * takeIf turns UNKNOWN into null, and the elvis then substitutes ACTIVE.
 */
private fun CardEntity3.cardStatusCode(): CardStatusCode =
    CardStatusCode.fromCode(this.cardStatus.code).takeIf { it != CardStatusCode.UNKNOWN }
        ?: CardStatusCode.ACTIVE

private fun CardEntity3.cardStatusTitle(): Message {
    val statusCode = cardStatusCode()
    // A locked card with an empty title gets the locked label. LIMITED and IN_ALERT always get the
    // limited label. Others use titleResourceId when present, else the raw title.
    return if (cardStatus.title.isEmpty() && statusCode == CardStatusCode.LOCKED) {
        R.string.card_status_label_locked.message()
    } else when (statusCode) {
        CardStatusCode.LIMITED,
        CardStatusCode.IN_ALERT -> R.string.card_status_label_limited.message()
        else -> cardStatus.titleResourceId?.message()
            ?: cardStatus.title.toMessage()
    }
}


private fun getAlphaCardFromStatusCode(
    statusCode: CardStatusCode,
    isCompanionCard: Boolean
): Float {
    // Loan cards always get 1.0. Otherwise ACTIVE gives 0.0, shipped, ordered or locked cards give
    // 0.4, and every other status gives 0.7.
    return if (isCompanionCard) {
        1.0f
    } else when (statusCode) {
        CardStatusCode.ACTIVE -> 0.0f
        CardStatusCode.SENT,
        CardStatusCode.SENT_AGENCY,
        CardStatusCode.ORDERED,
        CardStatusCode.LOCKED -> 0.4f
        else -> 0.7f
    }
}

private fun getTextColorFromStatusCode(statusCode: CardStatusCode): Int {
    return when (statusCode) {
        // These three statuses use ColorResources.TEXT_DEFAULT. Every other status gets the theme
        // attribute id textColorPrimary, which is an attribute reference, not a resolved colour.
        CardStatusCode.IN_OPPOSITION,
        CardStatusCode.LIMITED,
        CardStatusCode.IN_ALERT -> ColorResources.TEXT_DEFAULT
        else -> android.R.attr.textColorPrimary
    }
}

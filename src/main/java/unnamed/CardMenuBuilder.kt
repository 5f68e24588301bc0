/*
 * Builds the menu blocks shown for one card, choosing a layout from the card's status code.
 * getMenuItems sends each status family to one builder. The active and locked builders assemble
 * action blocks whose items are gated by availability properties, each combining an app feature
 * flag with a per-user function check from the card use case. Nothing is cached: every call
 * rereads the use case, the configuration and the fraud alerts.
 */
package unnamed

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionPicto
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionSwitch
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import java.time.LocalDate

internal class CardMenuBuilder(
    private val manageUseCase: CardUseCase,
    private val configuration: AppConfiguration,
    private val buildVersion: AppBuildInfo,
    private val fraudAlertUseCase: FraudAlertManager,
    private val cardPreferencesWrapper: CardAlertStorage
) {

    companion object

    /**
     * Each listed status code maps to one builder, and unlisted codes give an empty list.
     * IN_ALERT, ACTIVE and LIMITED share buildActiveItems and differ only in its two flags.
     * BLOCKED and SUSPENDED share buildBlockedItems.
     */
    fun getMenuItems(): List<CardBlockState> {
        with (manageUseCase) {
            val statuses = when (getCardUi().cardStatus.statusCode) {
                CardStatusCode.IN_ALERT -> buildActiveItems(isLimited = false, isInAlert = true)
                CardStatusCode.ACTIVE -> buildActiveItems(isLimited = false, isInAlert = false)
                CardStatusCode.LIMITED -> buildActiveItems(isLimited = true, isInAlert = false)
                CardStatusCode.LOCKED -> buildLockedItems()
                CardStatusCode.IN_OPPOSITION -> buildInOppositionItems()
                CardStatusCode.ORDERED -> buildOrderedItems(isShippingOrder = true, isExpeditionDateOutdated = false)
                CardStatusCode.BLOCKED -> buildBlockedItems(true)
                CardStatusCode.SUSPENDED -> buildBlockedItems(false)
                // Sent cards are never a shipping order. Their expedition date counts as outdated
                // when isCardOlderThanWeek holds, which is resolved inside the with block. That
                // value decides whether buildSentItems adds InactiveState.
                CardStatusCode.SENT, CardStatusCode.SENT_AGENCY -> buildOrderedItems(
                    isShippingOrder = false,
                    isExpeditionDateOutdated = isCardOlderThanWeek()
                )
                else -> emptyList()
            }
            // Blocks whose isActive is false are removed here, so a block a builder emits can
            // still be absent from the result.
            return statuses.filter { it.isActive }
        }
    }

    /**
     * Builds the layout for active, limited and in-alert cards: the alert blocks first, then an
     * untitled actions block, the Samsung Pay block, the settings block with the expedition
     * subtitle and, last, the services block.
     */
    private fun buildActiveItems(
        isLimited: Boolean,
        isInAlert: Boolean
    ): List<CardBlockState> {
        // Both pair helpers put false in the first slot only for BLOCKED and false in the second
        // slot only for UNKNOWN. For example, an abroad state of BLOCKED gives abroadPayment false
        // and digitalAbroadPayment true.
        val (remotePayment, ecomBlocking) = cardStatusPair()
        val (abroadPayment, digitalAbroadPayment) = activationPair()
        val statusIsExpired = manageUseCase.isExpired()

        // True only for an expired card whose status code has extendedEnabled. It reaches
        // buildAlertItems as isOutdated, where it takes priority over the in-alert and limited
        // blocks.
        val showDigitalCodeDetailButton = statusIsExpired && manageUseCase.getCardUi().cardStatus.statusCode.extendedEnabled
        val items = buildAlertItems(isInAlert, isLimited, showDigitalCodeDetailButton)
        // Loan cards never get the secret code entry here. Cash withdrawal gets false as its last
        // argument for a minor or a legal representative, and an expired card gets false in both
        // remote payment flags. Geo-blocking availability goes to ABROAD_PAYMENT for non-loan
        // cards and to DIGITAL_ABROAD_PAYMENT for loan cards, and both switches receive the same
        // two state values.
        items += listOf(
            CardBlockState.ActionsInfo(
                title = -1,
                actions = listOf(
                    CardMenuItem.ListItemSwitch(
                        CardMenuItemActionSwitch.LOCKING,
                        isLockingAvailable,
                        false,
                        true
                    ),
                    CardMenuItem.ListItemLabel(
                        CardMenuItemActionLabel.BLOCKING,
                        isFeatured = isBlockingAvailable,
                        isEnabled = true
                    ),
                    CardMenuItem.ListItemLabel(
                        CardMenuItemActionLabel.THRESHOLDS,
                        isThresholdsAvailable
                    ),
                    CardMenuItem.ListItemLabel(
                        CardMenuItemActionLabel.SECRET_CODE,
                        (isDigitalSecretCodeAvailable && !manageUseCase.isLoanCard())
                    )
                )
            ),
            samsungPayItem(),
            CardBlockState.ActionsInfo(
                R.string.card_settings_title,
                subtitle = expeditionDateMessage(),
                actions = listOf(
                    CardMenuItem.ListItemSwitch(
                        CardMenuItemActionSwitch.CASH_WITHDRAW,
                        manageUseCase.isCashWithdrawAvailable(),
                        manageUseCase.isCashWithdrawLocked(),
                        !manageUseCase.isPartMinor && !manageUseCase.isPartLegalRepresentative
                    ),
                    CardMenuItem.RemotePayment(
                        isEcomBlockingAvailable,
                        remotePayment && !statusIsExpired,
                        ecomBlocking && !manageUseCase.isPartMinor && !statusIsExpired
                    ),
                    CardMenuItem.ListItemSwitch(
                        CardMenuItemActionSwitch.ABROAD_PAYMENT,
                        isGeoBlockingAvailable && !manageUseCase.isLoanCard(),
                        abroadPayment,
                        digitalAbroadPayment && !manageUseCase.isPartMinor
                    ),
                    CardMenuItem.ListItemSwitch(
                        CardMenuItemActionSwitch.DIGITAL_ABROAD_PAYMENT,
                        isGeoBlockingAvailable && manageUseCase.isLoanCard(),
                        abroadPayment,
                        digitalAbroadPayment && !manageUseCase.isPartMinor)
                )
            ),
            servicesItem()
        )
        return items
    }

    /**
     * Returns a single BlockedInfo block. isBlockedForFraud is looked up in the fraud alert store
     * by the current card id, and fraud declaration depends only on the app feature flag.
     */
    private fun buildInOppositionItems(): List<CardBlockState> {
        val listItems = listOf(CardBlockState.BlockedInfo(
                    isNewCardOrderPossible = manageUseCase.isCardToggleBlocked(),
                    hasNewCardBeenOrdered = manageUseCase.hasPendingAction(),
                    isFraudDeclarationAvailable = configuration.hasFeature(CardFeature.CARD_FEATURE_FRAUD_DECLARATION),
                    isThirdParty = manageUseCase.isThirdPartyItem(),
                    isBlockedForFraud = fraudAlertUseCase.containsCardId(manageUseCase.getCardId())
        ))
        return listItems
    }

    /**
     * Loan cards short-circuit: an ordered loan card gets ExpiredState alone, and a sent loan card
     * gets NormalState alone. Every non-loan card goes through buildSentItems.
     */
    private fun buildOrderedItems(
        isShippingOrder: Boolean,
        isExpeditionDateOutdated: Boolean
    ): List<CardBlockState> {
        return when {
            isShippingOrder && manageUseCase.isLoanCard() -> listOf(CardBlockState.ExpiredState)
            isShippingOrder.not() && manageUseCase.isLoanCard() -> listOf(CardBlockState.NormalState)
            else -> buildSentItems(isShippingOrder, isExpeditionDateOutdated)
        }
    }

    private fun buildSentItems(
        isShippingOrder: Boolean,
        isExpeditionDateOutdated: Boolean
    ): List<CardBlockState> {
        val card = manageUseCase.getCardUi()
        // A sent card offers the secret code entry whenever the digital secret code is available.
        // An ordered card instead shows the secret info, and only if the card already has a
        // digital secret code.
        val shouldDisplaySecretCode = !isShippingOrder && isDigitalSecretCodeAvailable
        val shouldDisplaySecretInfo =
            isShippingOrder && isDigitalSecretCodeAvailable && card.hasDigitalSecretCode

        // listOfNotNull drops the absent states, so ShippingInfo always comes first. For example,
        // a SENT card older than a week that is also sent for delivery yields ShippingInfo,
        // InactiveState and LockedState. An ORDERED card never gets InactiveState.
        return listOfNotNull(
            CardBlockState.ShippingInfo(
                isShippingOrder = isShippingOrder,
                shouldDisplaySecretCode = shouldDisplaySecretCode,
                shouldDisplaySecretInfo = shouldDisplaySecretInfo
            ),
            if (isShippingOrder.not() && isExpeditionDateOutdated) CardBlockState.InactiveState else null,
            if (manageUseCase.isCardSentForDelivery()) CardBlockState.LockedState else null
        )
    }

    /**
     * BLOCKED passes true and SUSPENDED passes false. This flag is the only difference between the
     * two menus.
     */
    private fun buildBlockedItems(
        isBlockedByAdvisor: Boolean
    ): List<CardBlockState> {
        return listOf(CardBlockState.SuspendedInfo(isBlockedByAdvisor))
    }

    /**
     * Reuses the active layout without the alert blocks or Samsung Pay. The locking switch gets
     * true where the active menu passes false, and thresholds and secret code receive false as
     * their third argument. Cash withdrawal and both abroad switches get false in their last flag,
     * while remote payment keeps true there as long as the card is not expired.
     */
    private fun buildLockedItems(): List<CardBlockState> = buildList {

        // ReissuedState leads the list only for an expired card whose status code has
        // extendedEnabled, the same test buildActiveItems uses for its outdated flag.
        if (manageUseCase.isExpired() && manageUseCase.getCardUi().cardStatus.statusCode.extendedEnabled) {
            add(CardBlockState.ReissuedState)
        }

        addAll(
            listOf(
                CardBlockState.ActionsInfo(
                    title = -1,
                    actions = listOf(
                        CardMenuItem.ListItemLabelTertiary(
                            CardMenuItemActionLabel.DIGITAL_CARD_VISUALIZATION,
                            isDigitalVisualizationAvailable,
                            false
                        ),
                        CardMenuItem.ListItemSwitch(
                            CardMenuItemActionSwitch.LOCKING,
                            isLockingAvailable,
                            true,
                            true
                        ),
                        CardMenuItem.ListItemLabel(
                            CardMenuItemActionLabel.BLOCKING,
                            isBlockingAvailable,
                            isEnabled = true
                        ),
                        CardMenuItem.ListItemLabel(
                            CardMenuItemActionLabel.THRESHOLDS,
                            isThresholdsAvailable,
                            false
                        ),
                        CardMenuItem.ListItemLabel(
                            CardMenuItemActionLabel.SECRET_CODE,
                            isDigitalSecretCodeAvailable,
                            false
                        )
                    )
                ),
                CardBlockState.ActionsInfo(
                    R.string.card_settings_title,
                    expeditionDateMessage(),
                    actions = listOf(
                        CardMenuItem.ListItemSwitch(
                            CardMenuItemActionSwitch.CASH_WITHDRAW,
                            manageUseCase.isCashWithdrawAvailable(),
                            manageUseCase.isCashWithdrawLocked(),
                            false
                        ),
                        CardMenuItem.RemotePayment(
                            isEcomBlockingAvailable,
                            false,
                            !manageUseCase.isExpired()
                        ),
                        CardMenuItem.ListItemSwitch(
                            CardMenuItemActionSwitch.ABROAD_PAYMENT,
                            isGeoBlockingAvailable && !manageUseCase.isLoanCard(),
                            activated = false,
                            enabled = false
                        ),
                        CardMenuItem.ListItemSwitch(
                            CardMenuItemActionSwitch.DIGITAL_ABROAD_PAYMENT,
                            isGeoBlockingAvailable && manageUseCase.isLoanCard(),
                            activated = false,
                            enabled = false
                        )
                    )
                ),
                servicesItem()
            )
        )
    }

    /**
     * Starts with the digital visualization block, adds at most one status block chosen below,
     * then appends PendingState for loan cards. The list is returned mutable so buildActiveItems
     * can append its own blocks.
     */
    private fun buildAlertItems(
        isInAlert: Boolean,
        isLimited: Boolean,
        isOutdated: Boolean
    ): MutableList<CardBlockState> {
        val alertItems: MutableList<CardBlockState> = mutableListOf(
            CardBlockState.ActionsInfo(
                -1,
                actions = listOf(
                    CardMenuItem.ListItemLabelTertiary(
                        CardMenuItemActionLabel.DIGITAL_CARD_VISUALIZATION,
                        isDigitalVisualizationAvailable,
                        true
                    )
                )
            )
        )
        when {
            // The branches are checked in order. An outdated card that is also in alert or limited
            // gets the two-line card state info block instead of ReissuedState, so it never gets
            // InAlertInfo or LimitedInfo. A card that is none of the three gets no block here.
            isOutdated && (isInAlert || isLimited) -> {
                alertItems += CardBlockState.ActionsInfo(
                    -1,
                    actions = listOf(
                        CardMenuItem.ListItemLabelDetailPicto(
                            CardMenuItemActionLabel.CARD_STATE_INFO,
                            CardMenuItemActionPicto.CARD_STATE_INFO,
                            listOf(
                                R.string.card_state_info_first_line,
                                R.string.card_state_info_second_line
                            ), true
                        )
                    )
                )
            }
            isOutdated -> {
                alertItems += CardBlockState.ReissuedState
            }
            isInAlert -> {
                // clearAlert runs with the card id and status code each time an in-alert menu is
                // built, and its Boolean result becomes isWaiting.
                alertItems += CardBlockState.InAlertInfo(
                    isWaiting = cardPreferencesWrapper.clearAlert(
                        manageUseCase.getCardUi().id,
                        manageUseCase.getCardUi().cardStatus.statusCode
                    )
                )
            }
            isLimited -> {
                alertItems += CardBlockState.LimitedInfo()
            }
        }

        // Loan cards get PendingState after any status block, whichever branch was taken above.
        if (manageUseCase.isLoanCard()) {
            alertItems += CardBlockState.PendingState
        }

        return alertItems
    }

    /**
     * The single Samsung Pay entry takes its flag from isSamsungConfigurationEnabled. Only the
     * active layout includes this block.
     */
    private fun samsungPayItem(): CardBlockState.ActionsInfo {
        return CardBlockState.ActionsInfo(
            title = R.string.samsung_pay_title,
            actions = listOf(
                CardMenuItem.ListItemLabelPicto(
                    CardMenuItemActionLabel.SAMSUNG_PAY,
                    CardMenuItemActionPicto.SAMSUNG_PAY,
                    manageUseCase.isSamsungConfigurationEnabled()
                )
            )
        )
    }

    /**
     * Both the active and locked layouts include this block. Insurance, benefits and service
     * details follow app feature flags, while Visa benefits follows the use case's promo check.
     */
    private fun servicesItem(): CardBlockState {
        return CardBlockState.ActionsInfo(
            title = R.string.services_title,
            actions = listOf(
                CardMenuItem.ListItemLabel(
                    CardMenuItemActionLabel.INSURANCE,
                    configuration.hasFeature(CardFeature.CARD_FEATURE_INSURANCE)
                ),
                CardMenuItem.ListItemLabel(
                    CardMenuItemActionLabel.BENEFITS,
                    configuration.hasFeature(CardFeature.CARD_FEATURE_BENEFITS)
                ),
                CardMenuItem.ListItemLabelPicto(
                    CardMenuItemActionLabel.VISA_BENEFITS,
                    CardMenuItemActionPicto.VISA_BENEFITS, isFeatured = manageUseCase.hasVisaPromoBenefits()
                ),
                CardMenuItem.ListItemLabel(
                    CardMenuItemActionLabel.SERVICE_DETAILS,
                    configuration.hasFeature(CardFeature.CARD_FEATURE_SERVICE_DETAILS)
                )
            )
        )
    }

    /**
     * Builds the settings subtitle. A minor gets a fixed message, and that check wins over the
     * legal representative case, which gets a message formatted with tomorrow's date from the
     * device clock. Everyone else gets null.
     */
    private fun expeditionDateMessage() = when {
        manageUseCase.isPartMinor -> stringRes(R.string.minor_expedition_message)
        manageUseCase.isPartLegalRepresentative -> stringRes(
            R.string.legal_representative_expedition_message,
            LocalDate.now().plusDays(1).formatFullDate()
        )
        else -> null
    }

    /**
     * Maps the abroad payment state to a positional pair: ACTIVATED gives true and true, BLOCKED
     * gives false and true, and UNKNOWN gives true and false.
     */
    private fun activationPair(): Pair<Boolean, Boolean> = when (manageUseCase.getAbroadPaymentStatus()) {
        ActivationState.ACTIVATED -> true to true
        ActivationState.BLOCKED -> false to true
        ActivationState.UNKNOWN -> true to false
    }

    /**
     * Uses the same mapping as activationPair, applied to the remote payment state.
     */
    private fun cardStatusPair(): Pair<Boolean, Boolean> = when (manageUseCase.getRemotePaymentStatus()) {
        ActivationState.ACTIVATED -> true to true
        ActivationState.BLOCKED -> false to true
        ActivationState.UNKNOWN -> true to false
    }

    /**
     * Each availability property below is recomputed on every read and needs both the app feature
     * flag and the matching user function to be enabled.
     */
    private val isBlockingAvailable: Boolean
        get() = configuration.hasFeature(CardFeature.CARD_FEATURE_BLOCKING
        ) && manageUseCase.isFunctionEnabled(UserFunctionServiceCode.BLOCKING)

    /**
     * Needs the secret code feature, canChangePin and an allowed build. The active menu also
     * excludes loan cards.
     */
    private val isDigitalSecretCodeAvailable: Boolean
        get() = isSecretCodeFeatureEnabled && manageUseCase.canChangePin() && buildVersion.isBuildAllowed()

    /**
     * Also turns false once the card is expired, so expired cards get false for the visualization
     * entry in both layouts.
     */
    private val isDigitalVisualizationAvailable: Boolean
        get() = configuration.hasFeature(CardFeature.CARD_FEATURE_DIGITAL_CARD_VISUALIZATION
        ) && manageUseCase.isFunctionEnabled(UserFunctionServiceCode.CODES_VISUALIZATION) && !manageUseCase.isExpired()

    private val isEcomBlockingAvailable: Boolean
        get() = configuration.hasFeature(CardFeature.CARD_FEATURE_ECOM_BLOCKING
        ) && manageUseCase.isFunctionEnabled(UserFunctionServiceCode.ECOMBLOCKING)

    private val isGeoBlockingAvailable: Boolean
        get() = configuration.hasFeature(CardFeature.CARD_FEATURE_GEO_BLOCKING
        ) && manageUseCase.isFunctionEnabled(UserFunctionServiceCode.GEOBLOCKING)

    private val isLockingAvailable: Boolean
        get() = configuration.hasFeature(CardFeature.CARD_FEATURE_LOCKING
        ) && manageUseCase.isFunctionEnabled(UserFunctionServiceCode.LOCKING)

    private val isSecretCodeFeatureEnabled: Boolean
        get() = configuration.hasFeature(CardFeature.CARD_FEATURE_SECRET_CODE)

    private val isThresholdsAvailable: Boolean
        get() = configuration.hasFeature(CardFeature.CARD_FEATURE_THRESHOLDS
        ) && manageUseCase.isFunctionEnabled(UserFunctionServiceCode.THRESHOLDS)
}

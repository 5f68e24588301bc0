/*
 * Loads a card's limit settings and turns them into a flat list of rows for the view. Rows follow
 * TransactionKind declaration order, not the order of the fetched limits. A payments header comes
 * first, and a withdrawals header goes just before the global withdrawal kind. A feature flag
 * picks which use-case call fetches the data. For companion cards, withdrawal kinds are left out.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.details

import fr.lantabex.pulsar.cards.domain.usecase.thresholds.CardThresholdsUseCase
import fr.lantabex.pulsar.cards.ui.model.card.Limit
import fr.lantabex.pulsar.cards.ui.model.card.LimitSettings
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CardFeature
import unnamed.ItemListView7
import unnamed.Message
import unnamed.PluralIds
import unnamed.ResourceIds
import unnamed.SchedulerProvider
import unnamed.ThresholdsDetailsModel
import unnamed.TransactionKind
import unnamed.TutorialCloseView
import unnamed.hasFeature
import unnamed.prependTo
import unnamed.toMessage
import unnamed.toMessageOr
import unnamed.StringResources

class ThresholdsDetailsPresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardThresholdsUseCase,
    private val pulsarConfig: AppConfiguration,
    private val cardId: String,
    private val isCompanionCard: Boolean
) : BasePresenter<ItemListView7>(scheduler),
    TutorialCloseView {

    /**
     * Header rows always show a divider and reuse the usage-header text as their usage label.
     */
    private fun createHeaderItem(titleRes: Int, hasNoLimitUsage: Boolean) =
        ThresholdsDetailsModel(
            thresholdsTitle = titleRes.toMessage(),
            usageText = ResourceIds.thresholds_usage_header.toMessage(),
            hasNoLimitUsage = hasNoLimitUsage,
            mustShowDivider = true
        )

    private fun buildThresholdItems(
        limitSettings: LimitSettings,
        hasNoLimitUsage: Boolean
    ): List<ThresholdsDetailsModel> {
        val result = mutableListOf<ThresholdsDetailsModel>()
        result += createHeaderItem(ResourceIds.thresholds_payments_header, hasNoLimitUsage)
        // UNKNOWN is excluded by comparing codes, so any kind that shares its code is dropped too.
        TransactionKind.values()
            .filter { it.code != TransactionKind.UNKNOWN.code }
            .forEach { type: TransactionKind ->
                if (isCompanionCard && TransactionKind.isWithdrawalCode(type.code)) {
                    // Skips the header check below as well, so no withdrawals header is added for
                    // a withdrawal kind skipped here.
                    return@forEach
                }
                // The header is added even when the settings hold no limit of this kind.
                if (type.code == TransactionKind.GLOBAL_WITHDRAWAL.code) {
                    result += createHeaderItem(ResourceIds.thresholds_withdrawals_header, hasNoLimitUsage)
                }
                // Only the first limit with a matching code is used; any duplicates are ignored,
                // and kinds with no limit add no row.
                limitSettings.limits.firstOrNull { it.type == type.code }?.let { limit ->
                    result += buildLimitItem(limit, hasNoLimitUsage)
                }
            }
        return result
    }

    private fun buildLimitItem(
        limit: Limit,
        hasNoLimitUsage: Boolean
    ): ThresholdsDetailsModel {
        val usageState = buildUsage(limit, hasNoLimitUsage)
        return ThresholdsDetailsModel(
            thresholdsTitle = limitTitle(limit),
            globalTextValue = Amount(limit.amountLimit.value).formatted(),
            globalText = formatPeriod(limit),
            usageText = usageState.first,
            setColor = usageState.second,
            hasNoLimitUsage = hasNoLimitUsage,
            mustShowDivider = limit.type == TransactionKind.INTERNATIONAL_PAYMENT.code ||
                    limit.type == TransactionKind.INTERNATIONAL_PARTNERS_WITHDRAWAL.code,
            limitTypeCode = limit.type
        )
    }

    private fun getLimitSettings(cardId: String) =
        when {
            // Both branches return something with execute, so onClose works the same whichever
            // call is chosen.
            pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE) -> {
                useCase.fetchLimitSettings(cardId, false)
            }

            else -> {
                useCase.fetchCardLimits(cardId, false)
            }
        }

    private fun formatPeriod(limit: Limit) =
        " ".prependTo(
            StringResources.plural(PluralIds.thresholds_period, limit.periodData, limit.periodData.toString())
        )

    private fun limitTitle(limit: Limit) =
        TransactionKind.titleResOf(limit.type).toMessageOr(ResourceIds.thresholds_default_title.toMessage())

    /**
     * With hasNoLimitUsage set, it returns (null, false). Null or negative usage gives the
     * "unavailable" text. Usage 500 against a limit of 500 gives ("500", true). Usage 0 is never
     * flagged, even when the limit is 0.
     */
    private fun buildUsage(
        limit: Limit,
        hasNoLimitUsage: Boolean
    ): Pair<Message?, Boolean> {
        var usage: Message? = null
        var isOn = false
        if (!hasNoLimitUsage) {
            if (limit.usage != null && !(limit.usage.value < 0.0)) {
                usage = Amount(limit.usage.value).formatted().toMessage()
                if (limit.usage.value > 0.0 && limit.usage.value >= limit.amountLimit.value) {
                    isOn = true
                }
            } else {
                usage = ResourceIds.thresholds_usage_unavailable.toMessage()
            }
        }
        return usage to isOn
    }

    override fun onClose() {
        getLimitSettings(cardId).execute(
            { limits ->
                val hasNoLimitUsage = limits.limits.none { it.usage != null }
                val items = buildThresholdItems(limits, hasNoLimitUsage)
                this.view.setItems(items)
            },
            {
                // The failure is logged at debug level and then passed to the view.
                Timber.d(it)
                this.view.showError(it)
            }
        )
    }
}

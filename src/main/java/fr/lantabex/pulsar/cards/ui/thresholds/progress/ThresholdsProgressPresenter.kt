/*
 * Loads a card's limit settings and turns the global payment and global withdrawal limits into
 * progress states and amount entities that it pushes to the view. The amounts and periods of those
 * two limits are kept in fields so that later calls to showPaymentProgress or
 * showWithdrawalsProgress can render either a period date or a count. loadThresholds has to run
 * first; until its result arrives those fields stay at zero. After publishing progress,
 * processLimits checks the per-channel limits and may show the empty state, hide loading or show a
 * warning about related persons.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.progress

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.domain.usecase.thresholds.CardThresholdsUseCase
import fr.lantabex.pulsar.cards.ui.model.card.Limit
import fr.lantabex.pulsar.cards.ui.model.card.LimitSettings
import fr.lantabex.pulsar.cards.ui.model.thresholds.ThresholdsProgressState
import fr.lantabex.pulsar.sdk.domain.model.IdType
import fr.lantabex.pulsar.sdk.domain.model.ProgressAndOngoingEntity
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.getOngoingColors
import timber.log.Timber
import unnamed.Message
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CardFeature
import unnamed.LimitValues
import unnamed.PluralResourceIds
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.ThresholdsPresenter
import unnamed.ThresholdsProgressView
import unnamed.TransactionKind
import unnamed.hasFeature
import unnamed.join
import unnamed.message

/**
 * Les plafonds d'utilisation fixent des limites sur les opérations réalisées avec votre carte.
 * Ces plafonds définissent le montant maximal que vous pouvez dépenser avec votre carte au cours
 * d'une période donnée.
 */
class ThresholdsProgressPresenter(
        scheduler: SchedulerProvider,
        private val thresholdsUseCase: CardThresholdsUseCase,
        private val manageUseCase: CardUseCase,
        private val pulsarConfig: AppConfiguration
) : BasePresenter<ThresholdsProgressView>(scheduler), ThresholdsPresenter {

    /**
     * Copied from the global payment limit's periodData in handleLimitSettings; while it stays 0,
     * showPaymentProgress shows counts rather than a date.
     */
    private var paymentPeriod = 0

    private var withdrawalPeriod = 0

    /**
     * Holds the global payment amount truncated by toInt, so 1499.99 is kept as 1499.
     */
    private var paymentLimit = 0

    private var withdrawalLimit = 0

    private var profileCode = ""

    public override fun loadThresholds(cardId: String) {
        // Failures are only logged at debug level, so the view gets no update when the fetch
        // fails.
        subscribeTo(fetchLimitSettings(cardId), { handleLimitSettings(it) }, { Timber.d(it) })
    }

    override fun showWithdrawalsProgress() {
        showProgress(
                StringResources.thresholds_txt_day,
                StringResources.thresholds_txt_withdrawals_total,
                withdrawalLimit,
                withdrawalPeriod
        )
    }

    override fun showPaymentProgress() {
        showProgress(
                StringResources.thresholds_txt_month,
                StringResources.thresholds_txt_payment_total,
                paymentLimit,
                paymentPeriod
        )
    }

    /**
     * A positive threshold is returned unchanged; otherwise the fallback is used, except that a
     * fallback of exactly 600.0 is halved. For example, a withdrawal limit of 0 with a payment
     * limit of 600.0 resolves to 300.0.
     */
    private fun resolveThreshold(threshold: Double, thresholdPayment: Double) =
            when {
                threshold > 0 -> threshold
                thresholdPayment == 600.0 -> thresholdPayment / 2
                else -> thresholdPayment
            }

    /**
     * True when at least one non-null limit has a usage and its amount limit is at or below that
     * usage; null entries, limits without usage and an empty list all give false.
     */
    private fun anyLimitReached(limits: List<Limit?>): Boolean {
        return limits.any { limit ->
            limit?.usage?.let { limit.amountLimit.value <= it.value } == true
        }
    }

    private fun showWarningIfNeeded(
            usage: LimitValues,
            limit: Limit,
            limits: List<Limit?>,
            onReached: () -> Unit
    ) {
        // The callback runs only when the global usage is strictly under the global limit but some
        // channel limit is reached. For example, a global 1000 with usage 200 and a national limit
        // of 150 triggers it.
        val belowLocalLimit = usage.value < limit.amountLimit.value
        if (belowLocalLimit && anyLimitReached(limits)) {
            onReached()
        }
    }

    private fun showRelationsMessage(relations: List<String>?) {
        // Puts the title and the relations text together, separated by a single space.
        view.showError(join(" ", StringResources.thresholds_disabled_warning_relations_title, buildRelationsText(relations)))
    }

    private fun loadRelations() {
        // A legal representative gets a fixed message; otherwise related persons are fetched, and
        // on failure the message is still shown with the empty-list wording.
        if (thresholdsUseCase.isLegalRepresentative()) {
            view.showError(message(StringResources.thresholds_disabled_warning_mandatary))
        } else {
            subscribeTo(manageUseCase.getRelatedPersonList(),
                    { showRelationsMessage(it) },
                    { showRelationsMessage(null) })
        }
    }

    /**
     * A null or empty list selects the empty message; otherwise the plural form is chosen by the
     * count and the names are joined with the default comma separator.
     */
    private fun buildRelationsText(relations: List<String>?): Message =
            if (relations.isNullOrEmpty()) {
                message(StringResources.thresholds_disabled_warning_relations_empty)
            } else {
                StringResources.plural(PluralResourceIds.thresholds_disabled_warning_relations_found, relations.size, relations.joinToString())
            }

    private fun showProgress(dateRes: Int, countRes: Int, limit: Int, period: Int) {
        // A period of 0 or 1 falls through to the count display; only values above 1 show a date
        // together with the period.
        if (period > 1) {
            view.showDate(dateRes, limit, period)
        } else {
            view.showCounts(countRes, limit)
        }
    }


    private fun processLimits(
            list: List<Limit>,
            paymentUsage: LimitValues,
            paymentLimit: Limit,
            withdrawalUsage: LimitValues,
            withdrawalLimit: Limit
    ) {
        // Each channel is the first limit with a matching type; a type that is absent yields null,
        // which anyLimitReached treats as not reached.
        val nationalPayment = list.firstOrNull { it.type == TransactionKind.NATIONAL_PAYMENT.code }
        val internationalPayment = list.firstOrNull { it.type == TransactionKind.INTERNATIONAL_PAYMENT.code }

        // The payment check runs on every call, independent of the withdrawal branch below.
        showWarningIfNeeded(paymentUsage, paymentLimit, listOf(nationalPayment, internationalPayment)) {
            view.showEmpty()
        }

        val nationalWithdrawal = list.firstOrNull { it.type == TransactionKind.NATIONAL_PARTNERS_WITHDRAWAL.code }
        val ownNetworkWithdrawal = list.firstOrNull { it.type == TransactionKind.OWN_NETWORK_WITHDRAWAL.code }
        val internationalWithdrawal = list.firstOrNull { it.type == TransactionKind.INTERNATIONAL_WITHDRAWAL.code }
        val internationalPartnersWithdrawal = list.firstOrNull { it.type == TransactionKind.INTERNATIONAL_PARTNERS_WITHDRAWAL.code }
        val disabledWithdrawals = listOf(nationalWithdrawal, ownNetworkWithdrawal, internationalWithdrawal, internationalPartnersWithdrawal)

        // When cash withdrawal can be toggled, the relations message replaces the withdrawal limit
        // check entirely.
        if (manageUseCase.canToggleCashWithdraw()) {
            loadRelations()
        } else {
            showWarningIfNeeded(withdrawalUsage, withdrawalLimit, disabledWithdrawals) {
                view.hideLoading()
            }
        }
    }

    private fun handleLimitSettings(settings: LimitSettings) {
        val limits = settings.limits

        // Both global limits must be present; first() throws otherwise
        limits.first { it.type == TransactionKind.GLOBAL_PAYMENT.code }.let { paymentLimit ->
            limits.first { it.type == TransactionKind.GLOBAL_WITHDRAWAL.code }.let { withdrawalLimit ->
                val paymentUsage = paymentLimit.usage
                val withdrawalUsage = withdrawalLimit.usage

                // If either usage is missing, nothing is published and the stored fields keep
                // their previous values.
                if (paymentUsage != null && withdrawalUsage != null) {
                    // Payment passes 0.0 as the fallback, so its resolved threshold depends only
                    // on its own limit; withdrawal passes the global payment amount instead.
                    publishProgress(ThresholdType.THRESHOLDS_PAYMENT, paymentUsage.value, paymentLimit.amountLimit.value, 0.0)
                    publishProgress(ThresholdType.THRESHOLDS_WITHDRAWALS, withdrawalUsage.value, withdrawalLimit.amountLimit.value, paymentLimit.amountLimit.value)

                    // The fields are stored only after both progress states have been published.
                    this.paymentLimit = paymentLimit.amountLimit.value.toInt()
                    this.withdrawalLimit = withdrawalLimit.amountLimit.value.toInt()
                    paymentPeriod = paymentLimit.periodData
                    withdrawalPeriod = withdrawalLimit.periodData
                    profileCode = settings.limitProfile.permanentCode

                    processLimits(limits, paymentUsage, paymentLimit, withdrawalUsage, withdrawalLimit)
                }
            }
        }
    }

    private fun publishProgress(thresholdType: ThresholdType, ongoing: Double, limit: Double, maxLocal: Double) {
        // A zero limit gives an ongoing-only state; usage at or above the limit gives the reached
        // state with its info note. For example, 250 against 1000 gives the below state with 750
        // remaining and a ratio of 0.25.
        val state = when {
            limit == .0 -> createOngoingOnlyState(ongoing)
            ongoing >= limit -> createReachedThresholdState(thresholdType, ongoing, limit)
            else -> createBelowThresholdState(ongoing, limit)
        }

        val realThreshold = resolveThreshold(limit, maxLocal)

        // Withdrawal colours use the ratio against the resolved threshold, while payment colours
        // use the ratio against the raw limit.
        val ongoingColors = getOngoingColors(ongoing / realThreshold)
        val ongoingColorsGlobal = getOngoingColors(ongoing / limit)

        // Withdrawals go to showOngoing and showProgress, whereas payment goes to showEntity and
        // updateProgress.
        when (thresholdType.code) {
            ThresholdType.THRESHOLDS_WITHDRAWALS.code -> {
                view.showOngoing(ProgressAndOngoingEntity(
                        IdType(thresholdType.code, message(thresholdType.infoMessage).toString()),
                        Amount(realThreshold),
                        Amount(ongoing),
                        Amount(realThreshold - ongoing),
                        ongoingColors.first,
                        ongoingColors.second)
                )
                view.showProgress(state)
            }
            ThresholdType.THRESHOLDS_PAYMENT.code -> {
                view.showEntity(ProgressAndOngoingEntity(
                        IdType(thresholdType.code, message(thresholdType.infoMessage).toString()),
                        Amount(limit),
                        Amount(ongoing),
                        Amount(limit - ongoing),
                        ongoingColorsGlobal.first,
                        ongoingColorsGlobal.second)
                )
                view.updateProgress(state)
            }
        }
    }

    /**
     * Remaining is shown as zero, with no note and no maximum, and the ratio is set to -1.0.
     */
    private fun createOngoingOnlyState(ongoing: Double) =
            ThresholdsProgressState(Amount(.0).formatted(), null, Amount(ongoing).formatted(), null, -1.0)

    /**
     * Remaining is shown as zero and the spent amount is capped at the limit, but the ratio is not
     * capped: 1200 against 1000 gives 1.2.
     */
    private fun createReachedThresholdState(thresholdType: ThresholdType, ongoing: Double, limit: Double): ThresholdsProgressState =
            ThresholdsProgressState(
                    Amount(.0).formatted(),
                    message(thresholdType.infoMessage),
                    Amount(ongoing.coerceAtMost(limit)).formatted(),
                    Amount(limit).formatted(),
                    ongoing / limit
            )

    /**
     * Remaining is limit minus usage; for example, 1000 with 250 spent shows 750.
     */
    private fun createBelowThresholdState(ongoing: Double, limit: Double): ThresholdsProgressState =
            ThresholdsProgressState(
                    Amount(limit - ongoing).formatted(),
                    null,
                    Amount(ongoing.coerceAtMost(limit)).formatted(),
                    Amount(limit).formatted(),
                    ongoing / limit
            )

    private fun fetchLimitSettings(cardId: String) =
            if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE)) {
                thresholdsUseCase.fetchLimitSettings(cardId, false)
            } else {
                thresholdsUseCase.fetchCardLimits(cardId, false)
            }

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }

    /**
     * Types des limites.
     */
    enum class ThresholdType(val code: String, val infoMessage: Int) {

        /**
         * Limite de retraits.
         */
        THRESHOLDS_WITHDRAWALS("WITHDRAWALS", StringResources.thresholds_note_cash),

        /**
         * Limite de paiement.
         */
        THRESHOLDS_PAYMENT("PAYMENT", StringResources.thresholds_note_payment)
    }
}

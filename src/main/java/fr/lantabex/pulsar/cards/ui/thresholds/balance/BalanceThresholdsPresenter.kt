/*
 * Loads a card's global payment and withdrawal limits, shows them on the thresholds screen and
 * decides whether an increase can be requested. loadLimits zips three sources (limit settings,
 * increase details, SecurPass status), each chosen by the thresholds-increase feature flag, then
 * either sends the view to details or stores the limits in fields and shows them.
 * submitLimitSettings only reads those fields, so it carries loaded values only after a successful
 * loadLimits and passes zeros, an empty code and false before then. Temporary profile dates go
 * through a chain of parsers that try several ISO layouts in turn.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.balance

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.domain.usecase.thresholds.CardThresholdsUseCase
import fr.lantabex.pulsar.cards.ui.model.card.Increase
import fr.lantabex.pulsar.cards.ui.model.card.LimitProfile
import fr.lantabex.pulsar.cards.ui.model.card.LimitSettings
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import timber.log.Timber

import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.BalanceThresholdsContract
import unnamed.CardFeature
import unnamed.DateManager
import unnamed.ContractType2
import unnamed.DateFormats
import unnamed.EligibilityStatus
import unnamed.PluralResourceIds
import unnamed.ResourceIds
import unnamed.SchedulerProvider
import unnamed.SecurPassStatusRepository
import unnamed.StringResources
import unnamed.TransactionKind
import unnamed.hasFeature
import io.reactivex.rxjava3.core.Single
import kotlin.Triple

class BalanceThresholdsPresenter(
    scheduler: SchedulerProvider,
    private val thresholdsUseCase: CardThresholdsUseCase,
    private val manageUseCase: CardUseCase,
    private val pulsarConfig: AppConfiguration,
    private val dateManager: DateManager,
    private val securPassRepository: SecurPassStatusRepository,
    private val tagManager: AnalyticsTagger,
    private val cardId: String,
    private val isCompanionCard: Boolean
) : BasePresenter<ThresholdsBalanceView>(scheduler), BalanceThresholdsContract {

    /**
     * The fields below are written only by the success branch of loadLimits and keep these
     * defaults until then; submitLimitSettings and isIncreaseBlockedByDerogation read them.
     */
    private var paymentPeriod: Int = 0
    private var withdrawalPeriod: Int = 0
    private var paymentAmountLimit: Int = 0
    private var withdrawalAmountLimit: Int = 0
    private var permanentProfileCode: String = ""
    private var securPassEnrolled: Boolean = false

    /**
     * Gets the information regarding the thresholds increase demand when the
     * [CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE] feature is enabled.
     * If the endpoint returns an error, or if the feature is disabled, a default [Increase] is used.
     *
     * @return Increase
     */
    private fun loadIncrease(): Single<Increase> = if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE
        )
    ) {
        thresholdsUseCase.fetchIncrease(cardId, invalidate = true)
            .onErrorReturn { Increase() }
    } else {
        Single.just(Increase())
    }

    /**
     * Gets all the information regarding the thresholds limit settings.
     */
    private fun loadLimitSettings(): Single<LimitSettings> = if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE
        )
    ) {
        // Both branches yield LimitSettings, so loadLimits handles them the same way; unlike
        // loadIncrease there is no error fallback here, so a failure fails the whole zip.
        thresholdsUseCase.fetchLimitSettings(cardId, invalidate = true)
    } else {
        thresholdsUseCase.fetchCardLimits(cardId, invalidate = true)
    }

    /**
     * Gets information regarding if the customer has already enrolled into the securpass.
     */
    private fun loadSecurPassStatus(): Single<SecurPassEnrolmentStatus> = if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE
        )
    ) {
        // A failing status request also propagates and makes the zip fail.
        securPassRepository.getFullStatus()
    } else {
        Single.just(SecurPassEnrolmentStatus.Unknown)
    }

    override fun loadLimits() {
        // Single.zip emits only once all three sources succeed; an error from either of the two
        // sources without a fallback reaches the error callback below.
        subscribe(
            Single.zip(
                loadLimitSettings(),
                loadIncrease(), loadSecurPassStatus(), ::Triple
            ),
            { (limitSettings, increaseEntity, securPassStatus) ->
                // Both global limits are required; a missing one throws NoSuchElementException
                val globalPayment = limitSettings.limits.first {
                    it.type == TransactionKind.GLOBAL_PAYMENT.code
                }
                val globalWithdrawal = limitSettings.limits.first {
                    it.type == TransactionKind.GLOBAL_WITHDRAWAL.code
                }
                // If either global limit has no usage, the thresholds are not shown and the stored
                // fields keep their previous values.
                if (globalPayment.usage == null || globalWithdrawal.usage == null) {
                    view.goToDetails(
                        showDeleteModificationMenuItem = true,
                        cardId = cardId,
                        companionCard = isCompanionCard
                    )
                } else {
                    // The amounts are converted to Int here because submitLimitSettings hands Int
                    // limits to the modification flow.
                    paymentAmountLimit = globalPayment.amountLimit.value.toInt()
                    withdrawalAmountLimit = globalWithdrawal.amountLimit.value.toInt()
                    paymentPeriod = globalPayment.periodData
                    withdrawalPeriod = globalWithdrawal.periodData
                    permanentProfileCode = limitSettings.limitProfile.permanentCode
                    // This must be set before showThresholds below, because isIncreaseAllowed
                    // reads it through isIncreaseBlockedByDerogation.
                    securPassEnrolled = securPassStatus.isUserEnrolledActive

                    manageTemporaryProfile(limitSettings.limitProfile)
                    view.showThresholds(
                        isIncreaseAllowed = isIncreaseAllowed(increaseEntity, limitSettings),
                        parentChildProfile = isParentChildProfile(limitSettings.activeProfileTypeCode),
                        cardId = cardId,
                        companionCard = isCompanionCard
                    )
                }
            },
            { error ->
                Timber.e(error)
                view.display(error)
                // The analytics tag is sent only on load failure, after the error is shown.
                tagManager.tag(
                    "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_plafonds_erreur"
                )
            }
        )
    }

    private fun isParentChildProfile(activeProfileTypeCode: String): Boolean {
        // Both must hold: the use case's parent-child check and an active profile type equal to
        // the parent-child contract code.
        return manageUseCase.isParentChildMajor()
            && activeProfileTypeCode == ContractType2.PARENT_CHILD.code
    }

    /**
     * Hands the stored limit settings to the view for the modification flow.
     */
    override fun submitLimitSettings() = view.openModification(
        permanentProfileCode = permanentProfileCode,
        paymentLimit = paymentAmountLimit,
        withdrawalLimit = withdrawalAmountLimit,
        securPassEnrolled = securPassEnrolled,
        cardId = cardId,
        companionCard = isCompanionCard
    )

    /**
     * The link and header are set on the view before the base start runs.
     */
    override fun start() {
        with(view) {
            setupSeeOthersLink(cardId, isCompanionCard)
            displayLimitHeader()
        }
        super.start()
    }

    private fun ThresholdsBalanceView.displayLimitHeader() {
        // Third-party users get the pro title, and companion cards get a separate subtitle; the
        // two choices are independent.
        val mainCardTitle = if (thresholdsUseCase.isThirdParty())
            ResourceIds.Card_Balance_Action_Pilote_Limite_Pro_Header_Title
        else
            ResourceIds.Card_Balance_Action_Pilote_Limite_Header_Title
        val mainCardSubtitle = if (this@BalanceThresholdsPresenter.isCompanionCard)
            ResourceIds.Card_Balance_Action_Pilote_Limite_Null21_Header_Title
        else
            ResourceIds.Card_Balance_Action_Pilote_Limite_Header_Subtitle
        this.setHeader(header = mainCardTitle, subTitle = mainCardSubtitle)
    }

    /**
     * Returns true, and shows the derogatory information, when the feature
     * [CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE] is enabled,
     * - the customer is not actively enrolled into the securPass
     * - and the limit profile has a derogatory threshold.
     */
    private fun isIncreaseBlockedByDerogation(limitSettings: LimitSettings): Boolean {
        // Because of short-circuiting, hasDerogatoryThreshold is evaluated only when the flag is
        // on and the user is not enrolled.
        val shouldDisplayWarning = pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE
        )
            && !securPassEnrolled && limitSettings.limitProfile.hasDerogatoryThreshold(dateManager)
        if (shouldDisplayWarning) {
            view.showDerogatoryInfo(text = ResourceIds.toPlafonds_big)
        }
        return shouldDisplayWarning
    }

    /**
     * All three conditions are needed: for example, ineligible with that reason and 0 remaining
     * changes gives true, while 1 remaining change gives false.
     */
    private fun isIneligibleWithNoChangesLeft(increaseEntity: Increase): Boolean {
        return !increaseEntity.eligibilityIndicator
            && increaseEntity.ineligibilityReason == EligibilityStatus.NO_DEROGATION_MODIFICATIONS_LEFT
            && increaseEntity.remainingChanges <= 0
    }

    private fun isIncreaseEligible(increaseEntity: Increase): Boolean {
        return if (pulsarConfig.hasFeature(CardFeature.CARD_FEATURE_THRESHOLDS_INCREASE)) {
            // Eligibility needs both the indicator and at least one remaining change, so an
            // eligible indicator with 0 changes left still gives false.
            val changeRemains = increaseEntity.remainingChanges > 0
            val isEligible = increaseEntity.eligibilityIndicator && changeRemains

            // The warning is decided separately from the return value and uses allowedChanges both
            // as the plural count and as the formatted argument.
            if (isIneligibleWithNoChangesLeft(increaseEntity)) {
                view.showWithdrawalWarning(
                    StringResources.getFormattedString(
                        PluralResourceIds.Card_Balance_Action_Pilote_Limite_Alerte_Emettre_Demande,
                        increaseEntity.allowedChanges,
                        increaseEntity.allowedChanges.toString()
                    )
                )
            }
            isEligible
        } else {
            false
        }
    }

    /**
     * The && order matters: the derogation check, and the info it may show, runs only when the
     * user is eligible and the increase function is enabled, so reordering would change when that
     * info appears.
     */
    private fun isIncreaseAllowed(increaseEntity: Increase, limitSettings: LimitSettings) =
        isIncreaseEligible(increaseEntity)
            && manageUseCase.isFunctionEnabled(UserFunctionServiceCode.INCREASE)
            && !isIncreaseBlockedByDerogation(limitSettings)

    /**
     * Null or empty input gives null without parsing; otherwise the zone is dropped and the local
     * date and time fields are kept as parsed.
     */
    private fun parseLocalDateTime(dateTime: String?): LocalDateTime? {
        return if (dateTime.isNullOrEmpty()) {
            null
        } else {
            parseFormattedDateTime(dateTime)?.toLocalDateTime()
        }
    }

    private fun parseFormattedDateTime(dateTime: String?): ZonedDateTime? {
        // This is the first step of the fallback chain: a parse failure moves on to
        // ISO_ZONED_DATE_TIME and then to a plain ISO date at midnight, while any other throwable
        // gives null.
        return try {
            ZonedDateTime.from(DateFormats.isoDateTimeZone.parse(dateTime))
        } catch (exception: DateTimeParseException) {
            parseZonedDateTime(dateTime)
        } catch (e: Throwable) {
            null
        }
    }

    private fun parseZonedDateTime(dateTime: String?): ZonedDateTime? {
        return try {
            ZonedDateTime.parse(dateTime, DateTimeFormatter.ISO_ZONED_DATE_TIME)
        } catch (exception: DateTimeParseException) {
            parseStartOfDay(dateTime)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * A plain date string with no time becomes the start of that day in the system default zone;
     * null input also lands in the catch and gives null.
     */
    private fun parseStartOfDay(date: String?): ZonedDateTime? {
        return try {
            LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE)
                .atStartOfDay(ZoneId.systemDefault())
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The start counts as reached only when it parses to a date and dateManager reports that date
     * reached; an empty or unparseable start gives false.
     */
    private fun isTemporaryProfileStarted(startDate: String): Boolean {
        if (startDate.isNotEmpty()) {
            val date = parseLocalDateTime(startDate)?.toLocalDate()
            return date != null && dateManager.isDateReached(date)
        }
        return false
    }

    /**
     * After the start has been reached the start date is shown, otherwise the end date; an empty
     * or unparseable chosen date shows nothing.
     */
    private fun manageTemporaryProfile(profile: LimitProfile) {
        if (isTemporaryProfileStarted(profile.startDate)) {
            showProfileDate(profile.startDate, view::displayTemporaryLimitProfileStartDate)
        } else {
            showProfileDate(profile.endDate, view::displayTemporaryLimitProfileEndDate)
        }
    }

    private fun showProfileDate(profileDate: String, action: (date: String) -> Unit) {
        if (profileDate.isNotEmpty()) {
            val date = parseLocalDateTime(profileDate)?.toLocalDate()
            // formatDate's result may be null, so orEmpty turns it into an empty string.
            val formattedDate = if (date != null) DateFormats.formatDate(date).orEmpty() else ""
            // The action runs only for a parseable date. Otherwise nothing
            // is displayed.
            if (date != null) {
                action(formattedDate)
            }
        }
    }
}

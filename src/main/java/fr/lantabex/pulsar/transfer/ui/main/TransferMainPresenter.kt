/*
 * Drives the transfer main screen: it builds the tab list from configuration feature flags and a
 * person-code lookup, starts enrollment when the ptop tab becomes visible and shows error dialogs.
 * loadSubproducts must complete before the life insurance tab can appear, because it sets the
 * eligibility flag that buildTabs and the interstitial check read. It also records the position of
 * that tab, which onResumed later uses through showPromoInterstitial. The started flag makes
 * onStart's view calls run once until setStarted resets it.
 */
package fr.lantabex.pulsar.transfer.ui.main

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.hasToBeDisplayedOnly
import timber.log.Timber
import unnamed.ActionOptions
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.DefaultAppTheme
import unnamed.DefaultItem
import unnamed.DefaultSettingsScreen
import unnamed.DefaultTextStyle
import unnamed.FallbackPage
import unnamed.FeatureDisplayStore
import unnamed.MessageOptions
import unnamed.HistoryEntry
import unnamed.MenuEntry
import unnamed.PaylibEnrollmentHandler
import unnamed.PaymentEntry
import unnamed.PersonRepository
import unnamed.ResourceStrings
import unnamed.SchedulerProvider
import unnamed.TransferMainPresenterContract
import unnamed.TransferMainView
import unnamed.TransferFeature
import unnamed.TransferEntry
import unnamed.toMessage
import unnamed.hasFeature

/**
 * Presentation logic implementation of [TransferMainView]
 */
internal class TransferMainPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val paylibInitManager: PaylibEnrollmentHandler,
    private val userDisplayFeaturesDao: FeatureDisplayStore,
    private val tagManager: AnalyticsTagger,
    private val transferLifeInsuranceRepository: PersonRepository
) : BasePresenter<TransferMainView>(scheduler), TransferMainPresenterContract {

    private var started: Boolean = false
    /**
     * Written only by loadSubproducts, so it stays false before that lookup answers and after it
     * fails, which keeps the life insurance tab out of buildTabs.
     */
    private var lifeInsuranceEligible: Boolean = false
    /**
     * Stays -1 until a successful lookup; indexOfFirst also gives -1 when the tab is absent, and
     * the > 0 test in showPromoInterstitial then skips the interstitial.
     */
    private var lifeInsuranceIndex: Int = -1

    /**
     * Shows the retry state and then observes the enrollment result.
     */
    override fun startEnrollment() {
        view.showRetry()
        paylibInitManager.observeEnrollment()
            .execute({ resultEnrollment ->
                view.showContent()
                // If enroll returns true, an enrolled result calls onBack and a not-enrolled
                // result hides loading. If enroll returns false, the enrollment error dialog is
                // shown instead.
                if (paylibInitManager.enroll(resultEnrollment)) {
                    if (resultEnrollment.isEnrolled) {
                        view.onBack()
                    } else {
                        view.hideLoading()
                    }
                } else {
                    showInsuranceError()
                }
            }, { error ->
                Timber.e(error)
                // The content is restored on both the success and the error path before any dialog
                // appears.
                view.showContent()
                handleError(error)
            })
    }

    /**
     * A BAPIException gets its own handling, and any other throwable gets the generic dialog.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is BAPIException -> showBapiError(throwable)
            else -> showGenericError()
        }
    }

    private fun showBapiError(throwable: Throwable) {
        val throwabeBapi: BAPIException = throwable as BAPIException
        when {
            // Only BAPI errors flagged by hasToBeDisplayedOnly show their own message under the
            // error title; the rest fall back to the generic dialog.
            throwabeBapi.hasToBeDisplayedOnly() ->
                view.displayGenericMessage(
                    messageOptions = MessageOptions(
                        message = throwabeBapi.message.toMessage(), title = ResourceStrings.errorTitle.toMessage()
                    ),
                    actionOptions = ActionOptions(
                        primaryAction = { dismiss() }
                    )
                )
            else -> showGenericError()
        }
    }

    private fun showInsuranceError() {
        view.displayGenericMessage(
            messageOptions = MessageOptions(
                message = ResourceStrings.enrollmentErrorMessage.toMessage(),
                title = ResourceStrings.enrollmentErrorTitle.toMessage()
            ),
            actionOptions = ActionOptions(
                primaryAction = { dismiss() }
            )
        )
    }

    private fun showGenericError() {
        // The page load is tagged with its error type before the dialog opens; the dialog uses
        // default message options.
        tagManager.tag(
            "virements_application_Pageload_erreurserveur-generique",
            *arrayOf("typeErreur" to "erreur generique")
        )
        view.displayGenericMessage(
            actionOptions = ActionOptions(
                primaryAction = { dismiss() }
            )
        )
    }

    /**
     *  tabs are (at most) eight:
     *
     *  two fixed tabs, limits consultation if enabled, a shared tab when any of ptop, life insurance, Wise or
     *  european payment is enabled, then european payment, ptop, life insurance and Wise, each if enabled.
     */
    private fun buildTabs(): List<MenuEntry> {
        // Order matters because lifeInsuranceIndex is read from position. For example, with only
        // TRANSFER_EPI and TRANSFER_WISE enabled, the list is HistoryEntry, FallbackPage,
        // DefaultAppTheme, TransferEntry and DefaultSettingsScreen, so five entries.
        val tabs = mutableListOf<MenuEntry>(
            HistoryEntry(),
            FallbackPage()
        )
        if (isLimitsConsultationEnabled()) {
            tabs.add(DefaultItem())
        }
        if (hasAnyExtraTab()) {
            tabs.add(DefaultAppTheme())
        }
        if (isEpiEnabled()) {
            tabs.add(TransferEntry())
        }
        if (isPtopEnabled()) {
            tabs.add(PaymentEntry())
        }
        if (isLifeInsuranceEnabled()) {
            tabs.add(DefaultTextStyle())
        }
        if (isWiseEnabled()) {
            tabs.add(DefaultSettingsScreen())
        }
        return tabs
    }

    private fun hasLifeInsuranceFamily(listSubproductFamily: List<String>): Boolean {
        // True if any of the three listed codes is present; an empty list gives false.
        return listSubproductFamily.contains("05")
                || listSubproductFamily.contains("26")
                || listSubproductFamily.contains("32")
    }

    /**
     * True only when the interstitial is not yet recorded in the store, the promotional feature is
     * configured and the life insurance tab is enabled.
     */
    private fun shouldShowPromoInterstitial() = !userDisplayFeaturesDao
        .isFeatureEnabled(USER_DISPLAY_FEATURE_LIFE_INSURANCE_PROMOTIONAL_INTERSTITIAL)
            && configuration.hasFeature(TransferFeature.INTERSTITIAL_PROMOTIONAL)
            && isLifeInsuranceEnabled()

    private fun showPromoInterstitial() {
        // For index 5, this calls showTitle(5) and then showMessage(5); index 2 calls only
        // showMessage(2); index 0 or -1 shows nothing.
        if (shouldShowPromoInterstitial() && lifeInsuranceIndex > 0) {
            if (lifeInsuranceIndex > 3) {
                view.showTitle(lifeInsuranceIndex)
            }
            view.showMessage(lifeInsuranceIndex)
            tagManager.tag("virements_application_Pageload_promotionvirement")
            // Storing the flag makes shouldShowPromoInterstitial false on later resumes, so the
            // interstitial appears only once.
            userDisplayFeaturesDao.setFeatureEnabled(
                USER_DISPLAY_FEATURE_LIFE_INSURANCE_PROMOTIONAL_INTERSTITIAL, true
            )
        }
    }

    override fun onStart() {
        if (!started) {
            started = true
            view.onSubmit()
            view.showProgress()
        }
    }

    override fun openOnboarding() {
        // Which view call runs depends only on the stored onboarding flag.
        if (userDisplayFeaturesDao.isFeatureEnabled(USER_DISPLAY_FEATURE_TRANSFER_WISE_ONBOARDING)) {
            view.onRefresh()
        } else {
            view.showEmpty()
        }
    }

    override fun onPtopVisibilityChanged(visible: Boolean) {
        when {
            // Hiding the tab does nothing, while each time the tab becomes visible with the
            // feature enabled, enrollment starts again.
            visible -> if (isPtopEnabled()) {
                startEnrollment()
            }
        }
    }

    override fun onWiseVisibilityChanged(visible: Boolean) {
        when {
            visible -> if (isWiseEnabled()) {
                openOnboarding()
            }
        }
    }

    private fun isEpiEnabled() = configuration
        .hasFeature(TransferFeature.TRANSFER_EPI)

    private fun isLifeInsuranceEnabled() = configuration
        .hasFeature(TransferFeature.TRANSFER_LIFE_INSURANCE) && lifeInsuranceEligible

    private fun isLimitsConsultationEnabled() = configuration
        .hasFeature(TransferFeature.TRANSFER_LIMITS_CONSULTATION)

    private fun isPtopEnabled() = configuration
        .hasFeature(TransferFeature.PAYLIB_PTOP)

    private fun isWiseEnabled() = configuration
        .hasFeature(TransferFeature.TRANSFER_WISE)

    /**
     * Decides whether the shared DefaultAppTheme tab is added; it is true whenever any of the four
     * optional tabs will be added.
     */
    private fun hasAnyExtraTab() = isPtopEnabled() || isLifeInsuranceEnabled() || isWiseEnabled() || isEpiEnabled()
    override fun onDetach() = Unit

    override fun onResumed() {
        showPromoInterstitial()
    }

    override fun loadSubproducts() {
        // On failure, eligibility is cleared and the tabs are shown, but lifeInsuranceIndex keeps
        // its previous value.
        transferLifeInsuranceRepository.getPersonCodes()
            .execute({ codes ->
                lifeInsuranceEligible = hasLifeInsuranceFamily(codes.filterNotNull())
                val tabs = buildTabs()
                lifeInsuranceIndex = tabs.indexOfFirst { tab -> tab is DefaultTextStyle }
                view.showItems(tabs)
            }, {
                lifeInsuranceEligible = false
                val tabs = buildTabs()
                view.showItems(tabs)
            })
    }

    companion object {
        /**
         * These keys name flags stored in FeatureDisplayStore; they are read and written by the
         * interstitial and onboarding logic.
         */
        private const val USER_DISPLAY_FEATURE_LIFE_INSURANCE_PROMOTIONAL_INTERSTITIAL =
            "LIFE_INSURANCE_PROMOTIONAL_INTERSTITIAL"
        private const val USER_DISPLAY_FEATURE_TRANSFER_WISE_ONBOARDING = "TRANSFER_WISE_ONBOARDING"
    }

    /**
     * Setting this to false lets the next onStart repeat its view calls.
     */
    override fun setStarted(status: Boolean) {
        started = status
    }
}

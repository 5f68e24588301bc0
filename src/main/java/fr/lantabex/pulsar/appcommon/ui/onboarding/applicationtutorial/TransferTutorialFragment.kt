/*
 * Drives one onboarding screen whose steps come from a presenter that Koin resolves with the
 * transferTutorialTag qualifier. setupSteps fills the transfer list and marks bullet 1, and
 * onStepChanged turns each Step2 value into an overlay action. INIT tags a page load, focuses the
 * transfer tab, frames the header and list with one highlight, then completes the tutorial after
 * two seconds. SHOW_DESCRIPTION and SHOW_CARD only change the overlay text and nav focus.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.onboarding.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import org.koin.android.ext.android.inject
import unnamed.AppConfiguration
import unnamed.BottomNavIds
import unnamed.EntryItem
import unnamed.DefaultSettingsScreen
import unnamed.FallbackPage
import unnamed.ItemAdapter
import unnamed.PaymentEntry
import unnamed.RectangularFocus
import unnamed.HistoryEntry
import unnamed.TransferFeature
import unnamed.TransferFeatureItem
import unnamed.TransferTutorialBinding
import unnamed.addDecoration
import unnamed.hasFeature
import unnamed.transferTutorialTag

class TransferTutorialFragment : OnboardingFragment<TransferTutorialFragment.Step2, TransferTutorialBinding>() {
    /**
     * The declared type ties the presenter to Step2, so every step it emits lands in onStepChanged
     * below.
     */
    override val presenter: OnboardingNavigation<Step2> by inject(qualifier = transferTutorialTag)

    // View Bindings
    override val contentBinding: TransferTutorialBinding by lazy { TransferTutorialBinding.inflate(layoutInflater) }
    private val service: AppConfiguration by inject()

    /**
     * listOfNotNull drops the branches whose feature is off, so the list holds two to four items
     * in fixed order; for example, with only PAYLIB_PTOP on it is history, payment, fallback.
     */
    override fun setupSteps() {
        // Setup de la liste d'items de transferts
        val transferFeatures = listOfNotNull(
            EntryItem(HistoryEntry()) {},
            if (service.hasFeature(TransferFeature.TRANSFER_WISE)) {
                TransferFeatureItem(DefaultSettingsScreen()) {}
            } else null,
            if (service.hasFeature(TransferFeature.PAYLIB_PTOP)) {
                TransferFeatureItem(PaymentEntry()) {}
            } else null,
            EntryItem(FallbackPage()) {},
        )
        // The adapter gets the list once, so a feature flag that changes later does not alter the
        // rows shown.
        contentBinding.transferMainRecyclerView.adapter = ItemAdapter(transferFeatures)
        contentBinding.transferMainRecyclerView.addDecoration()
        // Setup du Bullet Indicator
        overlayBinding.progressBullets.selectedBulletIndex = 1
    }

    override fun onStepChanged(step: Step2) {
        when (step) {
            Step2.INIT -> playInitAnimation()
            Step2.SHOW_DESCRIPTION -> showBulletStep(
                R.string.OnboardingTransfer_Description_Title_1,
                R.string.OnboardingTransfer_Description_Body_1,
                BottomNavIds.transferTab,
            )
            Step2.SHOW_CARD -> showCard()
        }
    }

    private fun playInitAnimation() {
        tagger.tag(
            "didactitiel:nouvellenavigationdeeppurple_application_Pageload_didactitiel:nouvellenavigationdeeppurple:etape2"
        )
        focusNavBar(BottomNavIds.transferTab)

        // Calcul les éléments utiles
        val focusHeader = computeHighlight(contentBinding.transferAmountTitle)
        val focusList = computeHighlight(contentBinding.transferMainRecyclerView)
        // The box runs from the header's top to the list's bottom: x and width are inset by
        // highlightPaddingX on each side, and the top is the header's focusY minus
        // highlightPaddingX; with header focusY 300, list focusY 400 and list focusHeight 600, the
        // height is 400 + 600 - 300 = 700.
        focusHighlight(
            RectangularFocus(
                focusList.focusX + highlightPaddingX,
                focusHeader.focusY - highlightPaddingX,
                focusList.focusWidth - 2 * highlightPaddingX,
                focusList.focusY + focusList.focusHeight - focusHeader.focusY,
                highlightPaddingX,
                highlightPaddingY,
            )
        )

        // Programme la fin de l'étape dans 2 secondes
        postDelayed(2000L) {
            completeTutorial()
        }
    }

    private fun showCard() {
        setIndicator(
            R.string.OnboardingTransfer_Tooltip_Title,
            ArrowPosition.CENTER,
        )
        // Unlike INIT, this call passes true as the second argument for the same transfer tab.
        focusNavBar(BottomNavIds.transferTab, true)
    }

    enum class Step2 { INIT, SHOW_DESCRIPTION, SHOW_CARD }
}

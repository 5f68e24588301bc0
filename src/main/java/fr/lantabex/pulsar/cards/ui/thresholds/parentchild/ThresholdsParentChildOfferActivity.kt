/*
 * Shows a card's payment and withdrawal limits and leads to the screen that changes them, acting
 * as the view of an MVP pair. The presenter loads the limits and answers through showDivider,
 * showUsage or showError. A click on the action button goes to the presenter, which answers with
 * showThresholds. That opens the modification screen through resultLauncher, and a successful
 * return reloads with a card refresh while the loader hides the content.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.parentchild

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.model.thresholds.ThresholdsModificationParameters
import fr.lantabex.pulsar.cards.ui.thresholds.progress.ThresholdsProgressFragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.CardIntentExtras
import unnamed.CardNavigator
import unnamed.ThresholdsParentChildOfferBinding
import unnamed.ThresholdsView
import unnamed.attachScrollElevation

class ThresholdsParentChildOfferActivity :
    MvpActivity<ThresholdsView, ThresholdsParentChildOfferPresenter>(),
    ThresholdsView {

    /**
     * Koin builds the presenter lazily, so the intent extras are read on first use, once the
     * activity's intent has been set, rather than during construction.
     */
    private val presenterDelegate: Lazy<ThresholdsParentChildOfferPresenter> = inject {
        parametersOf(
            CardIntentExtras.getCardId(this@ThresholdsParentChildOfferActivity.intent),
            CardIntentExtras.isCompanion(this@ThresholdsParentChildOfferActivity.intent)
        )
    }
    override val presenter: ThresholdsParentChildOfferPresenter by presenterDelegate

    private val bindingDelegate: Lazy<ThresholdsParentChildOfferBinding> =
        lazy(LazyThreadSafetyMode.NONE) { ThresholdsParentChildOfferBinding.inflate(layoutInflater) }
    private val binding: ThresholdsParentChildOfferBinding by bindingDelegate

    /**
     * Registered during construction because AndroidX requires launchers to be registered before
     * the activity is started.
     */
    private val resultLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.loadThresholds(true)
            hideContent()
            setResult(CardIntentExtras.requestCodeSecond)
        }
    }

    private fun onModifyButtonClicked(view: View) {
        presenter.onModifyClicked()
    }

    /**
     * Puts the screen back into its loading state; only showDivider makes the content visible
     * again.
     */
    private fun hideContent() {
        binding.thresholdsLoader.showRes()
        binding.thresholdsContent.visibility = View.GONE
        binding.thresholdsTemporaryContainer.visibility = View.GONE
    }

    /**
     * Starts the load and shows the loader; the content stays hidden until the presenter calls
     * showDivider.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        presenter.loadThresholds()
        binding.thresholdsLoader.showRes()
        tagger.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_plafonds_gerersesplafonds",
            "typeAugmentationPlafond" to "augmentation plafond : pour un mineur"
        )
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(true)
        bindListeners()
        binding.thresholdsTemporaryContainer.attachScrollElevation(binding.scrollView)
    }

    override fun showDivider(
        shouldShowModifyBtn: Boolean,
        shouldShowAlmostMajor: Boolean,
        cardId: String,
        isCompanionCard: Boolean
    ) {
        // The updates run in the callback passed to the loader's hide. For example,
        // showDivider(false, true, ...) shows the info box and hides the temporary container. The
        // progress fragment for this card replaces whatever was in R.id.container.
        binding.thresholdsLoader.hide {
            binding.thresholdsContent.visibility = View.VISIBLE
            binding.thresholdsInfoBox.visibility = if (shouldShowAlmostMajor) View.VISIBLE else View.GONE
            binding.thresholdsTemporaryContainer.visibility = if (shouldShowModifyBtn) View.VISIBLE else View.GONE
            replaceFragment(R.id.container, ThresholdsProgressFragment.newInstance(cardId, isCompanionCard))
        }
    }

    override fun showUsage(shouldShow: Boolean, cardId: String, isCompanionCard: Boolean) {
        // Reached when a global limit has no usage; this hands off to the thresholds detail
        // screen.
        CardNavigator.openDetailsThresholds(this, cardId, shouldShow, isCompanionCard)
    }

    override fun showThresholds(
        permanentCode: String,
        globalPaymentLimit: Int,
        globalWithdrawalLimit: Int,
        hasDerogatoryThreshold: Boolean,
        cardId: String,
        isCompanionCard: Boolean
    ) {
        // Passing resultLauncher is what lets the reload in its callback run when the modification
        // screen returns RESULT_OK.
        CardNavigator.openThresholdsModification(
            this,
            ThresholdsModificationParameters(
                cardId = cardId,
                permanentCode = permanentCode,
                paymentAmount = globalPaymentLimit,
                withdrawalAmount = globalWithdrawalLimit,
                isCurrentLimitHasDerogatoryThreshold = hasDerogatoryThreshold,
                isCompanionCard = isCompanionCard
            ),
            resultLauncher
        )
    }

    private fun bindListeners() = with(binding) {
        actionButton.setOnClickListener(::onModifyButtonClicked)
    }

    override fun showLimit(resource: Int) {
        binding.toolbar.title = getString(resource)
    }

    override fun showError(error: Throwable) = show(error)
}

/*
 * Shows the card linked to a fraud alert and lets the user go on from it. onInit asks the injected
 * presenter to load the card. The presenter calls back showCardDetails, which fills the card views
 * and hands the alert count back to the presenter; the presenter then picks showError or
 * hideLoading. The confirm button and back navigation both end in showEmptyView, and the info box
 * action ends in showRetry. The lazy binding is shared by every callback and is first inflated
 * when onInit sets the content view.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.confirmation

import unnamed.findCardsModule
import android.os.Bundle
import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ActivityCardFraudAlertConfirmationBinding
import unnamed.CardDetailsView
import unnamed.CardNavigator
import unnamed.CardSettingsView
import unnamed.Drawables
import unnamed.ImageLoader
import unnamed.Plurals
import unnamed.ResourceIds2
import unnamed.TagCategory
import unnamed.TitleResources
import unnamed.attachScrollElevation
import unnamed.formatParam

internal class CardFraudAlertConfirmationActivity :
    MvpActivity<CardDetailsView, CardSettingsView>(), CardDetailsView {

    /**
     * Works in both directions: this activity calls the presenter, and the presenter calls back
     * the CardDetailsView methods below.
     */
    override val presenter: CardSettingsView by inject()

    override val titleResId: Int = TitleResources.cardFraudAlertConfirmation

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding should only be touched from one
     * thread; its first access is in onInit.
     */
    private val binding: ActivityCardFraudAlertConfirmationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardFraudAlertConfirmationBinding.inflate(layoutInflater)
    }

    private val imageLoader: ImageLoader by inject()

    /**
     * The content view and button are set up before loadCard, so the loader message is visible and
     * the views exist when the presenter calls showCardDetails back.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        tracker.tag(
            "moyensdepaiement_application_PageLoad_moyensdepaiement_leveededoute_validationcartereactive"
        )
        setContentView(binding.root)
        setupToolbar(false, false)
        setUpViews()
        binding.loader.showResourceMessage(ResourceIds2.cardFraudAlertConfirmationMessage)
        presenter.loadCard()
    }

    private fun setUpViews() {
        binding.cardFraudAlertConfirmationButtonContainer.attachScrollElevation(binding.cardFraudAlertConfirmationScrollView)
        b.C(binding.cardFraudAlertConfirmationButton) {
            onConfirmClicked()
        }
    }

    private fun onConfirmClicked() {
        presenter.showEmptyState()
    }

    override fun showEmptyView() {
        CardNavigator.openManageInvalidate(this, needInvalidate = true)
    }

    /**
     * errorCode holds the presenter's alert count, not a code: for 2 alerts it is 2. A null card,
     * from a failed load or a missing cardInfo, shows the loading error and hides the card block
     * instead of filling it.
     */
    override fun showCardDetails(card: Card?, errorCode: Int) {
        val cardDetails: ActivityCardFraudAlertConfirmationBinding = binding

        card?.let {
            cardDetails.loader.dismiss()

            with(cardDetails) {
                cardFraudAlertConfirmationCardNumber.text = it.lastPanNumbers()
                cardFraudAlertConfirmationCardHolder.text = it.holder.holderName
                cardFraudAlertConfirmationCardLabel.text = it.productLabel
                cardFraudAlertConfirmationCard.visibility = View.VISIBLE
            }

            // The thumbnail URL is the formatted module prefix followed by visualName and
            // .mini.png, so a visualName of gold gives a URL ending in gold.mini.png; the
            // placeholder shows until the image loads.
            val moduleId = configuration.findCardsModule()
            imageLoader.loadUrl(moduleId.formatParam(TagCategory.CARD_MINI_VISUAL) + it.visualName + ".mini.png")
                .placeholder(Drawables.cardVisualPlaceholder)
                .into(cardDetails.cardFraudAlertConfirmationCardImage)
        } ?: run {
            with(cardDetails) {
                loader.showMessageResource(ResourceIds2.cardLoadingError)
                cardFraudAlertConfirmationCard.visibility = View.GONE
            }
        }

        // This runs in both branches, so the info box is set even when the card failed to load.
        presenter.showErrorCode(errorCode)
    }

    override fun showRetry() {
        CardNavigator.openFraudAlertOperationsDetails(this)
    }

    /**
     * errorCode selects the plural form of the info text. Tapping the action goes through
     * presenter.showSuccess to showRetry.
     */
    override fun showError(errorCode: Int) {
        with(binding.cardFraudAlertConfirmationInfoBox) {
            val actionText: String =
                this@CardFraudAlertConfirmationActivity.resources.getQuantityString(Plurals.cardFraudAlertConfirmationInfo, errorCode)
            setAction(actionText) {
                presenter.showSuccess()
            }
        }
    }

    /**
     * Reached when the count is 0; it hides the info box, not the loader.
     */
    override fun hideLoading() {
        binding.cardFraudAlertConfirmationInfoBox.visibility = View.GONE
    }

    /**
     * Back calls showEmptyView directly, without the presenter, so it opens the same screen as the
     * confirm button.
     */
    override fun onNavigateBack(): Boolean {
        showEmptyView()
        return true
    }
}

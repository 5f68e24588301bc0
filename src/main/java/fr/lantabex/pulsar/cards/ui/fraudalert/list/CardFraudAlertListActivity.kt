/*
 * Shows a card's fraud-alert operations and hands every user action and presenter callback on to
 * the presenter or to other screens. onInit sets up the layout, list adapter and buttons, then
 * asks the presenter to load content for the intent's card id, which may be null. The presenter
 * answers through the view methods, and several of them navigate instead of rendering: close()
 * shows a loading message, showBanner opens doubt removal, showEmpty opens fraud signal. The retry
 * button and showStepUpSuccess both send the intent's card id back through onCardIdReceived.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.BaseItem
import unnamed.CardEntity3
import unnamed.CardFraudAlertHeaderItem
import unnamed.CardFraudAlertListBinding
import unnamed.CardFraudAlertListPresenter
import unnamed.CardFraudAlertOperationItem
import unnamed.CardIntentExtras
import unnamed.CardNavigator
import unnamed.CardFraudAlertListView
import unnamed.FraudAlertItem
import unnamed.ItemAdapter
import unnamed.ResourceIds2
import unnamed.TagCategory
import unnamed.attachScrollElevation
import unnamed.boldSubstring
import unnamed.fromHtml
import unnamed.getIntParam
import unnamed.scope

class CardFraudAlertListActivity : MvpActivity<CardFraudAlertListView, CardFraudAlertListPresenter>(),
    CardFraudAlertListView {

    /**
     * Resolved from the scope on first access, which is the loadContent call in onInit.
     */
    override val presenter: CardFraudAlertListPresenter by lazy { scope().get(CardFraudAlertListPresenter::class, null, null) }

    /**
     * Unsynchronized lazy, so it must only be reached from one thread. Handler callbacks here are
     * posted to the main looper.
     */
    private val binding: CardFraudAlertListBinding by lazy(LazyThreadSafetyMode.NONE) {
        CardFraudAlertListBinding.inflate(layoutInflater)
    }

    private val adapter = ItemAdapter<FraudAlertItem>()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        tagger.tag("moyensdepaiement_application_Pageload_moyensdepaiement_leveededoute_verificationoperations")
        setupToolbar()

        binding.run {
            // The action button container's elevation follows the list's scroll position.
            binding.cardFraudAlertListActionButtonContainer.attachScrollElevation(binding.cardFraudAlertList)

            cardFraudAlertList.adapter = adapter

            closeButton.setOnClickListener(::onCloseClicked)
            retryButton.setOnClickListener(::onRetryClicked)
        }

        // A null id makes the presenter skip loading operations for a card.
        val cardId = CardIntentExtras.getNullableCardId(intent)

        presenter.loadContent(cardId)
    }

    override fun showItems(models: List<FraudAlertItem>) {
        // Each Header becomes a header item and each Operation an operation item, in the same
        // order as the models.
        val items: List<BaseItem<out FraudAlertItem>> = models.map {
            when (it) {
                is FraudAlertItem.Header -> CardFraudAlertHeaderItem(it)
                is FraudAlertItem.Operation -> CardFraudAlertOperationItem(it)
            }
        }
        // The adapter is updated only inside the state view's hide callback.
        binding.stateView.hide { adapter.updateItems(items) }
    }

    // region views events
    private fun onRetryClicked(view: View) {
        // This goes through onCardIdReceived, not loadContent, so it can submit a decision rather
        // than reload the list.
        presenter.onCardIdReceived(
            CardIntentExtras.getNullableCardId(
                intent
            )
        )
    }

    private fun onCloseClicked(view: View) {
        // The presenter answers with showEmpty, which opens the fraud signal screen.
        presenter.onFraudSignalClicked()
    }

    // endregion

    // region View

    override fun close() {
        // Shows the loading message over the screen. The presenter calls this before loading
        // operations and before submitting a decision.
        binding.stateView.showRes(ResourceIds2.loadingMessage)
    }

    override fun showBanner(cardInfo: CardEntity3?) {
        // cardInfo is null when loadContent had no card id.
        CardNavigator.openDoubtRemoval(this, cardInfo)
    }

    override fun showStepUpSuccess() {
        val cardId = CardIntentExtras.getNullableCardId(intent)
        presenter.onCardIdReceived(cardId)
    }

    override fun showEmpty() {
        CardNavigator.openFraudSignal(this)
    }

    /**
     * Called when alerts are blocked; opens the decision-already-sent screen once the state view
     * is hidden.
     */
    override fun showLoading() {
        binding.stateView.hide {
            CardNavigator.openFraudDecisionAlreadySent(
                this,
            )
        }
    }

    override fun showError() {
        val displayError = {
            binding.stateView.hide {
                CardNavigator.openFraudAlertConfirmation(
                    this,
                )
            }
        }
        // The delay comes from configuration in seconds, defaulting to 3, which gives 3 * 1000L =
        // 3000 ms.
        Handler(Looper.getMainLooper()).postDelayed(
            displayError,
            configuration.getIntParam(TagCategory.CARD_PRISME_DELAY, 3) * 1000L
        )
    }

    /**
     * Switches the screen to an error state: the list and success buttons are hidden, and the
     * error button finishes the activity.
     */
    override fun onRetry() {
        binding.run {
            stateView.hide {
                buttonsOnSuccess.visibility = View.GONE
                buttonOnError.visibility = View.VISIBLE
                buttonOnError.setOnClickListener { finish() }

                cardFraudAlertList.visibility = View.GONE
                onErrorPicto.visibility = View.VISIBLE
                // The two string parts are joined first, then the whole text is parsed as HTML.
                errorMessage.text = fromHtml(
                    getString(ResourceIds2.errorMessageStart) +
                        getString(ResourceIds2.errorMessageEnd)
                )
                errorTitle.visibility = View.VISIBLE
                // The substring equals the full title, so the whole title is made bold.
                errorTitle.text = this@CardFraudAlertListActivity.getString(ResourceIds2.errorOnPostTitle).boldSubstring(getString(ResourceIds2.errorOnPostTitle))
            }
        }
    }

    // endregion
}

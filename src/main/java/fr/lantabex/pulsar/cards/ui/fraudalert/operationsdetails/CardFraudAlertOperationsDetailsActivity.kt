/*
 * Displays fraud-alert operations that a presenter resolved from Koin pushes in. onInit inflates
 * the layout, shows loading, wires the list and retry button, then calls onContentReady, and the
 * presenter replies through showOperations or close.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.operationsdetails

import android.os.Bundle
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.CardFraudAlertOperationsDetailsBinding
import unnamed.CardFraudAlertView
import unnamed.CardsResources
import unnamed.FraudAlertOperationItem
import unnamed.FraudAlertOperationRow
import unnamed.ItemAdapter
import unnamed.CardFraudAlertPresenterContract
import unnamed.attachScrollElevation

class CardFraudAlertOperationsDetailsActivity :
        MvpActivity<CardFraudAlertView, CardFraudAlertPresenterContract>(),
        CardFraudAlertView {

    /**
     * Resolved lazily through ViewModelInjector, with no qualifier or parameters.
     */
    override val presenter: CardFraudAlertPresenterContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInjector(this, null, null))

    /**
     * Inflated on first access, which is setContentView in onInit; NONE means no locking, so use
     * it from the main thread only.
     */
    private val binding: CardFraudAlertOperationsDetailsBinding by lazy(LazyThreadSafetyMode.NONE, ViewBindingInflater(this))

    override val titleRes = CardsResources.title

    private val adapter = ItemAdapter<Any>()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        loading()

        binding.setUpViews()

        // Called last, so the adapter and retry listener are in place before the presenter can
        // respond.
        presenter.onContentReady()
    }

    private fun CardFraudAlertOperationsDetailsBinding.setUpViews() {
        tagger.tag("moyensdepaiement_application_PageLoad_moyensdepaiement_leveededoute_operationsrefusees")
        cardFraudAlertOperationsDetailsButtonContainer.attachScrollElevation(cardFraudAlertOperationsDetailsList)

        cardFraudAlertOperationsDetailsList.adapter = adapter
        // click listener registered through the AppDynamics instrumentation
        b.C(button) { presenter.onRetry() }
    }

    override fun showOperations(operationsList: List<FraudAlertOperationItem>) {
        loading(isVisible = false)
        // Each item becomes a FraudAlertOperationRow flagged true; an empty list still hides
        // loading.
        adapter.updateItems(operationsList.map { FraudAlertOperationRow(it, true) })
    }

    override fun close() {
        finish()
    }
}

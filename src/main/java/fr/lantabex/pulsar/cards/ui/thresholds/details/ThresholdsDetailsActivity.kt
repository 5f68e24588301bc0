/*
 * Shows a card's limit details as a list. Koin builds the presenter from the card id and companion
 * flag in the launching intent. When the view is ready, the screen asks the presenter to load; the
 * presenter replies through setItems with rows or through showError with the failure.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.details

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.CardIntentExtras
import unnamed.ItemAdapter
import unnamed.ItemListView7
import unnamed.ThresholdsDetailsBinding
import unnamed.ThresholdsDetailsModel
import unnamed.ThresholdsItem
import unnamed.TutorialCloseView

class ThresholdsDetailsActivity : MvpActivity<ItemListView7, TutorialCloseView>(),
    ItemListView7 {

    /**
     * Resolved on first access, so the intent must already be set when the presenter is first
     * used.
     */
    override val presenter: TutorialCloseView by inject {
        parametersOf(
            CardIntentExtras.getCardId(intent),
            CardIntentExtras.isCompanion(intent)
        )
    }

    /**
     * Not synchronized, so it should only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ThresholdsDetailsBinding.inflate(layoutInflater) }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Despite its name, this call starts the limits fetch; results come back through setItems
        // or showError.
        presenter.onClose()
        tagger.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_plafonds_detailplafonds"
        )
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)
    }

    override fun setItems(thresholdsDetails: List<ThresholdsDetailsModel>) {
        // A new adapter is built and attached on each call, so the whole list is replaced rather
        // than updated in place.
        val adapter =
            ItemAdapter<ThresholdsDetailsModel>().also {
                val items = thresholdsDetails.map { details -> ThresholdsItem(details) }
                it.updateItems(items)
            }
        binding.recyclerView.adapter = adapter
    }

    override fun showError(error: Throwable) = show(error)
}

/*
 * Shows one insurance detail: the toolbar title comes from the card title extra and the body from
 * the insurance details extra.
 */
package fr.lantabex.pulsar.cards.ui.insurance

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.CardExtraDetailsBinding
import unnamed.CardIntentExtras
import unnamed.ResourceIds
import unnamed.fromHtml

class CardExtraDetailsActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CardExtraDetailsBinding.inflate(layoutInflater)
    }

    override val titleRes: Int = ResourceIds.TITLE

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, true)
        // Toolbar
        binding.toolbar.title = CardIntentExtras.getCardTitle(intent)
        // description
        binding.description.text = fromHtml(CardIntentExtras.getInsuranceDetails(intent))
    }
}

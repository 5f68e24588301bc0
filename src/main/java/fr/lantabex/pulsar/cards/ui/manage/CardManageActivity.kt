package fr.lantabex.pulsar.cards.ui.manage

import android.os.Bundle
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import kotlin.LazyThreadSafetyMode.NONE
import unnamed.CardIntentExtras
import unnamed.CardManageActivityBinding
import unnamed.NavigationKey
import unnamed.ProductType

/**
 * Hosts CardManageFragment, configured from this activity's intent extras.
 */
internal class CardManageActivity : AbstractActivity() {

    override val showBackButton = true
    override val titleResId = R.id.card_manage_title
    /**
     * With NONE there is no lock, so the binding must only be touched from the main thread.
     */
    private val binding by lazy(NONE) { CardManageActivityBinding.inflate(layoutInflater) }
    override val productType = ProductType.CARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // The with block brings the CardIntentExtras readers for the intent into scope.
        with(CardIntentExtras) {
            addFragment(
                contentId = R.id.container,
                fragment = CardManageFragment.FACTORY.create(
                    cardId = intent.getNullableCardId(),
                    fromMenu = intent.isFromMenu(),
                    showThresholds = navigationKey == NavigationKey.CARDS_THRESHOLDS,
                    needToInvalidate = intent.isInvalidateNeeded(),
                    forceNavBar = intent.isForceNavBar()
                ),
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }
}

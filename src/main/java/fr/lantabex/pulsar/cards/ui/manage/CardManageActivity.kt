/*
 * Hosts the card management screen as a bottom navigation destination that has a back button.
 * onCreate sets the binding's root as the content. onCreateContent builds a CardManageFragment
 * from the launching intent's extras, read through CardIntentExtras, and adds it into
 * R.id.container with slide animations.
 */
package fr.lantabex.pulsar.cards.ui.manage

import android.os.Bundle
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import kotlin.LazyThreadSafetyMode.NONE
import unnamed.CardIntentExtras
import unnamed.CardManageActivityBinding
import unnamed.NavigationKey

internal class CardManageActivity : AbstractActivity() {

    override val showBackButton = true
    /** A destination of the bottom navigation, shown with it (as the More menu is). */
    override val hasFooter = true
    override val titleResId = R.string.card_manage_title
    /**
     * NONE skips synchronization, so the binding is built unsynchronized on its first access,
     * which happens in onCreate.
     */
    private val binding by lazy(NONE) { CardManageActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        with(CardIntentExtras) {
            addFragment(
                frameId = R.id.container,
                fragment = CardManageFragment.create(
                    cardId = getNullableCardId(intent),
                    isFromCardMenu = isFromMenu(intent),
                    needCardThresholds = intent.getSerializableExtra("EXTRA_NAVIGATION_KEY") == NavigationKey.CARDS_THRESHOLDS,
                    needToInvalidate = getInvalidateNeeded(intent),
                    forceNavBar = getForceNavBar(intent)
                ),
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }
}

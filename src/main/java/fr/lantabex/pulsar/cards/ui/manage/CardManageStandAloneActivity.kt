/*
 * Standalone form of the card manage screen. It shares the layout and title of CardManageActivity
 * but overrides neither the back button nor the footer, and it adds a CardManageFragment created
 * with no arguments instead of one built from intent extras.
 */
package fr.lantabex.pulsar.cards.ui.manage

import android.os.Bundle
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import kotlin.LazyThreadSafetyMode.NONE
import unnamed.CardManageActivityBinding

internal class CardManageStandAloneActivity : AbstractActivity() {

    override val titleResId = R.string.card_manage_title
    private val binding by lazy(NONE) { CardManageActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs, so the extra is already on the intent while the base
        // class's onCreate executes.
        intent.putExtra("EXTRA_NAVIGATION_SHOW_HOME", true)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        addFragment(
                frameId = R.id.container,
                fragment = CardManageFragment(),
                R.anim.slide_in_right,
                R.anim.slide_out_left
        )
    }
}

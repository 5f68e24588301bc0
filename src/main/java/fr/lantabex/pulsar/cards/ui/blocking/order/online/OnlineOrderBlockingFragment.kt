/*
 * Reuses the generic message layout to show an online-order blocking screen. It resizes and swaps
 * the icon, fills the title and description from string resources, and explicitly makes both
 * action buttons visible. The primary button calls showBack and the secondary calls showNext on
 * the injected presenter. When the presenter asks for a refresh, the fragment opens the
 * manage-invalidate screen through CardNavigator, but only while it is attached to an activity.
 */
package fr.lantabex.pulsar.cards.ui.blocking.order.online

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.ActionView3
import fr.lantabex.pulsar.cards.databinding.CardGenericMessageFragmentBinding
import unnamed.CardNavigator
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.Refreshable6
import unnamed.ResourceIds2
import unnamed.viewBinding

class OnlineOrderBlockingFragment :
    MvpFragment<Refreshable6, ActionView3>(LayoutIds.card_generic_message_fragment), Refreshable6 {
    private val viewModel: ActionView3 by inject()
    private val binding by viewBinding(CardGenericMessageFragmentBinding::bind)

    override val presenter get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.genericMessageIcon.run {
            // Fresh WRAP_CONTENT params on both axes let the icon take the size of the drawable
            // set just below, instead of the size the shared layout gives it.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            setImageResource(DrawableIds.online_order_blocking_icon)
        }

        with(binding) {
            title.setText(ResourceIds2.online_order_blocking_title)
            description.setText(ResourceIds2.online_order_blocking_subtitle)
            primaryAction.run {
                visibility = View.VISIBLE
                setText(ResourceIds2.online_order_blocking_primary_action)
                // Click listener registered through the AppDynamics instrumentation
                b.C(this) { viewModel.showBack() }
            }

            secondaryAction.run {
                visibility = View.VISIBLE
                setText(ResourceIds2.online_order_blocking_secondary_action)
                b.C(this) { viewModel.showNext() }
            }
        }

        tagger.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_opposition_recommandecarte"
        )
    }

    override fun refresh() {
        // activity is null when the fragment is not attached, and then the navigation is skipped
        // without error.
        activity?.let {
            CardNavigator.openManageInvalidate(it)
        }
    }

    companion object {
        fun create() = OnlineOrderBlockingFragment()
    }
}

/*
 * Lists subscription credit entries in a RecyclerView fed by an injected presenter. A caller
 * builds it through newInstance, which stores a header flag in the arguments bundle. That flag is
 * passed to the presenter as its Koin parameter. The presenter pushes entries back through
 * showItems, which wraps each one as a header row or an action row. Tapping an action row calls
 * presenter::showDetails, and navigate hands keys to stepUpFlow with the host activity.
 */
package fr.lantabex.pulsar.subscription.ui.credits

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.subscription.databinding.SubscriptionCreditsFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ActionItemHolder
import unnamed.CreditsView
import unnamed.CreditsPresenterContract
import unnamed.ItemAdapter
import unnamed.NavigationKey
import unnamed.R
import unnamed.SubscriptionCreditHeaderItem
import unnamed.addDecoration
import unnamed.viewBinding
import unnamed.SubscriptionCreditHeaderEntry
import unnamed.SubscriptionCreditItemEntry
import unnamed.SubscriptionCreditEntry

class CreditsFragment : MvpFragment<CreditsView, CreditsPresenterContract>(R.layout.subscription_credits_fragment), CreditsView {

    companion object Factory {
        private const val EXTRA_HEADER_VISIBILITY = "extra_header_visibility"

        fun newInstance(headerVisible: Boolean) = CreditsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_HEADER_VISIBILITY, headerVisible)
            }
        }
    }

    /**
     * If the fragment was created without newInstance, arguments is null and the presenter
     * receives a null parameter instead of a Boolean.
     */
    override val presenter: CreditsPresenterContract by inject {
        parametersOf(arguments?.getBoolean(EXTRA_HEADER_VISIBILITY))
    }

    private val binding by viewBinding(SubscriptionCreditsFragmentBinding::bind)

    private val adapter = ItemAdapter<SubscriptionCreditEntry>()

    override fun showItems(items: List<SubscriptionCreditEntry>) {
        // replaceAll swaps the whole list at once. The when has no else branch, so these two
        // subtypes must cover every SubscriptionCreditEntry for it to compile.
        adapter.replaceAll(items.map { item ->
            when (item) {
                is SubscriptionCreditHeaderEntry -> SubscriptionCreditHeaderItem(item)
                is SubscriptionCreditItemEntry -> ActionItemHolder(item, presenter::showDetails)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The adapter is a field created with the fragment, so it outlives the view and is
            // reattached to each new RecyclerView here.
            recyclerView.adapter = adapter
            recyclerView.addDecoration()
        }
        presenter.onBack()
    }

    override fun navigate(navigationKey: NavigationKey) {
        // requireActivity throws if the fragment is no longer attached when navigation is
        // requested.
        stepUpFlow.navigateTo(requireActivity(), navigationKey)
    }
}

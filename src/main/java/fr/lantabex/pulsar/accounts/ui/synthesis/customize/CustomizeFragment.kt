/*
 * Shows the synthesis customization screen as a list fed by an injected presenter through the
 * SynthesisCustomizeView contract. showItems turns each item from the presenter into a holder
 * whose callbacks lead back to private methods here. Those methods open other screens through
 * ActivityNavigator2 or stepUpFlow, or hand the choice back to the presenter. The presenter gets
 * onValidated on each resume.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis.customize

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.ActionViewHolder
import unnamed.ConfigItemHolder
import unnamed.CreateAndReorderItem
import unnamed.ActivityNavigator2
import unnamed.SynthesisCustomizeItem
import unnamed.EditableItem
import unnamed.ErrorDialogType
import unnamed.ItemAdapter
import unnamed.NavigationKey
import unnamed.R
import unnamed.SpacerItemHolder
import unnamed.SynthesisCustomizeFragmentBinding
import fr.lantabex.pulsar.accounts.ui.synthesis.customize.SynthesisCustomizePresenter
import unnamed.SynthesisCustomizeView
import unnamed.addIncludedLayouts
import unnamed.createSingleButtonDialog
import unnamed.viewBinding

internal class CustomizeFragment : MvpFragment<SynthesisCustomizeView, SynthesisCustomizePresenter>(
    R.layout.synthesis_customize_fragment
), SynthesisCustomizeView {

    companion object {
        fun create() = CustomizeFragment()
    }

    /**
     * Koin injects the presenter lazily, so it is resolved on first access.
     */
    override val presenter: SynthesisCustomizePresenter by inject()
    private val adapter = ItemAdapter<SynthesisCustomizeItem>()
    /**
     * The binding comes from the fragment's view, so it can be used only while that view exists,
     * from onViewCreated on.
     */
    private val binding: SynthesisCustomizeFragmentBinding by viewBinding(SynthesisCustomizeFragmentBinding::bind)

    /**
     * Used as a value, so this when must cover every SynthesisCustomizeItem type.
     */
    override fun showItems(items: List<SynthesisCustomizeItem>) {
        // replaceAll swaps the whole adapter content for the mapped list on every call.
        adapter.replaceAll(items.map {
            when (it) {
                is SynthesisCustomizeItem.InformationItem -> ActionViewHolder(it, ::onInformationAction, ::onCloseInformation)
                is SynthesisCustomizeItem.SpacerItem -> ConfigItemHolder(it) { ActivityNavigator2.openConfiguration(requireActivity()) }
                is SynthesisCustomizeItem.DividerItem -> SpacerItemHolder(it)
                is SynthesisCustomizeItem.TabItem -> EditableItem(it) { tab ->
                    ActivityNavigator2.openCustomTabs(requireActivity(), tab)
                }
                is SynthesisCustomizeItem.TabActionsItem -> CreateAndReorderItem(it, ::createCustomTab, ::reorderCustomTabs)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the tab, reorder or configuration
        // screens opened from this list.
        presenter.onValidated()
    }

    private fun createCustomTab(isLimitNotReach: Boolean) {
        // True opens the custom tab screen with no tab. False records the limit-reached event and
        // shows a one-button dialog instead.
        if (isLimitNotReach) ActivityNavigator2.openCustomTabs(requireActivity())
        else {
            tagger.tag("comptes_application_Pageload_personnalisation_maximumlisteatteint")
            createSingleButtonDialog(requireContext(), R.string.custom_tab_limit_reached).show()
        }
    }

    private fun reorderCustomTabs() {
        ActivityNavigator2.openCustomTabsReorder(requireActivity())
    }

    private fun onInformationAction(type: ErrorDialogType) {
        // Only ACTIVATE_ADVANCED does anything here: it navigates to the augmented synthesis
        // settings. Other types are ignored, as in onCloseInformation.
        when (type) {
            ErrorDialogType.ACTIVATE_ADVANCED -> stepUpFlow.navigateTo(requireActivity(), NavigationKey.SETTINGS_ACCOUNT_AUGMENTED_SYNTHESIS)
            else -> {
            }
        }
    }

    private fun onCloseInformation(type: ErrorDialogType) {
        when (type) {
            // Closing the ACTIVATE_ADVANCED information hands the skip to the presenter.
            ErrorDialogType.ACTIVATE_ADVANCED -> presenter.onSkip()
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            addIncludedLayouts(R.layout.customize_included_layout)
            // The qualifier is needed because inside run, adapter refers to the RecyclerView's own
            // property.
            adapter = this@CustomizeFragment.adapter
        }
    }
}

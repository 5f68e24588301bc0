/*
 * Displays the bank selection screen as the view of an MVP pair, with a presenter injected by
 * Koin. The presenter drives it in two steps: showBankSelection first shows a loader, then
 * replaces it with the list of entries. Taps on a bank and on the continue button go straight back
 * to the presenter. The presenter builds a new list after each choice, and this view redraws it.
 * showBankName opens a bank's URL in the browser.
 */
package fr.lantabex.pulsar.login.ui.login.bankselection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.login.databinding.LoginBankSelectionFragmentBinding
import fr.lantabex.pulsar.login.ui.login.bankselection.adapters.BankSelectionEntry
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import org.koin.android.ext.android.inject
import unnamed.BankSelectionPresenter
import unnamed.ItemAdapter
import unnamed.LoginBankSelectionView
import unnamed.LoginCallback
import unnamed.LoginLayouts
import unnamed.LoginScreenLayouts
import unnamed.LoginStrings
import unnamed.RadioButtonItem
import unnamed.TextItemBinder
import unnamed.TitleItem
import unnamed.addIncludedLayouts
import unnamed.attachScrollElevation
import unnamed.viewBinding

class BankSelectionFragment : MvpFragment<LoginBankSelectionView, BankSelectionPresenter>(LoginLayouts.bankSelectionFragment), LoginBankSelectionView {

    /**
     * Resolved lazily by Koin and exposed through the presenter override below.
     */
    private val presenterDelegate: BankSelectionPresenter by inject()
    private val binding by viewBinding(LoginBankSelectionFragmentBinding::bind)
    /**
     * A single adapter lives as long as the fragment; each Content state replaces its items with
     * updateItems.
     */
    private val contentAdapter: ItemAdapter<Any> = ItemAdapter()

    override val layoutId = LoginScreenLayouts.bankSelection
    override val presenter: BankSelectionPresenter get() = presenterDelegate

    //region LifeCycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // error() throws an IllegalStateException, so a host activity that does not implement
        // LoginCallback fails as soon as the fragment is attached.
        if (context !is LoginCallback) {
            error("Parent activity shall implement LoginCallback")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = contentAdapter
        binding.recyclerView.addIncludedLayouts(LoginLayouts.bankSelectionIncludedLayout)
        // With no item animator, nothing animates when the whole list is replaced after each
        // selection.
        binding.recyclerView.itemAnimator = null
        binding.continueButton.setOnClickListener(::onContinueClicked)
        binding.dock.attachScrollElevation(binding.recyclerView)
    }
    //endregion

    //region MvpView
    override fun showBankName(anonymousBaseUrl: String) {
        // Receives the selected bank's anonymous URL and passes it to the activity's openUrl
        // extension.
        requireActivity().openUrl(anonymousBaseUrl)
    }

    override fun showBankSelection(state: BankSelectionState) {
        // The loading state shows the loader with its message; Content fills the list.
        if (state == BankSelectionState.BankSelectionLoading)
            binding.loader.showRes(LoginStrings.bankSelectionLoading)
        else if (state is BankSelectionState.Content)
            showContent(state)
    }
    //endregion

    private fun onContinueClicked(v: View) {
        presenter.onContinue()
    }

    private fun showContent(content: BankSelectionState.Content) {
        // The list, the dock and the button are set inside the callback given to hide.
        binding.loader.hide {
            val items = content.entries.map { item ->
                when (item) {
                    is BankSelectionEntry.Headline -> TitleItem(item)
                    is BankSelectionEntry.Header -> TextItemBinder(item)
                    is BankSelectionEntry.Bank -> RadioButtonItem(item, ::onBankSelected)
                }
            }
            contentAdapter.updateItems(items)
            binding.recyclerView.isVisible = true
            binding.dock.isVisible = true
            // Enabled only when the presenter has a selected bank.
            binding.continueButton.isEnabled = content.isConfirmationActivated
        }
    }

    /**
     * Sends only the bank id; the presenter answers with a rebuilt Content state that carries the
     * new selection.
     */
    private fun onBankSelected(bank: BankSelectionEntry.Bank) {
        presenter.selectBank(bank.id)
    }

    companion object {
        fun newInstance() = BankSelectionFragment()
    }
}

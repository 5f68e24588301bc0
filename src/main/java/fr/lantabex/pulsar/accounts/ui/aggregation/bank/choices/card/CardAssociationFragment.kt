/*
 * Runs a card association screen that takes its card index from the arguments and hands it to the
 * injected presenter once the view is set up. After that, the presenter calls back through the
 * LimitEditView overrides to fill the list, toggle the buttons, set the validate label and enable
 * validation. The two buttons report back to the presenter: validate calls hideLoading and
 * show-accounts calls showLoading.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.card

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.databinding.AggregationCardAssociationFragmentBinding
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.ProductSelectionItem
import unnamed.BaseItem
import unnamed.CompanyMandatesFilterView
import unnamed.ItemAdapter
import unnamed.LayoutIds
import unnamed.LimitEditView
import unnamed.Message
import unnamed.SelectableAccountItem
import unnamed.TextItem3
import unnamed.TextItemViewHolder4
import unnamed.TextPairItem
import unnamed.addDecoration
import unnamed.viewBinding

class CardAssociationFragment : MvpFragment<LimitEditView, CompanyMandatesFilterView>(LayoutIds.aggregation_card_association_fragment), LimitEditView {

    override val presenter : CompanyMandatesFilterView by inject()

    companion object Factory {

        // The "CARD_INDEX" key must match the one read in getCardIndex, or every screen falls back
        // to index 0.
        fun newInstance(cardIndex: Int) = CardAssociationFragment().apply {
            arguments = bundleOf("CARD_INDEX" to cardIndex)
        }
    }

    private val binding by viewBinding(AggregationCardAssociationFragmentBinding::bind)

    /**
     * Any ProductSelectionItem subtype not listed throws IllegalStateException, so showItems fails on
     * the first such item.
     */
    private fun createItem(item : ProductSelectionItem): BaseItem<out ProductSelectionItem> {
        // SelectableAccount rows receive presenter::showItem, so a selection there goes straight
        // to the presenter. The other three row types get no callback.
        return when (item) {
            is ProductSelectionItem.SelectableAccount -> SelectableAccountItem(item, presenter::showItem, true)
            is ProductSelectionItem.DisabledAccount -> TextPairItem(item)
            is ProductSelectionItem.Header -> TextItemViewHolder4(item)
            is ProductSelectionItem.Info -> TextItem3(item)
            else -> error("Unknown product")
        }
    }

    /**
     * The adapter is created with the fragment rather than with its view, and showItems replaces
     * its whole content.
     */
    private val adapter = ItemAdapter<ProductSelectionItem>()

    /**
     * The clicked view is ignored, and all handling is left to the presenter.
     */
    private fun onValidateClicked(view: View) {
        presenter.hideLoading()
    }

    private fun onShowAccountsClicked(view: View) {
        presenter.showLoading()
    }

    /**
     * With true, the blocking message and show-accounts button appear and validate is hidden;
     * false does the reverse, so exactly one of the two buttons is shown.
     */
    override fun setFilterVisible(visible: Boolean) {
        binding.apply {
            blockingMessage.isVisible = visible
            showAccountsButton.isVisible = visible
            validateButton.isVisible = !visible
        }
    }

    override fun showItems(items: List<ProductSelectionItem>) {
        // Each item goes through createItem, so an unsupported subtype makes the whole call throw,
        // and an empty list clears the screen.
        adapter.replaceAll(items.map(::createItem))
    }

    override fun showMessage(text: Message) {
        // requireContext throws if the fragment is not attached when the presenter sends the
        // message.
        binding.validateButton.text = text.resolveToString(requireContext())
    }

    /**
     * A null bundle or a missing key both give 0, for example when the fragment is built without
     * newInstance.
     */
    private fun getCardIndex() = arguments?.getInt("CARD_INDEX") ?: 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.addDecoration(3)

            validateButton.setOnClickListener {
                onValidateClicked(it)
            }

            showAccountsButton.setOnClickListener {
                onShowAccountsClicked(it)
            }
        }
        // This is called only after the adapter and listeners are in place, so presenter callbacks
        // find a ready view.
        presenter.showCount(getCardIndex())
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the validate button is affected; show-accounts stays clickable.
        binding.validateButton.isEnabled = enabled
    }
}

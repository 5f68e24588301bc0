/*
 * Shows a list of tokens in a RecyclerView, newest first by dateDebutValiditeJeton, and switches
 * between that list and an empty-state icon and title. The injected presenter drives the screen by
 * calling showTokens, setEmptyState and openTokenDetails. A tap on a row goes back through
 * handleSelection to presenter.onNavigate, and onRefresh asks the presenter to reload through
 * onClose.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.home.historyToken

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.ui.recyclerview.SmoothLayoutManager
import org.koin.android.ext.android.inject
import unnamed.HistoryTokenFragmentBinding
import unnamed.HistoryTokenView
import unnamed.ItemAdapter
import unnamed.HistoryTokenPresenterContract
import unnamed.R
import unnamed.SmartWithdrawalTokenItem
import unnamed.SmartWithdrawalTokenModel
import unnamed.addDecoration
import unnamed.startTokenDetail
import unnamed.viewBinding

class HistoryTokenFragment : MvpFragment<HistoryTokenView, HistoryTokenPresenterContract>(), HistoryTokenView {

    private val titleRes: Int = R.string.smartwithdrawal_history_token_title

    override val presenter: HistoryTokenPresenterContract by inject()

    private val binding by viewBinding(HistoryTokenFragmentBinding::bind)

    /**
     * The adapter belongs to the fragment instance, not to the view, so it is created once and
     * attached to the RecyclerView again each time onViewCreated runs.
     */
    private val adapter = ItemAdapter<SmartWithdrawalTokenModel>()

    companion object {
        fun newInstance(): HistoryTokenFragment = HistoryTokenFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.smartwithdrawal_history_token_fragment, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The binding is read only here and in later view callbacks, after the layout inflated in
        // onCreateView exists.
        binding.run {
            recyclerViewPendingToken.also {
                it.adapter = adapter
                it.layoutManager = SmoothLayoutManager(requireContext())
                it.addDecoration()
            }
        }
    }

    /**
     * Sorting is done here, so the order the presenter passes in does not matter; for example,
     * dates 1, 3, 2 for tokens A, B, C are shown as B, C, A.
     */
    override fun showTokens(tokens: List<SmartWithdrawalTokenModel>) {
        adapter.updateItems(
            tokens.sortedByDescending {
                it.dateDebutValiditeJeton
            }.map {
                SmartWithdrawalTokenItem(it, ::handleSelection)
            }
        )
    }

    /**
     * A true value shows only the list and a false value shows only the icon and title, so exactly
     * one of the two states is visible.
     */
    override fun setEmptyState(hasTokens: Boolean) {
        binding.run {
            informationIcon.isVisible = !hasTokens
            informationTitle.isVisible = !hasTokens
            recyclerViewPendingToken.isVisible = hasTokens
        }
    }

    override fun openTokenDetails() {
        startTokenDetail()
    }

    override fun onRefresh() = presenter.onClose()
    /**
     * This method reference is handed to every item, so a tap on any row reaches the presenter
     * with that row's token.
     */
    private fun handleSelection(token: SmartWithdrawalTokenModel) = presenter.onNavigate(token)
}

package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import fr.lantabex.pulsar.smartwithdrawal.ui.home.historyToken.HistoryTokenFragment
import fr.lantabex.pulsar.smartwithdrawal.ui.home.pendingToken.PendingTokenFragment

/**
 * The smart withdrawal home pages, in [TokenListTab] order: pending codes, then history.
 */
internal class SmartWithdrawalTabsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val fragments: List<Fragment> = TokenListTab.values().map { tab ->
        when (tab) {
            TokenListTab.PENDING_TOKENS -> PendingTokenFragment()
            TokenListTab.HISTORY_TOKENS -> HistoryTokenFragment()
        }
    }

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}

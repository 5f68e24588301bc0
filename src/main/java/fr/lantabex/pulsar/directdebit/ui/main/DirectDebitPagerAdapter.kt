/*
 * Turns each DirectDebitTab in the given list into its page fragment for a ViewPager2. The page
 * count equals the list size, and each position maps to the entry at that index. Transactions and
 * CompanyMandates pass their account id to the fragment, while CoreMandates creates its fragment
 * without arguments.
 */
package fr.lantabex.pulsar.directdebit.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitTab.CompanyMandates
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitTab.CoreMandates
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitTab.Transactions
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandatesFragment
import fr.lantabex.pulsar.directdebit.ui.main.coremandates.CoreMandatesFragment
import fr.lantabex.pulsar.directdebit.ui.main.transactions.DirectDebitTransactionsFragment
import org.koin.core.component.KoinComponent

/**
 * Pager adapter to display one of the 3 tabs available.
 *
 * @property entries List of [DirectDebitTab] showed in the [androidx.viewpager2.widget.ViewPager2]
 */
internal class DirectDebitPagerAdapter(
    private val entries: List<DirectDebitTab>,
    activity: FragmentActivity,
) : FragmentStateAdapter(activity), KoinComponent {
    override fun getItemCount() = entries.size

    override fun createFragment(position: Int): Fragment {
        // The when is exhaustive over the sealed DirectDebitTab, so adding a new tab type forces a
        // branch here.
        return when (val directDebitTab = entries[position]) {
            is Transactions -> DirectDebitTransactionsFragment.newInstance(directDebitTab.accountId)
            is CompanyMandates -> CompanyMandatesFragment.newInstance(directDebitTab.accountId)
            is CoreMandates -> CoreMandatesFragment.newInstance()
        }
    }
}

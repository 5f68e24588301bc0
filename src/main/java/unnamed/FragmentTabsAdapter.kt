/*
 * Serves a fixed list of fragments to a ViewPager2, one per position.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adapter to display one fragment per page
 */
class FragmentTabsAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the same prebuilt instance on each call rather than creating a new fragment.
        return fragments[position]
    }
}

package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProductPagerAdapter(fragment: Fragment, itemList: List<TabPagerItem>) :
    FragmentStateAdapter(fragment) {

    private val items = itemList

    override fun getItemCount(): Int = items.size

    /**
     * Every page gets a new AccountSynthesisFragment; neither position nor its item is passed to it.
     */
    override fun createFragment(position: Int): Fragment {
        return AccountSynthesisFragment()
    }
}

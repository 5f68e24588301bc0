package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import fr.lantabex.pulsar.insurancesblue.ui.contracts.ContractsFragment
import fr.lantabex.pulsar.insurancesblue.ui.simulations.SimulationsFragment

/**
 * Adaptateur du ViewPager2.
 * Chaque page correspond à une [FeatureSection] ; l'ordre de la liste détermine
 * la position de la page.
 */
class CategoryPagerAdapter2(
    private val categories: List<FeatureSection>,
    activity: FragmentActivity,
) : FragmentStateAdapter(activity) {

    /**
     * Positions run over 0 until categories.size, in list order.
     */
    override fun getItemCount(): Int = categories.size

    /**
     * Each call builds a new fragment. The when must cover every FeatureSection, so a new section
     * needs a branch here.
     */
    override fun createFragment(position: Int): Fragment {
        return when (categories[position]) {
            FeatureSection.CONTRACTS -> ContractsFragment.newInstance()
            FeatureSection.SIMULATIONS -> SimulationsFragment.newInstance()
        }
    }
}

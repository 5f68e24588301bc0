/*
 * Base fragment for a paged flow: subclasses supply the page fragments, one button model per page,
 * the tab position and whether progress bullets show. When the view is created, it puts an adapter
 * over the fragments on the pager, sets up the top or the bottom tab layout, binds the buttons for
 * currentPage and listens for page changes. Each page change updates currentPage, restarts the
 * bullet animation while the bullets are visible, notifies the fragment itself if it implements
 * PageSelectionListener, and rebinds the buttons. The toolbar serves as the activity's action bar
 * while the view exists and is detached in onDestroy.
 */
package unnamed

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import androidx.fragment.app.FragmentPagerAdapter

abstract class PagedContainerFragment<V : PresenterHolder<out P>, P : BaseView<V>> : MvpFragment<V, P>(SdkLayouts.onboardingContainerFragment) {
    abstract val fragments: List<Fragment>

    abstract val tabPosition: TabPosition

    /**
     * Valid only while the fragment's view exists, so it must not be used before onViewCreated.
     */
    private val binding by viewBinding(OnboardingContainerFragmentBinding::bind)

    /**
     * Page whose buttons and bullet are bound when the view is created; onPageSelected keeps it in
     * step with the pager afterwards.
     */
    var currentPage: Int = 0

    /**
     * Indexed by page position, so it needs at least as many entries as there are fragments, or
     * binding a later page throws.
     */
    abstract val buttonModels: List<TutorialButtonModel>

    /**
     * When true, the bullets take the place of the top tab layout.
     */
    abstract val hasProgressBullets: Boolean

    private fun bindPageButtons(position: Int) {
        val model = buttonModels[position]
        binding.validateButton.setText(getString(model.validateButtonText))
        com.appdynamics.eumagent.runtime.b.C(binding.validateButton) { onPrimaryClick(model, it) }

        // Without a cancel text the cancel button is hidden; with one it is shown, labelled and
        // wired to the model's optional cancel action.
        model.cancelButtonText?.let {
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.setText(getString(it))
            com.appdynamics.eumagent.runtime.b.C(binding.cancelButton) { onCancelClick(model, it) }
        } ?: run {
            binding.cancelButton.visibility = View.GONE
        }
    }

    private fun onPrimaryClick(model: TutorialButtonModel, view: View) {
        model.validateButtonAction()
    }

    private fun onCancelClick(model: TutorialButtonModel, view: View) {
        // The cancel action is optional; when it is null the click does nothing.
        model.cancelButtonAction?.let { it() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(SdkMenus.onboardingContainer, menu)
    }

    override fun onDestroy() {
        // After super, the activity's support action bar is detached, undoing the toolbar set in
        // onViewCreated.
        super.onDestroy()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragments
        binding.viewPager.adapter = ContentPagerAdapter(childFragmentManager, fragments)

        // TabLayout
        if (hasProgressBullets) {
            // The bullet count follows the number of pages, and the selected bullet starts at
            // currentPage.
            binding.progressBullets.apply {
                visibility = View.VISIBLE
                setBulletColor(ContextColors.colorFromAttr(requireContext(), SdkAttrs.progressBulletColor))
                selectedBulletIndex = currentPage
                bulletCount = fragments.size
            }

            // we dont need this if we display a progress
            binding.tabLayoutTop.visibility = if (hasProgressBullets) View.GONE else View.VISIBLE

            // Animates the initial page; onPageSelected creates and starts a new animator on every
            // page change.
            val animator = binding.progressBullets.createProgressAnimator(1000)
            animator.start()
        }

        when (tabPosition) {
            TabPosition.POSITION_TOP -> {
                // With bullets shown, the top tab layout stays hidden even in the top position,
                // while the bottom position always shows its tab layout.
                binding.tabLayoutTop.visibility = if (hasProgressBullets) View.GONE else View.VISIBLE
                binding.tabLayoutBottom.visibility = View.GONE
                // Passing true makes the tabs follow later changes to the pager's adapter.
                binding.tabLayoutTop.setupWithViewPager(binding.viewPager, true)
            }
            TabPosition.POSITION_BOTTOM -> {
                binding.tabLayoutTop.visibility = View.GONE
                binding.tabLayoutBottom.visibility = View.VISIBLE
                binding.tabLayoutBottom.setupWithViewPager(binding.viewPager, true)
            }
        }

        // Buttons
        bindPageButtons(currentPage)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The bullets follow the selected page only while they are visible.
                if (binding.progressBullets.visibility == View.VISIBLE) {
                    binding.progressBullets.selectedBulletIndex = position
                    val animator = binding.progressBullets.createProgressAnimator(1000)
                    animator.start()
                }

                // Stored before the listener call and the button rebind, so both see the new page.
                currentPage = position
                // Subclasses get page changes by implementing PageSelectionListener; nothing has
                // to be registered.
                this@PagedContainerFragment.asPageListener()?.onPageSelected(position)
                bindPageButtons(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(false)

        // Enables onCreateOptionsMenu, which inflates the container menu into the toolbar just set
        // as the action bar.
        setHasOptionsMenu(true)
    }

    /**
     * Returns this fragment as a PageSelectionListener, or null when the subclass does not
     * implement that interface.
     */
    private fun asPageListener(): PageSelectionListener? = this as? PageSelectionListener

    protected fun goToNextPage() {
        // ViewPager clamps the index to the last page, so calling this on the last page leaves the
        // pager where it is.
        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
    }

    /**
     * Hands out the given fragment instances, so each position always maps to the same object;
     * behavior 1 keeps only the current page's fragment resumed.
     */
    inner class ContentPagerAdapter(adapter: FragmentManager, private val items: List<Fragment>) : FragmentPagerAdapter(adapter, 1) {
        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]
    }

    enum class TabPosition {
        POSITION_TOP,
        POSITION_BOTTOM
    }
}

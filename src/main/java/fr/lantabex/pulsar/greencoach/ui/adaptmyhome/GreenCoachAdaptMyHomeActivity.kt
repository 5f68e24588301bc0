/*
 * Shows the home-adaptation hub menu. onInit sets the inflated layout as content, sets up the
 * toolbar, asks the injected presenter to initialise and records a page-load tag. The presenter
 * then passes entries back through showEntries, which draws them into the layout's recycler view.
 */
package fr.lantabex.pulsar.greencoach.ui.adaptmyhome

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ActivityLauncher
import unnamed.GreenCoachAdaptMyHomePresenter
import unnamed.GreenCoachHubEntry
import unnamed.GreenCoachHubView
import unnamed.ToolbarRecyclerLayoutBinding
import unnamed.showHubEntries

class GreenCoachAdaptMyHomeActivity : MvpActivity<GreenCoachHubView, GreenCoachAdaptMyHomePresenter>(), GreenCoachHubView {

    private val showNavigation = false

    /**
     * Inflated on first use; setContentView in onInit must run before showEntries draws into its
     * recycler view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ToolbarRecyclerLayoutBinding.inflate(layoutInflater) }

    override val presenter: GreenCoachAdaptMyHomePresenter by inject()
    private val launcher: ActivityLauncher by inject()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(true, true)
        presenter.onInit()

        tagger.tag("coachgreen_application_Pageload_coachgreen_logement_menu")

    }

    override fun showEntries(entries: List<GreenCoachHubEntry>) = showHubEntries(binding.recyclerView, entries)

    /**
     * Always false, so this screen reports no footer.
     */
    override val hasFooter: Boolean get() = showNavigation
}

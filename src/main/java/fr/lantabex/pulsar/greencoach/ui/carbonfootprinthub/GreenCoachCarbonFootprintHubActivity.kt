/*
 * Shows the carbon-footprint hub menu. onInit sets the layout and toolbar, starts the injected
 * presenter through onAction and records a page-load tag. The presenter answers through
 * showEntries, which builds a recycler view in code, places it in the root frame and fills it with
 * the hub entries.
 */
package fr.lantabex.pulsar.greencoach.ui.carbonfootprinthub

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import unnamed.GreenCoachCarbonFootprintHubBinding
import unnamed.GreenCoachCarbonFootprintHubPresenter
import unnamed.GreenCoachHubEntry
import unnamed.GreenCoachHubView
import unnamed.R
import unnamed.showHubEntries

class GreenCoachCarbonFootprintHubActivity : MvpActivity<GreenCoachHubView, GreenCoachCarbonFootprintHubPresenter>(), GreenCoachHubView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { GreenCoachCarbonFootprintHubBinding.inflate(layoutInflater) }

    override val presenter: GreenCoachCarbonFootprintHubPresenter by inject()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(true, true)
        presenter.onAction()

        tagger.tag("coachgreen_application_Pageload_coachgreen_empreintecarbone_menu")

    }

    override fun showEntries(entries: List<GreenCoachHubEntry>) {
        // Each call creates a new RecyclerView with a vertical linear layout and adds it to the
        // root, on top of whatever the root already holds.
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context) }
        // below the layout's title bar
        binding.root.addView(list, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            // The margin is copied from the toolbar's layout-params height: a toolbar 56 px high
            // gives a 56 px top margin, so the list starts where the toolbar ends.
            topMargin = findViewById<View>(R.id.toolbar).layoutParams.height
        })
        showHubEntries(list, entries)
    }
}

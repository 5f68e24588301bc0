/*
 * Shows the right-funding hub as a list of tiles. Once the layout is set, it observes the view
 * model's states and turns each RightFundingHubResult entry into a ClickableTitleItem with
 * goToWebView as its handler. It then calls start() to produce the menu.
 */
package fr.lantabex.pulsar.greencoach.ui.rightfundinghub

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ClickableTitleItem
import unnamed.LinkItem
import unnamed.ItemAdapter
import unnamed.RightFundingHubBinding
import unnamed.RightFundingHubEntry
import unnamed.RightFundingHubResult
import unnamed.openWebView

class RightFundingHubActivity : MviActivity() {

    private val viewModel: RightFundingHubViewModel by viewModel()

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RightFundingHubBinding.inflate(layoutInflater)
    }

    private fun goToWebView(linkItem: LinkItem) {
        // A null title resource gives the web view an empty title rather than failing.
        val title = linkItem.title?.let { getString(it) }.orEmpty()
        openWebView(linkItem.url, title)
        tracker.tag(linkItem.key)
    }

    private fun showTiles(tiles: List<RightFundingHubEntry>) {
        // Each new state replaces the adapter, so the list is rebuilt whole.
        binding.tiles.adapter = ItemAdapter(
            tiles.map {
                ClickableTitleItem(it, ::goToWebView)
            },
        )
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        configureWindow(true)

        observeStates(viewModel) {
            when (it) {
                is RightFundingHubResult -> showTiles(it.menuEntries)
            }
        }

        viewModel.start()
    }
}

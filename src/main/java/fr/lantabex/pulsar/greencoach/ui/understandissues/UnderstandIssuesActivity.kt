/*
 * Shows the understanding-issues hub as tiles, in the same shape as the right-funding screen. It
 * observes UnderstandingIssuesHubResult states, wraps each entry in a ClickableTitleItem handled
 * by goToWebView, and calls start() last.
 */
package fr.lantabex.pulsar.greencoach.ui.understandissues

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ClickableTitleItem
import unnamed.LinkItem
import unnamed.ItemAdapter
import unnamed.UnderstandingIssuesEntry
import unnamed.UnderstandingIssuesHubResult
import unnamed.UnderstandIssuesBinding
import unnamed.openWebView

class UnderstandIssuesActivity : MviActivity() {

    private val viewModel: UnderstandIssuesViewModel by viewModel()

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        UnderstandIssuesBinding.inflate(layoutInflater)
    }

    private fun goToWebView(linkItem: LinkItem) {
        // With a null title resource, the web view opens with an empty title.
        val title = linkItem.title?.let { getString(it) }.orEmpty()
        openWebView(linkItem.url, title)
        // The click is tagged with the item's key after the page is opened.
        tracker.tag(linkItem.key)
    }

    private fun showTiles(tiles: List<UnderstandingIssuesEntry>) {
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
                is UnderstandingIssuesHubResult -> showTiles(it.menuEntries)
            }
        }

        // start() is called on every onCreateComplete, so a recreated activity rebuilds the list
        // from the configuration.
        viewModel.start()
    }
}

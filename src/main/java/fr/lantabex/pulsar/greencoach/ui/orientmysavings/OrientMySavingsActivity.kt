/*
 * Shows the orient my savings links: the view model's ItemsContent state becomes title and
 * clickable card rows, and a card click opens its link as a PDF or in a web view and sends its key
 * to the tagger.
 */
package fr.lantabex.pulsar.greencoach.ui.orientmysavings

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openPdf
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityOrientMySavingsBinding
import unnamed.ClickableTitleItem
import unnamed.LinkItem
import unnamed.ItemAdapter
import unnamed.ItemsContent
import unnamed.CardItemTitle
import unnamed.TipActionType
import unnamed.TitleDelegate
import unnamed.openWebView

class OrientMySavingsActivity : MviActivity() {

    /**
     * The binding is built on first use without locking, so it must only be touched from the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrientMySavingsBinding.inflate(layoutInflater)
    }

    private val viewModel: OrientMySavingsViewModel by viewModel()

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(true)
        // The observer is registered before start() so that the state start() sets reaches
        // renderItems; states other than ItemsContent are ignored.
        observeStates(viewModel) { state ->
            if (state is ItemsContent) {
                renderItems(state.items)
            }
        }
        viewModel.start()
    }

    private fun renderItems(items: List<CardItemTitle>) {
        val delegates = items.map {
            when (it) {
                is CardItemTitle.Title -> TitleDelegate(it)
                is CardItemTitle.Card -> ClickableTitleItem(it, ::handleClick)
            }
        }
        // Each rendered state replaces the whole adapter.
        binding.orientMySavingsList.adapter = ItemAdapter(delegates)
    }

    private fun handleClick(source: LinkItem) {
        when (source.type) {
            TipActionType.OPENWEBVIEW -> openWebView(source)
            TipActionType.OPENPDF -> openLink(source)
            else -> {
                // NO_ACTION
            }
        }
    }

    private fun openLink(source: LinkItem) {
        if (isPdf(source.url)) {
            openPdf(source.url)
        } else {
            openWebView(source)
        }
        tagger.tag(source.key)
    }

    private fun openWebView(source: LinkItem) {
        // This resolves to the imported openWebView through its named url and title parameters; a
        // null title resource becomes an empty title.
        openWebView(
            url = source.url,
            title = source.title?.let(this::getString).orEmpty()
        )
        tagger.tag(source.key)
    }

    private fun isPdf(pageLink: String) = pageLink.contains("pdf")

    companion object
}

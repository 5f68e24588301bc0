/*
 * Turns card-list states from the view model into screen changes, with a search box that filters
 * the list. onCreate sets up the layout, the toolbar, the search back button and the SearchView
 * listeners, and every search event is passed to the view model. onResume asks the view model for
 * cards using whatever query is in the box. observeViewModel maps each state to a helper. Those
 * helpers switch the header between its default and search forms, and switch the body between the
 * card list and a hint block.
 */
package fr.lantabex.pulsar.cards.ui.manage.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.android.ext.android.inject
import unnamed.CardListItem
import unnamed.CardListItem.CardItem
import unnamed.CardListItem.TitleItem
import unnamed.CardManageListBinding
import unnamed.CardNavigator
import unnamed.SearchEnabled
import unnamed.DefaultSink
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.GenericMessageDisplay
import unnamed.ImageLoader
import unnamed.ItemAdapter
import unnamed.ColorIds
import unnamed.LoginIds
import unnamed.NoSearchResults
import unnamed.SearchWithEmptySearchText
import unnamed.StringResourceItem
import unnamed.ThrowableFailure
import unnamed.SearchWithSearchText
import unnamed.WithCards
import unnamed.WithCardsOnSearch
import unnamed.CardItemAdapterItem
import unnamed.ResourceIds2
import unnamed.getColorFromAttr
import unnamed.dimenResToPixelSize
import unnamed.fromHtml
import unnamed.getDrawableCompat
import unnamed.isNavigationShowHome

class CardManageListActivity : MviActivity() {

    override val showToolbar: Boolean = true
    override val titleResId: Int = LoginIds.card_manage_list_title

    /**
     * NONE skips locking because the binding is only read from activity callbacks. It is inflated
     * on its first use in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CardManageListBinding.inflate(layoutInflater) }
    private val repository: ImageLoader by inject()
    private val viewModel: CardManageListViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.container)
        setupToolbar(true, false)

        binding.toolbar.run {
            // The whole toolbar is hidden unless the intent's navigation flag is set. When shown,
            // its navigation button opens digital card activation instead of simply finishing.
            visibility = if (intent.isNavigationShowHome()) View.VISIBLE else View.GONE
            setNavigationOnClickListener {
                CardNavigator.openDigitalCardActivation(this@CardManageListActivity, false)
            }
        }

        viewModel.init()

        // Click listener registered through the AppDynamics runtime
        com.appdynamics.eumagent.runtime.b.C(binding.searchBackButton) {
            showDefaultHeader()
            binding.searchViewCardList.clearFocus()
            showCardList()
        }

        binding.searchViewCardList.run {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // A null query becomes an empty string, so filterCardsByQuery always gets a
                    // non-null value. Returning false lets SearchView still run its own submit
                    // handling.
                    viewModel.filterCardsByQuery(query.orEmpty(), this@CardManageListActivity)
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Each keystroke filters again. Returning true marks the change as handled, so
                    // SearchView does not show suggestions.
                    viewModel.filterCardsByQuery(newText.orEmpty(), this@CardManageListActivity)
                    return true
                }
            })
            // Gaining focus sends true and losing it sends false. The back button and card clicks
            // cause the false case through clearFocus.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                viewModel.onSearchClicked(hasFocus)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on each return to the screen with the current query, so a search
        // that was active stays applied.
        viewModel.updateCards(query = binding.searchViewCardList.query, context = this)
    }

    override fun observeViewModel(savedInstanceState: Bundle?) {
        observeStates(viewModel) { state ->
            when (state) {
                is WithCards -> showCards(state.models)

                is WithCardsOnSearch -> {
                    // The hint block from a prompt or no-result state is hidden before the results
                    // are drawn.
                    showCardList()
                    showCards(state.models)
                }
                is SearchWithEmptySearchText -> showSearchPrompt()
                is SearchEnabled -> showSearchHeader()

                is SearchWithSearchText -> binding.searchHeader.visibility = View.VISIBLE

                is NoSearchResults -> showNoResults()

                is DefaultSink -> {
                    // An empty list clears any earlier adapter, and the shimmer is stopped here as
                    // well as by showCards.
                    showCards(emptyList())
                    binding.shimmeringLayout.stopShimmer()
                }

                is ThrowableFailure -> with(this@CardManageListActivity as GenericMessageDisplay) {
                    this@CardManageListActivity.show(state.throwable)
                }
            }
        }
    }

    private fun showCards(models: List<CardListItem>) {
        // The list is built inside the callback given to the shimmer's stopAfterCycle.
        binding.shimmeringLayout.stopAfterCycle {
            binding.recyclerViewCardList.visibility = View.VISIBLE
            val items = models.map { model ->
                when (model) {
                    is TitleItem -> StringResourceItem(model)
                    is CardItem -> CardItemAdapterItem(model, repository) {
                        binding.searchViewCardList.clearFocus()
                        CardNavigator.openManage(this, model.cardId, forceNavigationBar = true)
                    }
                }
            }
            binding.recyclerViewCardList.run {
                // A new adapter replaces the old one on every call, so scroll position is not kept
                // between updates.
                adapter = ItemAdapter(items)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun showCardList() {
        binding.run {
            textSearch.visibility = View.GONE
            imageTitle.visibility = View.GONE
            imageDescription.visibility = View.GONE
            imageSearch.visibility = View.GONE
            recyclerViewCardList.visibility = View.VISIBLE
        }
    }

    private fun showSearchHints() {
        binding.run {
            textSearch.visibility = View.VISIBLE
            imageTitle.visibility = View.VISIBLE
            imageDescription.visibility = View.VISIBLE
            imageSearch.visibility = View.VISIBLE
        }
    }

    private fun showDefaultHeader() {
        // The default header has top padding only. If the dimension is 16 px, this gives (0, 16,
        // 0, 0), while showSearchHeader gives (0, 16, 0, 16).
        val dimensionSize = dimenResToPixelSize(DimenIds.search_header_padding)

        binding.run {
            heroBackground.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
            searchBackButton.visibility = View.GONE
            divider2.visibility = View.GONE
            searchHeader.setPadding(0, dimensionSize, 0, 0)
            searchHeader.setBackgroundColor(this@CardManageListActivity.getColorFromAttr(
                    android.R.attr.colorBackground
            ))
            // Passing true submits the cleared query, so the empty text goes back through the
            // query listener.
            searchViewCardList.setQuery("", true)
        }
    }

    private fun showSearchHeader() {
        val dimensionSize = dimenResToPixelSize(DimenIds.search_header_padding)
        binding.run {
            heroBackground.visibility = View.GONE
            title.visibility = View.GONE
            searchBackButton.visibility = View.VISIBLE
            divider2.visibility = View.VISIBLE
            searchHeader.setPadding(0, dimensionSize, 0, dimensionSize)
            searchHeader.setBackgroundColor(this@CardManageListActivity.getColorFromAttr(ColorIds.colorSearchHeaderBackground))
        }
    }

    private fun showSearchPrompt() {
        showSearchHints()
        binding.run {
            textSearch.text = getString(ResourceIds2.card_manage_list_search_hint).fromHtml()
            imageTitle.text = getString(ResourceIds2.card_manage_search_explication_title).fromHtml()
            imageDescription.text = getString(ResourceIds2.card_manage_search_explication_description)
            imageSearch.setImageDrawable(this@CardManageListActivity.getDrawableCompat(DrawableIds.ic_search_explication))
            // INVISIBLE hides the list but keeps its space in the layout. showSearchHeader runs
            // after the hints are filled, so the compact header appears together with the prompt.
            recyclerViewCardList.visibility = View.INVISIBLE
        }
        showSearchHeader()
    }

    private fun showNoResults() {
        showSearchHints()
        binding.run {
            // Unlike the prompt, this does not change the header, so the search header already
            // showing stays in place. The description text is set without HTML parsing.
            textSearch.text = getString(ResourceIds2.card_manage_search_no_result).fromHtml()
            imageTitle.text = getString(ResourceIds2.card_manage_search_no_result_title).fromHtml()
            imageDescription.text = getString(ResourceIds2.card_manage_search_no_result_description)
            imageSearch.setImageDrawable(this@CardManageListActivity.getDrawableCompat(DrawableIds.ic_search_no_result))
            recyclerViewCardList.visibility = View.INVISIBLE
        }
    }

}

/*
 * Runs the offer search screen: text typed in the search view goes to the view model, and the
 * states it emits decide whether the result list, the explanation view or the no-result view is
 * shown. Queries of three or more characters list offer titles as suggestions. Tapping a
 * suggestion sends it back with isAutoCompleteTextClicked set, and a state carrying that flag
 * lists full offer cards instead. Effects from the view model either navigate by a key resolved
 * from a deep link or open a web view. All rows live in one ItemAdapter whose contents are
 * replaced on each result.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.search

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.subscriptionmanagement.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.NavigateToProductWithDeeplinkFromSearch
import unnamed.OffersCardEntity
import unnamed.OffersSearchBinding
import unnamed.OffersSearchModelState
import unnamed.SubscriptionManagementViewPagerItem
import unnamed.NavigateToProductWithUrl
import unnamed.OffersSearchData
import unnamed.launchWebViewNoResult
import unnamed.WebViewType
import unnamed.hideKeyboard
import unnamed.isTouchOutside
import unnamed.addDecoration
import unnamed.launchWebView
import unnamed.showToast

internal class OffersSearchActivity : MviActivity() {

    // Offer type passed in the intent extras, OFFERS when absent
    private val offerType: SubscriptionManagementViewPagerItem by lazy {
        val extras = intent?.extras
        val value = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("SUBSCRIPTION_MANAGEMENT_VIEW_PAGER_ARGUMENT_KEY", SubscriptionManagementViewPagerItem::class.java)
            } else {
                extras.get("SUBSCRIPTION_MANAGEMENT_VIEW_PAGER_ARGUMENT_KEY") as? SubscriptionManagementViewPagerItem
            }
        } else {
            null
        }
        value ?: SubscriptionManagementViewPagerItem.OFFERS
    }

    /**
     * Resolving the view model reads offerType first, so the offer type is fixed when the view
     * model is created.
     */
    private val viewModel: OffersSearchViewModel by inject { parametersOf(offerType) }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { OffersSearchBinding.inflate(layoutInflater) }

    private var adapter = ItemAdapter<OffersSearchItem>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // Results are shown only when the list is non-empty and the query has at least three
        // characters; an empty list goes to renderSearchState. A non-empty list with a shorter
        // query, for example two cards for "ab", changes nothing on screen.
        viewModel.observeStates { state ->
            when (state) {
                is OffersSearchModelState -> {
                    if (state.offersCardList.isNotEmpty() && state.data.searchText.length >= 3) {
                        showResults(state.offersCardList, state.isAutoCompleteTextClicked)
                    } else if (state.offersCardList.isEmpty()) {
                        renderSearchState(state)
                    }
                }
            }
        }
        viewModel.observeEffects { effect ->
            when (effect) {
                is NavigateToProductWithDeeplinkFromSearch -> {
                    // A deep link with no matching navigation key falls back to a generic error
                    // toast.
                    val searchNavigationKey = viewModel.getNavigationKey(effect.deepLink)
                    if (searchNavigationKey != null) {
                        navigator.navigateTo(this, searchNavigationKey)
                    } else {
                        showToast(getString(R.string.error_generic_default_message))
                    }
                }
                is NavigateToProductWithUrl -> {
                    // The effect's header flag picks the web view variant with or without a
                    // header.
                    val webViewType = if (effect.header) {
                        WebViewType.STATELESS_WEB_VIEW_HEADER
                    } else {
                        WebViewType.STATELESS_WEB_VIEW
                    }
                    launchWebViewNoResult(
                        navigator,
                        effect.url,
                        effect.title,
                        webViewType
                    )
                }
            }
        }
        initSearchView()
        initRecyclerView()
        configureToolbar(true, false)
        viewModel.start()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Tapping outside the search bar while a search field has focus closes the keyboard and
        // drops focus; the event is still passed on to super in every case.
        if ((currentFocus is SearchView || currentFocus is EditText) && isTouchOutside(binding.searchBar, event)) {
            hideKeyboard()
            currentFocus?.clearFocus()
        }
        return super.dispatchTouchEvent(event)
    }

    private fun initRecyclerView() {
        with(binding.searchResults) {
            setHasFixedSize(false)
            // Inside with, adapter refers to the RecyclerView's property, so the activity's own
            // adapter needs the qualified this.
            adapter = this@OffersSearchActivity.adapter
            addDecoration()
        }
    }

    private fun initSearchView() {
        binding.searchView.requestFocus()
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(searchString: String?): Boolean {
                if (searchString != null) {
                    // Queries shorter than three characters never reach the view model; the
                    // explanation view is shown instead, and a null query is ignored.
                    if (searchString.length >= 3) {
                        viewModel.onSearchTextChanged(OffersSearchData(searchString), isAutoCompleteTextClicked = false)
                    } else {
                        showExplanationView()
                    }
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only hides the keyboard, since searching already happens as the text
                // changes.
                this@OffersSearchActivity.hideKeyboard()
                return true
            }
        })
    }

    private fun renderSearchState(state: OffersSearchModelState) {
        with(binding) {
            // The list is hidden before any branch runs, so this path never leaves results
            // visible.
            searchResults.visibility = View.GONE

            when {
                !state.data.isSearchLoading && state.data.searchText.length >= 3 -> {
                    noResult.root.visibility = View.GONE
                    explanationView.root.visibility = View.GONE
                    searchResults.visibility = View.GONE
                    searchLoader.showRes()
                }
                state.data.isSearchLoading && state.data.searchText.length >= 3 -> {
                    showNoResultView()
                }
                else -> showExplanationView()
            }
        }
    }

    private fun showExplanationView() {
        with(binding) {
            // Visibility changes run in the loader's hide callback rather than immediately.
            searchLoader.hide(callback = {
                searchResults.visibility = View.GONE
                explanationView.root.visibility = View.VISIBLE
                noResult.root.visibility = View.GONE
            })
        }
    }

    private fun showNoResultView() {
        with(binding) {
            searchLoader.hide(callback = {
                searchResults.visibility = View.GONE
                explanationView.root.visibility = View.GONE
                noResult.root.visibility = View.VISIBLE
            })
        }
    }

    private fun showResults(offerCardEntities: List<OffersCardEntity>, isAutoCompleteTextClicked: Boolean) {
        // A state marked as coming from a suggestion tap lists full offer cards; otherwise each
        // offer's title becomes a tappable suggestion row.
        if (isAutoCompleteTextClicked) {
            adapter.replaceAll(offerCardEntities.map { createAdapterItem(OffersSearchItem.CardItem(it)) })
        } else {
            adapter.replaceAll(offerCardEntities.map { createAdapterItem(OffersSearchItem.SearchItem(it.title)) })
        }
        with(binding) {
            searchLoader.hide(callback = {
                searchResults.visibility = View.VISIBLE
                explanationView.root.visibility = View.GONE
                noResult.root.visibility = View.GONE
            })
        }

    }

    /**
     * Each row gets a callback into the view model: cards report the clicked entity, and
     * suggestions resend their built state's data and flag as a new search.
     */
    private fun createAdapterItem(searchOfferAdapterModel: OffersSearchItem): BaseItem<out OffersSearchItem> {
        return when (searchOfferAdapterModel) {
            is OffersSearchItem.CardItem -> {
                OffersCardItem(searchOfferAdapterModel) {
                    viewModel.onProductClicked(it)
                }
            }
            is OffersSearchItem.SearchItem -> {
                SearchTextItem(searchOfferAdapterModel) {
                    viewModel.onSearchTextChanged(it.data, isAutoCompleteTextClicked = it.isAutoCompleteTextClicked)
                }
            }
        }
    }

    companion object
}

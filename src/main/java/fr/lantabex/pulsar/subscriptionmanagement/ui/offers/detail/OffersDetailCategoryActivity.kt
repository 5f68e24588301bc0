/*
 * Shows one category of offers as a Compose screen on an MVI base activity. The category comes
 * from the intent extras and is handed to a Koin-injected view model. Each state the view model
 * emits is redrawn through `setContent`. Each effect becomes a deep-link route, a web view, an
 * opened URL or a call back into the view model. Both observers are registered before
 * `viewModel.start()` is called.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.detail

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import fr.lantabex.pulsar.compose.ui.TopAppBarBackNavigation
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ContentState
import unnamed.DeepLinkNavigation
import unnamed.NavigateToProductWithDeeplink
import unnamed.NavigateToProductWithUrl
import unnamed.NoOpMarker2
import unnamed.ProductUrl
import unnamed.R
import unnamed.SubscriptionManagementViewPagerItem
import unnamed.WebViewType
import unnamed.UiResult
import unnamed.launchWebViewNoResult
import unnamed.showToast

internal class OffersDetailCategoryActivity : MviActivity() {

    // Category passed in the intent extras, OFFERS when absent
    private val category by lazy {
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            // From API 33 the typed `getParcelable` is used; older versions read the raw value
            // with a safe cast, so a value of another type gives null.
            Build.VERSION.SDK_INT >= 33 ->
                extras.getParcelable("SUBSCRIPTION_MANAGEMENT_VIEW_PAGER_ARGUMENT_KEY", SubscriptionManagementViewPagerItem::class.java)
            else -> extras.get("SUBSCRIPTION_MANAGEMENT_VIEW_PAGER_ARGUMENT_KEY") as? SubscriptionManagementViewPagerItem
        }
        // A null intent, missing extras, a missing key or a wrongly typed value all resolve to
        // OFFERS.
        value ?: SubscriptionManagementViewPagerItem.OFFERS
    }

    /**
     * The `by inject` delegate is lazy, so `category` is first resolved when `viewModel` is first
     * read, inside `onViewReady`.
     */
    private val viewModel: OffersDetailCategoryViewModel by inject {
        parametersOf(category)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Each emitted state calls `displayContent`, which replaces the whole composition rather
        // than updating part of it.
        observeStates(viewModel) { state ->
            displayContent(state)
        }
        observeEffects(viewModel) { effect ->
            when (effect) {
                is NavigateToProductWithDeeplink -> {
                    // When the view model cannot turn the deep link into a route, the user sees
                    // the generic error toast instead of navigating.
                    val route = viewModel.resolveDeepLink(effect.deepLink)
                    if (route != null) {
                        navigator.navigateTo(this, route)
                    } else {
                        showToast(getString(R.string.error_generic_default_message))
                    }
                }

                is NavigateToProductWithUrl -> {
                    // The effect's `header` flag chooses between the header and plain stateless
                    // web view types, as `openWebView` does with `headerMobile`.
                    launchWebViewNoResult(
                        configuration = navigator,
                        url = effect.url,
                        title = effect.title,
                        type = if (effect.header) WebViewType.STATELESS_WEB_VIEW_HEADER else WebViewType.STATELESS_WEB_VIEW,
                    )
                }

                is NoOpMarker2 -> viewModel.displayMoreProducts()
                is DeepLinkNavigation -> openWebView(effect)
                is ProductUrl -> openUrl(effect.url)
            }
        }
        // This runs after both observers are attached.
        viewModel.start()
    }

    private fun openWebView(deeplink: DeepLinkNavigation) {
        val webViewType = if (deeplink.headerMobile) WebViewType.STATELESS_WEB_VIEW_HEADER else
            WebViewType.STATELESS_WEB_VIEW

        launchWebViewNoResult(
            configuration = navigator,
            url = deeplink.link,
            title = deeplink.title,
            type = webViewType
        )
    }

    /**
     * The top bar title is read from the view model's `category`, not from the activity's own lazy
     * `category`.
     */
    private fun displayContent(state: UiResult) {
        setContent {
            TopBarContainer(
                topBar = {
                    TopAppBarNeo(
                        title = viewModel.category.title,
                        navigationIcon = {
                            TopAppBarBackNavigation(onClick = ::finish)
                        }
                    )
                }
            ) {
                OffersCategoryDetailScreen(
                    state = state,
                    onCardClick = { viewModel.onProductClicked(it) },
                    onMoreProductsClick = { viewModel.onMoreProductsClicked() },
                    onShowAllProductsClick = { viewModel.onAllProductsClicked(it) },
                    onCategoriesLoaded = {
                        intent.getStringExtra("SUBSCRIPTION_MANAGEMENT_DEEP_LINK_ITEM")?.let { item ->
                            viewModel.onCategoriesLoaded(it, item)
                            // The deep link item is handled only once
                            intent.removeExtra("SUBSCRIPTION_MANAGEMENT_DEEP_LINK_ITEM")
                        }
                    },
                )
            }
        }
    }
}

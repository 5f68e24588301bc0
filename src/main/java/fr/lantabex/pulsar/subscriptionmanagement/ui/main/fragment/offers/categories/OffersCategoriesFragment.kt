/*
 * Shows the offer categories for one view-pager tab and turns incoming deeplinks into category
 * openings. The fragment reads its tab item from its arguments and passes it into the injected
 * view model. It then renders each view-model state with Compose inside the XML layout and sends
 * one-off effects to activity navigation helpers. Deeplink parameters are mapped to a localized
 * category title and, optionally, a product family code. Those values are resolved against the
 * categories the view model has already loaded.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.offers.categories

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.subscriptionmanagement.databinding.OffersCategoriesFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.DeeplinkDestination
import unnamed.NavigateToCategory
import unnamed.NavigateToDeepLink
import unnamed.NavigateToOffersSearch
import unnamed.OffersCategoriesModel
import unnamed.UiResult
import unnamed.OfferCategory
import unnamed.ProductFamily
import unnamed.SubscriptionManagementViewPagerItem
import unnamed.startOffersDetail
import unnamed.startOffersSearch
import unnamed.viewBinding

internal class OffersCategoriesFragment :
    MviFragment(
        R.layout.offers_categories_fragment
    ) {

    /**
     * Resolved lazily on first access, so the arguments set by newInstance are already attached.
     * It falls back to OFFERS when there are no arguments, the key is absent or the stored value
     * is not a SubscriptionManagementViewPagerItem.
     */
    private val viewPagerItem: SubscriptionManagementViewPagerItem by lazy {
        arguments?.let { args ->
            // Bundle.getParcelable(String, Class) is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(
                    "SUBSCRIPTION_MANAGEMENT_VIEW_PAGER_ARGUMENT_KEY",
                    SubscriptionManagementViewPagerItem::class.java
                )
            } else {
                args.get("SUBSCRIPTION_MANAGEMENT_VIEW_PAGER_ARGUMENT_KEY") as? SubscriptionManagementViewPagerItem
            }
        } ?: SubscriptionManagementViewPagerItem.OFFERS
    }

    /**
     * The view model is created with the tab item as its parameter, so the first access to it also
     * triggers the lazy read of viewPagerItem.
     */
    private val viewModel: OffersCategoriesViewModel by inject { parametersOf(viewPagerItem) }

    private val binding: OffersCategoriesFragmentBinding by viewBinding(
        OffersCategoriesFragmentBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is started before its states and effects are observed.
        viewModel.start()
        val composeView = binding.composeView
        // Each emitted state toggles the search button and rebuilds the Compose content. The
        // search button is shown only when the state is an OffersCategoriesModel and is gone for
        // every other UiResult.
        observeStates(viewModel) { state ->
            binding.search.visibility = when (state) {
                is OffersCategoriesModel -> View.VISIBLE
                else -> View.GONE
            }
            displayContent(composeView, state)
        }
        // Navigation effects carry no view state, so they go straight to activity helpers that
        // take the current tab item. A null deeplink parameter is turned into an empty string
        // before matching.
        observeEffects(viewModel) { effect ->
            when (effect) {
                is NavigateToCategory -> requireActivity().startOffersDetail(viewPagerItem, effect.deeplink)
                is NavigateToDeepLink -> handleDeeplink(effect.deepLinkParam.orEmpty())
                is NavigateToOffersSearch -> requireActivity().startOffersSearch(viewPagerItem)
            }
        }
        // A search click goes through the view model, which then emits NavigateToOffersSearch,
        // instead of starting the search screen here.
        binding.search.setOnClickListener { viewModel.navigateToOffersSearchActivity() }
    }

    private fun handleDeeplink(deepLinkParam: String) {
        when (deepLinkParam) {
            // Each branch matches the value of the destination's first parameter pair. If
            // params is null the branch value is null and never equals the non-null param.
            // The first matching branch wins.
            DeeplinkDestination.CREDIT_SUBSCRIPTION_MANAGEMENT_SIMULATORS_HUB.params
                ?.firstOrNull()?.second -> {
                val category = getString(R.string.borrow)
                openCategory(category)
            }

            DeeplinkDestination.INSURANCES_SUBSCRIPTION_MANAGEMENT_SIMULATORS_HUB.params
                ?.firstOrNull()?.second -> {
                val category = getString(R.string.insure)
                openCategory(category)
            }

            DeeplinkDestination.SAVING_SUBSCRIPTION_MANAGEMENT_SIMULATOR_HUB.params
                ?.firstOrNull()?.second -> {
                val category = getString(R.string.save)
                openCategory(category)
            }

            DeeplinkDestination.ACCOUNT_PAYMENT_METHOD_SUBSCRIPTION_MANAGEMENT_SIMULATOR_HUB.params
                ?.firstOrNull()?.second -> {
                val category = getString(R.string.accounts_and_payment_method)
                openCategory(category)
            }

            // The account-and-payment family deeplinks reuse the hub's category title. They also
            // pass a product family code so the view model can narrow the opened category.
            DeeplinkDestination.ACCOUNT_PAYMENT_METHOD_SUBSCRIPTION_MANAGEMENT_SIMULATOR_FAMILY.params
                ?.firstOrNull()?.second -> {
                val category = getString(R.string.accounts_and_payment_method)
                openCategory(category, ProductFamily.FAMILLE.code)
            }

            DeeplinkDestination.ACCOUNT_PAYMENT_METHOD_SUBSCRIPTION_MANAGEMENT_SIMULATOR_CRISTALE.params
                ?.firstOrNull()?.second -> {
                val category = getString(R.string.accounts_and_payment_method)
                openCategory(category, ProductFamily.CRISTALE.code)
            }

            DeeplinkDestination.ACCOUNT_PAYMENT_METHOD_SUBSCRIPTION_MANAGEMENT_SIMULATOR_FACILIPOP.params
                ?.firstOrNull()?.second -> {
                val category = getString(R.string.accounts_and_payment_method)
                openCategory(category, ProductFamily.FACILIPOP.code)
            }

            DeeplinkDestination.SAVING_SUBSCRIPTION_MANAGEMENT_SIMULATOR_LDDS.params
                ?.firstOrNull()?.second -> {
                val category = getString(R.string.save)
                openCategory(category, ProductFamily.LDDS.code)
            }

            DeeplinkDestination.SAVING_SUBSCRIPTION_MANAGEMENT_SIMULATOR_LIVRET_A.params
                ?.firstOrNull()?.second -> {
                val category = getString(R.string.save)
                openCategory(category, ProductFamily.LIVRET_A.code)
            }
        }
        // Runs whether or not any branch matched, so the activity intent's deeplink extras are
        // cleared after every handled effect.
        DeeplinkDestination.clearDeeplinkExtras(requireActivity().intent)
    }

    /**
     * Matches the keyword against category titles, ignoring case, so "Save" finds a category
     * titled "SAVE". It returns null without calling the view model when the categories are null
     * or no title matches. The string resources used by handleDeeplink must therefore match the
     * loaded titles.
     */
    fun openCategory(keyword: String, deepLinkParam: String? = null): Unit? {
        return viewModel.categories
            ?.firstOrNull { it.title.equals(keyword, ignoreCase = true) }
            ?.let { viewModel.onCategoryClicked(it, deepLinkParam) }
    }

    private fun displayContent(view: ComposeView, state: UiResult) {
        // setContent replaces the whole composition on every state, so the screen always reflects
        // the latest UiResult only.
        view.setContent {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When the screen reports loaded categories, the view model also gets the
                // "typecode" deeplink parameter read from the activity intent at that moment.
                OffersCategoriesScreen(
                    state = state,
                    onCategoryClick = { category -> viewModel.onCategoryClicked(category) },
                    onCategoriesLoaded = { categories: List<OfferCategory> ->
                        viewModel.onCategoriesLoaded(
                            categories = categories,
                            paramInDeepLink = DeeplinkDestination.getDeeplinkParam(requireActivity().intent, "typecode")
                        )
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with both values stored in its arguments. The view-pager item goes
         * under the key that viewPagerItem reads back.
         */
        fun newInstance(
            displayTitle: Boolean,
            subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem
        ): OffersCategoriesFragment {
            val fragment = OffersCategoriesFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("SUBSCRIPTION_MANAGEMENT_DISPLAY_FRAGMENT_TITLE_ARGUMENT_KEY", displayTitle)
                putSerializable(
                    "SUBSCRIPTION_MANAGEMENT_VIEW_PAGER_ARGUMENT_KEY",
                    subscriptionManagementViewPagerItem
                )
            }
            return fragment
        }
    }
}

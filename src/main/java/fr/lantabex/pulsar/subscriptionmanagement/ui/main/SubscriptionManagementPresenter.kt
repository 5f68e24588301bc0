/*
 * Builds the subscription area's tab list from three feature flags and the cached customer
 * synthesis, then loads the customer's requests and sends tab views and request counts to
 * analytics. start must run first, because it stores the offer type on offersUseCase and both
 * addOffersViewPagerItems and onTabSelected read it back. Control then moves through
 * setupViewPager, addOffersViewPagerItems, showViewPager and loadMyRequests in that order. Each of
 * these appends to the shared viewPagerItems list before the view receives it.
 * reloadMyRequestsAndCounter re-enters only the last step, and the fetch outcome is stored on
 * myRequestsUseCase through setPurchaseItems or markError.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main

import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.ContractCategory2
import unnamed.CustomerSynthesisCache
import unnamed.OffersViewModel
import unnamed.SchedulerProvider
import unnamed.SubscriptionFeature
import unnamed.SubscriptionMainView
import unnamed.CustomerLabelResolver
import unnamed.SubscriptionManagementViewPagerItem
import unnamed.YesNoCode
import unnamed.hasFeature

/**
 * Both page-load tags are built from a fixed prefix, then TRACKING_PLACE, then rave:, then one of
 * the two names below.
 */
private const val TRACKING_PLACE = "espacesouscrire"
private const val TRACKING_SUBSCRIPTION_MY_REQUESTS_NAME = "mesdemandes"
private const val TRACKING_SUBSCRIPTION_ERROR_NAME = "erreur"

class SubscriptionManagementPresenter(
    scheduler: SchedulerProvider,
    pulsarConfiguration: AppConfiguration,
    private val myRequestsUseCase: MyRequestsUseCase,
    private val offersUseCase: OffersViewModel,
    private val tagManager: AnalyticsTagger,
    private val customerSynthesisPreferencesWrapper: CustomerSynthesisCache,
    private val fromNotificationsByRequestsDetail: Boolean
) : BasePresenter<SubscriptionMainView>(scheduler),
    SubscriptionPresenter {

    private val offersEnabled: Boolean =
        (pulsarConfiguration).hasFeature(SubscriptionFeature.OFFERS_FEATURE)

    private val offersProEnabled: Boolean =
        (pulsarConfiguration).hasFeature(SubscriptionFeature.OFFERS_PRO_FEATURE)

    private val myRequestsEnabled: Boolean =
        (pulsarConfiguration).hasFeature(SubscriptionFeature.MY_REQUESTS_FEATURE)

    /**
     * Only offers and my requests are counted; offersProEnabled is left out, so the pro flag alone
     * gives 0. For example, offers on and requests off gives 1.
     */
    private val enabledFeatureCount = listOf(offersEnabled, myRequestsEnabled).count { it }

    /**
     * When this is false, setupViewPager shows the empty state unless the screen was opened from a
     * request-detail notification.
     */
    private val hasEnabledFeature = enabledFeatureCount > 0

    /**
     * This list is cleared at the start of each setupViewPager, so repeated starts do not
     * duplicate tabs.
     */
    private val viewPagerItems = mutableListOf<SubscriptionManagementViewPagerItem>()

    override fun start() {
        // The offer type has to be set before the pager is built, because addOffersViewPagerItems
        // reads offersUseCase.getOfferType() to pick the pro-only tab. A null anywhere in the synthesis
        // chain passes null to fromCode.
        offersUseCase.setOfferType(
            ContractCategory2.fromCode(
                customerSynthesisPreferencesWrapper.customerSynthesisView
                    ?.subscriberInformations
                    ?.marketingMarket
                    ?.code
            )
        )
        setupViewPager()
    }

    override fun onMyRequestsSelected() {
        // Tags a page load with the current number of purchase proposals, formatted as
        // event166:<count>; three proposals give event166:3.
        tagManager.tag(
            "espacesouscrire_application_Pageload_$TRACKING_PLACE:rave:$TRACKING_SUBSCRIPTION_MY_REQUESTS_NAME",
            *arrayOf(
                "nombreDemande" to String.format("event166:%s", myRequestsUseCase.getPurchaseProposals().size)
            )
        )
    }

    private fun setupViewPager() {
        viewPagerItems.clear()
        // The notification flag forces the pager path even when no feature is enabled; no offer
        // tab is then added, and only what showViewPager appends is shown.
        if (hasEnabledFeature || fromNotificationsByRequestsDetail) {
            addOffersViewPagerItems()
        } else {
            view.showEmptyState()
        }
    }

    private fun addOffersViewPagerItems() {
        if (offersEnabled) {
            // If fromCode returns anything other than YES or NO, for example from a null code,
            // neither tab branch matches and the single generic OFFERS tab is added.
            val doubleRelation = YesNoCode.fromCode(
                customerSynthesisPreferencesWrapper.customerSynthesisView
                    ?.subscriberInformations
                    ?.doubleRelation
                    ?.code
            )
            // A double relation shows separate personal and professional offer tabs
            if (doubleRelation == YesNoCode.YES && offersProEnabled) {
                viewPagerItems.add(SubscriptionManagementViewPagerItem.OFFERS_PART)
                viewPagerItems.add(SubscriptionManagementViewPagerItem.OFFERS_PRO)
            } else if (doubleRelation == YesNoCode.NO &&
                offersUseCase.getOfferType() != ContractCategory2.PART &&
                offersProEnabled
            ) {
                // A customer with no double relation and a non-PART offer type gets only the pro
                // tab, provided pro offers are enabled.
                viewPagerItems.add(SubscriptionManagementViewPagerItem.OFFERS_PRO)
            } else {
                viewPagerItems.add(SubscriptionManagementViewPagerItem.OFFERS)
            }
        }
        // This runs even when offers are disabled, so the requests tab can still be added and the
        // requests loaded.
        showViewPager()
    }

    private fun showViewPager() {
        if (myRequestsEnabled) {
            viewPagerItems.add(SubscriptionManagementViewPagerItem.MY_REQUESTS)
        }
        view.showItems(viewPagerItems)
        // A pager with exactly one tab triggers showError; offers enabled with requests disabled
        // yields one offer tab and reaches this call.
        if (viewPagerItems.size == 1) {
            view.showError()
        }
        // Uses the default showLoading of false on the first load.
        loadMyRequests()
    }

    private fun loadMyRequests(showLoading: Boolean = false) {
        if (myRequestsEnabled) {
            // reset is called before every fetch, including reloads from
            // reloadMyRequestsAndCounter.
            myRequestsUseCase.reset()
            // execute receives the request along with a success callback and an error callback,
            // and both paths call goBack on the view.
            execute(
                myRequestsUseCase.getMyRequestsItems(showLoading),
                { items ->
                    myRequestsUseCase.setPurchaseItems(items)
                    view.goBack()
                    if (items.isNotEmpty()) {
                        // The tab receives the item count, so an empty result leaves the tab
                        // unchanged.
                        view.showTab(items.size)
                    }
                },
                {
                    // The failure is recorded on the use case and tagged with the throwable's
                    // message, or with an empty string when there is none.
                    myRequestsUseCase.markError()
                    view.goBack()
                    tagManager.tag(
                        "espacesouscrire_application_Pageload_$TRACKING_PLACE:rave:$TRACKING_SUBSCRIPTION_ERROR_NAME",
                        *arrayOf("typeErreur" to it.message.orEmpty())
                    )
                }
            )
        }
    }

    override fun onTabSelected(subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem) {
        when (subscriptionManagementViewPagerItem) {
            // The PART tab is always tagged with ContractCategory2.PART, whatever offer type start
            // set. Every other tab is tagged with the current offer type.
            SubscriptionManagementViewPagerItem.OFFERS_PART -> {
                tagManager.tag(
                    "espacesouscrire_application_Pageload_ecranhome",
                    *arrayOf(
                        "pages.pageName" to getHomeTrackingName(
                            SubscriptionManagementViewPagerItem.OFFERS_PART,
                            ContractCategory2.PART
                        ),
                        "pages.pageType" to getPageTrackingName(
                            SubscriptionManagementViewPagerItem.OFFERS_PART,
                            ContractCategory2.PART
                        )
                    ),
                    customPrefix = ""
                )
            }
            else -> {
                // getOfferType is read at selection time, so it reflects the value that start
                // stored.
                tagManager.tag(
                    "espacesouscrire_application_Pageload_ecranhome",
                    *arrayOf(
                        "pages.pageName" to getHomeTrackingName(subscriptionManagementViewPagerItem, offersUseCase.getOfferType()),
                        "pages.pageType" to getPageTrackingName(subscriptionManagementViewPagerItem, offersUseCase.getOfferType())
                    ),
                    customPrefix = ""
                )
            }
        }
    }

    override fun reloadMyRequestsAndCounter(showLoaderWhileLoadingMyRequest: Boolean) {
        // The loading state is shown before the fetch, and the flag is passed through to
        // getMyRequestsItems.
        view.showLoading()
        loadMyRequests(showLoaderWhileLoadingMyRequest)
    }

    /**
     * Both tracking names share the espace souscrire prefix but use different resolver calls:
     * resolveLabel for the page name and getLabel for the page type.
     */
    private fun getHomeTrackingName(
        item: SubscriptionManagementViewPagerItem,
        offerCategory: ContractCategory2
    ) =
        "espace souscrire : home " + CustomerLabelResolver.resolveLabel(item, offerCategory)

    private fun getPageTrackingName(
        item: SubscriptionManagementViewPagerItem,
        contractCategory: ContractCategory2
    ) =
        "espace souscrire : " + CustomerLabelResolver.getLabel(item, contractCategory)
}

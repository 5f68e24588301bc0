/*
 * Shows a list of coach notification rows and lets the user open a notification's settings or a
 * web page. The presenter drives it through CoachNotificationsMainView: onInit builds the layout,
 * and every onResume asks the presenter to reload, which calls showPlaceholders and then showMenu
 * or showError. showMenu and showPlaceholders show the list and hide the error layout, while
 * showError does the reverse. Each row model is turned into its binder by toAdapterItem, and row
 * clicks are routed back to the presenter.
 */
package fr.lantabex.pulsar.coach.ui.notifications.main

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.coach.ui.notifications.common.adapters.NotificationItemBinder
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.ui.adapters.InfoBoxAdapter
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.inject
import unnamed.BaseItem
import unnamed.CoachNotificationItem
import unnamed.CoachNotificationsMainBinding
import unnamed.CoachNotificationsPresenter
import unnamed.ItemAdapter
import unnamed.R
import unnamed.SwitchItem2
import unnamed.ShimmerLoadingItem
import unnamed.WebViewType
import unnamed.addDecoration
import unnamed.startWebView
import unnamed.openNotificationDetail

class CoachNotificationsMainActivity : MvpActivity<CoachNotificationsMainView, CoachNotificationsPresenter>(),
    CoachNotificationsMainView {

    /**
     * The lazy holder does no locking, so it must first be read from one thread. Here that happens
     * in onInit, where setContentView inflates it.
     */
    private val binding: CoachNotificationsMainBinding by lazy(NONE) { CoachNotificationsMainBinding.inflate(layoutInflater) }
    override val presenter: CoachNotificationsPresenter by inject()

    /**
     * One adapter lives as long as the activity, and each load swaps its whole content through
     * replaceAll.
     */
    private val menuAdapter = ItemAdapter<CoachNotificationItem>()

    private fun CoachNotificationItem.toAdapterItem(): BaseItem<out CoachNotificationItem> {
        // The when is exhaustive over CoachNotificationItem, so a new item type fails to compile
        // until it gets a binder here. An info box gets a click handler only when withAction() is
        // set.
        return when (this) {
            is CoachNotificationItem.InfoBoxItem -> InfoBoxAdapter(this, if (withAction()) presenter::onPromoLinkClicked else null)
            is CoachNotificationItem.SectionTitleItem -> SwitchItem2(this)
            is CoachNotificationItem.NotificationsTitleDescriptionItem -> NotificationItemBinder(this, presenter::onSimpleNotificationClicked)
            is CoachNotificationItem.LoadingItem -> ShimmerLoadingItem(this)
        }
    }

    /**
     * This must run after setContentView in onInit, because it reads the RecyclerView from the
     * inflated binding.
     */
    private fun setupRecyclerView() = with(binding.notificationsRecyclerView) {
        adapter = menuAdapter
        addDecoration()
    }

    override fun openNotificationSettings() {
        openNotificationDetail(this)
    }

    private fun showNotificationsList() {
        binding.notificationsRecyclerView.visibility = View.VISIBLE
        binding.errorGenericServiceUnavailableLayout.root.visibility = View.GONE
    }

    /**
     * The URL is read from the presenter on each call, so it follows the configuration at click
     * time.
     */
    override fun openWebView() {
        startWebView(
            this,
            configuration = configuration,
            url = presenter.getAlertNotificationUrl(),
            title = getString(R.string.coach_notifications_webview_title),
            type = WebViewType.STATELESS_WEB_VIEW_HEADER
        )
    }

    /**
     * The layout is set before the RecyclerView is configured, because setupRecyclerView reaches
     * views through the binding that setContentView attaches.
     */
    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        initToolbar(true, true)
        setupRecyclerView()
        tagger.tag("comptes_application_Pageload_mesalertes")
    }

    override fun showMenu(adapterMenuList: List<CoachNotificationItem>) {
        showNotificationsList()
        menuAdapter.replaceAll(adapterMenuList.map {
            it.toAdapterItem()
        })
    }

    /**
     * Three shimmer rows fill the list while the presenter's four sources load. They go through
     * the same toAdapterItem mapping as real rows.
     */
    override fun showPlaceholders() {
        showNotificationsList()
        menuAdapter.replaceAll(
            listOf<CoachNotificationItem>(
                CoachNotificationItem.LoadingItem,
                CoachNotificationItem.LoadingItem,
                CoachNotificationItem.LoadingItem
            ).map {
                it.toAdapterItem()
            }
        )
    }

    /**
     * This hides the list and shows the error layout, and only the message resource is written
     * into it.
     */
    override fun showError(errorTitle: Int, errorMessage: Int) {
        binding.notificationsRecyclerView.visibility = View.GONE
        binding.errorGenericServiceUnavailableLayout.root.visibility = View.VISIBLE
        binding.errorGenericServiceUnavailableLayout.errorText.setText(errorMessage)
    }

    /**
     * The presenter reloads the whole menu on every resume, including the first one after onInit.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    fun close() {
        finish()
    }
}

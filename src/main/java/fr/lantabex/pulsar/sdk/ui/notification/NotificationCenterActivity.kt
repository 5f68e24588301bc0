/*
 * Shows notification messages in a paged list, with a shimmer placeholder until the first items
 * arrive. User actions (reaching the end of the list, clicking a row, the read button, close, the
 * page being shown) go to the presenter. The presenter answers through the view methods to fill
 * the list, show the empty or error state, or navigate. onResume hands the intent's origin to the
 * presenter, and that call starts a load.
 */
package fr.lantabex.pulsar.sdk.ui.notification

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ItemAdapter
import unnamed.UiModel
import unnamed.MessageReadStatus
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.NotificationCenterBinding
import unnamed.NotificationCenterContract
import unnamed.NotificationCenterMessageUiModel
import unnamed.NotificationRowBinder
import unnamed.ProgressView4
import unnamed.addDecoration
import unnamed.attachScrollElevation
import unnamed.showToastResource

internal class NotificationCenterActivity : MvpActivity<ProgressView4, NotificationCenterContract>(),
    ProgressView4 {

    override val presenter: NotificationCenterContract by inject()
    override val titleRes = R.string.pulsar_cdn_notifications_title
    private val adapter = ItemAdapter<NotificationCenterMessageUiModel>()
    /**
     * Created on first access in onInit and touched only from the main thread, which is why no
     * lazy synchronization is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { NotificationCenterBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        configureToolbar(homeAsUp = false, showClose = true)
        binding.recyclerView.adapter = adapter
        // Reaching the end of the list asks the presenter for the next page.
        binding.recyclerView.onLoadNextPage = { presenter.loadMore() }
        binding.recyclerView.addDecoration()
        binding.dock.attachScrollElevation(binding.recyclerView)
        // Marks every message READ; the presenter redraws the list as read only when the
        // acknowledgement it gets back carries the READ code.
        binding.readButton.setOnClickListener { markNotificationState(MessageReadStatus.READ) }
    }

    /**
     * Taken from the "provenance" extra, or empty when the extra is absent; the presenter uses it
     * as a field of its page-load analytics tag.
     */
    private val origin: String
        get() = intent.getStringExtra("provenance").orEmpty()

    override fun showItems(items: List<UiModel>, undoable: Boolean) {
        // Fades the shimmer out, then shows the list and dock and replaces every row. Each item
        // must be a NotificationCenterMessageUiModel, or the cast throws.
        binding.shimmering.root.hideThen {
            binding.recyclerView.visibility = View.VISIBLE
            binding.dock.visibility = View.VISIBLE
            adapter.replaceAll(items.map { NotificationRowBinder(it as NotificationCenterMessageUiModel) { presenter.onMessageClicked(it) } })
        }
    }

    /**
     * The presenter calls this for rows of kind SIMULATIONS; it opens the insurances main screen
     * with the from-notification flag set.
     */
    override fun showProgress() {
        val navigationParameters =
            NavigationParameters(bundle = bundleOf("IS_FROM_NOTIFICATION" to true))
        navigator.navigate(this, NavigationKey.INSURANCES_MAIN, navigationParameters)
    }

    /**
     * Shows a generic error toast.
     */
    override fun hideProgress() {
        showToastResource(R.string.generic_error, Toast.LENGTH_LONG)
    }

    /**
     * message is the request id that the presenter prefixes with the bank code, for example
     * "123-A9".
     */
    override fun showMessage(message: String?) {
        val navigationParameters = NavigationParameters(
            bundle = bundleOf(
                "MY_REQUEST_ID" to message,
                "IS_FROM_NOTIFICATION" to true
            )
        )
        navigator.navigate(
            this,
            NavigationKey.MY_REQUESTS_NOTIFICATION_REDIRECTION,
            navigationParameters
        )
    }

    /**
     * Swaps the shimmer for the empty-state layout filled with error texts, then tags the failure.
     * A throwable without a message is tagged as "null".
     */
    override fun showError(throwable: Throwable) {
        binding.shimmering.root.visibility = View.GONE
        binding.noNotification.visibility = View.VISIBLE
        binding.emptyIcon.setImageResource(R.drawable.ic_error)
        binding.emptyTitle.setText(R.string.pulsar_cdn_notifications_error)
        binding.emptyMessage.setText(R.string.pulsar_cdn_notifications_disconnected)
        tagger.tag(
            "fildenotifications_application_Pageload_fildenotifications_erreur",
            "typeErreur" to throwable.message.toString()
        )
    }

    override fun showEmptyState() {
        binding.shimmering.root.visibility = View.GONE
        binding.noNotification.visibility = View.VISIBLE
    }

    /**
     * Every time the page is shown, all messages are marked SEEN.
     */
    override fun onPageShown() {
        super.onPageShown()
        markNotificationState(MessageReadStatus.SEEN)
    }

    private fun markNotificationState(state: MessageReadStatus) {
        presenter.updateNotificationsState(state)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Closing marks messages SEEN and returns RESULT_OK to the caller before finishing.
            R.id.menu_close -> {
                markNotificationState(MessageReadStatus.SEEN)
                setResult(Activity.RESULT_OK)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hidden here; onResume shows it again when items are already loaded, and showItems
        // after the reload that onResume starts through setOrigin.
        binding.recyclerView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        binding.shimmering.shimmer.stopShimmer()
        // A non-empty adapter means an earlier load filled it, so the list comes back without
        // waiting for the reload below.
        if (adapter.itemCount > 0) binding.recyclerView.visibility = View.VISIBLE
        presenter.setOrigin(origin)
    }
}

/** Fades the view out, then runs [action]. */
private fun View.hideThen(action: () -> Unit) {
    animate().alpha(0f).withEndAction {
        visibility = View.GONE
        alpha = 1f
        action()
    }
}

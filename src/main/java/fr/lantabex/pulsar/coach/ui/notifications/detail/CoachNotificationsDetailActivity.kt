/*
 * Shows a list of notification settings built by the injected presenter and handles its loading,
 * error, dialog and navigation requests. The presenter drives the screen through the view methods:
 * loading hides the list, then showMenuItems turns each NotificationItem into an adapter item and
 * shows the list. Each clickable item is wired to a presenter method, so clicks go straight back
 * to the presenter. Several view methods only hand this activity to top-level open* functions. The
 * presenter's onResume runs on every activity resume and also when either confirm dialog is closed
 * or cancelled.
 */
package fr.lantabex.pulsar.coach.ui.notifications.detail

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.ui.adapters.InfoBoxAdapter
import org.koin.android.ext.android.inject
import unnamed.EditionItemViewHolder
import unnamed.ChannelToggleItem
import unnamed.ClickableModelItem2
import unnamed.openAccountAmountSettings
import unnamed.openAccountsChoice
import unnamed.openCardsChoice
import unnamed.openCardsForNonEuroInEeeChoice
import unnamed.openCardsOutstandingSettings
import unnamed.openTransactionsSettings
import unnamed.CoachNotificationsDetailBinding
import unnamed.CoachNotificationsView
import unnamed.ContactInfoItem
import unnamed.ItemAdapter
import unnamed.MajorMinor
import unnamed.Message
import unnamed.ModelItem
import unnamed.ModelViewHolder
import unnamed.NavigationKey
import unnamed.NotificationChannelSettings
import unnamed.NotificationItem
import unnamed.NotificationSettingsHelper
import unnamed.NumberedClickItem
import unnamed.R
import unnamed.SwitchItem2
import unnamed.TextItemViewHolder3
import unnamed.addDecoration
import unnamed.createConfirmDialog
import unnamed.viewBinding

internal class CoachNotificationsDetailActivity : MvpActivity<CoachNotificationsDetailView, CoachNotificationsView>(), CoachNotificationsDetailView {

    /**
     * Resolved lazily through Koin on first access.
     */
    override val presenter: CoachNotificationsView by inject()

    /**
     * Inflated lazily; onInit sets binding.root as the content view before any view method touches
     * the loaders or the list.
     */
    private val binding: CoachNotificationsDetailBinding by viewBinding {
        CoachNotificationsDetailBinding.inflate(layoutInflater)
    }

    private val notificationSettingsHelper: NotificationSettingsHelper by inject()

    /**
     * One adapter for the activity's lifetime; showMenuItems swaps its contents and
     * showChannelUpdated rebinds them.
     */
    private val adapter = ItemAdapter<NotificationItem>()

    /**
     * The adapter is attached here, so later presenter calls that fill or refresh it act on the
     * list already on screen.
     */
    override fun onInit(savedState: Bundle?) {
        setContentView(binding.root)
        initToolbar(true, true)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.notificationsRecyclerView.adapter = adapter
    }

    override fun showLoading() {
        // The list stays hidden until showContent or showMenuItems makes it visible again.
        binding.notificationsRecyclerView.visibility = View.GONE
        binding.loader.showRes()
    }

    override fun showContent() {
        // Visibility is restored in the hide callback, so the list appears only once the loader is
        // gone.
        binding.loader.hide { binding.notificationsRecyclerView.visibility = View.VISIBLE }
    }

    override fun showLoadingError() {
        binding.loader.showErrorRes(
            description = R.string.profile_notification_choice_loader_error_body,
            message = R.string.profile_notification_choice_loader_error_title
        )
    }

    override fun showMessageRes(@StringRes messageRes: Int) {
        // The resource id goes unchanged to openTransactionsSettings along with this activity;
        // nothing is shown here.
        openTransactionsSettings(this, messageRes)
    }

    override fun setTitleRes(@StringRes titleRes: Int) {
        // Does nothing when the activity has no action bar.
        supportActionBar?.title = getString(titleRes)
    }

    override fun goToCardsForNonEuroInEEEChoice(autoChoice: Boolean?) {
        openCardsForNonEuroInEeeChoice(this, autoChoice)
    }

    override fun showChannelUpdated(channel: NotificationChannelSettings) {
        binding.loaderChannelUpdate.showMessageResource(R.string.profile_notification_choice_loader_notification_info_update_success_body)
        // Rebinds every item so the list redraws after the update message is shown.
        adapter.notifyDataSetChanged()
    }

    override fun showNoAccountsMessage() {
        openCardsChoice(this)
    }

    override fun getErrorRes(errorRes: Int) {
        // Forwards the id to openAccountAmountSettings with this activity.
        openAccountAmountSettings(this, errorRes)
    }

    override fun showRetry() {
        openAccountsChoice(this)
    }

    override fun showNetworkError() {
        openCardsOutstandingSettings(this)
    }

    override fun showMessage(message: Message) {
        // The Message is turned into text against this context before the loader shows it.
        binding.loaderChannelUpdate.showMessage(message.resolveToString(this))
    }

    override fun openEmailUpdate() {
        navigator.navigateTo(this, NavigationKey.PROFILE_UPDATE_EMAIL)
    }

    override fun showAddEmailPrompt(notificationChannel: NotificationChannelSettings) {
        // The main button passes the channel to presenter.showNotificationDetail; Close and cancel
        // both call presenter.onResume, the same call made when the activity resumes.
        createConfirmDialog(
            context = this,
            title = R.string.profile_notification_choice_loader_modal_email_empty_title,
            dialogButtons = MajorMinor(
                majorTitle = getString(R.string.coach_notification_email_correction_add_email_button),
                minorTitle = getString(R.string.default_action_close),
                majorAction = {
                    presenter.showNotificationDetail(notificationChannel)
                    it.dismiss()
                },
                minorAction = {
                    presenter.onResume()
                    it.dismiss()
                }
            ),
            onCancel = { presenter.onResume() }
        ).show()
    }

    override fun showRemoveChannelWarning(notificationChannel: NotificationChannelSettings) {
        // The main button passes the channel to presenter.showDetailsFor; Close and cancel fall
        // back to presenter.onResume, as in showAddEmailPrompt.
        createConfirmDialog(
            context = this,
            title = R.string.profile_notification_choice_loader_modal_confirmation_title,
            dialogButtons = MajorMinor(
                majorTitle = getString(R.string.coach_notification_deactivation_warning_action_title),
                minorTitle = getString(R.string.default_action_close),
                majorAction = {
                    presenter.showDetailsFor(notificationChannel)
                    it.dismiss()
                },
                minorAction = {
                    presenter.onResume()
                    it.dismiss()
                }
            ),
            onCancel = { presenter.onResume() }
        ).show()
    }

    override fun navigateBack() {
        // Going back opens the notification settings through the helper; the activity is not
        // finished here.
        notificationSettingsHelper.openNotificationSettings()
    }

    override fun showMenuItems(adapterMenuList: List<NotificationItem>, col: Int) {
        // col is handed to addDecoration before the items are replaced.
        binding.notificationsRecyclerView.addDecoration(col)
        // Each NotificationItem kind maps to its own adapter item, and replaceAll swaps out
        // whatever the list held before; clickable kinds carry a presenter method reference.
        adapter.replaceAll(adapterMenuList.map { item ->
            when (item) {
                is NotificationItem.Label -> ModelItem(item)
                is NotificationItem.LabelAnnotation -> ContactInfoItem(item)
                is NotificationItem.InfoBoxItem -> InfoBoxAdapter(item, null)
                is NotificationItem.SectionTitleItem -> SwitchItem2(item)
                is NotificationItem.TitleWarning -> ModelViewHolder(item)
                is NotificationItem.TextError -> TextItemViewHolder3(item)
                is NotificationItem.NotificationChannelItem -> ChannelToggleItem(item) {
                    // A toggle on a plain channel sends both the channel and the item's email to
                    // the presenter.
                    presenter.showMessage(item.channel, item.email)
                }
                is NotificationItem.NotificationChannelItemCardsForNonEuroInEEE -> ChannelToggleItem(item) {
                    // The non-euro card channel toggle passes only the channel, to a different
                    // presenter method.
                    presenter.showActionsFor(item.channel)
                }
                is NotificationItem.NotificationTransactionsItem -> ClickableModelItem2(item, presenter::scrollToPage)
                is NotificationItem.NotificationNewTransactionsItem -> ClickableModelItem2(item, presenter::selectTab)
                is NotificationItem.NotificationsTitleDescriptionAccountsItem ->
                    EditionItemViewHolder(item, presenter::showLoading)
                is NotificationItem.NotificationsTitleDescriptionCardsItem ->
                    EditionItemViewHolder(item, presenter::showEmptyState)
                is NotificationItem.NotificationsTitleDescriptionCardsForNonEuroInEEEItem ->
                    EditionItemViewHolder(item, presenter::hideEmptyState)
                is NotificationItem.NotificationsTitleDescriptionCardsOutstandingSettingsItem ->
                    EditionItemViewHolder(item, presenter::hideLoading)
                is NotificationItem.NotificationAccountAmountItem -> NumberedClickItem(item, presenter::showPage)
            }
        })
        // Does the same as showContent, so a list delivered here is revealed without a separate
        // call.
        binding.loader.hide {
            binding.notificationsRecyclerView.visibility = View.VISIBLE
        }
    }

    override fun hideChannelUpdateLoader() {
        // Closes the channel-update loader that showChannelUpdated and showMessage use.
        binding.loaderChannelUpdate.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs after super on every return to the foreground, including back from screens opened
        // by the open* calls.
        presenter.onResume()
    }
}

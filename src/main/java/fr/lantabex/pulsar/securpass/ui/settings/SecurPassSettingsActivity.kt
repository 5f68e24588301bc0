/*
 * Shows a settings screen as a RecyclerView list of entries supplied by a presenter resolved from
 * Koin, and sends user actions back to that presenter or to EnrolmentNavigator. The presenter
 * drives the screen through the overridden view callbacks: showItems builds the list rows, while
 * setEnabled and setVisibility open bottom-sheet dialogs whose cancel buttons put the biometry
 * switch row back. onInit sets the content view and attaches the single shared adapter, which
 * those callbacks later fill or patch. Row clicks all go through handleClick, which dispatches by
 * entry type, and onResume asks the presenter to refresh each time the screen returns.
 */
package fr.lantabex.pulsar.securpass.ui.settings

import unnamed.openChangePin
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.securpass.ui.settings.adapters.ActionItem
import fr.lantabex.pulsar.securpass.ui.settings.adapters.StatusItem
import fr.lantabex.pulsar.securpass.ui.settings.adapters.TitleItem
import unnamed.ActionOptions
import unnamed.MajorMinor
import unnamed.EnrolmentNavigator
import unnamed.SecurPassSettingsPresenterContract
import unnamed.EnrolmentPresenter
import unnamed.FooterItem
import unnamed.FriendlyNameEntry
import unnamed.ItemAdapter
import unnamed.MessageOptions
import unnamed.PlaceholderItem2
import unnamed.DefaultTitleProvider
import unnamed.DefaultTitleProvider2
import unnamed.SecurPassBiometryEntry
import unnamed.SecurPassSettingsBinding
import unnamed.SecurPassStatusEntry
import unnamed.StatusHolder
import unnamed.StringIds
import unnamed.StringResources
import unnamed.SwitchSettingItem
import unnamed.SecurPassSettingsEntry
import unnamed.addDecoration
import unnamed.setOnSafeClickListener
import unnamed.shouldShowNavigation
import unnamed.createConfirmDialog
import unnamed.createTextConfirmDialog
import unnamed.showToastResource
import org.koin.android.ext.android.getKoin

class SecurPassSettingsActivity : MvpActivity<EnrolmentPresenter, SecurPassSettingsPresenterContract>(),
    EnrolmentPresenter {

    /**
     * Computed from the launching intent on first access and cached, so isBiometryAvailable keeps
     * reporting that first value for the life of the activity.
     */
    private val intentLazy by lazy {
        intent.shouldShowNavigation()
    }

    /**
     * Synchronized lazy, so concurrent first accesses still get one presenter instance from Koin.
     */
    override val presenter: SecurPassSettingsPresenterContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(SecurPassSettingsPresenterContract::class, null, null)
    }

    /**
     * One adapter for the activity's lifetime: showItems replaces every row, and the dialog cancel
     * handlers swap only the biometry row.
     */
    private val adapter = ItemAdapter<SecurPassSettingsEntry>()
    /**
     * Unsynchronized lazy, so it must be touched only from the main thread; it is first inflated
     * when onInit sets the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SecurPassSettingsBinding.inflate(layoutInflater) }

    override val isBiometryAvailable: Boolean
        get() = intentLazy

    override fun onInit(savedInstanceState: Bundle?) {

        setContentView(binding.root)
        initToolbar(true)

        with(binding.settingsRecycler) {
            layoutManager = LinearLayoutManager(this@SecurPassSettingsActivity)
            adapter = this@SecurPassSettingsActivity.adapter
            addDecoration()
        }

        // This button's visibility comes from the canUnlock flag passed to showItems.
        binding.unlockPin.setOnSafeClickListener {
            presenter.onLockedEnrolmentRequested()
        }
    }

    /**
     * Asks the user to confirm deactivation. Confirming hands the change to the presenter.
     * Cancelling finds the row whose model equals an inactive entry built without a titleRes and
     * swaps in an active entry that carries the title, so the switch shows active again.
     */
    override fun setEnabled(isBiometryHardwareAvailable: Boolean) {
        createConfirmDialog(
            this,
            StringIds.securpass_settings_deactivate_dialog_title,
            StringIds.securpass_settings_deactivate_dialog_text,
            MajorMinor(
                getString(StringIds.securpass_settings_deactivate_dialog_button),
                { dialog: BottomSheetDialog ->
                    presenter.onBiometricSettingsChanged()
                    dialog.dismiss()
                },
                getString(StringIds.default_action_negative),
                { dialog: BottomSheetDialog ->
                    // Puts the biometry switch back in its active state
                    adapter.replaceMatching(SwitchSettingItem(
                            SecurPassBiometryEntry(
                                    isBiometryHardwareAvailable = isBiometryHardwareAvailable,
                                    isActive = true, titleRes = StringIds.securpass_settings_biometry_title),
                            this@SecurPassSettingsActivity::handleClick)
                    ) { it.model == SecurPassBiometryEntry(
                            isBiometryHardwareAvailable = isBiometryHardwareAvailable,
                            isActive = false
                    ) }
                    dialog.dismiss()
                }
            ),
            false
        ).show()
    }

    /**
     * The when takes the first branch whose type matches, so an entry that is an instance of
     * several listed types gets the earliest branch. An entry of any unlisted type only shows the
     * generic error toast.
     */
    private fun handleClick(entry: SecurPassSettingsEntry) {

        when (entry) {
            is DefaultTitleProvider2 -> openChangePin(this)
            is DefaultTitleProvider -> presenter.onDetailsClicked()
            is SecurPassBiometryEntry -> presenter.onBiometricToggleClicked()
            is FooterItem -> presenter.onSuppressionPopinShown()
            is PlaceholderItem2 -> presenter.onSecondaryActionClicked()
            is FriendlyNameEntry -> openPinSettings()
            else -> showToastResource(StringIds.generic_error)
        }
    }

    /**
     * Maps each entry to a row type. For example, [SecurPassStatusEntry, FriendlyNameEntry]
     * becomes a StatusItem with no click handler, then an ActionItem that calls handleClick.
     * SecurPassStatusEntry is tested before StatusHolder, so an entry that is both gets no click
     * handler. All updates run inside the loader's hide callback.
     */
    override fun showItems(entries: List<SecurPassSettingsEntry>, canUnlock: Boolean) {
        with(binding) {
            loader.hide {
                unlockPin.visibility = if (canUnlock) View.VISIBLE else View.GONE
                val items = entries.map { item ->
                    when (item) {
                        is SecurPassBiometryEntry -> SwitchSettingItem(item, ::handleClick)
                        is FriendlyNameEntry -> ActionItem(item) { handleClick(item) }
                        is SecurPassStatusEntry -> StatusItem(item)
                        is StatusHolder -> StatusItem(item) { handleClick(item) }
                        else -> TitleItem(item) { handleClick(item) }
                    }
                }
                adapter.replaceAll(items)
                // With the animator cleared, later single-row swaps made by the dialog cancel
                // handlers are applied without item animations.
                settingsRecycler.itemAnimator = null
                settingsRecycler.visibility = View.VISIBLE
            }
        }
    }

    override fun showProgress() {
        EnrolmentNavigator.navigateToProgress(this)
    }

    override fun navigateBack() {
        EnrolmentNavigator.navigateBack(this)
    }

    override fun onCancel() {
        EnrolmentNavigator.navigateToCancel(this)
    }

    /**
     * The dialog cannot be dismissed by the user, and only the positive button has a handler: it
     * asks the presenter to close. The negative button gets only a label.
     */
    override fun showInfo() {
        createConfirmDialog(
            this,
            StringIds.securpass_settings_dialog_validation_title,
            dialogButtons = MajorMinor(
                getString(StringIds.securpass_settings_dialog_validation_button),
                { dialog: BottomSheetDialog ->
                    presenter.onCloseRequested()
                    dialog.dismiss()
                },
                getString(StringIds.default_action_negative)
            ),
            isCancelable = false
        ).show()
    }

    override fun setEnrolmentOrigin(enrolmentOriginType: EnrolmentOriginType) {
        EnrolmentNavigator.openEnrolment(this, enrolmentOriginType)
    }

    /**
     * The success message's only action finishes this activity.
     */
    override fun showSuccess() {
        displayGenericMessage(
            MessageOptions(
                title = StringResources.of(StringIds.securpass_settings_success_title),
                message = StringResources.of(StringIds.securpass_settings_success_text)
            ),
            ActionOptions({ finish() }, StringResources.of(StringIds.securpass_settings_success_button))
        )
    }

    /**
     * Points the user to the system security settings. The body text depends on whether the
     * keyguard is secure. Cancelling is the mirror of setEnabled: the row matching an active entry
     * is replaced by an inactive one, so the switch shows off. Going to settings leaves the row
     * unchanged until onResume refreshes the screen.
     */
    override fun setVisibility(isBiometryHardwareAvailable: Boolean, keyGuardSecure: Boolean) {

        createTextConfirmDialog(
            this,
            getText(StringIds.securpass_settings_go_to_security_title),
            getText(keyGuardSecure.selectSecureTitleRes()),
            MajorMinor(
                getString(StringIds.securpass_settings_go_to_security_button),
                { dialog: BottomSheetDialog ->
                    openSecuritySettings()
                    dialog.dismiss()
                },
                getString(StringIds.dialog_generic_button_cancel),
                { dialog: BottomSheetDialog ->
                    // Puts the biometry switch back in its inactive state
                    adapter.replaceMatching(SwitchSettingItem(
                            SecurPassBiometryEntry(
                                    isBiometryHardwareAvailable = isBiometryHardwareAvailable,
                                    isActive = false, titleRes = StringIds.securpass_settings_biometry_title
                            ),
                            this@SecurPassSettingsActivity::handleClick
                    )) {
                        it.model == SecurPassBiometryEntry(
                                isBiometryHardwareAvailable = isBiometryHardwareAvailable,
                                isActive = true
                        )
                    }

                    dialog.dismiss()
                }
            ),
            false
        ).show()
    }

    /**
     * true picks the keyguard-secure text, and false picks the not-secure text.
     */
    private fun Boolean.selectSecureTitleRes(): Int {
        return if (this) StringIds.securpass_settings_go_to_security_keyguard_secure
        else StringIds.securpass_settings_go_to_security_keyguard_not_secure
    }

    fun openSecuritySettings() {
        // Standard platform action; startActivity throws ActivityNotFoundException if no activity
        // on the device handles it.
        startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, including coming back from the security or PIN
        // settings screens, so the presenter can reload the list after changes made there.
        presenter.onViewStarted()
    }

    fun openPinSettings() {
        EnrolmentNavigator.openPinSettings(this)
    }

    override fun dismiss() {
        // Makes the list visible again and shows the loader, leaving showItems to hide the loader
        // once new rows arrive.
        binding.settingsRecycler.visibility = View.VISIBLE
        binding.loader.showRes()
    }

    override fun showRetry() {
        // Shows the info message in the message view. The list rows are left as they are.
        binding.messageView.showMessageResource(StringIds.securpass_settings_info_message)
    }

    override fun hideProgress() {
        showError()
    }
}

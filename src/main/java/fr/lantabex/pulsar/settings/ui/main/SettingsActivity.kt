/*
 * Shows the settings screen as a list of rows and sends each row tap to the presenter, to system
 * screens or to other screens. The presenter pushes entries into showItems, which wraps each entry
 * in a list item. Tappable items call back into handleClick, which picks a handler by the entry's
 * class and then by its SettingAction type. Confirmation dialogs and the theme sheet feed their
 * choices back to the presenter or to ThemeManager. The toaster and loader in the binding carry
 * messages and wait until they are dismissed or hidden before they navigate or swap the list.
 */
package fr.lantabex.pulsar.settings.ui.main

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.login.ui.login.changepassword.ChangePasswordActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import fr.lantabex.pulsar.settings.R
import fr.lantabex.pulsar.settings.ui.accounts.menu.AccountsMenuActivity
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.ActivitySettingsBinding
import unnamed.ButtonListItem
import unnamed.CheckboxItem
import unnamed.ClickableItemDelegate
import unnamed.IdentificationEntry
import unnamed.IdentificationItem
import unnamed.ItemAdapter
import unnamed.LabelDetailEntry
import unnamed.LabelEntry
import unnamed.MajorMinor
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.OperationTrayType
import unnamed.RemoteConfigKey
import unnamed.SettingAction
import unnamed.SettingMenuEntry
import unnamed.SettingsMainContract
import unnamed.SwitchDetailEntry
import unnamed.TextItem5
import unnamed.TextModel
import unnamed.TitleEntry
import unnamed.TitleItem
import unnamed.TransferNavigator
import unnamed.ThemeManager
import unnamed.UserLoginInfo
import unnamed.startOnboarding
import unnamed.WebViewType
import unnamed.addDecoration
import unnamed.findBankByCode
import unnamed.findGeneralSettings
import unnamed.formatParam
import unnamed.launchWebViewNoResult
import unnamed.openScaAccountHome
import unnamed.createConfirmDialog
import unnamed.showSingleChoiceSheet
import unnamed.createTextConfirmDialog

class SettingsActivity : MvpActivity<SettingsMainView, SettingsMainContract>(),
    SettingsMainView {
    /**
     * Koin resolves this lazily, and presenter hands the same instance to MvpActivity.
     */
    private val viewModel by inject<SettingsMainContract>()
    private val themeManager: ThemeManager by inject()
    override val presenter: SettingsMainContract get() = viewModel

    override val isBackEnabled: Boolean get() = true

    override val titleRes: Int get() = R.string.settings_title

    /**
     * Inflated on first access, which onInit does through setContentView. NONE skips locking, so
     * the binding must only be touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySettingsBinding.inflate(layoutInflater) }
    /**
     * Created with the activity and reused. Each showItems call replaces its whole content rather
     * than merging rows.
     */
    private val adapter = ItemAdapter<SettingMenuEntry>()

    /**
     * The content view is set before the toolbar and RecyclerView are set up, because those live
     * in the inflated binding.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(true, false)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addDecoration()
        tagger.tag("connexion_reglages:accueil__affichage_reglages:accueil")
    }

    /**
     * The when is used as an expression with no else, so it must cover every subtype of
     * SettingMenuEntry. Branches are tested in order, and the first matching class wins. Only
     * switch, label-detail and label rows get a click handler, so title, identification and text
     * rows are display-only.
     */
    override fun showItems(entries: List<SettingMenuEntry>) {
        val adapters = entries.map { item: SettingMenuEntry ->
            when (item) {
                is TitleEntry -> TitleItem(item)
                is IdentificationEntry -> IdentificationItem(item)
                is SwitchDetailEntry -> CheckboxItem(item, ::handleClick)
                is LabelDetailEntry -> ButtonListItem(item, ::handleClick)
                is LabelEntry -> ClickableItemDelegate(item, ::handleClick)
                is TextModel -> TextItem5(item)
            }
        }
        // The list is only swapped in once the loader has been hidden
        binding.loader.hide { adapter.replaceAll(adapters) }
    }

    /**
     * Only dismisses the current toaster message. Nothing is launched from here.
     */
    override fun showBiometryPrompt() {
        binding.toaster.dismiss()
    }

    /**
     * Onboarding starts only after the toaster has finished dismissing, so the message does not
     * stay over the next screen.
     */
    override fun navigateToOnboarding(userId: String, onboardingFeature: String?) {
        binding.toaster.dismiss {
            startOnboarding(
                UserLoginInfo(userId),
                false,
                false,
                onboardingFeature
            )
        }
    }

    /**
     * Leaves through the navigator to SECURPASS_HOME instead of finish(). The bundle carries
     * OperationTrayType.DEFAULT under the interstitial onboarding key.
     */
    override fun close() {
        binding.toaster.dismiss {
            navigator.navigate(
                this,
                NavigationKey.SECURPASS_HOME,
                NavigationParameters(
                    bundle = bundleOf("EXTRA_INTERSTITIAL_INTENT_ON_BOARDING_ENTRY" to OperationTrayType.DEFAULT)
                )
            )
        }
    }

    override fun navigateToBiometryEnrollment() {
        // Opens the system security settings, where the user enrolls biometrics outside the app.
        startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
    }

    /**
     * Public entry point that only forwards to the presenter's showLogoutDialog, the same call
     * onResume makes.
     */
    fun reload() {
        presenter.showLogoutDialog()
    }

    override fun showError(error: Int) {
        binding.toaster.showMessageResource(error)
    }

    override fun showLoader() {
        binding.loader.showRes()
    }

    override fun showActionLoad(description: Int) {
        binding.toaster.showResourceMessage(description)
    }

    /**
     * Dispatches on the entry's class. Other entry types are ignored, which matches showItems
     * giving no handler to title, identification or text rows.
     */
    private fun handleClick(entry: SettingMenuEntry) {
        when (entry) {
            is SwitchDetailEntry -> handleSwitchEntry(entry)
            is LabelDetailEntry -> handleNavigationEntry(entry)
            is LabelEntry -> handleActionEntry(entry)
            else -> Unit
        }
    }

    private fun handleActionEntry(labelEntry: LabelEntry) {
        // Actions that no branch names fall through to else and do nothing, so a new SettingAction
        // needs a branch here to react.
        when (labelEntry.type) {
            SettingAction.PASSWORD_RENEWAL ->
                startActivity(Intent(this, ChangePasswordActivity::class.java))

            SettingAction.SECURPASS -> {
                // Shows the loading message before asking the presenter to load. The SecurPass
                // label-detail row in handleNavigationEntry does the same.
                binding.toaster.showMessageResource(R.string.loading)
                presenter.showLoading()
            }

            // The legal notice URL comes from the general remote settings and opens in a stateless
            // web view with a header.
            SettingAction.LEGAL_INFO -> launchWebViewNoResult(
                configuration = navigator,
                url = navigator.findGeneralSettings().formatParam(RemoteConfigKey.LEGAL_NOTICE_URL_KEY),
                title = getString(R.string.webview_title_legal_mentions),
                type = WebViewType.STATELESS_WEB_VIEW_HEADER
            )

            SettingAction.LEGAL_INFO_PRICING -> {
                // The pricing URL needs the bank's fqdn as its parameter. If no bank is found or
                // its fqdn is null, an error is logged and no URL is opened.
                navigator.findBankByCode()?.fqdn
                    ?.let { fqdn ->
                        openUrl(
                            navigator.findGeneralSettings().formatParam(RemoteConfigKey.PRICING_URL_KEY, fqdn)
                        )
                    }
                    ?: Timber.e("Technical parameter FQDN not filled...")
            }

            SettingAction.COOKIE_CONSENT -> navigator.navigateTo(
                this,
                NavigationKey.SETTINGS_COOKIE_CONSENT
            )

            SettingAction.RGPD -> openUrl(
                navigator.findGeneralSettings().formatParam(RemoteConfigKey.RGPD_URL_KEY)
            )

            SettingAction.NIGHT_MODE -> showThemeDialog()

            else -> Unit
        }
    }

    /**
     * The preselected row comes from getThemeModeIndex, and the picked index is stored before the
     * night mode is applied. Both mappings assume the settings_theme_modes array lists light, dark
     * and auto in that order.
     */
    private fun showThemeDialog() {
        showSingleChoiceSheet(
            this,
            R.string.settings_theme_title,
            resources.getStringArray(R.array.settings_theme_modes).toList(),
            getThemeModeIndex()
        ) { index ->
            saveThemeMode(index)
            // Applies the mode read back from ThemeManager right after storing it, so the theme
            // changes without a restart.
            AppCompatDelegate.setDefaultNightMode(themeManager.nightMode())
        }.show()
    }

    /**
     * Any index other than 0 or 1 is stored as auto. For example, index 2, or an out-of-range 5,
     * gives THEME_MODE_AUTO.
     */
    private fun saveThemeMode(index: Int) {
        val value = when (index) {
            0 -> "THEME_MODE_LIGHT"
            1 -> "THEME_MODE_DARK"
            else -> "THEME_MODE_AUTO"
        }
        themeManager.storeThemeMode(value)
    }

    /**
     * Inverse of saveThemeMode. Any night mode other than NO or YES, such as follow-system,
     * selects row 2 (auto).
     */
    private fun getThemeModeIndex(): Int {
        return when (themeManager.nightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> 0
            AppCompatDelegate.MODE_NIGHT_YES -> 1
            else -> 2
        }
    }

    /**
     * Handles label-detail rows. Types with no branch here do nothing.
     */
    private fun handleNavigationEntry(content: LabelDetailEntry) {
        when (content.type) {
            // The SecurPass entry is a label-detail row: it loads as the security configuration does.
            SettingAction.SECURITY_CONFIGURATION, SettingAction.SECURPASS -> {
                binding.toaster.showMessageResource(R.string.loading)
                presenter.showLoading()
            }
            SettingAction.ONECLIC_CONFIGURATION ->
                Intent(this, AccountsMenuActivity::class.java).also {
                    startActivity(it)
                }

            SettingAction.SCACCOUNT_HOME -> openScaAccountHome(this)

            SettingAction.PAYMENT_EPI -> {
                TransferNavigator.openEpiConfiguration(this)
            }
            SettingAction.PAYMENT_PTOP -> {
                TransferNavigator.openPtoPConfiguration(this)
            }
            SettingAction.PAYMENT_INSTANT -> {
                TransferNavigator.openInstantPaymentConfiguration(this)
            }
            SettingAction.NOTIFICATIONS_CONFIGURATION ->
                launchWebViewNoResult(
                    configuration = navigator,
                    url = presenter.getVersionName(),
                    title = getString(R.string.settings_notifications_title),
                    type = WebViewType.STATELESS_WEB_VIEW_HEADER
                )
            else -> Unit
        }
    }

    /**
     * entry.configured is read as the switch's new value. Turning on biometry or the identifier
     * applies it at once with analytics tags, while turning either off first goes through a
     * confirmation dialog.
     */
    private fun handleSwitchEntry(entry: SwitchDetailEntry) {
        when (entry.type) {
            // Passes the switch value straight through in both directions, with no dialog.
            SettingAction.DISCREET_MODE -> presenter.setAnalyticsEnabled(newStatus = entry.configured)
            SettingAction.BIOMETRY ->
                if (entry.configured) {
                    tagger.tag("connexion_reglages__clicsurreglagesactivationbiometrie")
                    presenter.setPinEnabled(newStatus = true)
                } else {
                    showDisableBiometryDialog()
                }
            SettingAction.IDENTIFIER ->
                if (entry.configured) {
                    tagger.tag("connexion_reglages__clicsurreglages")
                    presenter.setNotificationsEnabled(newStatus = true)
                } else {
                    showDisableIdentifierDialog()
                }
            // Also applied in both directions with no confirmation.
            SettingAction.HAPTIC_FEEDBACK -> presenter.setBiometricEnabled(newStatus = entry.configured)
            else -> Unit
        }
    }

    private fun showDisableBiometryDialog() {
        // Confirming calls setPinEnabled(false). Declining does not disable anything and only
        // calls showLogoutDialog.
        createConfirmDialog(this,
            title = R.string.settings_disable_biometry_title,
            description = R.string.settings_disable_biometry_message,
            dialogButtons = MajorMinor(
                getString(R.string.settings_disable_biometry_button),
                {
                    presenter.setPinEnabled(newStatus = false)
                    it.dismiss()
                },
                getString(R.string.default_action_negative),
                {
                    presenter.showLogoutDialog()
                    it.dismiss()
                }
            ),
            false
        ).show()
    }

    private fun showDisableIdentifierDialog() {
        // Confirming disables through setNotificationsEnabled(false). The negative button calls it
        // with true, so the saved state goes back to enabled. Cancelling the dialog instead calls
        // showLogoutDialog.
        createConfirmDialog(
            this,
            R.string.settings_disable_identifier_title,
            R.string.settings_disable_identifier_message,
            dialogButtons = MajorMinor(
                getString(R.string.settings_disable_identifier_dialog_positive_action),
                {
                    tagger.tag("connexion_reglages__Desactiverl'idmemoris\u00e9")
                    presenter.setNotificationsEnabled(newStatus = false)
                    it.dismiss()
                },
                getString(R.string.dialog_generic_button_cancel),
                {
                    presenter.setNotificationsEnabled(newStatus = true)
                    it.dismiss()
                }
            ),
            false,
            onCancel = {
                presenter.showLogoutDialog()
            }
        ).show()
    }

    /**
     * showLogoutDialog runs on every resume, including the first one and each return from screens
     * opened here, such as the security settings.
     */
    override fun onResume() {
        super.onResume()
        presenter.showLogoutDialog()
    }

    /**
     * The presenter supplies both callbacks. Each button runs its callback first and then
     * dismisses the dialog.
     */
    override fun showIdentifierDialog(onSuccess: () -> Unit, onCancel: () -> Unit) {
        createConfirmDialog(this,
            R.string.settings_memorize_title,
            R.string.settings_memorize_message,
            MajorMinor(
                getString(R.string.settings_memorize_user_action),
                {
                    onSuccess.invoke()
                    it.dismiss()
                },
                getString(R.string.default_action_negative),
                {
                    onCancel.invoke()
                    it.dismiss()
                }
            ),
            false
        ).show()
    }

    override fun showBiometryDialog(onSuccess: () -> Unit, onCancel: () -> Unit) {
        // Uses getText rather than getString, so the title and message keep any styling in the
        // string resources.
        createTextConfirmDialog(this,
            resources.getText(R.string.settings_go_to_security_title),
            resources.getText(R.string.settings_go_to_security_message),
            MajorMinor(
                getString(R.string.settings_go_to_security_button),
                {
                    onSuccess.invoke()
                    it.dismiss()
                },
                getString(R.string.default_action_negative),
                {
                    onCancel.invoke()
                    it.dismiss()
                }
            ),
            false
        ).show()
    }
}

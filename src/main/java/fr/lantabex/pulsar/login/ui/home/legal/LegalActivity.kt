/*
 * Screen that lists legal entries and shows the app version below them. The presenter pushes data
 * through submitItems. Each tapped entry is routed by handleClick: some open a URL read from the
 * general settings, and one goes to a navigation target.
 */
package fr.lantabex.pulsar.login.ui.home.legal

import android.os.Bundle
import androidx.annotation.StringRes
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.ClickableTitleItem
import unnamed.LegalPresenterContract
import unnamed.ItemAdapter
import unnamed.ItemsView4
import unnamed.LegalEntry
import unnamed.LegalBinding
import unnamed.Message
import unnamed.NavigationKey
import unnamed.RemoteConfigKey
import unnamed.WebViewType
import unnamed.addDecoration
import unnamed.findGeneralSettings
import unnamed.getUrl
import unnamed.launchWebViewNoResult
import org.koin.android.ext.android.inject

internal class LegalActivity : MvpActivity<ItemsView4, LegalPresenterContract>(), ItemsView4 {

    override val showToolbar: Boolean = true

    override val themeResId: Int = R.style.CleanTheme
    override val presenter: LegalPresenterContract by inject()
    /**
     * The binding is inflated on first use, which is the setContentView call in onInit. Thread
     * safety is skipped because the binding is only read from UI callbacks.
     */
    private val binding: LegalBinding by lazy(LazyThreadSafetyMode.NONE) { LegalBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        configureToolbar()
    }

    /**
     * Every call builds a new adapter from the whole list, so earlier items are replaced rather
     * than merged. The version text is resolved against this activity's resources.
     */
    override fun submitItems(items: List<LegalEntry>, appVersion: Message) {
        // Each row's click lambda captures its own entry, so a tap reports the entry that row was
        // built from.
        val adapters = items.map { item -> ClickableTitleItem(item) { handleClick(item) } }
        binding.recyclerView.adapter = ItemAdapter(adapters)
        binding.recyclerView.addDecoration()
        binding.versionText.text = appVersion.resolveToString(this)
    }

    private fun handleClick(itemData: LegalEntry) {
        // Entries without a branch here do nothing when tapped.
        when (itemData) {
            LegalEntry.LEGAL_MENTIONS -> openWebView(R.string.legal_mentions, RemoteConfigKey.LEGAL_NOTICE_URL_KEY)
            LegalEntry.COOKIES -> configuration.navigateTo(this, NavigationKey.SETTINGS_COOKIE_CONSENT)
            LegalEntry.PERSONAL_DATA -> {
                // Unlike legal mentions, the personal data URL is handed to openUrl instead of the
                // in-app web view.
                openUrl(configuration.findGeneralSettings().getUrl(RemoteConfigKey.RGPD_URL_KEY))
            }
            else -> Unit
        }
    }

    /**
     * The title is a string resource resolved here, and the URL is looked up by key. The false
     * flag goes to launchWebViewNoResult unchanged.
     */
    private fun openWebView(@StringRes title: Int, key: RemoteConfigKey) {
        val url = configuration.findGeneralSettings().getUrl(key)
        val urlTitle = getString(title)
        launchWebViewNoResult(configuration, url, urlTitle, WebViewType.STATELESS_WEB_VIEW_HEADER, false)
    }

}

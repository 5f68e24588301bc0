/*
 * Hosts a GenericWebViewFragment on a screen configured by the launching intent's bundle extra,
 * which carries a parcelable WebViewConfig, optional POST parameters and an authentication flag.
 * onViewReady sets up the toolbar and installs the fragment built by createWebViewFragment.
 * Subclasses may override that factory or swap the fragment through setWebViewFragment. Back
 * presses reach the fragment first. Success finishes with RESULT_OK, and the close icon finishes
 * with RESULT_CANCELED.
 */
package fr.lantabex.pulsar.sdk.ui.webview


import unnamed.LayoutIds
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import fr.lantabex.pulsar.contact.ui.agency.useLightTitle
import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import unnamed.ContainerIds
import unnamed.WebViewConfig

open class GenericWebViewActivity : BaseActivity(),
    WebViewActionListener {

    /**
     * Stays null until onViewReady runs. When it is null, navigateBack falls through to the
     * default back behaviour.
     */
    private var webViewFragment: GenericWebViewFragment? = null

    override fun navigateBack() {
        // The screen itself goes back only when the fragment doesn't consume the press.
        if (webViewFragment?.handleBackPress() != true) {
            super.navigateBack()
        }
    }

    /**
     * The close action: sets RESULT_CANCELED and closes the screen; true once handled.
     */
    open fun onCancel(): Boolean {
        setResult(RESULT_CANCELED)
        finish()
        return true
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.WEB_VIEW)
        setupToolbar(true, true)
        // The toolbar shows a close icon: it cancels the page, while back goes back in the page.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onCancel() }
        findViewById<Toolbar>(R.id.toolbar)?.setBackgroundColor(ContextCompat.getColor(this, getThemeColor()))
        useLightTitle(true)

        // The config and POST parameters are read from the intent here and handed to the fragment
        // once.
        val fragment = createWebViewFragment(getWebViewConfig(), getPostParams())
        webViewFragment = fragment
        replaceFragment(ContainerIds.CONTENT, fragment)
    }

    override fun onSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * From API 33 the typed getParcelable is used. Older versions cast the result, giving null if
     * the stored object isn't a WebViewConfig.
     */
    @Suppress("DEPRECATION")
    protected open fun getWebViewConfig(): WebViewConfig? =
        intent?.getBundleExtra("WEB_VIEW_CONFIG_BUNDLE_EXTRA_KEY")?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("WEB_VIEW_CONFIG_PARCELABLE_KEY", WebViewConfig::class.java)
            } else {
                it.getParcelable<Parcelable>("WEB_VIEW_CONFIG_PARCELABLE_KEY") as? WebViewConfig
            }
        }

    /** The colour resource of the page's toolbar. */
    open fun getThemeColor(): Int = R.color.primaryColor

    /**
     * This reads the same bundle extra as the config, so it is null when that bundle is absent.
     */
    protected fun getPostParams(): String? =
        intent?.getBundleExtra("WEB_VIEW_CONFIG_BUNDLE_EXTRA_KEY")?.getString("WEB_VIEW_POST_PARAMS_KEY")

    override fun onStart() {
        // Foreground is set before super.onStart and cleared before super.onStop.
        ForegroundTracker.instance.setForeground(true)
        super.onStart()
    }

    override fun onStop() {
        ForegroundTracker.instance.setForeground(false)
        super.onStop()
    }

    /**
     * Both a missing bundle and a missing key count as authenticated, which makes
     * requiresAuthentication true by default.
     */
    open fun isAuthenticated(): Boolean =
        intent?.getBundleExtra("WEB_VIEW_CONFIG_BUNDLE_EXTRA_KEY")?.getBoolean(
            "WEB_VIEW_CONFIG_AUTHENTICATED",
            true
        ) ?: true

    override val requiresAuthentication: Boolean
        get() = isAuthenticated()

    open fun createWebViewFragment(config: WebViewConfig?, postParams: String?) =
        GenericWebViewFragment.newInstance(config, postParams)

    protected fun setWebViewFragment(webViewFragment: GenericWebViewFragment?) {
        this.webViewFragment = webViewFragment
    }

    override fun showError() {
        super.showError()
    }

}

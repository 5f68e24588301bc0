/*
 * Builds the web view setup for one of two financial-product pages. The navigation key extra
 * selects both a contract action code and a title, and an optional deep-link bundle supplies an
 * action code. These go, with the account type code, as query parameters to the injected URL
 * builder.
 */
package fr.lantabex.pulsar.accounts.ui.trading

import android.os.Build
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import org.koin.android.ext.android.inject
import unnamed.AccountType
import unnamed.NavigationKey
import unnamed.ProductFilterType
import unnamed.R
import unnamed.UrlBuilder
import unnamed.WebViewConfig
import unnamed.WebViewType

internal class TradingAndFinancialInvestmentActivity : GenericWebViewActivity() {

    /**
     * Resolved lazily by Koin on its first use in getWebViewConfig.
     */
    private val tradingService: UrlBuilder by inject()

    // The typed lookup is only available from API 33 on.
    @Suppress("DEPRECATION")
    private fun getProductFamilyCode() = when (
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_NAVIGATION_KEY", NavigationKey::class.java)
        } else {
            // A missing or differently typed extra becomes null here and so reaches the else
            // branch.
            intent.getSerializableExtra("EXTRA_NAVIGATION_KEY") as? NavigationKey
        }
    ) {
        // Any other key gives an empty code, which is still sent as a parameter.
        NavigationKey.ACCOUNT_TRADING -> "21"
        NavigationKey.ACCOUNT_FINANCIAL_INVESTMENT -> "22"
        else -> ""
    }

    @Suppress("DEPRECATION")
    private fun getWebViewTitle() = when (
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_NAVIGATION_KEY", NavigationKey::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_NAVIGATION_KEY") as? NavigationKey
        }
    ) {
        NavigationKey.ACCOUNT_TRADING -> getString(R.string.stock_exchange_webview_title)
        NavigationKey.ACCOUNT_FINANCIAL_INVESTMENT -> getString(R.string.life_insurance_webview_title)
        else -> ""
    }

    override fun getWebViewConfig(): WebViewConfig {
        // This is null when no deep link opened the screen, and codeAction then falls back to an
        // empty string.
        val bundle = intent.getBundleExtra("EXTRA_DEEPLINK_BUNDLE")
        val params = mapOf(
            "productFamilyPFM" to AccountType.PLACEMENT_FINANCIER.code,
            "contractActionType" to getProductFamilyCode(),
            "codeAction" to (bundle?.getString("codeAction") ?: ""),
        )
        return WebViewConfig(
            url = tradingService.buildUrlWithParams(ProductFilterType.FINANCIAL_PRODUCT, params),
            title = getWebViewTitle(),
            type = WebViewType.BAPI_WEB_VIEW_HEADER,
        )
    }
}

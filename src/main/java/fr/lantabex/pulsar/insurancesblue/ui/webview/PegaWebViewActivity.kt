/*
 * Shows a Pega page in a web view for an insurance flow. onInit sets up the web view with a
 * PegaWebViewClient that reports to the presenter, and merges fixed, intent and session values
 * into one parameter map. A feature flag then decides whether the parameters go into the
 * dispatcher URL's query string or into a POST body for the Pega URL. The presenter answers
 * through loadContent, which posts the page, and through onResult, dismissDialog and goBack, which
 * drive the progress bar.
 */
package fr.lantabex.pulsar.insurancesblue.ui.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.insurancesblue.R
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.ui.webview.WebViewContract
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import unnamed.BlueInsuranceParamKey
import unnamed.DisplayableAccount
import unnamed.InsuranceSection
import unnamed.FileDownloader
import unnamed.InsurancesIntentContext
import unnamed.Message
import unnamed.PegaWebViewClient
import unnamed.WebViewPresenterContract
import unnamed.ProviderCode
import unnamed.QueryParamsProvider
import unnamed.SchedulerProvider
import unnamed.WebPageBinding
import unnamed.WebViewConfig
import unnamed.WebViewConfigurator
import unnamed.WebViewType
import unnamed.appendQueryParams
import unnamed.toConfig
import unnamed.formatParam
import unnamed.hasFeature
import unnamed.toNetworkCode
import unnamed.toQueryString

class PegaWebViewActivity : MvpActivity<WebViewContract, WebViewPresenterContract>(), WebViewContract {

    companion object {}

    override val presenter: WebViewPresenterContract by inject()
    private val sessionParams by inject<QueryParamsProvider>()
    private val webHelper by inject<WebViewConfigurator>()
    /**
     * The downloader is built with the app's private files directory as its parameter.
     */
    private val cacheStore by inject<FileDownloader> { parametersOf(filesDir) }
    private val dataStore by inject<SchedulerProvider>()
    private val appInfo by inject<DisplayableAccount>()

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WebPageBinding.inflate(layoutInflater)
    }

    /**
     * These three values are read from the intent on each access and are not cached.
     * partnerOperation throws IllegalStateException when the extra is absent, so onInit fails
     * while building the parameter map.
     */
    private val agencyCode: String get() = InsurancesIntentContext.getAgencyCode(intent)
    private val contextId: String get() = InsurancesIntentContext.getContextId(intent)
    private val partnerOperation: String
        get() = checkNotNull(InsurancesIntentContext.getPartnerOperation(intent)) { "missing partner operation" }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setDisplayHomeAsUpEnabled(isWebPage = true)

        with(binding.webView) {
            webHelper.setupWebView(
                webView = this,
                webViewClient = PegaWebViewClient(
                    context = this@PegaWebViewActivity,
                    callback = presenter,
                    sslErrorProceedHandler = webHelper.sslErrorProceedHandler,
                    fileDownloader = cacheStore,
                    scheduler = dataStore
                ),
                configuration = navigator
            )
        }

        val queryParams = mapQueryParams(sessionParams.getQueryParams())

        if (navigator.hasFeature(InsuranceSection.DISPATCHER_PEGA)) {
            loadDispatcherUrl(parameters = queryParams)
        } else {
            loadPegaUrl(parameters = queryParams)
        }
    }

    /**
     * The message is resolved twice, once for the log and once for the progress bar text.
     */
    override fun onResult(message: Message) {
        Timber.d(message.resolveToString(this))
        binding.progressBar.show(message.resolveToString(this))
    }

    private fun mapQueryParams(mapParams: Map<String, String>): Map<String, String> {
        // Values from string resources, config, app info and intent extras sit in one map with the
        // fixed values. Entries set to an empty string are kept as keys with empty values.
        val params = mapOf(
            "codeReseau" to getString(R.string.pega_brand_id).toNetworkCode(),
            "runCompanyCode" to navigator.bank.bankCode,
            "applicationVersion" to appInfo.getNumber(),
            "applicationOrganisation" to "IBP",
            "codeCanal" to "00",
            "runEnv" to navigator.toConfig()
                .formatParam(BlueInsuranceParamKey.BLUE_INSURANCE_RUN_ENV),
            "runChannel" to "4",
            "applicationName" to ProviderCode.CYBER_MOBILE.code,
            "codeEtape" to "Instruction",
            "versionPartenaire" to "",
            "idEtape" to "",
            "codeProcessus" to "",
            "idInstanceProcessus" to "",
            "SJRToken" to "",
            "operationPartenaire" to partnerOperation,
            "identifiantContexte" to contextId,
            "urlRetour" to "signatures",
            "agencyCode" to agencyCode,
        )
        // With Kotlin's map plus, session keys replace defaults that have the same name. For
        // example, a session "codeCanal" of "01" wins over "00".
        return params + mapParams
    }

    private fun loadDispatcherUrl(parameters: Map<String, String>) {
        // Here the parameters become part of the URL itself, so no post parameters are passed to
        // the presenter.
        val params = Uri.parse(
            navigator.toConfig()
                .formatParam(BlueInsuranceParamKey.BLUE_INSURANCE_PEGA_DISPATCHER_URL_KEY)
        )
            .buildUpon()
            .appendQueryParams(parameters)
            .build()
            .toString()

        val config = WebViewConfig(
            url = params,
            type = WebViewType.STATELESS_WEB_VIEW,
        )

        presenter.loadConfig(config, null)
    }

    private fun loadPegaUrl(parameters: Map<String, String>) {
        val url = navigator.toConfig()
            .formatParam(BlueInsuranceParamKey.BLUE_INSURANCE_PEGA_URL_KEY)
        val config = WebViewConfig(
            url = url,
            type = WebViewType.STATELESS_WEB_VIEW,
        )

        // The map is flattened into one string, which loadContent later turns into the POST body.
        presenter.loadConfig(
            webViewConfig = config,
            postParams = parameters.toQueryString()
        )
    }

    override fun loadContent(
        url: String,
        title: String,
        isSimpleLoad: Boolean,
        postParams: String,
        headersParams: Map<String, String>
    ) {
        // The action bar stays visible only for a simple load.
        if (!isSimpleLoad) supportActionBar?.hide()
        binding.webView.run {
            // Every load goes out as a POST, the dispatcher URL included. The post string is
            // encoded as UTF-8 by Kotlin's default toByteArray.
            postUrl(url, postParams.toByteArray())
        }
    }

    override fun dismissDialog() {
        // Unlike onResult, no message text is passed to the progress bar here.
        binding.progressBar.showRes()
    }

    override fun goBack() {
        // The web view becomes visible only once the progress bar's hide callback runs.
        binding.progressBar.hide {
            binding.webView.visibility = View.VISIBLE
        }
    }

    // The Pega pages ask for no camera capture: nothing to request or open here.
    override fun hideLoader() = Unit

    /**
     * Refresh requests from the presenter are ignored, and the page is not reloaded.
     */
    override fun refresh() = Unit
}

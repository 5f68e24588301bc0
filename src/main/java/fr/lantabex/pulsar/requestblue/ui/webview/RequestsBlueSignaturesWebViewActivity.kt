/*
 * Shows a signatures web page in a WebView and sends its events through an injected presenter. The
 * page URL comes from the launching intent. onInit inflates the layout and installs a
 * SignatureWebViewClient, which uses the presenter as its callback and a qualified OkHttpClient.
 * It then adds a backUrl parameter to the URL and asks the presenter to load the config. The other
 * overrides show results, progress and base64 documents from the page. Lost sessions or logins
 * finish the screen with result code 101.
 */
package fr.lantabex.pulsar.requestblue.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.requestblue.ui.help.RequestsBlueSignaturesHelpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openFile
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.File
import java.io.IOException
import unnamed.WebViewPresenterContract
import unnamed.WebViewBase
import unnamed.ContextColors
import unnamed.DrawableResolver
import unnamed.Message
import unnamed.PulsarStrings
import unnamed.RequestBlueColors
import unnamed.RequestBlueDrawables
import unnamed.RequestBlueStrings
import unnamed.RequestBlueTitles
import unnamed.SecurpassLauncher
import unnamed.SignatureWebViewClient
import unnamed.WebPageBinding2
import unnamed.WebViewConfig
import unnamed.WebViewConfigurator
import unnamed.WebViewType
import unnamed.finishWithResult
import unnamed.okhttpSignatureWebview
import unnamed.showToastResource
import unnamed.startModalActivity
import unnamed.messageOf

class RequestsBlueSignaturesWebViewActivity : WebViewBase() {

    /**
     * Injected lazily through Koin; onInit passes this same instance to the web view client as its
     * callback, and request statuses are forwarded to it.
     */
    override val presenter: WebViewPresenterContract by inject()

    private val webViewController: WebViewConfigurator by inject()
    private val securPassService: SecurpassLauncher by inject()
    /**
     * Resolved with the okhttpSignatureWebview qualifier, so it can differ from the app's default
     * OkHttpClient binding.
     */
    private val httpClient: OkHttpClient by inject(okhttpSignatureWebview)
    override val titleResId: Int = RequestBlueTitles.signatures
    /**
     * Stays null when the intent has no SIGNATURES_URL extra, and then onInit never calls
     * loadConfig.
     */
    private var signaturesUrl: String? = null
    /**
     * Inflated on first access; onInit reads it first and sets its root as the content view, so
     * every later use touches that same view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { WebPageBinding2.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        val root = binding.root
        setContentView(root)
        setupToolbar(homeAsUp = true)
        supportActionBar?.run {
            setHomeAsUpIndicator(
                DrawableResolver.tinted(
                    context = this@RequestsBlueSignaturesWebViewActivity,
                    drawableId = RequestBlueDrawables.homeIndicator,
                    color = ContextColors.getColor(this@RequestsBlueSignaturesWebViewActivity, RequestBlueColors.homeIndicatorTint)
                )
            )
        }
        signaturesUrl = intent.getStringExtra("SIGNATURES_URL")
        // The signature client must be installed before loadConfig, and it gets the same cookie
        // setting as the configurator.
        webViewController.setupWebView(
            webView = binding.webView,
            webViewClient = SignatureWebViewClient(
                activity = this,
                callback = presenter,
                sslErrorProceedHandler = webViewController.sslErrorProceedHandler,
                configuration = navigator,
                okHttpClient = httpClient
            ),
            configuration = navigator
        )
        signaturesUrl?.let {
            val url = Uri.parse(it).buildUpon().appendQueryParameter("backUrl", "signature-en-mobilite-backurl").build().toString()
            val config = WebViewConfig(
                url = url,
                title = getString(RequestBlueStrings.signature_title),
                type = WebViewType.BAPI_WEB_VIEW_HEADER
            )
            presenter.loadConfig(config, null)
        }
    }

    override fun onRequestStatus(idR: String, isAnnulation: Boolean) {
        presenter.onRequestStatusReceived(idR, isAnnulation)
    }

    @SuppressLint("CheckResult")
    override fun onRequestResult(idR: String, isAnnulation: Boolean) {
        // On success the emitted Intent is started. On error it is logged and the generic message
        // goes through onResult to the progress bar. The subscription's return value is not kept,
        // which the CheckResult suppression covers.
        securPassService.prepareTransactionView(this, idR, isAnnulation).subscribe(
            { startActivity(it) },
            { throwable ->
                Timber.e(throwable, "Erreur SecurPass")
                onResult(messageOf(getString(PulsarStrings.generic_default_message)))
            }
        )
    }

    /**
     * The message is resolved twice against this context: once for the debug log and once for the
     * error text.
     */
    override fun onResult(result: Message) {
        Timber.d(result.resolveToString(this))
        binding.progressBar.showError(result.resolveToString(this))
    }

    override fun loadContent(url: String, title: String, errorSupportEnabled: Boolean, postData: String, headers: Map<String, String>) {
        // Only when error support is off is the action bar hidden before the page loads.
        if (!errorSupportEnabled) {
            supportActionBar?.hide()
        }
        binding.webView
            .also { b.d(it) }
            .loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The home button of this screen opens the help page
            startModalActivity(Intent(this, RequestsBlueSignaturesHelpActivity::class.java), Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The page-supplied name becomes the file name in private storage. A toast appears if the MIME
     * type is null or the save returned null.
     */
    override fun showDialog(name: String, data: String, mimeType: String?) {
        val file = saveBase64ToFile(name, data)
        if (mimeType != null && file != null) {
            openFile(file, mimeType)
        } else {
            showToastResource(RequestBlueStrings.file_open_error)
        }
    }

    override fun dismissDialog() {
        binding.progressBar.showRes()
    }

    override fun goBack() {
        // The WebView is made visible inside the lambda handed to hide.
        binding.progressBar.hide {
            binding.webView.visibility = View.VISIBLE
        }
    }

    /**
     * Both session and login loss end the activity with the same result code, 101.
     */
    fun onSessionRequired() {
        finishWithResult(101)
    }

    fun onLoginRequired(): Boolean {
        // Returns true after finishing, whatever finishWithResult does.
        finishWithResult(101)
        return true
    }

    private fun saveBase64ToFile(name: String, data: String): File? {
        return try {
            // Clears any earlier file with the same name. deleteFile just returns false when there
            // is none, so a first save still proceeds.
            deleteFile(name)
            // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, and that
            // exception is caught below.
            Base64.decode(data, Base64.DEFAULT).also { trueByteArray ->
                openFileOutput(name, Context.MODE_PRIVATE).use { it.write(trueByteArray) }
            }
            // openFileOutput writes into filesDir, so this File points at the bytes just written.
            // Any IOException or invalid base64 input yields null instead.
            File(filesDir, name)
        } catch (ioException: IOException) {
            Timber.e(ioException, "error while creating file from base64 data")
            null
        } catch (illegalArgumentException: IllegalArgumentException) {
            Timber.e(illegalArgumentException, "error while creating file from base64 data")
            null
        }
    }

    // The signature pages ask for no camera capture: nothing to request or open here.
    override fun hideLoader() = Unit

    override fun refresh() = Unit
}

/*
 * Shows the list of documents to upload and carries out the navigation its Koin-injected presenter
 * asks for. The presenter calls back into the view to switch between the loader, the empty state,
 * the error message and the list. Web collect pages are opened with URLs built from the requests
 * module configuration. They all go through one result launcher, whose return makes the presenter
 * reload the list, so the data is fetched again after any web page is closed.
 */
package fr.lantabex.pulsar.requestblue.ui.uploaddocumentslist

import unnamed.findRequestsBlueModule
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.ui.comingsoon.ComingSoonActivity
import org.koin.android.ext.android.inject
import unnamed.AbstractBaseHolder
import unnamed.SalesModeType
import unnamed.DocumentListItem
import unnamed.ItemAdapter
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.R
import unnamed.UploadDocument
import unnamed.UploadDocumentsListBinding
import unnamed.UploadDocumentsListPresenterContract
import unnamed.UploadDocumentsListView
import unnamed.RequestsBlueUrlKey
import unnamed.WebViewType
import unnamed.formatParam
import unnamed.launchWebViewForResult

internal class RequestsBlueUploadDocumentsListActivity :
    MvpActivity<UploadDocumentsListView, UploadDocumentsListPresenterContract>(), UploadDocumentsListView {

    override val presenter: UploadDocumentsListPresenterContract by inject()

    /**
     * NONE skips locking and is only used from the main thread; onInit touches the binding first
     * when it sets the content view.
     */
    private val binding: UploadDocumentsListBinding by lazy(LazyThreadSafetyMode.NONE) {
        UploadDocumentsListBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. The result code is ignored, so a cancelled web page also
     * triggers a reload.
     */
    private val documentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.reloadData()
        }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupActionBar(homeAsUp = true)
    }

    override fun showProgress() {
        // Called by the presenter when loading fails; the loader area shows the error title and
        // message instead of spinning.
        binding.loader.showRes(R.string.upload_documents_error_title, R.string.upload_documents_error_message)
    }

    override fun showRetry() {
        // Called when the fetch returns no documents; the block passed to hide reveals the
        // empty-list image and text.
        binding.loader.hide {
            binding.imageemptylist.visibility = View.VISIBLE
            binding.tvemptylist.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        Toast.makeText(this, getString(R.string.upload_documents_unavailable), Toast.LENGTH_SHORT).show()
    }

    /**
     * Called at the start of every load: the list and the empty-state views are hidden so that a
     * reload starts from a blank screen.
     */
    override fun showEmptyState() {
        binding.items.visibility = View.GONE

        // Reset state of empty state image
        binding.imageemptylist.visibility = View.GONE
        binding.tvemptylist.visibility = View.GONE

        // Show activity indicator
        binding.loader.showRes(R.string.upload_documents_loading)
    }

    override fun hideEmptyState() {
        // Only hides the loader; the presenter calls this before opening a document.
        binding.loader.hide()
    }

    override fun hideProgress() {
        // Opens the coming-soon screen with fixed strings and images. The presenter reaches this
        // for Kofax documents when the collect feature flag is off.
        configuration.navigateTo(
            this,
            NavigationKey.COMING_SOON,
            NavigationParameters(
                bundle = ComingSoonActivity.buildExtras(
                    getString(R.string.coming_soon_title),
                    getString(R.string.coming_soon_text),
                    getString(R.string.coming_soon_button),
                    R.drawable.ic_coming_soon,
                    R.drawable.bg_coming_soon
                )
            )
        )
    }

    /**
     * folderId arrives as "bankCode-identifier", built by the presenter, and is put into the
     * collect URL.
     */
    override fun showError(folderId: String) {
        val url =
            configuration.findRequestsBlueModule().formatParam(RequestsBlueUrlKey.COLLECT_URL_KEY, folderId)
        launchWebViewForResult(
            configuration = configuration,
            url = url,
            type = WebViewType.BAPI_WEB_VIEW,
            launcher = documentLauncher
        )
    }

    override fun showItems(uploadDocuments: List<AbstractBaseHolder>) {
        binding.loader.hide {
            binding.editorial.visibility = View.VISIBLE
            // A new adapter is built on each call, and each holder is wrapped with
            // presenter::onDocumentClick as its click handler.
            binding.items.adapter = ItemAdapter(uploadDocuments.map {
                DocumentListItem(it, presenter::onDocumentClick)
            })
            binding.items.visibility = View.VISIBLE
        }
    }

    /**
     * IMMO documents open the property collect URL with only the document id.
     */
    override fun navigateToDetails(document: UploadDocument) {
        val url =
            configuration.findRequestsBlueModule().formatParam(
                RequestsBlueUrlKey.SUBSCRIBE_IMMO_COLLECT_URL_KEY,
                document.id)
        launchWebViewForResult(
            configuration = configuration,
            url = url,
            type = WebViewType.BAPI_WEB_VIEW,
            launcher = documentLauncher
        )
    }

    /**
     * CONSO documents open the consumer collect URL with the INT channel code every time, whereas
     * the subscription list picks the channel from the contract.
     */
    override fun navigateToHome(document: UploadDocument) {
        val url =
            configuration.findRequestsBlueModule().formatParam(
                RequestsBlueUrlKey.SUBSCRIBE_CONSO_COLLECT_URL_KEY,
                document.id,
                SalesModeType.INT.code
            )
        launchWebViewForResult(
            configuration = configuration,
            url = url,
            type = WebViewType.BAPI_WEB_VIEW,
            launcher = documentLauncher
        )
    }
}

/*
 * Shows the detail of one request, identified by a request id read from the launching intent, as a
 * passive view driven by an injected presenter. The presenter calls back into this activity to
 * fill the item list and title, or to show the broom-wagon panel, a success panel, an error panel
 * or a loader. Simulations and web views are opened through one result launcher, and whatever
 * comes back makes the presenter check the request status again. Tracking tags and the redirection
 * error dialog also go through the view methods the presenter calls.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.detail

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.Message
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.MyRequestsDetailBinding
import unnamed.MyRequestDetailContract
import unnamed.MyRequestDetailView
import unnamed.openRedirection
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.PassThroughIntentContract
import unnamed.ResourceIds
import unnamed.SealedBase
import unnamed.WebViewType
import unnamed.attachScrollElevation
import unnamed.launchWebViewForResult
import unnamed.createSimpleDialog

class MyRequestsDetailActivity : MvpActivity<MyRequestDetailView, MyRequestDetailContract>(), MyRequestDetailView {

    /**
     * Read lazily; the presenter's injection parameters are its first reader, so a missing or
     * non-String extra throws when the presenter is first used.
     */
    private val requestId: String by lazy {
        val extras = intent?.extras
        val value = extras?.let {
            // The typed getter is only available from API 33 on
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("MY_REQUEST_ID", String::class.java)
            } else {
                it.get("MY_REQUEST_ID") as? String
            }
        }
        value ?: error("Missing intent parameter for key: MY_REQUEST_ID")
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started; the
     * returned intent and result code are ignored, so any return from simulations or the web view
     * triggers a status re-check.
     */
    private val resultLauncher =
        registerForActivityResult(PassThroughIntentContract()) {
            presenter.checkMyRequestStatus()
        }

    /**
     * The parameter lambda runs only when the presenter is first resolved, which is when requestId
     * is read and passed to it.
     */
    override val presenter: MyRequestDetailContract by inject { parametersOf(requestId) }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MyRequestsDetailBinding.inflate(layoutInflater)
    }

    /**
     * Built with the activity and attached in onInit; later content only arrives through
     * updateItems in showMyRequests.
     */
    private val adapter: ItemAdapter<SealedBase> = ItemAdapter()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(homeAsUp = true)
        // The error and success panels each carry their own dock and scroll view, so each needs
        // its own elevation link, set once here.
        binding.errorMessage.run {
            dock.attachScrollElevation(scrollView)
        }
        binding.successMessage.run {
            dock.attachScrollElevation(scrollView)
        }
        binding.myRequestDetail.adapter = adapter
    }

    override fun showMyRequests(
        myRequestTitle: Message?,
        myRequest: List<BaseItem<SealedBase>>
    ) {
        // The screen's title, which its action bar (the toolbar, once set up) shows; a null title leaves it empty.
        title = myRequestTitle?.resolveToString(context = this).orEmpty()
        binding.myRequestDetail.visibility = View.VISIBLE
        adapter.updateItems(myRequest)
    }

    override fun openSimulations() {
        // The bundle opens the destination on its simulations tab, and the shared launcher brings
        // control back to the re-check callback.
        navigator.navigateToForResult(
            activity = this,
            key = NavigationKey.INSURANCES_MAIN_SIMULATIONS,
            launcher = resultLauncher,
            parameters = NavigationParameters(bundle = bundleOf("tab" to "simulations"))
        )
    }

    override fun showBroomWagon(@StringRes titleRes: Int) {
        title = getString(titleRes)
        binding.myRequestBroomWagonDetail.root.visibility = View.VISIBLE
    }

    override fun openMyRequest(myRequestId: String) {
        openRedirection(myRequestId)
    }

    override fun openWebView(url: String) {
        launchWebViewForResult(
            navigator,
            url,
            type = WebViewType.BAPI_WEB_VIEW,
            launcher = resultLauncher
        )
    }

    /**
     * Hides both the item list and the broom-wagon panel, so only the success panel remains; its
     * close button ends the activity.
     */
    override fun showSuccess() {
        binding.successMessage.run {
            root.visibility = View.VISIBLE
            closeButton.setOnClickListener { finish() }
        }
        binding.myRequestDetail.visibility = View.GONE
        binding.myRequestBroomWagonDetail.root.visibility = View.GONE
    }

    /**
     * Retry hides this panel before re-checking; the item list stays hidden until hideLoading or
     * showMyRequests makes it visible again.
     */
    override fun showErrorMessage() {
        binding.errorMessage.run {
            root.visibility = View.VISIBLE
            titleView.setText(ResourceIds.myRequestErrorTitle)
            messageView.setText(ResourceIds.myRequestErrorMessage)
            dock.visibility = View.VISIBLE
            retryButton.setOnClickListener {
                root.visibility = View.GONE
                presenter.checkMyRequestStatus()
            }
        }
        binding.myRequestDetail.visibility = View.GONE
        binding.myRequestBroomWagonDetail.root.visibility = View.GONE
    }

    override fun showLoading() {
        // The list is hidden while loading, and hideLoading shows it again.
        binding.myRequestDetail.visibility = View.GONE
        binding.loader.showRes()
    }

    override fun hideLoading() {
        binding.myRequestDetail.visibility = View.VISIBLE
        binding.loader.hide()
    }

    override fun trackSubscriptionTag(
        tagKey: String,
        productFamilyLabel: Message,
        @StringRes mentionTypeOne: Int
    ) {
        // Sends two custom arguments: the resolved product family label under "type" and the
        // string resource text under "typeSouscription".
        tagger.tag(
            tagKey = tagKey,
            customArguments = arrayOf(
                "type" to productFamilyLabel.resolveToString(context = this),
                "typeSouscription" to getString(mentionTypeOne)
            )
        )
    }

    override fun trackCustomFamilyType(tagKey: String, customFamilyTypeValue: Message) {
        tagger.tag(
            tagKey = tagKey,
            customArguments = arrayOf(
                "type" to customFamilyTypeValue.resolveToString(context = this)
            )
        )
    }

    override fun showRedirectionError() {
        // The error tag is sent before the dialog is built, so it is recorded even if the dialog
        // is never dismissed.
        trackingErrorRedirection()
        createSimpleDialog(
            context = this,
            title = ResourceIds.redirectionErrorTitle,
            description = ResourceIds.redirectionErrorMessage,
            action = ResourceIds.redirectionErrorButton
        ).show()
    }

    private fun trackingErrorRedirection() {
        tagger.tag(
            tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:erreurredirection",
            customArguments = arrayOf()
        )
    }
}

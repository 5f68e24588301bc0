/*
 * Shows the detail timeline of one home loan request in Compose. It reads a request id, a folder
 * id and a title resource from the intent lazily. The first two are passed to the view model,
 * which builds the states and effects. Each state replaces the held Compose state. Each effect
 * opens another screen or a message. The web view and receipt confirmation open through one result
 * launcher, and any return from them makes the view model refresh the timeline.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.homeloandetail

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import fr.lantabex.pulsar.compose.ui.TopAppBarBackNavigation
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.Message
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkoffer.MyRequestsHomeLoanCheckOfferActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.showmore.MyRequestsShowMoreActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.DisplayGenericMessage
import unnamed.GoToCheckOffer
import unnamed.GoToConfirmReceiptOverview
import unnamed.GoToShowMoreMessage
import unnamed.LawType
import unnamed.MessageOptions
import unnamed.OpenUrl
import unnamed.WebViewType
import unnamed.message
import unnamed.messageOf
import unnamed.openConfirmReceipt
import unnamed.launchWebViewForResult

internal class MyRequestsHomeLoanDetailActivity : MviActivity() {

    companion object

    // Required intent extras: a missing or mistyped value fails on first access
    private val requestId: String by lazy {
        // From API 33 the typed getter is used; below that, an untyped get with a safe cast turns
        // a value of the wrong type into null, which then throws.
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("MY_REQUEST_ID", String::class.java)
            } else {
                extras.get("MY_REQUEST_ID") as? String
            }
        } ?: throw IllegalStateException("Missing intent parameter for key: MY_REQUEST_ID")
    }
    /**
     * Read only when the view model is first resolved, alongside requestId.
     */
    private val folderId: String by lazy {
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("EXTRA_HOME_LOAN_FOLDER_ID", String::class.java)
            } else {
                extras.get("EXTRA_HOME_LOAN_FOLDER_ID") as? String
            }
        } ?: throw IllegalStateException("Missing intent parameter for key: EXTRA_HOME_LOAN_FOLDER_ID")
    }
    /**
     * The boxed Integer class is passed because the typed getter takes a reference class. This
     * value is first read while composing the top bar, so a missing title fails at that point.
     */
    private val timelineTitleRes: Int by lazy {
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("TIMELINE_TITLE", Int::class.javaObjectType)
            } else {
                extras.get("TIMELINE_TITLE") as? Int
            }
        } ?: throw IllegalStateException("Missing intent parameter for key: TIMELINE_TITLE")
    }

    /**
     * The layout has no back button because the Compose top bar below supplies back navigation
     * through finish().
     */
    override val layoutId: Int = R.layout.bapi_activity_viewmodel_no_back_button

    /**
     * Koin builds the view model lazily, so the two intent extras are read and their checks run on
     * the first access to viewModel.
     */
    private val viewModel: MyRequestsHomeLoanDetailViewModel by viewModel { parametersOf(requestId, folderId) }

    /**
     * Registered in a property initializer so registration happens during construction, as
     * AndroidX requires before the activity is started. The callback ignores result code and data,
     * so even a cancelled return refreshes the timeline.
     */
    private val resultLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.updateHomeLoanDetailTimeline()
    }

    /**
     * The message is used only to label the tracking event under the key "type"; the web view
     * itself always opens as the BAPI type.
     */
    private fun openWebView(url: String, type: Message, trackingTag: String) {
        tagger.tag(trackingTag, "type" to type.resolveToString(this))
        this.launchWebViewForResult(
            navigator,
            url,
            type = WebViewType.BAPI_WEB_VIEW,
            launcher = resultLauncher,
        )
    }

    /**
     * The folder id comes from the effect, while the request id is this screen's own.
     */
    private fun openCheckOffer(folderId: String) {
        startActivity(
            Intent(this, MyRequestsHomeLoanCheckOfferActivity::class.java).apply {
                putExtra("EXTRA_HOME_LOAN_FOLDER_ID", folderId)
                putExtra("MY_REQUEST_ID", requestId)
            },
            null
        )
    }

    /**
     * Title and message travel as resource ids, not resolved text.
     */
    private fun openShowMore(titleRes: Int, messageRes: Int) {
        startActivity(
            Intent(this, MyRequestsShowMoreActivity::class.java).apply {
                putExtra("SHOW_MORE_TITLE", titleRes)
                putExtra("SHOW_MORE_MESSAGE", messageRes)
            },
            null
        )
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContent {
            // Kept across recompositions and shown as Empty until the first state arrives.
            var state: HomeLoanDetailState by remember {
                mutableStateOf<HomeLoanDetailState>(HomeLoanDetailState.Empty)
            }
            TopBarContainer(
                topBar = {
                    TopAppBarNeo(
                        title = getString(timelineTitleRes),
                        navigationIcon = { TopAppBarBackNavigation { finish() } },
                    )
                },
                content = {
                    HomeLoanDetailContent(
                        state,
                        viewModel::onDisplayCompletedStatesClicked,
                        viewModel::onShowMoreClicked,
                        viewModel::onUserActionClicked,
                    )
                }
            )
            // States of any other type are dropped, leaving the last detail state on screen.
            observeStates(viewModel) {
                if (it is HomeLoanDetailState) {
                    state = it
                }
            }
            // A null product label falls back to the property-law label.
            observeEffects(viewModel) { event ->
                when (event) {
                    is GoToShowMoreMessage -> openShowMore(event.title, event.message)
                    is OpenUrl -> openWebView(event.url, event.productName.message(), event.tagKey.orEmpty())
                    is DisplayGenericMessage -> displayGenericMessage(
                        MessageOptions(
                            screenTitle = messageOf(event.homeLoanSmallMonitorEnum.screenTitle),
                            title = messageOf(event.homeLoanSmallMonitorEnum.title),
                            message = messageOf(event.homeLoanSmallMonitorEnum.message),
                        )
                    )
                    is GoToCheckOffer -> openCheckOffer(event.homeLoanFolderId)
                    is GoToConfirmReceiptOverview -> openConfirmReceipt(
                        resultLauncher,
                        requestId,
                        folderId,
                        event.homeLoanFolderSimpleId,
                        event.productLabel?.resolveToString(this@MyRequestsHomeLoanDetailActivity)
                            ?: getString(LawType.PROPERTY_LAW.labelRes),
                    )
                }
            }
        }
        // Called after the content is set, so the view model begins its work once the state and
        // effect observers have been declared.
        viewModel.start()
    }

}

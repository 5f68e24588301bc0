/*
 * Shows the offers of one request in a list, opens downloaded files as PDF, and sends a receipt
 * confirmation once a checkbox is ticked. Four string extras are read lazily from the launching
 * intent, and three of them, plus the cache directory, build the view model on first access.
 * onCreate wires the list and dock, then observeViewModel subscribes to states and effects, binds
 * the checkbox and button, and calls start last, so observers are in place before loading begins.
 * Loaded offers fill the list, failures open a generic error message, and a confirmed receipt
 * opens the thank-you screen and closes this one.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkandconfirmreceiptoffer

import android.os.Build
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openFile
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ActionOptions
import unnamed.ActivityCheckAndConfirmReceiptOfferBinding
import unnamed.CheckAndConfirmReceiptOfferUiModel
import unnamed.messageOf
import unnamed.ThemeIds
import unnamed.DefaultSingleton
import unnamed.DisplayCheckOffers
import unnamed.GoToThankPage
import unnamed.IllustrationIds
import unnamed.ItemAdapter
import unnamed.MessageOptions
import unnamed.openConfirmReceiptThank
import unnamed.OfferItemBinder
import unnamed.OnDownloadSucceeded
import unnamed.StringIds
import unnamed.ThrowableFailure
import unnamed.addDefaultDecoration
import unnamed.attachScrollElevation
import unnamed.setOnSafeClickListener

/**
 * Check and confirm receipt of an offer
 */
class CheckAndConfirmReceiptOfferActivity : MviActivity() {
    // <editor-fold desc="Properties">
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking because the binding is only touched from activity callbacks and
        // listeners; the first access in onCreate inflates it.
        ActivityCheckAndConfirmReceiptOfferBinding.inflate(layoutInflater)
    }
    override val themeResId: Int = ThemeIds.themeColorId
    /**
     * Resolved on first use, when the view model is created. On API 33+ the typed getter is used,
     * and older versions cast the untyped value. A missing extra, or a value that is not a String,
     * becomes null and throws IllegalStateException, so every launch must supply this key.
     */
    private val myRequestId: String by lazy {
        val extras = intent?.extras
        val value = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("MY_REQUEST_ID", String::class.java)
        } else {
            extras.get("MY_REQUEST_ID") as? String
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: MY_REQUEST_ID")
    }
    /**
     * Same lookup as myRequestId, for the folder id key.
     */
    private val homeLoanFolderId: String by lazy {
        val extras = intent?.extras
        val value = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("EXTRA_HOME_LOAN_FOLDER_ID", String::class.java)
        } else {
            extras.get("EXTRA_HOME_LOAN_FOLDER_ID") as? String
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: EXTRA_HOME_LOAN_FOLDER_ID")
    }
    /**
     * Not passed to the view model; it is only read when the confirm button is tapped, so a
     * missing extra fails at that tap rather than at startup.
     */
    private val homeLoanFolderSimpleId: String by lazy {
        val extras = intent?.extras
        val value = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("EXTRA_HOME_LOAN_FOLDER_SIMPLE_ID", String::class.java)
        } else {
            extras.get("EXTRA_HOME_LOAN_FOLDER_SIMPLE_ID") as? String
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: EXTRA_HOME_LOAN_FOLDER_SIMPLE_ID")
    }
    /**
     * Same lookup as myRequestId, for the product label key.
     */
    private val homeLoanProductLabel: String by lazy {
        val extras = intent?.extras
        val value = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("EXTRA_HOME_LOAN_PRODUCT_LABEL", String::class.java)
        } else {
            extras.get("EXTRA_HOME_LOAN_PRODUCT_LABEL") as? String
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: EXTRA_HOME_LOAN_PRODUCT_LABEL")
    }
    /**
     * The three strings are passed by position and share one type, so their order must match the
     * view model's Koin definition. The first access to viewModel also forces the three lazy
     * extras.
     */
    private val viewModel: CheckAndConfirmReceiptOfferViewModel by viewModel { parametersOf(myRequestId, homeLoanFolderId, homeLoanProductLabel, cacheDir) }
    /**
     * Created with the activity and kept for its lifetime; displayOffers replaces its items on
     * each offers state.
     */
    private val adapter = ItemAdapter<CheckAndConfirmReceiptOfferUiModel>()
    // </editor-fold>

    // <editor-fold desc="Lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        binding.checkAndConfirmReceiptOfferRecyclerView.adapter = adapter
        binding.checkAndConfirmReceiptOfferRecyclerView.addDefaultDecoration()
        // Ties the dock's elevation to the list's scroll position.
        binding.dock.attachScrollElevation(binding.checkAndConfirmReceiptOfferRecyclerView)
    }

    override fun observeViewModel(savedInstanceState: Bundle?) {
        observeStates(viewModel) {
            // Offers are shown only after the current shimmer cycle ends, while DefaultSingleton
            // stops the shimmer at once and hides the list.
            when (it) {
                is DisplayCheckOffers       -> binding.shimmering.root.stopAfterCycle { displayOffers(it) }
                is DefaultSingleton         -> {
                    binding.shimmering.root.stopShimmer()
                    binding.checkAndConfirmReceiptOfferRecyclerView.visibility = View.GONE
                }
                is ThrowableFailure -> {
                    // Closes the loading toaster shown by the confirm tap before opening the error
                    // message, whose primary action calls dismiss.
                    binding.toaster.dismiss {
                        displayGenericMessage(
                            MessageOptions(
                                title = messageOf(StringIds.genericErrorTitle),
                                message = messageOf(StringIds.genericErrorMessage),
                                illustration = IllustrationIds.errorIllustration
                            ),
                            ActionOptions(
                                primaryAction = { dismiss() }
                            )
                        )
                    }
                }
            }
        }
        observeEffects(viewModel) {
            when (it) {
                is OnDownloadSucceeded -> openFile(it.file, "application/pdf")
                is GoToThankPage       -> {
                    // The thank-you screen takes the text carried by the effect, and finish
                    // removes this screen so back does not return to it.
                    openConfirmReceiptThank(it.mentionTwoText)
                    finish()
                }
            }
        }

        // Bind controller into view component
        binding.confirmReceiptCheckbox.setOnClickListener(::toggleConfirmReceiptButton)
        // A box ticked before the screen was recreated comes back ticked, and the button with it.
        toggleConfirmReceiptButton(binding.confirmReceiptCheckbox)
        binding.confirmReceiptButton.setOnSafeClickListener {
            // Shown before the request so the user sees progress; the failure branch dismisses it.
            binding.toaster.showResourceMessage()
            viewModel.confirmReceiptOffer(homeLoanFolderSimpleId)
        }
        // Called after every observer and listener is bound.
        viewModel.start()
    }
    // </editor-fold>

    // <editor-fold desc="General">
    private fun toggleConfirmReceiptButton(v: View) {
        // Reads the checkbox so the button always follows its checked state.
        binding.confirmReceiptButton.isEnabled = binding.confirmReceiptCheckbox.isChecked
    }

    /**
     * Reveals the content views together, including the list, which the DefaultSingleton branch
     * may have hidden.
     */
    private fun displayOffers(state: DisplayCheckOffers) {
        binding.description.visibility = View.VISIBLE
        binding.title.visibility = View.VISIBLE
        binding.checkAndConfirmReceiptOfferRecyclerView.visibility = View.VISIBLE
        binding.confirmReceiptCheckbox.visibility = View.VISIBLE
        binding.confirmReceiptButton.visibility = View.VISIBLE
        // Each offer is wrapped in a binder that forwards its clicks to onOfferClicked, and the
        // whole list is replaced.
        adapter.updateItems(state.checkOffers.map { OfferItemBinder(it, viewModel::onOfferClicked) })
    }
    // </editor-fold>
}

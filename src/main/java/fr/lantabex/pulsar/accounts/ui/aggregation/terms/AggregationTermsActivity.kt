/*
 * Shows the aggregation terms as a rendered PDF and lets the user accept them, acting only as the
 * TermsView that the presenter drives. The presenter calls showLoading, then either showTerms,
 * showErrorButton or navigateBack, and the activity sends accept, back and close events back to
 * it. While loading, both action buttons are hidden, and showTerms reveals them again once the
 * loader hides. Back and cancel both go through the presenter, which asks for the close dialog,
 * while confirm finishes the screen directly.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.terms

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.accounts.ui.aggregation.showAggregationCloseDialog
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openFile
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.io.File
import unnamed.ActivityNavigator2
import unnamed.ActionListener2
import unnamed.Message
import unnamed.AggregationTermsBinding
import unnamed.AggregationTermsPresenterContract
import unnamed.StringRes
import unnamed.TermsView
import unnamed.TitleResources
import unnamed.renderPdf
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class AggregationTermsActivity : MvpActivity<TermsView, AggregationTermsPresenterContract>(), TermsView,
                                 ActionListener2 {

    private val termsTitleRes = TitleResources.aggregationTerms

    /**
     * Inflated from layoutInflater on first access; NONE mode does no locking, so every access
     * must come from one thread.
     */
    private val bindingLazy: Lazy<AggregationTermsBinding> = lazy(LazyThreadSafetyMode.NONE) {
        AggregationTermsBinding.inflate(layoutInflater)
    }
    private val binding by bindingLazy

    // The presenter is resolved with the cache directory as injection parameter
    private val presenterLazy: Lazy<AggregationTermsPresenterContract> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<AggregationTermsPresenterContract> { parametersOf(cacheDir) }
        }

    /**
     * The lazy delegate resolves the presenter on the first read and returns that same instance
     * afterwards.
     */
    override val presenter: AggregationTermsPresenterContract get() = presenterLazy.value

    override val titleRes: Int get() = termsTitleRes

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar()
        this.setTitle(StringRes.termsTitle)

        binding.validateTerms.setOnClickListener(::onValidateClicked)
    }

    private fun onValidateClicked(view: View) {
        // The toaster message started here is cleared by hideLoading, and the presenter answers
        // with navigateBack or showAcceptError.
        binding.toaster.showResourceMessage(StringRes.loadingMessage)
        presenter.onAcceptClicked()
    }

    override fun navigateBack() {
        // Opens the bank list and then finishes, so this screen does not stay under it.
        ActivityNavigator2.openBankList(this)
        this.finish()
    }

    override fun showLoading() {
        with(binding) {
            // Both buttons are hidden so nothing can be accepted or downloaded during a request;
            // showTerms makes them visible again.
            validateTerms.visibility = View.GONE
            downloadTerms.visibility = View.GONE
            loader.showRes(StringRes.loadingMessage)
        }
    }

    override fun hideLoading() {
        with(binding) {
            loader.hide()
            toaster.dismiss()
            // Also hides the error button so that a retry starts without a stale action.
            errorButton.visibility = View.GONE
        }
    }

    /**
     * The screen holds no terms state to clear, so this is a no-op.
     */
    override fun clearTerms() = Unit

    override fun showTerms(file: File, canDownloadTerms: Boolean) {
        with(binding) {
            // All the work runs in the callback given to loader.hide.
            loader.hide {
                // A rendering failure is caught and shown as a generic error, but the buttons
                // below are still shown afterwards.
                runCatching {
                    renderPdf(file, this@AggregationTermsActivity, termsScroll.width, termsContainer)
                }.onFailure {
                    displayGenericError(it)
                }

                // When not allowed, the download button keeps the GONE state set by showLoading.
                if (canDownloadTerms) {
                    downloadTerms.visibility = View.VISIBLE
                    downloadTerms.setOnClickListener {
                        openFile(file, "application/pdf")
                    }
                }

                validateTerms.visibility = View.VISIBLE
            }
        }
    }

    override fun showErrorButton(
        errorButtonText: Message,
        errorButtonAction: () -> Unit
    ) {
        with(binding) {
            // The error button is set up inside the loader's error callback, and a click runs
            // whatever action the presenter supplied.
            loader.showErrorRes(StringRes.loadingErrorMessage) {
                errorButton.visibility = View.VISIBLE
                errorButton.text = errorButtonText.resolveToString(this@AggregationTermsActivity)
                errorButton.setOnClickListener { errorButtonAction() }
            }
        }
    }

    override fun showAcceptError() {
        binding.toaster.showMessageResource(StringRes.acceptTermsError)
    }

    override fun onNavigateBack(): Boolean {
        // Back never closes the screen directly; true is returned in every case.
        presenter.onCloseRequested()
        return true
    }

    override fun onCancel() {
        presenter.onCloseRequested()
    }

    override fun onConfirm() {
        // Confirm finishes the screen without going through the presenter.
        closeViewImmediately()
    }

    override fun showCloseDialog() {
        this.showAggregationCloseDialog(tagger, "Agregation - cgu")
    }

    override fun closeViewImmediately() {
        finish()
    }
}

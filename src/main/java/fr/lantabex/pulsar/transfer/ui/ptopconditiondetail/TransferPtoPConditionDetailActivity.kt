/*
 * Displays terms as a PDF rendered into the layout, driven by the presenter. The presenter shows
 * the loader through onStart3 and then hands the downloaded file to onFileSelected, which hides
 * the loader, renders the file into faqContainer and reports back so that onReset can set the
 * confirm buttons' visibility. Confirming goes through the presenter to onClose, which opens the
 * account-settings enrollment screen; a RESULT_OK from it, like the toolbar close item, ends this
 * screen with RESULT_OK. The toolbar PDF item asks the presenter for the URL and opens it with
 * openPdf.
 */
package fr.lantabex.pulsar.transfer.ui.ptopconditiondetail

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openPdf
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.TransferPtoPConditionDetailPresenterContract
import unnamed.TransferPtoPConditionDetailView
import unnamed.HomeIds
import unnamed.ResourceStrings
import unnamed.ScreenIds
import unnamed.StringResources
import unnamed.TransferNavigator
import unnamed.TransferPtoPConditionDetailBinding
import unnamed.attachScrollElevation
import unnamed.renderPdf

class TransferPtoPConditionDetailActivity : MvpActivity<TransferPtoPConditionDetailView, TransferPtoPConditionDetailPresenterContract>(), TransferPtoPConditionDetailView {
    override val screenId: Int = ScreenIds.PTOP_CONDITION_DETAIL
    /**
     * The presenter is resolved with cacheDir passed as a Koin parameter.
     */
    override val presenter: TransferPtoPConditionDetailPresenterContract by inject { parametersOf(cacheDir) }

    private var makeTransferAfterEnrollment = false

    private val binding: TransferPtoPConditionDetailBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        TransferPtoPConditionDetailBinding.inflate(layoutInflater)
    }

    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)

        // Only the presence of the extra matters, not its value; when it is absent, the confirm
        // buttons stay hidden after rendering.
        makeTransferAfterEnrollment = intent.hasExtra("TRANSFER_INTENT_PTOP_MAKE_TRANSFER_AFTER_ENROLLMENT")

        tagger.tag("virements_application_Pageload_virementpaylibcgu")

        setupToolbar(true, false)
        setResult(RESULT_CANCELED, intent)

        binding.confirmButton.setOnClickListener {
            presenter.onConfirm()
        }

        binding.ptopConditionButtonContainer.attachScrollElevation(binding.faqScrollView)
    }

    override fun onNameChanged(pdfUrl: String) {
        openPdf(pdfUrl)
    }

    override fun onReset() {
        binding.ptopConditionButtonContainer.visibility = if (makeTransferAfterEnrollment) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            HomeIds.CLOSE -> {
                // Closing reports RESULT_OK rather than a cancellation, so the calling condition
                // screen finishes too.
                setResult(RESULT_OK, intent)
                finish()
                true
            }
            HomeIds.PDF -> {
                presenter.onPdfRequested()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onFileSelected(pdfFile: File) {
        // Rendering runs inside the hide callback. A failure in renderPdf or onPdfRendered is
        // caught and shown as a generic error with the PDF-specific message, and onReset is then
        // never reached, so the buttons keep their earlier visibility.
        binding.transferPtoPConditionLoader.hide {

            runCatching {
                // The scroll view's current width is passed as the render width.
                renderPdf(pdfFile, this, binding.faqScrollView.width, binding.faqContainer)
                presenter.onPdfRendered()
            }.onFailure { throwable ->
                displayGenericError(
                    throwable = throwable,
                    message = StringResources.getString(ResourceStrings.PTOP_CONDITION_PDF_ERROR)
                )
            }
        }
    }

    override fun onClose() {
        TransferNavigator.openPtoPAccountSettingsEnrollment(this, intent, resultLauncher)
    }

    override fun onStart3() {
        binding.transferPtoPConditionLoader.showRes(ResourceStrings.PTOP_CONDITION_LOADING)
    }

    override fun onStop3() {
        binding.transferPtoPConditionLoader.hide()
    }
}

/*
 * Shows a searchable, paged list of payees and lets the user create one manually, by camera scan
 * or from a picked file. The activity forwards UI events to the presenter, and the presenter calls
 * back through the ScreenView11 overrides to show items, loaders, a bottom sheet of creation
 * options, or to open other screens. Each launched screen answers through its own activity-result
 * launcher; OK results mostly end in presenter.refresh. A saved payee's reference is kept so that
 * the next page load scrolls to it. A picked file is typed by MIME, turned into a bitmap and fed
 * to the injected OCR listener.
 */
package fr.lantabex.pulsar.transfer.ui.common.payeelist

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.ui.recyclerview.SmoothLayoutManager
import org.koin.android.ext.android.inject
import unnamed.BankAccountItem
import unnamed.BaseItem
import unnamed.DetailView3
import unnamed.IntentEnabledReader
import unnamed.OcrController
import unnamed.ItemAdapter
import unnamed.ModelHolder
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.OcrCameraListener
import unnamed.PassThroughIntentContract
import unnamed.PayeeBottomSheetBinding
import unnamed.PayeeListBinding
import unnamed.PayeeListUiModel
import unnamed.PayeeUiModel
import unnamed.PlaceholderItem
import unnamed.R
import unnamed.ScreenView11
import unnamed.TitledRowItem
import unnamed.TransferNavigator
import unnamed.UiConfiguration
import unnamed.UiModel
import unnamed.attachScrollElevation
import unnamed.loadBitmap
import unnamed.loadThumbnail
import timber.log.Timber
import unnamed.showToastResource
import unnamed.createViewDialog

abstract class BasePayeeListActivity : MvpActivity<ScreenView11, DetailView3>(), ScreenView11 {

    /**
     * Supplied by each subclass; onNavigationOk reuses it to open the payee screen with a
     * prefilled IBAN.
     */
    abstract override val navigationKey: NavigationKey

    /**
     * Created on first use in onInit; NONE skips locking because the binding is only touched from
     * the UI thread.
     */
    private val binding: PayeeListBinding by lazy(LazyThreadSafetyMode.NONE) {
        PayeeListBinding.inflate(layoutInflater)
    }
    /**
     * Set by onPayeeSaved from the result extra, compared against each row's IBAN in showItems,
     * then cleared there.
     */
    private var pendingPayeeReference: String? = null

    private val payeeAdapter = ItemAdapter<PayeeListUiModel>()

    private val scanner: OcrCameraListener by inject()

    /**
     * Launchers are fields because registerForActivityResult must be called before the activity
     * reaches STARTED.
     */
    private val payeeFormLauncher = registerForActivityResult(PassThroughIntentContract()) {
        onPayeeFormOk(it.resultCode)
    }

    private val navigationLauncher = registerForActivityResult(PassThroughIntentContract()) {
        onNavigationOk(it.resultCode)
    }

    private val fileLauncher = registerForActivityResult(PassThroughIntentContract()) {
        onFileResult(it.resultCode, it.data)
    }

    /**
     * A camera result is handled like a payee form result: the list refreshes on RESULT_OK.
     */
    private val cameraLauncher = registerForActivityResult(PassThroughIntentContract()) {
        onPayeeFormOk(it.resultCode)
    }

    private val payeeSavedLauncher = registerForActivityResult(PassThroughIntentContract()) {
        onPayeeSaved(it.resultCode, it.data)
    }

    /**
     * A selection result goes through the same path as a saved payee, so it can also set
     * pendingPayeeReference.
     */
    private val payeeSelectLauncher = registerForActivityResult(PassThroughIntentContract()) {
        onPayeeSaved(it.resultCode, it.data)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        tagger.tag("virements_application_Pageload_listebeneficiaires")
        setupToolbar(homeAsUp = true)
        // The enabled flag comes from the launching intent.
        presenter.setEnabled(IntentEnabledReader.read(intent))

        binding.newPayeeContainer.attachScrollElevation(binding.transferPayeeList)

        binding.newPayeeButton.setOnClickListener {
            presenter.showRetry()
        }
        with(binding.transferPayeeList) {
            adapter = payeeAdapter
            // The list calls this when it needs another page.
            onLoadNextPage = { presenter.loadNextPage() }
            layoutManager = SmoothLayoutManager(this@BasePayeeListActivity)
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling. Filtering runs
            // on each text change, and the presenter may receive null.
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                presenter.showHeader(newText)
                return true
            }
        })
    }

    override fun showStatus(status: UiConfiguration) = binding.run {
        toolbar.title = getString(status.titleRes)
        searchView.queryHint = getString(status.queryHintRes)
        newPayeeButton.text = getString(status.buttonRes)
    }

    /**
     * Builds a new bottom sheet on each call. Every button dismisses the dialog before forwarding
     * to the presenter. The scan and file buttons are shown only when their flags are set, and
     * title is a string resource id.
     */
    override fun setFlags(scan: Boolean, file: Boolean, title: Int) {
        val bb = PayeeBottomSheetBinding.inflate(layoutInflater)
        val dialog = createViewDialog(this, view = bb.root)
        bb.title.text = getString(title)
        bb.buttonNewPayeeManual.setOnClickListener {
            dialog.dismiss()
            presenter.showContent()

        }
        bb.buttonNewPayeeScan.setOnClickListener {
            dialog.dismiss()
            presenter.showProgress()
        }
        bb.buttonNewPayeeScan.isVisible = scan

        bb.buttonNewPayeeFile.setOnClickListener {
            dialog.dismiss()
            presenter.onChooseFileClicked()
        }
        bb.buttonNewPayeeFile.isVisible = file

        dialog.show()
    }

    /**
     * The reference travels in the bundle under "PAYEE_REFERENCE"; the result returns through
     * onPayeeFormOk.
     */
    override fun showMessage(payeeReference: String, navigationKey: NavigationKey) {
        navigator.navigateToForResult(
            this,
            navigationKey,
            payeeFormLauncher,
            NavigationParameters(
                bundle = bundleOf("PAYEE_REFERENCE" to payeeReference)
            )
        )
    }

    /**
     * Each call pairs a destination with the launcher whose callback handles that screen's result.
     */
    override fun hideRetry() = TransferNavigator.openPayeeNewOcr(this, cameraLauncher)
    override fun hideLoader() = TransferNavigator.openDocumentPicker(fileLauncher)
    override fun showLoader() = TransferNavigator.openOnBoarding(this, navigationLauncher)
    override fun onLoadFinished() = reloadPayees()
    override fun showDetails(summary: NavigationKey) = TransferNavigator.navigateToKey(
        this,
        payeeSelectLauncher,
        navigationKey = summary
    )

    override fun showSummary(payee: NavigationKey) =
        TransferNavigator.navigateToPayeeWithPrefilledIban(
            activity = this,
            launcher = payeeSavedLauncher,
            navigationKey = payee
        )

    /**
     * Hides the list while the loader shows the given message.
     */
    override fun setStep(messageRes: Int) {
        binding.transferPayeeList.isGone = true
        binding.transferLoader.showRes(messageRes)
    }

    override fun showItems(items: List<UiModel>, isLoadNext: Boolean) {
        // On a next-page load, the list reappears only once the loader has finished hiding.
        if (isLoadNext) binding.transferLoader.hide { binding.transferPayeeList.isVisible = true }
        else binding.transferPayeeList.isVisible = true
        // Every item must be a PayeeListUiModel, or this cast throws ClassCastException.
        val newItems = items.map { toUiModel(it as PayeeListUiModel) }
        // Posted so that the adapter changes in queue order with showRetry and scrollListTo, which
        // post to the same view.
        binding.transferPayeeList.post {
            payeeAdapter.updateItems(newItems)
        }
        // Scroll to the payee that was just created, if it is in the loaded items
        if (isLoadNext && pendingPayeeReference != null) {
            // If the matching wrapper row is at index 3, the list scrolls to 3. If no IBAN
            // matches, -1 becomes 0 and the list scrolls to the top. scrollListTo also posts, so
            // it runs after the adapter update above.
            val pos = newItems.indexOfFirst {
                (it.model as? PayeeListUiModel.WrapperUIModel)?.payeeUiModel?.iban == pendingPayeeReference
            }.takeIf { it != -1 } ?: 0
            scrollListTo(pos)
            // Cleared so that later page loads do not scroll again.
            pendingPayeeReference = null
        }
    }

    override fun hideProgress() {
        binding.searchView.isVisible = true
    }

    override fun hideSummary() {
        binding.searchView.isGone = true
    }

    override fun onRetry() {
        // Appends to the current items, whereas showRetry replaces them all.
        payeeAdapter.addItems(listOf(toUiModel(PayeeListUiModel.Loading)))
    }

    /**
     * Posted like showItems, unlike onRetry, which appends at once.
     */
    override fun showRetry() {
        binding.transferPayeeList.post {
            payeeAdapter.replaceAll(listOf(toUiModel(PayeeListUiModel.Loading)))
        }
    }

    override fun onBack() {
        binding.newPayeeContainer.isGone = true
    }

    override fun onClose() {
        binding.newPayeeContainer.isVisible = true
    }

    override fun showEmptyState() = Unit

    /**
     * Every error shows the same toast, and the throwable is neither shown nor logged.
     */
    override fun showError(error: Throwable) { showToastResource(R.string.generic_error, 1) }

    /**
     * Maps each PayeeListUiModel variant to a row type. Only wrapper rows get a click handler,
     * which goes to presenter.showStatus.
     */
    fun toUiModel(payeeItems: PayeeListUiModel): BaseItem<out PayeeListUiModel> {
        return when (payeeItems) {
            is PayeeListUiModel.Loading -> PlaceholderItem(model = payeeItems)
            is PayeeListUiModel.EmptyList -> TitledRowItem(model = payeeItems)
            is PayeeListUiModel.WrapperUIModel -> BankAccountItem(
                model = payeeItems,
                onClick = { clickOnPayeeItem(it) }
            )
            is PayeeListUiModel.Empty -> ModelHolder<PayeeListUiModel>(model = payeeItems)
        }
    }

    private fun clickOnPayeeItem(payee: PayeeUiModel) {
        presenter.showStatus(payee)
    }

    /**
     * Both loaders pass a possibly null bitmap on to processBitmap.
     */
    private fun loadImageBitmap(uri: Uri) {
        loadBitmap(uri, this)
            .also(::processBitmap)
    }

    private fun loadPdfBitmap(uri: Uri) {
        loadThumbnail(uri, this)
            .also(::processBitmap)
    }

    private fun processBitmap(bitmap: Bitmap?) {
        // When the scanner finishes with the bitmap, its callback calls presenter.hideProgress.
        scanner.onBitmapCaptured(bitmap) { presenter.hideProgress() }
    }

    private fun setupScanner() {
        // Recognized data goes to presenter.showDetails and errors are logged through Timber.
        // handlePickedFile calls this before any bitmap reaches the scanner.
        val bx = OcrController(presenter::showDetails) { Timber.e(it) }
        scanner.onStart(bx)
    }

    private fun scrollListTo(pos: Int) {
        binding.transferPayeeList.post {
            binding.transferPayeeList.smoothScrollToPosition(pos)
        }
    }

    private fun reloadPayees() = presenter.navigateBack()

    /**
     * Only an OK result that carries both an intent and a URI goes on; anything else is dropped
     * silently.
     */
    private fun onFileResult(result: Int, data: Intent?) {
        if (result == RESULT_OK && data != null) {
            data.data?.also(::handlePickedFile)
        }
    }

    private fun handlePickedFile(uri: Uri) {
        // A null MIME type does nothing, with no toast. setupScanner runs before the format check,
        // so even an unsupported file starts the scanner. A type such as "image/png" goes to
        // loadImageBitmap and "application/pdf" goes to loadPdfBitmap.
        contentResolver.getType(uri)?.let { mime ->
            setupScanner()
            if (mime.contains("image")) {
                loadImageBitmap(uri)
            } else if (mime.contains("pdf")) {
                loadPdfBitmap(uri)
            } else {
                showToastResource(R.string.transfer_error_invalid_format)
            }
        }
    }

    private fun onPayeeFormOk(result: Int) {
        if (result == RESULT_OK) {
            presenter.refresh()
        }
    }

    private fun onPayeeSaved(result: Int, data: Intent?) {
        if (result == RESULT_OK) {
            // The reference is null if the extra is absent, and the list refreshes either way.
            pendingPayeeReference = data?.getStringExtra("TRANSFER_INTENT_PAYEE_NEW_ACTION_REF")
            presenter.refresh()
        }
    }

    private fun onNavigationOk(result: Int) {
        if (result == RESULT_OK) {
            // On OK, opens the prefilled-IBAN screen; its result comes back through onPayeeSaved.
            showSummary(payee = navigationKey)
        }
    }
}

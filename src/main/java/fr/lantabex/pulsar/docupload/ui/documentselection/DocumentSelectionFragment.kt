/*
 * Lets the user gather documents from the file picker or the camera, lists them, and hands them to
 * DocumentSelectionViewModel for transmission. Button taps and sheet choices call the view model,
 * which answers with effects that this fragment turns into picker intents, a camera permission
 * request, a preview or navigation through the host's FragmentNavigator. Each launcher result
 * becomes a DocumentPick and goes back through addDocumentPicks, and every emitted state rebuilds
 * the list and the primary button. The host context must implement FragmentNavigator, and the
 * arguments must hold a DocUploadData under "DATA", or the fragment throws.
 */
package fr.lantabex.pulsar.docupload.ui.documentselection

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.docupload.R
import fr.lantabex.pulsar.docupload.databinding.DocSelectionDocumentFragmentBinding
import fr.lantabex.pulsar.docupload.ui.documentselection.DocumentPick.DocumentBitmapPick
import fr.lantabex.pulsar.docupload.ui.documentselection.DocumentPick.DocumentStreamPick
import fr.lantabex.pulsar.docupload.ui.error.ErrorFragment
import fr.lantabex.pulsar.docupload.ui.processresult.ProcessResultFragment
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import unnamed.Choices
import unnamed.DocUploadData
import unnamed.DocumentItemHolder
import unnamed.DocumentRow
import unnamed.DocumentSelectionState
import unnamed.DocumentPickErrors
import unnamed.DocUploadFileFormat
import unnamed.FileHelper
import unnamed.FragmentNavigator
import unnamed.ImageDocument
import unnamed.ItemAdapter
import unnamed.NoneImplementation
import unnamed.NoOpProvider
import unnamed.PreVisualizeDocumentState
import unnamed.PickDocumentRequest
import unnamed.BottomSheetOption
import unnamed.TransmitDocument
import unnamed.addDecoration
import unnamed.attachScrollElevation
import unnamed.openPicker
import unnamed.openPreVisualization
import unnamed.setOnSafeClickListener
import unnamed.createIconButtonDialog
import unnamed.createTextSingleButtonDialog
import unnamed.viewBinding

/**
 * Screen that collects documents for one upload attempt; all document state lives in the view
 * model, and the fragment only mirrors it.
 */
internal class DocumentSelectionFragment : MviFragment() {

    companion object Factory {

        /**
         * Stores the data and attempt under "DATA" and "DOC_UPLOAD_ATTEMPT", the same keys the
         * lazy properties read back, so these keys must stay in sync.
         */
        fun create(data: DocUploadData, attempt: Int = 1): DocumentSelectionFragment =
            DocumentSelectionFragment().apply {
                arguments = bundleOf(
                    "DATA" to data,
                    "DOC_UPLOAD_ATTEMPT" to attempt
                )
            }
    }

    /**
     * Set in onAttach, so it is ready before any effect that navigates is observed in
     * onViewCreated.
     */
    private lateinit var navigator: FragmentNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not a FragmentNavigator makes error throw an IllegalStateException at
        // attach time.
        navigator = context as? FragmentNavigator
            ?: error("This fragment should be pushed from a \"FragmentNavigation\" object")
    }

    @Suppress("DEPRECATION")
    private val data: DocUploadData by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("DATA", DocUploadData::class.java)
            } else {
                it.get("DATA") as? DocUploadData
            }
        } ?: throw IllegalStateException("Missing intent parameter for key: " + "DATA")
    }
    /**
     * The view model gets data as a Koin parameter, so creating it forces the lazy data read.
     */
    private val viewModel by viewModel<DocumentSelectionViewModel> {
        parametersOf(data)
    }
    private val binding by viewBinding(DocSelectionDocumentFragmentBinding::bind)
    /**
     * One adapter instance for the fragment's life; updateItems swaps its contents instead of
     * creating a new adapter.
     */
    private val items: ItemAdapter<DocumentRow> = ItemAdapter()
    private val documentService by inject<FileHelper>()

    override val themeRes: Int = R.style.DocUploadTheme

    // Number of the current upload attempt, 1 when not given
    @Suppress("DEPRECATION")
    private val attempt: Int by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("DOC_UPLOAD_ATTEMPT", Int::class.javaObjectType)
            } else {
                it.get("DOC_UPLOAD_ATTEMPT") as? Int
            }
        } ?: 1
    }

    /**
     * On RESULT_OK, passes both the single URI and the clip data to onPickResult, which decides
     * between them; a cancelled pick is ignored.
     */
    private val pickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data

                onPickResult(
                    data?.data,
                    data?.clipData,
                    documentService.getUploadDirectory(requireContext())
                )
            }
        }

    /**
     * ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap under the "data" extra;
     * when that extra is missing, nothing is added.
     */
    @Suppress("DEPRECATION")
    private val thumbnailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val extras: Bundle? = result.data?.extras
                val imageBitmap: Bitmap? =
                    extras?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable("data", Bitmap::class.java)
                        } else {
                            it.getParcelable<Parcelable>("data") as? Bitmap
                        }
                    }

                imageBitmap?.let { bitmap ->
                    onBitmapPicked(
                        bitmap,
                        documentService.getUploadDirectory(requireContext())
                    )
                }
            }
        }

    /**
     * The preview screen returns the edited list under "PRE_VISUALIZE_IMAGE"; when that extra is
     * absent, an empty list is passed to setImageDocuments.
     */
    @Suppress("DEPRECATION")
    private val previewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val documents =
                    data?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableArrayListExtra("PRE_VISUALIZE_IMAGE", ImageDocument::class.java)
                        } else {
                            it.getParcelableArrayListExtra<ImageDocument>("PRE_VISUALIZE_IMAGE")
                        }
                    } ?: emptyList()
                viewModel.setImageDocuments(documents)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded and the layout is inflated directly; the binding property
        // then binds to this view.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.doc_selection_document_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AbstractActivity).setupToolbar(true)

        // Runs before observing so that the adapter and buttons exist when the first state reaches
        // updateItems.
        setupViews()

        observeStates(viewModel) { state ->
            when (state) {
                is DocumentSelectionState -> updateItems(state)
            }
        }
        observeEffects(viewModel) { effect ->
            when (effect) {
                is PickDocumentRequest -> launchFilePicker(effect.mimeType, effect.mimeTypeList.toTypedArray())
                // NoneImplementation is matched by equality, not by type.
                NoneImplementation -> requestCameraPermission()
                is TransmitDocument -> navigator.openPicker(
                    ProcessResultFragment.newInstance(
                        effect.data,
                        effect.documents,
                        attempt
                    )
                )

                is NoOpProvider -> navigator.openPicker(
                    ErrorFragment.newInstance(data),
                    false
                )

                is PreVisualizeDocumentState -> requireActivity().openPreVisualization(
                    effect.documents,
                    effect.documents.indexOf(effect.selectedDocument),
                    previewLauncher
                )

                is DocumentPickErrors -> showErrorDialog(effect.sizeErrors, effect.resolutionErrors)
            }
        }
    }

    private fun setupViews() = with(binding) {
        dock.attachScrollElevation(scrollView)
        title.text = data.title
        // Details are hidden when null or empty.
        selectDocumentDetails.isVisible = !data.details.isNullOrEmpty()
        selectDocumentDetails.text = data.details
        instructions.text = getString(R.string.document_instructions)
        // The info box shows only when both its title and its description are non-empty.
        digitalCardDisplayDescriptionInfoBox.isVisible =
            !data.infoBoxTitle.isNullOrEmpty() && !data.infoBoxDescription.isNullOrEmpty()
        digitalCardDisplayDescriptionInfoBox.setTitle(data.infoBoxTitle)
        digitalCardDisplayDescriptionInfoBox.setText(data.infoBoxDescription)
        recycler.adapter = items
        recycler.addDecoration()
        primaryAction.setOnSafeClickListener {
            viewModel.transmitDocument()
        }
        secondaryAction.setOnSafeClickListener {
            showSourceSheet()
        }
    }

    // A single pick comes as a URI, a multiple pick as clip data
    private fun onPickResult(result: Uri?, data: ClipData?, storageDirectory: File) {
        // Zero when no clip data came back, so the clip branch is skipped.
        val itemCount = data?.itemCount ?: 0

        // A single URI wins; clip data is ignored whenever a URI is present.
        if (result != null) {
            addSingleDocument(result, storageDirectory)
        } else if (data != null && itemCount > 0) {
            addClipDocuments(data, itemCount, storageDirectory)
        }
    }

    /**
     * An IllegalArgumentException from creating or adding the pick is logged, and that pick is
     * dropped.
     */
    private fun addSingleDocument(result: Uri, storageDirectory: File) {
        try {
            createDocument(result, storageDirectory)
                ?.let { viewModel.addDocumentPicks(listOf(it)) }
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }

    private fun addClipDocuments(data: ClipData, itemCount: Int, storageDirectory: File) {
        // This local list shadows the adapter field of the same name.
        val items: MutableList<DocumentPick> = mutableListOf()
        // URIs that cannot be opened give null and are skipped, so with three clip items and an
        // unreadable second one, two picks are added.
        for (index in 0 until itemCount) {
            data
                .getItemAt(index)
                ?.uri
                ?.let {
                    createDocument(it, storageDirectory)
                }
                ?.let { document ->
                    items += document
                }
        }
        if (items.isNotEmpty()) {
            // The whole batch goes in one call, so an exception is logged and none of the batch is
            // added.
            try {
                viewModel.addDocumentPicks(items)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    private fun createDocument(result: Uri, storageDirectory: File): DocumentPick? {
        val context = requireActivity()
        // An unknown type becomes an empty string before format detection.
        val mime = context.contentResolver.getType(result) ?: ""
        // A missing file or denied access is logged and yields null, so createDocument returns
        // null for that URI.
        val inputStream = try {
            context.contentResolver.openInputStream(result)
        } catch (e: FileNotFoundException) {
            Timber.e(e)
            null
        } catch (e: SecurityException) {
            Timber.e(e)
            null
        }

        return inputStream?.let { stream ->
            val format = DocUploadFileFormat.fromMimeType(mime)
            // Only bitmap formats are decoded into an image
            val image = when (format) {
                // BitmapFactory.decodeStream returns null when the data cannot be decoded, leaving
                // the pick without a bitmap.
                DocUploadFileFormat.BITMAP -> BitmapFactory.decodeStream(stream)
                else -> null
            }

            // The open stream is handed to the pick and not closed here.
            DocumentStreamPick(
                stream,
                type = format,
                nameFile = documentService.getFileName(context, result),
                storageDirectory = storageDirectory,
                bitmap = image
            )
        }
    }

    private fun onBitmapPicked(
        bitmap: Bitmap,
        storageDirectory: File,
    ) {
        // Camera captures carry no file name, so null is passed where stream picks pass
        // getFileName's result.
        viewModel.addDocumentPicks(
            listOf(DocumentBitmapPick(bitmap, DocUploadFileFormat.BITMAP, null, storageDirectory))
        )
    }

    private fun updateItems(state: DocumentSelectionState) {
        // Each row gets a callback that asks the view model to remove its document; the resulting
        // state then arrives back here.
        val addFiles: List<DocumentItemHolder> =
            state.documents.map { item ->
                DocumentItemHolder(
                    model = DocumentRow(item),
                    callback = { row ->
                        viewModel.removeDocument(row.doc)
                    }
                )
            }
        // The whole list is replaced on every state, not diffed here.
        items.replaceAll(addFiles)
        // Transmitting is possible only while the state reports documents.
        binding.primaryAction.isEnabled = state.hasDocuments
    }

    private fun requestCameraPermission() {
        // The camera opens only after CAMERA is granted; on denial the configured dialog is shown
        // instead.
        withPermissions(arrayOf(Manifest.permission.CAMERA)) {
            deniedDialog(
                R.string.camera_permission_title,
                R.string.camera_permission_message,
                false
            )
            onGranted {
                thumbnailLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
            }
        }
    }

    private fun launchFilePicker(intentType: String, mimeTypes: Array<String>) {
        // The intent type is the broad filter and EXTRA_MIME_TYPES narrows it; allowing several
        // files means results may come as clip data instead of a single URI.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = intentType
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        pickLauncher.launch(intent)
    }

    private fun showSourceSheet() {
        // Both choices ask the view model first and dismiss the sheet; the actual picker or camera
        // flow starts only from the effect the view model emits.
        createIconButtonDialog(
            requireContext(),
            title = R.string.import_document_title,
            dialogButtons = Choices(
                topTitle = getString(R.string.import_file),
                topIcon = R.drawable.ic_import_file,
                topAction = {
                    viewModel.pickDocument()
                    dismiss()
                },
                bottomTitle = getString(R.string.take_photo),
                bottomIcon = R.drawable.ic_camera,
                bottomAction = {
                    viewModel.pickCamera()
                    dismiss()
                }
            )
        ).show()
    }

    private fun showErrorDialog(
        sizeErrors: List<DocumentPick>,
        resolutionErrors: List<DocumentPick>
    ) {
        // The message is null when there is exactly one error.
        val (title, message) = buildErrorMessage(sizeErrors, resolutionErrors)

        createTextSingleButtonDialog(
            requireContext(),
            title,
            message,
            BottomSheetOption(getString(R.string.dialog_generic_button_close)) {
                it.dismiss()
            },
            false
        ).show()
    }

    /**
     * With exactly one error in total, returns a title naming that error kind and no message.
     * Otherwise it returns a generic title and one block per file, size errors before resolution
     * errors. For example, a size error on a.pdf and a resolution error on b.jpg give "a.pdf
     * :\n<size text>\n\nb.jpg :\n<resolution text>". With no errors at all, the generic title
     * comes with an empty message.
     */
    private fun buildErrorMessage(
        documentSizeErrors: List<DocumentPick>,
        documentResolutionErrors: List<DocumentPick>
    ): Pair<String, String?> {
        return if (documentSizeErrors.size + documentResolutionErrors.size == 1) {
            if (documentSizeErrors.isNotEmpty()) {
                getString(R.string.document_size_error) to null
            } else {
                getString(R.string.document_resolution_error) to null
            }
        } else {
            getString(R.string.document_errors_title) to buildString {
                documentSizeErrors.forEach { document ->
                    if (isNotEmpty()) append("\n\n")
                    append("${document.nameFile} :\n${getString(R.string.document_size_error)}")
                }
                documentResolutionErrors.forEach { document ->
                    if (isNotEmpty()) append("\n\n")
                    append("${document.nameFile} :\n${getString(R.string.document_resolution_error)}")
                }
            }
        }
    }
}

/*
 * Previews a list of images or PDFs one at a time, letting the user step through them or delete
 * the current one. The list and start index come lazily from intent extras and are handed to the
 * view model resolved through Koin. Each PreviewState redraws the current item and buttons; an
 * EndEffect returns the final list under "PRE_VISUALIZE_IMAGE" with RESULT_OK and finishes.
 */
package fr.lantabex.pulsar.docupload.ui.previsualization

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.docupload.R
import unnamed.ActionButtonsBinding
import unnamed.EndEffect
import unnamed.DocUploadFileFormat
import unnamed.ImageDocument
import unnamed.PreviewState
import unnamed.loadThumbnail
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.core.parameter.parametersOf

class PreVisualizationDocumentActivity : MviActivity() {

    /**
     * An absent extra gives an empty list instead of an exception.
     */
    private val images: List<ImageDocument> by lazy(
        ImageListExtraProvider(this, "PRE_VISUALIZE_IMAGE", emptyList())
    )
    private val selectIndex: Int by lazy(
        SelectIndexExtraProvider(this, "PRE_VISUALIZE_SELECT_INDEX", 0)
    )

    private val binding: ActionButtonsBinding by lazy(LazyThreadSafetyMode.NONE, ViewBindingInitializer(this))

    private val viewModel: PreVisualizationDocumentViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelResolver(this) { parametersOf(images, selectIndex) }
    )

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, true)
        viewModel.observeStates { state ->
            if (state is PreviewState) {
                handleState(state)
            }
        }

        viewModel.observeEffects { effect ->
            if (effect is EndEffect) {
                val intent = Intent()
                intent.putParcelableArrayListExtra(
                    "PRE_VISUALIZE_IMAGE",
                    ArrayList(effect.images)
                )
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun handleState(it: PreviewState) {
        // Indexes the list directly, so the state's index must lie inside it; index 2 needs at
        // least three images.
        val document = it.images[it.index]
        title = document.name
        binding.secondButton.isEnabled = it.previousEnabled
        binding.firstButton.isEnabled = it.nextEnabled
        // secondButton steps back, firstButton forward and thirdButton deletes; each new state
        // replaces the earlier listeners.
        binding.secondButton.setOnClickListener(this::onPreviousClick)
        binding.firstButton.setOnClickListener(this::onNextClick)
        binding.thirdButton.setOnClickListener(this::onConfirmClick)

        val uri = Uri.fromFile(document.file)

        // PDFs show a bitmap rendered by loadThumbnail, while bitmaps load straight from the file
        // URI.
        when (document.type) {
            DocUploadFileFormat.PDF -> binding.image.setImageBitmap(loadThumbnail(uri, this))
            DocUploadFileFormat.BITMAP -> binding.image.setImageURI(uri)
        }
    }

    private fun onPreviousClick(view: View) {
        viewModel.onPrevious()
    }

    private fun onNextClick(view: View) {
        viewModel.onNext()
    }

    private fun onConfirmClick(view: View) {
        viewModel.onDelete()
    }

    override fun navigateBack() {
        viewModel.onClose()
    }

    /**
     * Returns true so back counts as handled; the activity ends only when the view model sends
     * EndEffect.
     */
    override fun onNavigateBack(): Boolean {
        viewModel.onClose()
        return true
    }

    override val titleRes = R.string.doc_pre_visualization_title
}

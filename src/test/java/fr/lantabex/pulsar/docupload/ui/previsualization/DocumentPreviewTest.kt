package fr.lantabex.pulsar.docupload.ui.previsualization

import android.app.Application
import android.os.Looper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DownloadEvent
import unnamed.EndEffect
import unnamed.DocUploadFileFormat
import unnamed.ImageDocument
import unnamed.ModelSource
import unnamed.PreviewState

/** Document upload: deleting a previewed page removes its file and keeps the index in the list; deleting the last one ends the preview. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentPreviewTest {
    private fun page(name: String) = ImageDocument(File.createTempFile("page-$name", ".jpg"), name, DocUploadFileFormat.BITMAP)

    @Test
    fun deletingPagesClampsTheIndexThenEnds() {
        val pages = listOf(page("a"), page("b"), page("c"))
        val viewModel = PreVisualizationDocumentViewModel(object : ModelSource { override val model = Dispatchers.Unconfined }, pages, 2)
        val effects = mutableListOf<DownloadEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effectFlow.collect { effects += it } }

        viewModel.onDelete()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pages[2].file.exists())
        assertEquals(PreviewState(pages.take(2), 1), viewModel.currentState)

        viewModel.onPrevious()
        viewModel.onDelete()
        viewModel.onDelete()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(EndEffect(emptyList())), effects)
    }
}

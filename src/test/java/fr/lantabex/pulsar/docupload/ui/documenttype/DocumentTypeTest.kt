package fr.lantabex.pulsar.docupload.ui.documenttype

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DocUploadData
import unnamed.DocumentType
import unnamed.DocumentTypeEffect
import unnamed.DownloadEvent
import unnamed.ModelSource

/** Document upload: the journey goes on only once a document type is picked, with that type as its one document. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentTypeTest {
    @Test
    fun nextWaitsForATypeThenCarriesIt() {
        val passport = DocumentType("PASSPORT", "Passeport")
        val data = DocUploadData("Justificatif", null, "Suivant", 60, null, null, listOf(passport, DocumentType("ID", "Carte d'identité")))
        val viewModel = DocumentTypeViewModel(object : ModelSource { override val model = Dispatchers.Unconfined }, data)
        val effects = mutableListOf<DownloadEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effectFlow.collect { effects += it } }

        viewModel.onNextClicked()
        viewModel.setSelectedItem(passport)
        viewModel.onNextClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(DocumentTypeEffect(data.copy(documents = listOf(passport)))), effects)
    }
}

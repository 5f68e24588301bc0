package fr.lantabex.pulsar.docupload

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.webkit.WebView
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.docupload.ui.DocUploadActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.DocUploadData
import unnamed.DocumentType

/**
 * Document upload: the documents hub lists the documents the bank asks for, one of which opens the bank's collect page
 * for its folder; the upload journey takes the document types it is handed, the chosen file (the picker's answer, as
 * the system gives it) is shown and previewed, then sent: the stand-in server keeps the request with the file's bytes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocUploadJobTest : SignedInJobTest() {

    @Test
    fun chosenFileIsSentAndKept() {
        val synthesis = StandIn.logIn()
        val more = open(synthesis, "Plus", "docupload-0-synthesis")
        val hub = open(more, more.getString(R.string.extra_menu_documents_title), "docupload-0-more")
        val requested = open(hub, hub.getString(R.string.documents_upload_title), "docupload-0-hub")
        val collect = open(requested, "Extrait Kbis de moins de 3 mois", "docupload-0-requested")
        StandIn.waitUntil { loaded(collect) != null }
        StandIn.show(collect, "docupload-0-collect")
        assertTrue(loaded(collect)!!.contains("/web/collect?folder=10001-DDD70"))
        val from = requested
        val data = DocUploadData(
            "Justificatif de domicile", "Une facture de moins de trois mois", "Envoyer", 30, null, null,
            listOf(DocumentType("1", "Facture d'électricité"), DocumentType("2", "Quittance de loyer"))
        )
        // nothing in the app starts this journey: it is started as its callers would, with its data
        val upload = Robolectric.buildActivity(DocUploadActivity::class.java, Intent(from, DocUploadActivity::class.java).putExtra("DATA", data)).setup().get()
        val root = upload.window.decorView
        StandIn.waitUntil { root.findViewById<android.view.View>(R.id.typeDocumentInputEdit)?.isShown == true }
        root.findViewById<android.view.View>(R.id.typeDocumentInputEdit).performClick()
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        StandIn.click(ShadowDialog.getLatestDialog().window!!.decorView, "Quittance de loyer")
        StandIn.show(upload, "docupload-1-type")
        assertEquals("Envoi de documents", StandIn.titleBar(upload))
        root.findViewById<android.view.View>(R.id.actionButton).performClick()
        StandIn.waitUntil { root.findViewById<android.view.View>(R.id.secondaryAction)?.isShown == true }
        root.findViewById<android.view.View>(R.id.secondaryAction).performClick()
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        StandIn.click(ShadowDialog.getLatestDialog().window!!.decorView, upload.getString(R.string.import_file))
        var pick: Intent? = null
        StandIn.waitUntil { pick = shadowOf(upload).nextStartedActivityForResult?.intent; pick != null }
        assertEquals(Intent.ACTION_GET_CONTENT, pick!!.action)
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo(upload))))
        StandIn.waitUntil { root.findViewById<android.view.View>(R.id.primaryAction)?.isEnabled == true }
        StandIn.show(upload, "docupload-2-chosen")
        root.findViewById<android.view.View>(R.id.primaryAction).performClick()
        val request = { server.state.root.path("users").path(0).path("documentOcrRequests").path(0) }
        StandIn.waitUntil { synchronized(server.state) { request().path("status").asText() == "3" } }
        assertTrue(request().path("files").path(0).path("size").asInt() > 0)
        // the request's status read back from the server ("3", done) ends the analysis: one button closes the journey
        val sent = StandIn.show(upload, "docupload-3-sent", upload.getString(R.string.doc_upload_action_close))
        assertTrue(sent, upload.getString(R.string.doc_upload_dialog_text_abort) in sent)
        StandIn.click(root, upload.getString(R.string.doc_upload_action_close))
        StandIn.waitUntil { upload.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(upload).resultCode)
    }

    /** Shows the screen once it shows text, then opens its entry that shows it. */
    private fun open(from: Activity, text: String, name: String): Activity {
        StandIn.show(from, name, text)
        StandIn.click(from.window.decorView, text)
        return StandIn.next(from)
    }

    private fun loaded(activity: Activity): String? =
        (StandIn.find(activity.window.decorView) { it is WebView } as WebView?)?.let { shadowOf(it).lastLoadedUrl }

    /** A photo of a document, as a camera app would save it. */
    private fun photo(activity: Activity): File {
        val bitmap = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.rgb(220, 230, 240))
        val file = File(activity.cacheDir, "facture.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}

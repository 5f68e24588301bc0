package fr.lantabex.pulsar.transfer.ui.ptopconditiondetail

import fr.lantabex.pulsar.appblueb2b.fake
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.nio.file.Files
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AppConfiguration
import unnamed.FileDownloader
import unnamed.TransferPtoPConditionDetailView
import unnamed.ModuleConfiguration
import unnamed.StringResources
import unnamed.Titled
import unnamed.TransferUrlKey

/** The Paylib terms: the PDF at the configured address is downloaded afresh each time and shown; a failed download stops the loader and shows the error. */
class PaylibConditionsTest {
    private val shown = mutableListOf<String>()
    private val requested = mutableListOf<String>()
    private var pdf: String? = "%PDF-1.4 terms"
    private val directory = Files.createTempDirectory("cgu").toFile().apply { resolve("cgu.pdf").writeText("old terms") }

    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        requested += chain.request().url.toString()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body((pdf ?: throw IOException("offline")).toResponseBody()).build()
    }.build()
    private val urls = ModuleConfiguration("transfer", StringResources.of("transfer"), emptyMap<Titled, Boolean>(),
        technicalParams = mapOf(TransferUrlKey.TRANSFER_PAYLIB_PTOP_CGU_PDF to "http://127.0.0.1/resources/paylib/cgu.pdf"))

    private fun open(): List<String> {
        shown.clear()
        TransferPtoPConditionDetailPresenter(fake { name, _ -> if (name.contains("odule")) listOf(urls) else error("unexpected $name") },
            fake { _, _ -> Schedulers.trampoline() }, FileDownloader(http, directory)).apply {
            attachView(fake<TransferPtoPConditionDetailView> { name, args -> shown += if (name == "onFileSelected") (args[0] as File).readText() else name })
            start()
        }
        return shown.toList()
    }

    @Test
    fun termsDownloadedAfreshThenShown() {
        assertEquals(listOf("onStart3", "%PDF-1.4 terms"), open())
        assertEquals(listOf("http://127.0.0.1/resources/paylib/cgu.pdf"), requested)
        pdf = null
        assertEquals(listOf("onStart3", "onStop3", "displayGenericError"), open())
    }
}

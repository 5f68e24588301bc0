package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdkblue.datasource.mapi.model.Page
import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Observable
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** A page's next key is read from its Link header: up to a ';' or to the end; a header without a key gives no next page. */
class ResponseCallbackPageKeyTest {
    /** The body as a page of two items (the key is read from the header alone). */
    private val body = object : ObjectMapper() {
        @Suppress("UNCHECKED_CAST")
        override fun <T> readValue(content: String, valueTypeRef: TypeReference<T>): T = Page(items = mutableListOf("a", "b")) as T
    }

    private fun nextPageKey(link: String): String? {
        val page = Observable.create<Page<String>> { emitter ->
            val failures = object : ApiCallback<Page<String>> {
                override fun onFailure(call: Call, t: Exception, emitter: Emitter<Page<String>>) = emitter.onError(t)
                override fun onResponse(call: Call, response: Response, emitter: Emitter<Page<String>>) = error("unexpected")
            }
            val response = Response.Builder().request(Request.Builder().url("http://127.0.0.1/items").build()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").header("Link", link).body("[]".toResponseBody()).build()
            ResponseCallback(emitter, object : TypeReference<Page<String>>() {}, body, failures).onResponse(OkHttpClient().newCall(response.request), response)
        }.blockingFirst()
        assertEquals(listOf("a", "b"), page.toList())
        return page.nextPageKey
    }

    @Test
    fun pageKeyUpToItsSemicolonOrTheEnd() {
        assertEquals("abc", nextPageKey("pageKey=abc;rel=next"))
        assertEquals("abc", nextPageKey("pageKey=abc"))
        assertEquals(null, nextPageKey("rel=last"))
    }
}

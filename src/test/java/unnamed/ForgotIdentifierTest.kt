package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Forgotten identifier: the recovery request carries the bank, the encrypted password, the secured phone and the subscription type, with the SIREN of a professional only; a refusal is an error. */
class ForgotIdentifierTest {
    private val sent = mutableListOf<String>()
    private var code = 200

    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        sent += "${chain.request().url.encodedPath} " + Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
            .body((if (code == 200) "{}" else "refused").toResponseBody("application/hal+json".toMediaType())).build()
    }.build()
    private val requester = ForgotCredentialsRequester(fake { _, _ -> error("unused") }, fake { _, _ -> "/user/v2/users/userRecover" },
        HalResourceRequest({ "http://127.0.0.1" }, { "/bapi" }, http, ObjectMapper(), fake { _, _ -> Observable.empty<Pair<String, String>>() }))

    private fun sentBody() = ObjectMapper().readTree(sent.removeAt(0).substringAfter(' '))["characteristics"]

    @Test
    fun recoveryRequestCarriesTheAccountDetails() {
        requester.requestUserId("13807", "ENC(pwd)", "+33", "612345678", "123456789", 2).blockingGet()
        val body = sentBody()
        assertEquals(listOf("13807", "ENC(pwd)", "+33", "612345678", "2", "123456789"), listOf(body["bankId"], body["physicalPersonCharacteristics"]["encryptedPassword"],
            body["subscriber"]["securedPhoneNumber"]["phoneCountryCode"], body["subscriber"]["securedPhoneNumber"]["value"],
            body["subscriber"]["subscribeType"]["code"], body["legalEntityCharacteristics"]["siren"]).map { it.asText() })

        requester.requestUserId("13807", "ENC(pwd)", "+33", "612345678", null, 1).blockingGet()
        assertEquals(true, sentBody()["legalEntityCharacteristics"]?.get("siren")?.isNull ?: true)

        code = 400
        requester.requestUserId("13807", "ENC(bad)", "+33", "612345678", null, 1).test().await().assertError(Throwable::class.java)
    }
}

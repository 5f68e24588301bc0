package fr.lantabex.pulsar.profilesdk.ui.media.email.main

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.*

/** New email address: a malformed one is refused at once, a well-formed one is checked by the DQE lookup (junk refused, service down accepted, lookup failure accepted); a failed update shows the error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailUpdateTest {
    init { SoftwareKeyStore.install() }
    private val main = TestScheduler()
    private val lookups = mutableListOf<String>()
    private var dqe: String? = null
    private val validations = mutableListOf<MediaValidation>()
    private val shown = mutableListOf<String>()

    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        (chain.request().url.queryParameter("Email") ?: chain.request().header("Email"))?.let { lookups += it }
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (dqe == null) 500 else 200).message("-")
            .body("""{"1":{"IdError":"$dqe"}}""".toResponseBody("application/json".toMediaType())).build()
    }.build()
    private val registry = fake<ResourceRegistry> { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") }
    private val router = fake<Router> { _, _ -> "/ria/dqm/DQEEMAILLOOKUP/" }
    private val headers = fake<HeadersSource> { _, _ -> Observable.empty<Pair<String, String>>() }
    private val bapi = HalResourceRequest({ "http://127.0.0.1" }, { "/bapi" }, http, ObjectMapper(), headers)
    private val web = CallbackRequest(http, ObjectMapper(), headers) { "http://127.0.0.1" }
    private val profile = ModuleConfiguration("profile", StringResources.of("profile"),
        mapOf(ProfileFeature.PROFILE_FEATURE_DQE_MAIL_LOOKUP_ENABLED to true, FeatureFlag.IS_PRO_APP to true))
    private val config = fake<AppConfiguration> { name, _ -> if (name.contains("odule")) listOf(profile) else UserParameters(userId = "U1", bankCode = "13807") }
    private val media = ProfileMediaManager(
        PersonMediaRepository(PersonResourceRepository(registry, router, bapi), HalResourceRepository(registry, router, bapi),
            InterstitialRepository(registry, router, web, "bp"), PhysicalPersonRepository(registry, router, bapi), config, ConsentNoticeRepository(registry, router, bapi)),
        PhysicalPersonCivilStatusProvider(PhysicalPersonRepository(registry, router, bapi)), EmailCheckUseCase(EmailLookupRepository(registry, router, web)),
        UserRepository(UserResource(registry, DiskCache(fake { _, _ -> null }, ObjectMapper()), router, bapi), UserReportRepository(registry, router, bapi), config),
        SecurPassManager(fake { _, _ -> error("unused") }), InterstitialPreferences(ApplicationProvider.getApplicationContext()), config, DateManager())
    private val presenter = EmailUpdatePresenter(fake { name, _ -> if (name == "mainScheduler") main else Schedulers.trampoline() }, media, config,
        object : AnalyticsTagger {
            override val tagKey = ""
            override val eventName: String? = null
            override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {}
        }).apply {
        attachView(fake<EmailUpdateView> { name, args -> if (name == "renderValidation") validations += args[0] as MediaValidation else shown += name })
        start()
    }

    private fun type(email: String, answer: String?): MediaValidation {
        dqe = answer
        presenter.showInfoMessage(email)
        main.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        repeat(1000) { main.triggerActions(); if (validations.isEmpty()) Thread.sleep(10) }
        return validations.removeAt(0)
    }

    @Test
    fun addressCheckedLocallyThenByLookup() {
        assertEquals(MediaValidation(false, R.string.email_invalid, "profil_application_Clickevent_modificationemail-1-saisie_emailinvalide"), type("a@b", "00"))
        assertEquals(MediaValidation(false, R.string.email_junk, "profil_application_Clickevent_modificationemail-1-saisie_emailinvalide"), type("alice@example.com", "95"))
        assertEquals(MediaValidation(true), type("bob@example.com", "96"))
        assertEquals(true, type("carol@example.com", null).isValid)
        assertEquals(listOf("alice@example.com", "bob@example.com", "carol@example.com"), lookups)

        shown.clear()
        presenter.showErrorMessage("carol@example.com")
        repeat(1000) { main.triggerActions(); if (shown.size < 2) Thread.sleep(10) }
        assertEquals(listOf("showLoading", "showMessage"), shown)
    }
}

package fr.lantabex.pulsar.login.ui.startup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.sdk.domain.digitalparameter.DigitalParameterConfigurer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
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

/** App start: the waiting room holds the user back; then a blocked OS offers its two ways out, an unsupported one warns once every ten starts; a mandatory update cannot be skipped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupTest {
    init { SoftwareKeyStore.install() }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val shown = mutableListOf<String>()
    private var waitingRoom = false
    private var modules = emptyList<ModuleConfiguration>()

    private val config = fake<AppConfiguration> { name, _ -> if (name.contains("odule")) modules else error("unexpected $name") }
    private val registry = fake<ResourceRegistry> { name, args -> if (name == "registerProvider" || name == "getOrRegisterProvider") args[1] else error("unexpected $name") }
    private val router = fake<Router> { _, _ -> "/v1/mob" }
    private val headers = fake<HeadersSource> { _, _ -> Observable.empty<Pair<String, String>>() }
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"waiting-room":$waitingRoom}""".toResponseBody("application/json".toMediaType())).build()
    }.build()
    private val terminal = object : Labelled { override val label = "terminal-1" }
    private val users = Validator(UserIdentificationDao(context), Base64Codec, HashComputer(Base64Codec), LoginUserSharedPref(context, XmlJsonMapper()))
    private val parameters = DigitalParameterConfigurer(config, CachedDigitalParameterRepository(
        DigitalParameterRepository(registry, router, HalResourceRequest({ "http://127.0.0.1" }, { "" }, http, ObjectMapper(), headers)),
        ExpiringCache(PersistentStore(context, XmlJsonMapper()), XmlJsonMapper(), TimeProvider()), registry, config,
        DeviceInfoProvider(context, config), "app", users, "android", terminal, "brand"))
    private val deprecation = DeprecationChecker(config, UserPreferencesStore(context))

    private fun start(blockedOs: String = "", minimumOs: String = ""): List<String> {
        shown.clear()
        modules = listOf(ModuleConfiguration("general", StringResources.of("general"), mapOf(FeatureFlag.WAITING_ROOM to true),
            technicalParams = mapOf(RemoteConfigKey.MIN_BLOCKED_OS to blockedOs, RemoteConfigKey.MIN_SUPPORTED_OS to minimumOs)))
        val presenter = StartupPresenter(fake { _, _ -> Schedulers.trampoline() }, config, parameters, AppUpdateChecker(config),
            WaitingRoomChecker(WaitingRoomStatusRepository(registry, router, AwsApiClient({ "http://127.0.0.1/aws" }, http, ObjectMapper(), headers)), terminal, config),
            fake { _, _ -> Unit }, LoginUserSharedPref(context, XmlJsonMapper()), DiskCache(fake { _, _ -> error("unused") }, ObjectMapper()), deprecation)
        presenter.attachView(fake<StartUpView> { name, _ -> shown += name })
        presenter.onDismiss()
        // the answers come on OkHttp's thread, which counts an unsupported OS's start once it has shown: the next start waits for it
        repeat(1000) { if (shown.isEmpty() || http.dispatcher.runningCallsCount() > 0) Thread.sleep(10) }
        return shown.toList()
    }

    @Test
    fun waitingRoomThenOsChecks() {
        assertEquals(listOf("handleIntent"), start())
        waitingRoom = true
        assertEquals(listOf("showWaitingRoomError"), start())
        waitingRoom = false
        assertEquals(listOf("showTwoChoiceDialog"), start(blockedOs = "99", minimumOs = "99"))
        assertEquals(listOf("showContinuePrompt"), start(minimumOs = "99"))
        repeat(9) { assertEquals(listOf("handleIntent"), start(minimumOs = "99")) }
        assertEquals(listOf("showContinuePrompt"), start(minimumOs = "99"))
    }

    @Test
    fun mandatoryUpdateHasNoWayPast() {
        val offers = mutableListOf<String>()
        listOf("2", "1", "").forEach { state ->
            modules = listOf(ModuleConfiguration("general", StringResources.of("general"), emptyMap<Titled, Boolean>(),
                technicalParams = mapOf(RemoteConfigKey.UPDATE_VERSION_STATE to state)))
            AppUpdateChecker(config).checkForUpdate({ offers += "none" }) { _, _, later, closes -> offers += "later=${later != null} closes=$closes" }
        }
        assertEquals(listOf("later=false closes=true", "later=true closes=false", "none"), offers)
    }
}

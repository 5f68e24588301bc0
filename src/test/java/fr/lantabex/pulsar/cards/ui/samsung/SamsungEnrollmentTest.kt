package fr.lantabex.pulsar.cards.ui.samsung

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.cards.ui.samsung.verification.SamsungVerificationPresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.*

/** Samsung Pay enrolment: the payload's card is shown with its visual; once enrolled the flow closes; an unknown card offers only log out and close. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SamsungEnrollmentTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val calls = mutableListOf<String>()
    private var errorCallback: ((BaseDialogFragment) -> Unit)? = null

    private val scheduler = fake<SchedulerProvider> { _, _ -> Schedulers.trampoline() }
    private val cards = getCardsModule().apply {
        setFeatureEnabled(CardFeature.CARD_FEATURE_SAMSUNG_ENROLLMENT, true)
        putTechnicalParam(TagCategory.CARD_VISUAL, "http://127.0.0.1/visuals/")
    }
    private val config = fake<AppConfiguration> { name, _ -> if (name == "getModules" || name == "getModuleConfigurations") listOf(cards) else error("unexpected $name") }
    private val tagger = object : AnalyticsTagger {
        override val tagKey = ""
        override val eventName: String? = null
        override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {
            calls += "tag " + tagKey.substringAfterLast('_')
        }
    }
    private val session = SessionManager(fake { _, _ -> Single.error<Any>(IllegalStateException()) }, AuthenticationManager(scheduler), TokenStore(),
        SessionTimeoutManager(scheduler, config, fake { _, _ -> null }), fake { _, _ -> error("offline") }, DiskCache(fake { _, _ -> null }, ObjectMapper()),
        fake { _, _ -> error("offline") }, scheduler,
        UserSessionManager(config, Validator(UserIdentificationDao(context), Base64Codec, HashComputer(Base64Codec), LoginUserSharedPref(context, XmlJsonMapper())),
            MessageHashUserSharedPref(context), HashComputer(Base64Codec), SessionManager2(scheduler), scheduler), config)
    private val useCase = SamsungCardEnrollment(fake { _, _ -> Single.just(listOf(CardEntity3(cardId = "c1", maskedPan = "4970XXXXXXXX1234", cardVisualName = "blue"))) },
        fake { _, _ -> error("unused") }, XmlJsonMapper(), Base64Codec)
    private val verification = SamsungVerificationPresenter(scheduler, useCase,
        fake { name, args -> calls += "$name ${args[0]}"; Single.error<Any>(IllegalStateException("no image")) }, config,
        SecurPassStatusRepository(scheduler, fake { _, _ -> Single.never<Any>() }, SafeStateFactory(), TokenStore(), fake { _, _ -> null }), tagger, session)

    private fun payload(pan: String) = Base64Codec.encryptText("""{"panReferenceID":"V-PR-42","panLast4":"$pan","tokenRequestorID":"TR1","tokenReferenceID":"42"}""")

    @Test
    fun payloadCardIsShownThenTheEnrolmentClosesTheFlow() {
        EnrollmentPresenter(scheduler, useCase, session).apply {
            attachView(fake<CardSamsungEnrollmentView> { name, _ -> calls += name })
            start()
        }
        verification.attachView(fake<SamsungVerificationView> { name, args ->
            calls += name
            if (name == "displayGenericError") errorCallback = args[3] as ((BaseDialogFragment) -> Unit)?
        })

        verification.showErrorMessage(payload("1234"))
        verification.finishFlow()
        assertEquals(listOf("refresh", "showCard", "tag ajout", "fetchBitmap http://127.0.0.1/visuals/blue.png", "showPlaceholder", "navigateBack"), calls)

        calls.clear()
        verification.showErrorMessage(payload("9999"))
        assertEquals(listOf("refresh", "displayGenericError", "tag erreur"), calls)
        errorCallback!!.invoke(object : BaseDialogFragment() {})
        assertEquals("close", calls.last())
    }
}

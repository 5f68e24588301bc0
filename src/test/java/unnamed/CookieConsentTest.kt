package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import fr.lantabex.pulsar.appblueb2b.fake
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cookie consent settings: the stored choices are shown (technical and audience always on), a changed choice is saved and tagged as the consent string. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CookieConsentTest {
    init { SoftwareKeyStore.install() }
    private val tags = mutableListOf<String>()
    private var items = emptyList<CookieConsentItem>()

    private val manager = CookieConsentManager(CookieConsentStore(ApplicationProvider.getApplicationContext<Application>()))
    private val general = ModuleConfiguration("general", StringResources.of("general"), emptyMap<Titled, Boolean>(),
        technicalParams = mapOf(RemoteConfigKey.COOKIE_CONSENT_URL_KEY to "cookies"))
    private val configuration = fake<AppConfiguration> { name, _ ->
        when (name) { "getModules" -> listOf(general); "getUserParameters" -> UserParameters(firstName = "alice"); else -> error("unexpected $name") }
    }
    private val tagger = object : AnalyticsTagger {
        override val tagKey = ""
        override val eventName: String? = null
        override fun tag(tagKey: String, vararg customArguments: Pair<String, String>, customPrefix: String, eventName: String?) {
            tags += (listOf(tagKey.substringAfterLast(':')) + customArguments.map { it.second }).joinToString(" ")
        }
    }

    private fun open() = CookieConsentPresenter(fake { _, _ -> Schedulers.trampoline() }, configuration, manager, tagger).apply {
        attachView(fake<DebtorListView> { name, args -> if (name == "showItems") items = (args[0] as List<BaseItem<CookieConsentItem>>).map { it.model } })
        showLoading()
    }

    @Test
    fun storedChoicesShownThenChangedChoiceSavedAndTagged() {
        manager.saveCookies(mapOf(AdCategory.CRM to true))
        val presenter = open()
        assertEquals(listOf(true, true, false, true, false), items.map { it.value })

        presenter.updateCheckValue(CookieConsentItem(CookieConsentCategory.PERSONALIZATION, false), true)
        presenter.updateCheckValue(CookieConsentItem(CookieConsentCategory.CRM, true), false)
        presenter.hideLoading()

        assertEquals(mapOf(AdCategory.PERSONALIZATION to true, AdCategory.CRM to false, AdCategory.ADVERTISING to false), manager.getCookies())
        assertEquals("personnalisation_validerchoix c1:1|c3:0|c6:1|c15:0", tags.last())
        open()
        assertEquals(listOf(true, true, true, false, false), items.map { it.value })
    }
}

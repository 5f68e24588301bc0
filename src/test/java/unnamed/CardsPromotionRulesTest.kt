package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cards: the cards onboarding promotion shows only when the feature is on and this user has not seen it; it then waits for the user's choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardsPromotionRulesTest {
    init { SoftwareKeyStore.install() }

    private fun configuration(promotionOn: Boolean, user: String): AppConfiguration {
        val cards = ModuleConfiguration("cards", StringResources.of("cards"), mapOf(CardFeature.CARD_FEATURE_AUTOPROMOTION to promotionOn))
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfiguration::class.java)) { _, m, _ ->
            when (m.name) {
                "getModules", "getModuleConfigurations" -> listOf(cards)
                "getUserParameters" -> UserParameters(userId = user)
                else -> error("unexpected ${m.name}")
            }
        } as AppConfiguration
    }

    private fun feature(promotionOn: Boolean, user: String = "u1", seenBy: String? = null): OnboardingCardsFeature {
        val config = configuration(promotionOn, user)
        val store = FeatureDisplayStore(ApplicationProvider.getApplicationContext<Application>(), config, XmlJsonMapper(), HashComputer(Base64Codec))
        seenBy?.let {
            FeatureDisplayStore(ApplicationProvider.getApplicationContext<Application>(), configuration(promotionOn, it), XmlJsonMapper(), HashComputer(Base64Codec))
                .setFeatureEnabled("CARD_ONBOARDING_DISPLAYED", true)
        }
        return OnboardingCardsFeature(config, store)
    }

    @Test
    fun promotionNeedsTheFeatureAndAnUnseenOnboardingForThisUser() {
        feature(promotionOn = false).observeState().test().assertNoValues().assertComplete()
        feature(promotionOn = true, user = "u2", seenBy = "u2").observeState().test().assertNoValues().assertComplete()

        val shown = feature(promotionOn = true, user = "u3", seenBy = "someone-else")
        val events = shown.observeState().test()
        events.assertValue(OnboardingFragmentProvider).assertNotComplete()
        shown.emitManageCardsEvent()
        events.assertValueAt(1) { it is OnboardingComplete && it.redirect == NavigationKey.CARDS_MANAGE }
        shown.completeIfActive()
        events.assertComplete()
    }
}

/*
 * Registers the app-common Koin definitions on the module it is given. Most are the definition
 * objects in this package; the rest are inline tutorial singles and two registration helpers. Five
 * tutorial presenter factories share one ApplicationTutorialAdapter single, and four share one
 * QuickBalanceTutorialFactory single. Each dependency is resolved only when a definition is first
 * requested, so declaration order does not matter. A missing dependency makes Koin throw at that
 * request, not here.
 */
package fr.lantabex.pulsar.appcommon.configuration

import org.koin.core.module.Module
import unnamed.AccountListView
import unnamed.NewsAndTipsTutorial
import unnamed.QuickBalanceTutorialFactory
import unnamed.accountTutorialTag
import unnamed.cardTutorialTag
import unnamed.contactTutorialTag
import unnamed.extraTutorialTag
import unnamed.transferTutorialTag
import unnamed.UpcomingTransactionsTutorial
import unnamed.quickBalanceAccountsTutorialTag
import unnamed.quickBalanceExtraTutorialTag
import unnamed.registerContactBlue
import unnamed.registerRequestsBlue
import unnamed.quickBalanceHomeTutorialTag
import unnamed.quickBalanceSettingsTutorialTag
import unnamed.securpassNavigationProviderLegacy
import unnamed.securpassStateProviderLegacy

internal object ModuleDeclarations : (Module) -> Unit {

    override fun invoke(koinModule: Module) {
        declareDefinitions(koinModule)
    }

    private fun declareDefinitions(koinModule: Module) {
        koinModule.apply {
            // The explicit type argument makes the binding AccountListView, the type callers must
            // request.
            factory<AccountListView>(definition = ExtraViewModelDefinition)

            // This one ApplicationTutorialAdapter is the step source for the five tutorial
            // factories below.
            single(definition = TutorialServiceDefinition)

            // All of these factories return OnboardingNavigation, and Koin keys definitions by
            // class without generic arguments. The qualifiers are what keep the five definitions
            // apart, and callers must pass the matching one.
            factory(qualifier = accountTutorialTag, definition = ApplicationTutorialStepsFactory)

            factory(qualifier = transferTutorialTag, definition = ApplicationTutorialPagesFactory)

            factory(qualifier = cardTutorialTag, definition = ApplicationTutorialFactory)

            factory(qualifier = contactTutorialTag, definition = ApplicationTutorialDetailFactory)

            factory(qualifier = extraTutorialTag, definition = ApplicationTutorialExtraFactory)

            // One shared step source for the four quick-balance presenter factories that follow.
            single {
                QuickBalanceTutorialFactory(
                    userPrefs = get(),
                    conf = get(),
                    accessibilityManager = get()
                )
            }

            factory(
                qualifier = quickBalanceHomeTutorialTag,
                definition = QuickBalanceViewModelFactory
            )

            factory(
                qualifier = quickBalanceExtraTutorialTag,
                definition = QuickBalanceStepsFactory
            )

            factory(
                qualifier = quickBalanceSettingsTutorialTag,
                definition = AccountQuickBalanceStepsFactory
            )

            factory(
                qualifier = quickBalanceAccountsTutorialTag,
                definition = QuickBalanceFlowFactory
            )

            // These two singles reuse existing definitions under other types rather than creating
            // objects; the qualifiers keep them apart from unqualified bindings of those types.
            single(qualifier = securpassNavigationProviderLegacy, definition = AccountProviderDefinition)

            // Whoever asks for an ItemListView8 gets one shared NoOpUrlsListener.
            single(definition = StubProviderDefinition)

            single(qualifier = securpassStateProviderLegacy, definition = SessionProviderDefinition)

            single(definition = AccessibilityServiceDefinition)

            single(definition = AccessibilityHelperDefinition)

            single {
                UpcomingTransactionsTutorial(
                    userPrefs = get(),
                    conf = get(),
                    accessibilityManager = get()
                )
            }

            single {
                NewsAndTipsTutorial(
                    userPrefs = get(),
                    conf = get(),
                    accessibilityManager = get()
                )
            }

            single(definition = AccessibilityCheckerDefinition)

            // The contact-by-mail and requests screens, which no other module the app starts with
            // registers.
            registerContactBlue()
            registerRequestsBlue()
        }
    }
}

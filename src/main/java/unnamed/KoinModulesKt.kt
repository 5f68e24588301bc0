/*
 * Builds the Koin dependency graph for the profile media screens: a few shared singletons plus
 * presenter factories. ProfileMediaManager and PersonMediaRepository are singletons, so every
 * presenter built by these factories in one Koin container gets the same instances of them, while
 * each presenter request yields a fresh object. getAppModule exposes the module, and the
 * registration helpers add their factories to it while the module block runs. Two factories need
 * runtime parameters that the caller must pass when resolving them.
 */
package unnamed

import fr.lantabex.pulsar.profilesdk.ui.help.HelpPresenter
import fr.lantabex.pulsar.profilesdk.ui.interstitial.emailmobile.EmailMobileInterstitialPresenter
import fr.lantabex.pulsar.profilesdk.ui.interstitial.generic.GenericInterstitialPresenter
import fr.lantabex.pulsar.profilesdk.ui.media.email.incitement.EmailIncitementPresenter
import fr.lantabex.pulsar.profilesdk.ui.media.email.main.EmailUpdatePresenter
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth.MobileUpdateBirthViewModel
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.incitement.IncitementPresenter
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.main.MobileNumberPresenter
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.functional.FunctionalOperatoryModePresenter
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.success.MobileUpdateSuccessPresenter
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.technical.TechnicalOperatoryModePresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin [Module] holding the profile media singletons; it also registers the email, media
 * and birth factories.
 */
private val profileModule = module {
    // Created lazily on first resolution in a Koin container and reused afterwards. Its
    // dependencies are looked up at that moment, so a missing definition fails at that point, not
    // when the module is built.
    single {
        ProfileMediaManager(
            get<PersonMediaRepository>(),
            get<PhysicalPersonCivilStatusProvider>(),
            get<EmailCheckUseCase>(),
            get<UserRepository>(),
            get<SecurPassManager>(),
            get<InterstitialPreferences>(),
            get<AppConfiguration>(),
            get<DateManager>(),
        )
    }

    single {
        PersonMediaRepository(
            get<PersonResourceRepository>(),
            get<HalResourceRepository>(),
            get<InterstitialRepository>(),
            get<PhysicalPersonRepository>(),
            get<AppConfiguration>(),
            get<ConsentNoticeRepository>(),
        )
    }
    single { ApiFacadeHolder(get<HalResourceCache2>()) }
    single { EmailCheckUseCase(get<EmailLookupRepository>()) }
    // androidContext() needs the Android context to have been supplied when Koin was started;
    // otherwise resolving this singleton throws.
    single { InterstitialPreferences(androidContext()) }

    // These calls run inside the module lambda, so their factories join profileModule itself
    // rather than a separate module.
    registerEmailModules()
    registerMediaModules()
    registerBirthModule()
}

/**
 * Returns the module instance held by profileModule; callers load it into Koin to make these
 * definitions resolvable.
 */
fun getAppModule(): Module = profileModule

/**
 * Extension on Module, so its factories are added to whichever module calls it; each factory
 * builds a new presenter per resolution.
 */
fun Module.registerEmailModules() {
    // Bound under MediaPickerView, so callers must request that type, not the presenter class.
    // They must pass two parameters in order, a String then a ContactType, for example
    // parametersOf(media, navigator), or destructuring fails.
    factory<MediaPickerView> { (media: String, navigator: ContactType) ->
        EmailMobileInterstitialPresenter(
            get<SchedulerProvider>(),
            get<ProfileMediaManager>(),
            get<AppConfiguration>(),
            get<InterstitialNotificationManager>(),
            get<AnalyticsTagger>(),
            media,
            navigator)
    }

    factory<ItemListView3> {
        EmailIncitementPresenter(
            get<SchedulerProvider>(),
            get<ProfileMediaManager>(),
            get<AnalyticsTagger>(),
        )
    }

    // Like the MediaPickerView factory, this takes two ordered parameters, here a String and an
    // InterstitialActionType.
    factory<PaginatedView> { (text: String, listener: InterstitialActionType) ->
        GenericInterstitialPresenter(
            get<SchedulerProvider>(),
            get<InterstitialNotificationManager>(),
            text,
            listener)
    }
}

fun Module.registerMediaModules() {
    factory<TextInputView> {
        EmailUpdatePresenter(
            get<SchedulerProvider>(),
            get<ProfileMediaManager>(),
            get<AppConfiguration>(),
            get<AnalyticsTagger>()
        )
    }

    factory<EmailOperatoryModePresenter> {
        ScheduledPresenter(
            get<SchedulerProvider>(),
        )
    }

    factory<ModopFunctionalView> {
        FunctionalOperatoryModePresenter(
            get<SchedulerProvider>(),
            get<AnalyticsTagger>(),
            get<ProfileMediaManager>(),
            get<AppConfiguration>()
        )
    }

    factory<LoadingView5> {
        TechnicalOperatoryModePresenter(
            get<SchedulerProvider>(),
            get<AnalyticsTagger>(),
            get<ProfileMediaManager>()
        )
    }

    factory<MobileUpdateSuccessPresenterContract> {
        MobileUpdateSuccessPresenter(
            get<SchedulerProvider>(),
            get<AppConfiguration>(),
            get<ProfileMediaManager>(),
            get<AnalyticsTagger>()
        )
    }

    factory<MobileDefaultPresenterContract> {
        ProfileContactPresenter(
            get<SchedulerProvider>(),
            get<AppConfiguration>(),
            get<AnalyticsTagger>()
        )
    }

    // Besides ProfileMediaManager, this presenter takes PersonMediaRepository directly: the same
    // singleton instance that ProfileMediaManager is built on.
    factory<HelpPresenterContract> {
        HelpPresenter(
            get<SchedulerProvider>(),
            get<PersonMediaRepository>(),
            get<ProfileMediaManager>(),
            get<AnalyticsTagger>()
        )
    }

    factory<LoadingView4> {
        IncitementPresenter(
            get<SchedulerProvider>(),
            get<ProfileMediaManager>(),
            get<AnalyticsTagger>(),
            get<NotificationSettingsHelper>()
        )
    }

    factory<UpdatePresenter> {
        MobileNumberPresenter(
            get<SchedulerProvider>(),
            get<ProfileMediaManager>(),
            get<AnalyticsTagger>(),
            get<AppConfiguration>()
        )
    }
}

/**
 * Private, unlike the other two helpers, so it can only be applied from this file.
 */
private fun Module.registerBirthModule() {
    // No type argument is given, so the definition is keyed by MobileUpdateBirthViewModel itself,
    // and a new instance is built on each resolution.
    factory {
        MobileUpdateBirthViewModel(
            get<ModelSource>(),
            get<ProfileMediaManager>()
        )
    }
}

/*
 * Declares the Koin module that wires the contact and report-bug screens. Repositories, shared
 * state and helpers are registered as single, so one instance is kept per Koin container, while
 * presenters and mappers are factory definitions, so each injection builds a new one. Each get()
 * is resolved by type when a definition is created, so every dependency must be registered in some
 * loaded module or creation fails at runtime.
 */
package unnamed

import fr.lantabex.pulsar.contact.ui.agency.AgencyContactPresenter
import fr.lantabex.pulsar.contact.ui.main.ContactMainPresenter
import fr.lantabex.pulsar.contact.ui.reportbug.answer.ReportBugAnswerPresenter
import fr.lantabex.pulsar.contact.ui.reportbug.issue.ReportBugIssuePresenter
import fr.lantabex.pulsar.contact.ui.reportbug.issuedescription.ReportBugIssueDescriptionPresenter
import fr.lantabex.pulsar.contact.ui.reportbug.send.ReportBugSendPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val contactModule = module {

        // Bound to the interface type, so consumers must request ReferenceDataRepository rather
        // than the concrete class.
        single<ReferenceDataRepository> { AgencyBusinessDepartmentsRepository(get(), get(), get(), get()) }
        single<AdvisorRepository2> { AdvisorRepository(get(), get(), get()) }
        single<UserProfileSource> { PersonRepository2(get(), get()) }
        single<ContactUseCaseState> { PendingTrayRepository(get()) }
        single { AccessibleServicesRepository(get(), get(), get()) }

        // androidContext() needs the Android context to have been supplied at Koin startup;
        // because this is a single, the string is read once and kept, so a later locale change
        // does not refresh it.
        single<ReportBugTopics> { ReportBugTopics(get(), androidContext().getString(R.string.meter_feature_report_bug)) }
        factory<ContactMainPresenterContract> { ContactMainPresenter(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
        ) }
        factory<ContactAgencyDetailPresenter> { AgencyContactPresenter(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
        ) }

        // The single parameter tells whether the screen was opened from a deep link
        factory<ReportBugIssuePresenterContract> { (fromDeepLink : Boolean) -> ReportBugIssuePresenter(
                get(),
                fromDeepLink,
                get(),
                get(),
                HelpTopic.groupEnabledTopics(androidContext()),
                get(),
                get()
        ) }
        factory<SynchronizationView> { ReportBugAnswerPresenter(
                get(),
                get(),
                get(),
                get()
        ) }
        // Unlike ReportBugTopics, this factory reads its string again each time a presenter is
        // created.
        factory<PickerView> { ReportBugIssueDescriptionPresenter(get(), androidContext().getString(R.string.reportbug_detail), get(), get(), get()) }
        factory<UpdateAppPresenterContract> { ContactStateImpl(get(), get()) }
        factory<ReportBugSendPresenterContract> { ReportBugSendPresenter(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
        ) }

        // The first dependency is looked up by the applicationName qualifier rather than by type
        // alone; as a single, this view model is shared by every caller.
        single { SupportRequestViewModel(get(applicationName), get(), get(), get(), get()) }

        factory { AgencyBapiMapper() }
        factory { AgentMapper() }
        factory { ProfessionalRolePhone() }
        factory { PersonMapper() }
        factory { AccessibleServiceMapper() }
        factory { BusinessDepartmentsMapper() }
        // Shared by all consumers, so state written by one screen is seen by the others.
        single { MainState() }
        single { ContactIntentFactory(get()) }


}

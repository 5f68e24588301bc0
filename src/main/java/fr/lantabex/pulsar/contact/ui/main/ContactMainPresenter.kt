package fr.lantabex.pulsar.contact.ui.main

import io.reactivex.rxjava3.core.Single
import unnamed.AccountHeaderDelegate
import unnamed.ActionButtonItem
import unnamed.ActionCardItem
import unnamed.AdvisorRepository2
import unnamed.AgenciesItem
import unnamed.AgenciesModel
import unnamed.AppConfiguration
import unnamed.BaseItem
import unnamed.BasePresenter
import unnamed.ButtonItem2
import unnamed.CardBlocking
import unnamed.ContactParameter
import unnamed.ContactUseCaseState
import unnamed.FaqModel
import unnamed.MainState
import unnamed.ContactMainPresenterContract
import unnamed.MakeSuggestion
import unnamed.Message
import unnamed.Messaging
import unnamed.Person
import unnamed.ReferenceDataRepository
import unnamed.ReportBug
import unnamed.ReportBugStrings
import unnamed.SchedulerProvider
import unnamed.SectionTitle
import unnamed.StringResources
import unnamed.TitleClickItem
import unnamed.TitledActionItem
import unnamed.UsefulNumbersModel
import unnamed.UserProfileSource
import unnamed.UserRepository
import unnamed.concat
import unnamed.hasFeature
import unnamed.messageOf

/**
 * Presenter of the contact home: the menu of the contact features the configuration enables (the
 * mailbox row with its unread count), and the card of the customer's advisor, or agency.
 */
class ContactMainPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val userRepository: UserRepository,
    private val personRepository: UserProfileSource,
    private val agentRepository: AdvisorRepository2,
    private val orgRepository: ReferenceDataRepository,
    private val mailboxState: ContactUseCaseState,
    private val mainState: MainState
) : BasePresenter<ContactMainView>(scheduler), ContactMainPresenterContract {

    override fun start() {
        showMenu(Messaging(isLoading = true))
        val title = mainState.agencyTitle
        val description = mainState.agencyDescription
        if (title != null && description != null) showAgency(title, description) else loadAgency()
    }

    /** The unread count is fetched again on each return, the mailbox may have been read. */
    override fun onResume() {
        if (!configuration.hasFeature(ContactParameter.MAIL)) return
        mailboxState.refresh()
        subscribe(mailboxState.getPendingTrayCounter(), { pending ->
            showMenu(Messaging(emailNumber = pending.pendingEmailNumber ?: 0))
        }, {
            showMenu(Messaging())
        })
    }

    override fun onAgencyClicked() {
        view.openAgencyDetail()
    }

    /** The rows and sections of the contact home, as the application tutorial shows them. */
    private fun showMenu(mailbox: Messaging) {
        val items = listOfNotNull<BaseItem<Any>>(
            AccountHeaderDelegate(mailbox) { view.openMailbox() }.ifEnabled(ContactParameter.MAIL),
            AgenciesItem(AgenciesModel()) { view.openContactCenter() }.ifEnabled(ContactParameter.AGENCIES_CASH_MACHINE),
            SectionTitle(messageOf(ReportBugStrings.SECTION_HEADER_1)),
            ActionCardItem(CardBlocking()) { view.openHelpCenter() },
            TitledActionItem(UsefulNumbersModel()) { view.openChatSupport() }.ifEnabled(ContactParameter.USEFUL_NUMBERS),
            SectionTitle(messageOf(ReportBugStrings.SECTION_HEADER_2)),
            ButtonItem2(FaqModel()) { view.openFaq() }.ifEnabled(ContactParameter.FREQUENTLY_ASKED_QUESTIONS),
            ActionButtonItem(ReportBug()) { view.openReportBug() }.ifEnabled(ContactParameter.REPORT_BUG),
            TitleClickItem(MakeSuggestion()) { view.goToMakeSuggestions() }.ifEnabled(ContactParameter.SUGGESTION)
        )
        view.setMenuItems(items)
    }

    private fun <T> T.ifEnabled(feature: ContactParameter): T? = takeIf { configuration.hasFeature(feature) }

    /**
     * The advisor when the customer has one, else the agency; neither leaves the card unavailable.
     */
    private fun loadAgency() {
        val card = userRepository.loadUserInfo()
            .flatMap { personRepository.getPerson(it) }
            .flatMap { agencyCard(it) }
        subscribe(card, { (title, description) ->
            mainState.agencyTitle = title
            mainState.agencyDescription = description
            showAgency(title, description)
        }, {
            view.hideAgencyContent()
            view.showAgencyUnavailable()
        })
    }

    private fun agencyCard(person: Person): Single<Pair<Message, Message>> {
        val advisorId = person.advisor?.coreId.orEmpty()
        val agencyId = person.agency?.coreId.orEmpty()
        return when {
            advisorId.isNotEmpty() -> agentRepository.fetchAdvisorName(advisorId)
                .map { name -> card(StringResources.titleAdvisor, name) }
            agencyId.isNotEmpty() -> orgRepository.fetchAgency(agencyId)
                .map { agency -> card(StringResources.titleAgency, agency.label) }
            else -> Single.error(Throwable("Aucune agence"))
        }
    }

    private fun card(kind: Int, name: String): Pair<Message, Message> =
        messageOf(name) to concat(messageOf(kind), ", ", name)

    private fun showAgency(title: Message, description: Message) {
        view.showAgencyInfo(title, description)
        view.showAgencyInformation()
    }
}

/*
 * Presents the contact screen for the user's advisor and agency. start shows a loader, loads the
 * user profile, stores the advisor and agency ids, then fetches advisor and agency details (zipped
 * with an advisor phone lookup when CALL and DISPLAY_PHONE_ADVISOR are on) and pushes titles,
 * actions, opening days and location to the view. When CALL_OPTIMAL is on, it then loads an
 * optimal business department offer before hiding the loader. The private fields are mutable state
 * shared across these steps, so the ids must be set before any fetch, and phoneNumber must be set
 * before setupActions builds the call action.
 */
package fr.lantabex.pulsar.contact.ui.agency

import unnamed.AccessibleServicesRepository
import unnamed.Advisor
import unnamed.AdvisorRepository2
import unnamed.Agency
import unnamed.AgencyState
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.CallInfo
import unnamed.ContactAgencyDetailPresenter
import unnamed.DateManager
import unnamed.ContactParameter
import unnamed.Habilitation
import unnamed.MakeAppointmentItem
import unnamed.Message
import unnamed.OpeningStatus
import unnamed.OptimalBusinessDepartments
import unnamed.OptimalOfferItem
import unnamed.PlanTier
import unnamed.ReferenceDataRepository
import unnamed.StringResources
import unnamed.AnalyticsTagger
import unnamed.UserProfileSource
import unnamed.UserRepository
import unnamed.concat
import unnamed.getHabilitation
import unnamed.hasFeature
import unnamed.messageOf
import unnamed.SendMessageMenuItem
import unnamed.AgencyMenuItem
import unnamed.toTitleCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class AgencyContactPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val agentRepository: AdvisorRepository2,
    private val orgRepository: ReferenceDataRepository,
    private val personRepository: UserProfileSource,
    private val userRepository: UserRepository,
    private val extendedServicesRepository: AccessibleServicesRepository,
    private val tagManager: AnalyticsTagger,
    private val dateManager: DateManager
) : BasePresenter<AgencyView>(
    scheduler
), ContactAgencyDetailPresenter {
    /**
     * Filled either by the advisor phone lookup in fetchContact or from agencyState in
     * updateAgencyView, and may be empty; a non-empty value enables the CallInfo action and is
     * what showNoAgency passes to the view.
     */
    private var phoneNumber: String? = null
    private var advisorLabel: String? = null
    private var agencyPhone: String? = null
    private var departmentName: String? = null
    /**
     * Set to true only when updateAgencyView takes the phone from the agency state; isPhoneHidden
     * reads it.
     */
    private var phoneRevealed = false
    /**
     * Replaced only by a fetched state that passes hasContactId, so a rejected fetch leaves the
     * previous state in place.
     */
    private var agencyState = AgencyState()
    /**
     * An empty string means "no id"; fetchAgencyState and isAdvisorPresent branch on emptiness
     * rather than null.
     */
    private var advisorCoreId = ""
    private var agencyCoreId = ""

    /**
     * Which of the two names is returned depends only on whether an advisor id was loaded.
     */
    override fun getAgencyName() = if (isAdvisorPresent)
        "contact_application_Pageload_popupoffreoptimalcontacterunconseiller"
    else
        "contact_application_Pageload_popupoffreoptimalcontactermonagence"

    /**
     * The loader stays up through the whole chain; hideLoading or showNoAgency replaces it later.
     */
    override fun start() {
        view.showLoader()
        loadPerson()
    }

    override fun navigateBack() {
        trackEvent(
            "contact_application_Clickevent_monconseiller_envoiemessage",
            "contact_application_Clickevent_monagence_envoiemessage"
        )

        // With MAIL_TO_CUSTOM on, the no-advisor view is shown instead of an email; otherwise an
        // email is sent only when the state has a mail address, and nothing happens when it is
        // null.
        if (isMailToCustom) {
            view.showNoAdvisor()
        } else {
            agencyState.mail?.let {
                view.sendEmail(it, buildUserLabel())
            }
        }
    }

    override fun showNoAgency() {
        trackEvent(
            "contact_application_Clickevent_monconseiller_appelernumero",
            "contact_application_Clickevent_monagence_appelernumero"
        )
        phoneNumber?.let {
            view.showAgencyName(it)
        }
    }

    /**
     * Coordinates take priority; if they are missing and the address is empty, nothing is shown.
     */
    override fun showEmptyState() {
        agencyState.agency?.let {
            val latitude = it.latitude
            val longitude = it.longitude
            if (latitude != null && longitude != null) {
                view.showMapLocation(latitude, longitude)
            } else if (it.address.isNotEmpty()) { //Fallback if geolocation not available
                view.showPhoneNumber(it.fullAddress)
            }
        }
    }

    override fun showError() {
        // departmentName is set only once an optimal offer with a phone has loaded, so before that
        // even the analytics tag is skipped.
        departmentName?.let {
            tagManager.tag(callEventName)
            view.showAddress(it)
        }
    }

    override fun showLoading() {
        view.showDefaultError()
    }

    override fun showSearchResults() {
        view.showEmptyList()
    }

    private fun showContact(messageAgency: Message?, agencyTitle: String?) {
        // The branch order matters: a null message hides the content even when a title exists.
        when {
            messageAgency == null -> view.hideContent()
            agencyTitle.isNullOrEmpty() -> view.displayAgencyWithoutAdvisor(messageAgency)
            else -> view.displayAgencyTitle(agencyTitle, messageAgency)
        }
    }

    /**
     * The profile is loaded by chaining the user info into the person lookup, and one error
     * handler covers both steps.
     */
    private fun loadPerson() {
        val userInfoSingle = userRepository.loadUserInfo().flatMap {
            personRepository.getPerson(it)
        }
        subscribe(userInfoSingle, { profile ->
            val advisorId = profile.advisor
            //Set Advisor information
            advisorCoreId = advisorId?.coreId ?: ""
            val agencyId = profile.agency
            agencyCoreId = agencyId?.coreId ?: ""
            advisorLabel = advisorId?.label
            // This holds the agency label, which buildPhoneLabel later turns into the phone line.
            agencyPhone = agencyId?.label

            updateTitle()

            trackEvent(
                "contact_application_Pageload_monconseiller",
                "contact_application_Pageload_monagence"
            )

            loadAgencyContact()
        }, {
            showLoadError()
        })
    }

    private fun loadAgencyContact() {
        // A fetched state is accepted only if its advisor or agency carries a non-empty id;
        // otherwise the load-error view is shown.
        subscribe(fetchContact(), { agencyContact ->
            if (hasContactId(agencyContact)) {
                //Prepare data to show
                agencyState = agencyContact
                updateAgencyView()

                // With CALL_OPTIMAL on, the loader stays up until loadOptimalAgencies finishes,
                // whether it succeeds or fails.
                if (configuration.hasFeature(ContactParameter.CALL_OPTIMAL)) {
                    loadOptimalAgencies()
                } else {
                    view.hideLoading()
                }
            } else {
                showLoadError()
            }
        }, {
            showLoadError()
        })
    }

    private fun fetchContact(): Single<AgencyState> {
        // fetchPhoneNumber turns its errors into "", so the zip fails only when the state fetch
        // fails; the phone is stored as a side effect and may be empty.
        return if (isOptimalCallEnabled) {
            Single.zip(fetchPhoneNumber(), fetchAgencyState(),
                BiFunction { phone: String, details: AgencyState ->
                    phoneNumber = phone
                    details
                })
        } else {
            fetchAgencyState()
        }
    }

    /**
     * Example: an advisor id of "A1" with an empty agency id takes the second branch and yields
     * AgencyState(advisor = fetched advisor) with no agency.
     */
    private fun fetchAgencyState(): Single<AgencyState> = when {
        agencyCoreId.isEmpty() && advisorCoreId.isEmpty() ->
            Single.error(Throwable("Aucune information disponible"))
        agencyCoreId.isEmpty() ->
            fetchAdvisor().map { AgencyState(advisor = it) }
        advisorCoreId.isEmpty() ->
            fetchAgency().map { AgencyState(agency = it) }
        else -> {
            // Default values stand for a failed fetch and are mapped back to null
            val advisorDefaultValue = Advisor()
            val agencyDefaultValue = Agency()
            // Each fetch failure is swapped for a default instance and mapped back to null by
            // equality. If both fail, the state carries no ids and hasContactId rejects it.
            Single.zip(fetchAgency().onErrorReturn { agencyDefaultValue },
                fetchAdvisor().onErrorReturn { advisorDefaultValue },
                BiFunction { agency: Agency, advisor: Advisor ->
                    AgencyState(
                        if (agency == agencyDefaultValue) null else agency,
                        if (advisor == advisorDefaultValue) null else advisor
                    )
                })
        }
    }


    private fun loadOptimalAgencies() {
        // The accessible services are reduced to one plan tier. If no tier qualifies, missionType
        // errors out and the error branch only hides the loader.
        val optimalFetchSingle = extendedServicesRepository.getAccessibleServices()
            .flatMap { services ->
                missionType(services.pickOptimalTier())
            }

        subscribe(optimalFetchSingle, { optimalContact ->
            val departmentContact = optimalContact.communicationData
            // The offer is shown only when its communication data has a phone, and that phone is
            // kept in departmentName for showError.
            departmentContact?.phoneNumber?.let { phone ->
                departmentName = phone
                showBusinessDepartments(optimalContact)
            }
            view.hideLoading()
        }, {
            view.hideLoading()
        })
    }

    private fun fetchAgency() = orgRepository.fetchAgency(agencyCoreId)

    private fun fetchAdvisor() = agentRepository.fetchAdvisor(advisorCoreId)

    /**
     * A null tier becomes an error Single rather than a fetch.
     */
    private fun missionType(missionType: PlanTier?): Single<OptimalBusinessDepartments> =
        missionType?.let {
            orgRepository.fetchMissionType(it.code)
        } ?: Single.error(Throwable("client non eligible"))

    private fun fetchPhoneNumber(): Single<String> {
        return agentRepository.fetchAdvisorName(advisorCoreId)
            .onErrorReturn { "" }
    }

    private fun updateAgencyView() {
        // This runs only while phoneNumber is still empty, so a phone already found by the advisor
        // lookup is never overwritten.
        if (shouldFetchPhone) {
            phoneRevealed = true
            phoneNumber = agencyState.phoneNumber
        }
        // setupActions must run after phoneNumber is settled, because the call action is included
        // only when it is non-empty.
        setupActions()

        val agencyTitle = advisorLabel
        val messageAgency = buildPhoneLabel()
        showContact(messageAgency, agencyTitle)

        // Without an agency, the content is hidden and no opening days or location are shown.
        agencyState.agency?.let {
            displayAgencyDetailsFor(it)
            showAgencyLocation(messageAgency, it)
        } ?: view.hideContent()
    }

    private fun displayAgencyDetailsFor(agency: Agency) {
        //display agency open status
        val openDays = AgencyOpenDaysUi.buildOpenDays(agency, dateManager.today())
        // dateManager.today() is called again here, separately from the call used for
        // buildOpenDays.
        val agencyOpen = AgencyOpenDaysUi.getAgencyOpenStatus(agency, dateManager.today())
        view.showOpenDays(openDays)
        with(agencyOpen.status) {
            view.showAgencyWithAdvisor(label, (this as? OpeningStatus.OpenedStatus)?.closingHour)
            view.showStatusDrawable(drawableRes)

            if (AgencyOpenDaysUi.containsStarredDay(openDays)) {
                view.showAgencyList()
            }
        }
    }

    private fun showAgencyLocation(messageAgency: Message?, agency: Agency) {
        view.showAgencyDetails(messageAgency, agency.address)
        view.setFavorite(hasLocation(agency))
    }

    private fun buildPhoneLabel(): Message? {
        val codeAgency = agencyPhone
        return if (codeAgency.isNullOrEmpty()) {
            null
        } else {
            buildPhoneLine(codeAgency)
        }
    }

    private val agencyHeaderMessage: Message
        get() = if (isPhoneHidden) {
            // When the phone is hidden, the default pricing is used even if the agency has its own
            // callPricing.
            messageOf(StringResources.defaultCallPricing)
        } else {
            agencyState.agency?.callPricing ?: messageOf(StringResources.defaultCallPricing)
        }

    private val isPhoneHidden: Boolean
        get() = configuration.hasFeature(ContactParameter.DISPLAY_PHONE_ADVISOR) && !phoneRevealed ||
                !configuration.hasFeature(ContactParameter.BAPI_ORG_V3)

    private fun showBusinessDepartments(businessDepartments: OptimalBusinessDepartments) {
        // The list is built as title, note, one schedule row per open day, optional pricing, then
        // the call and cancel buttons.
        val contacts = mutableListOf<OptimalOfferItem>()
        contacts.add(OptimalOfferItem.Title(messageOf(StringResources.optimalTitle)))
        contacts.add(OptimalOfferItem.Description(messageOf(StringResources.optimalNote)))
        businessDepartments.openDays?.forEach { openDay ->
            val dayName = openDay.dayType?.getLabel() ?: ""
            val schedule = openDay.formatOpeningHours()
            contacts.add(OptimalOfferItem.Schedule(dayName, schedule))
        }
        businessDepartments.communicationData?.let { communication ->
            communication.callPricing?.let { price ->
                contacts.add(OptimalOfferItem.Information(messageOf(price)))
            }
        }
        val phoneNumber = businessDepartments.communicationData?.phoneNumber
        // The phone may be null here; it is passed to messageOf as it is.
        contacts.add(OptimalOfferItem.CallButton(messageOf(StringResources.optimalPhoneNumber, phoneNumber)))
        contacts.add(OptimalOfferItem.CancelCallButton(messageOf(StringResources.optimalEmail)))
        view.showOptimalOffer(contacts)
    }

    private fun buildPhoneLine(codeAgency: String) =
        messageOf(StringResources.agencyTitle, codeAgency.toTitleCase())

    private fun buildUserLabel(): Message {
        val userParameters = configuration.userParameters
        return messageOf(
            StringResources.userIdentity,
            userParameters.getFullName(),
            userParameters.userId,
            userParameters.bankCode
        )
    }

    private fun setupActions() {
        // listOfNotNull drops every item whose takeIf failed, and keeps the others in the order
        // send mail, appointment, call.
        val contactActions = listOfNotNull<AgencyMenuItem>(
            SendMessageMenuItem().takeIf { canSendMail },
            MakeAppointmentItem().takeIf { configuration.hasFeature(ContactParameter.APPOINTMENT) },
            CallInfo(
                concat(messageOf(StringResources.callLabel), messageOf(" "), departmentLabel),
                agencyHeaderMessage
            ).takeIf { !phoneNumber.isNullOrEmpty() }
        )
        view.showAdvisors(contactActions)
    }

    private val departmentLabel: Message
        get() = AgencyOpenDaysUi.getAgencyOpenStatus(agencyState.agency, dateManager.today()).label

    private val isAdvisorPresent: Boolean
        get() = advisorCoreId.isNotEmpty()

    private fun trackEvent(trackMon: String, trackMa: String) {
        // The first name is used when an advisor id exists, the second otherwise.
        val name = if (isAdvisorPresent) trackMon else trackMa
        tagManager.tag(name)
    }

    private fun hasLocation(agency: Agency) =
        configuration.hasFeature(ContactParameter.LOCATION) &&
                (agency.latitude != null && agency.longitude != null ||
                        agency.address.isNotEmpty())

    private val canSendMail: Boolean
        get() = isAdvisorContactEnabled &&
                (isMailToCustom || configuration.hasFeature(ContactParameter.MAIL_TO) && !agencyState.mail.isNullOrEmpty())

    private val isAdvisorContactEnabled: Boolean
        get() = configuration.userParameters.habilitations
            .getHabilitation(Habilitation.CONTACT_ADVISOR_ENABLED, true)

    private val isMailToCustom: Boolean
        get() = configuration.hasFeature(ContactParameter.MAIL_TO_CUSTOM)

    private val isOptimalCallEnabled: Boolean
        get() = configuration.hasFeature(ContactParameter.CALL) && configuration.hasFeature(ContactParameter.DISPLAY_PHONE_ADVISOR)

    private val shouldFetchPhone: Boolean
        get() = configuration.hasFeature(ContactParameter.CALL) && configuration.hasFeature(ContactParameter.DISPLAY_PHONE_AGENCY) &&
                phoneNumber.isNullOrEmpty()

    /**
     * Either side is enough: an advisor or an agency with a non-empty id.
     */
    private fun hasContactId(agencyDetails: AgencyState) = agencyDetails.advisor?.id?.isNotEmpty() == true ||
            agencyDetails.agency?.id?.isNotEmpty() == true

    private fun updateTitle() {
        view.showTitleRes(
            if (isAdvisorPresent) {
                StringResources.titleAdvisor
            } else {
                StringResources.titleAgency
            }
        )
    }

    private fun showLoadError() {
        view.showNoAgency()
    }

    private fun List<PlanTier>.pickOptimalTier(): PlanTier? =
        firstOrNull { it == PlanTier.PREMIUM }
            ?: firstOrNull { it == PlanTier.GOOD_BETTER_BEST }

    private val callEventName: String
        get() = if (isAdvisorPresent) {
            "contact_application_Clickevent_popupoffreoptimalcontacterunconseiller_appeler"
        } else {
            "contact_application_Clickevent_popupoffreoptimalcontactermonagence_appeler"
        }
}

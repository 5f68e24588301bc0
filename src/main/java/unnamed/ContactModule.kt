/*
 * Assembles the contact module's fixed configuration from three parts: a table of feature
 * switches, a table of navigation keys mapped to activity classes, and a list of parameter keys.
 * These parts, together with the name "contact" and a title resource, go into one
 * ModuleConfiguration that is built once when the file loads. getContactModule hands out that
 * prebuilt instance. findContactModule instead looks up a module by the same name in an
 * AppConfiguration's module list.
 */
package unnamed

import fr.lantabex.pulsar.contact.ui.agenciescashmachine.AgenciesAndCashMachineActivity
import fr.lantabex.pulsar.contact.ui.agency.ContactAgencyDetailActivity
import fr.lantabex.pulsar.contact.ui.feedback.MyFeelbackActivity
import fr.lantabex.pulsar.contact.ui.frequentlyaskedquestions.FrequentlyAskedQuestionsActivity
import fr.lantabex.pulsar.contact.ui.main.ContactMainActivity
import fr.lantabex.pulsar.contact.ui.reportbug.answer.ReportBugAnswerActivity
import fr.lantabex.pulsar.contact.ui.reportbug.confirm.ReportBugConfirmActivity
import fr.lantabex.pulsar.contact.ui.reportbug.issue.ReportBugIssueActivity
import fr.lantabex.pulsar.contact.ui.reportbug.issuedescription.ReportBugIssueDescriptionActivity
import fr.lantabex.pulsar.contact.ui.reportbug.send.ReportBugSendActivity
import fr.lantabex.pulsar.contact.ui.reportbug.update.UpdateAppActivity
import fr.lantabex.pulsar.contact.ui.usefulnumbers.UsefulNumbersWebViewActivity
import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Each ContactParameter gets a hard-coded on/off value here. If a key were listed twice, mapOf
 * would keep the last value, so each parameter should appear only once.
 */
private val FEATURE_FLAGS: Map<ContactParameter, Boolean> = mapOf(
    ContactParameter.CALL to true,
    ContactParameter.CALL_OPTIMAL to false,
    ContactParameter.DISPLAY_PHONE_ADVISOR to true,
    ContactParameter.DISPLAY_PHONE_AGENCY to true,
    ContactParameter.APPOINTMENT to true,
    ContactParameter.NEW_APPOINTMENT_ENTRY_POINT to false,
    ContactParameter.MAIL to false,
    ContactParameter.MAIL_TO to true,
    ContactParameter.MAIL_TO_CUSTOM to false,
    ContactParameter.FREQUENTLY_ASKED_QUESTIONS to true,
    ContactParameter.AGENCIES_CASH_MACHINE to true,
    ContactParameter.USEFUL_NUMBERS to true,
    ContactParameter.REPORT_BUG to false,
    ContactParameter.REPORT_BUG_PARAMETERS to false,
    ContactParameter.SUGGESTION to true,
    ContactParameter.UNREAD_MESSAGE_BADGE to false,
    ContactParameter.CARD_BLOCKING to true,
    ContactParameter.SUPPORT_BLOCKING_PRO to false,
    ContactParameter.BAPI_ORG_V3 to false,
    ContactParameter.REQUIRE_AGE to false,
    ContactParameter.LOCATION to false
)

/**
 * Associates each contact navigation key with the BaseActivity subclass registered for it. Only
 * keys listed here have a screen class in this module's configuration.
 */
private val ACTIVITIES_BY_ROUTE: Map<NavigationKey, Class<out BaseActivity>> = mapOf(
    NavigationKey.CONTACT_MAIN to ContactMainActivity::class.java,
    NavigationKey.CONTACT_REPORT_BUG_ISSUE to ReportBugIssueActivity::class.java,
    NavigationKey.CONTACT_REPORT_BUG_ISSUE_DESCRIPTION to ReportBugIssueDescriptionActivity::class.java,
    NavigationKey.CONTACT_REPORT_BUG_ANSWER to ReportBugAnswerActivity::class.java,
    NavigationKey.CONTACT_REPORT_BUG_SEND to ReportBugSendActivity::class.java,
    NavigationKey.CONTACT_AGENCY_DETAIL to ContactAgencyDetailActivity::class.java,
    NavigationKey.CONTACT_UPDATE_APP to UpdateAppActivity::class.java,
    NavigationKey.CONTACT_MY_FEELBACK to MyFeelbackActivity::class.java,
    NavigationKey.CONTACT_FREQUENTLY_ASKED_QUESTIONS to FrequentlyAskedQuestionsActivity::class.java,
    NavigationKey.CONTACT_USEFUL_NUMBERS to UsefulNumbersWebViewActivity::class.java,
    NavigationKey.CONTACT_AGENCIES_AND_CASH_MACHINE to AgenciesAndCashMachineActivity::class.java,
    NavigationKey.CONTACT_REPORT_BUG_CONFIRM_SEND to ReportBugConfirmActivity::class.java
)

/**
 * Parameter keys that the module declares as its configuration inputs, passed in this order.
 */
private val CONFIG_KEYS: List<ParamKey> = listOf(
    ParamKey.AGENCY_CASH_MACHINE,
    ParamKey.APPOINTMENT,
    ParamKey.USEFUL_NUMBERS_URL_KEY,
    ParamKey.REPORT_BUG_MAIL_KEY
)

/**
 * The name given here matches the literal that findContactModule searches for. Changing one
 * without the other means that lookup no longer matches this name.
 */
private val MODULE = ModuleConfiguration(
    "contact",
    StringResources.fromRes(ContactStrings.contactTitle),
    FEATURE_FLAGS,
    ACTIVITIES_BY_ROUTE,
    CONFIG_KEYS
)

/**
 * first throws NoSuchElementException when no module in the list is named "contact". If several
 * modules share that name, the earliest one wins.
 */
fun AppConfiguration.findContactModule(): ModuleConfiguration =
    modules.first { it.name == "contact" }

/**
 * Returns the same shared instance on every call rather than building a new configuration.
 */
fun getContactModule(): ModuleConfiguration = MODULE

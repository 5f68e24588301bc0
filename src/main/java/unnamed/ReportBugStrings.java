package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ReportBugStrings {
    public static final int SECTION_HEADER_1 = unnamed.R.string.SECTION_HEADER_1;
    public static final int SECTION_HEADER_2 = unnamed.R.string.SECTION_HEADER_2;
    public static final int TITLE = unnamed.R.string.report_bug_title;
    public static final int afternoon = unnamed.R.string.afternoon;
    public static final int agencyButtonLabel = unnamed.R.string.agencyButtonLabel;
    public static final int agency_without_advisor = unnamed.R.string.agency_without_advisor;
    public static final int card_blocking_title = unnamed.R.string.card_blocking_title;
    public static final int closedLabel = unnamed.R.string.closedLabel;
    public static final int contactUsefulnumbersTitle = unnamed.R.string.contactUsefulnumbersTitle;
    public static final int contact_address_copied = unnamed.R.string.contact_address_copied;
    public static final int contact_address_to_copy_label = unnamed.R.string.contact_address_to_copy_label;
    public static final int day = unnamed.R.string.day;
    public static final int deeplinkUnavailable = unnamed.R.string.deeplinkUnavailable;
    public static final int defaultActionLabel = unnamed.R.string.defaultActionLabel;
    public static final int default_day_label = unnamed.R.string.default_day_label;
    public static final int dialog_generic_button_yes = unnamed.R.string.dialog_generic_button_yes;
    public static final int frequentlyAskedQuestions = unnamed.R.string.frequentlyAskedQuestions;
    public static final int indicator_closed = unnamed.R.string.indicator_closed;
    public static final int issueFrequencyFirstChoice = unnamed.R.string.issueFrequencyFirstChoice;
    public static final int issueFrequencySecondChoice = unnamed.R.string.issueFrequencySecondChoice;
    public static final int makeAppointment = unnamed.R.string.makeAppointment;
    public static final int sendMessage = unnamed.R.string.sendMessage;
    public static final int messageRes = unnamed.R.string.messageRes;
    public static final int messagingTitle = unnamed.R.string.messagingTitle;
    public static final int morning = unnamed.R.string.morning;
    public static final int myfeelback_title = unnamed.R.string.myfeelback_title;
    public static final int open_until = unnamed.R.string.open_until;
    public static final int openedLabel = unnamed.R.string.openedLabel;
    public static final int pendingLabel = unnamed.R.string.pendingLabel;
    public static final int title = unnamed.R.string.title;
    public static final int titleRes = unnamed.R.string.titleRes;
    public static final int topic_accounts = unnamed.R.string.topic_accounts;
    public static final int topic_cards = unnamed.R.string.topic_cards;
    public static final int topic_connection = unnamed.R.string.topic_connection;
    public static final int topic_contact = unnamed.R.string.topic_contact;
    public static final int topic_insurances = unnamed.R.string.topic_insurances;
    public static final int topic_payment = unnamed.R.string.topic_payment;
    public static final int topic_securpass = unnamed.R.string.topic_securpass;
    public static final int topic_transfer = unnamed.R.string.topic_transfer;
    public static final int unavailableLabel = unnamed.R.string.unavailableLabel;
    public static final int websiteFirstChoice = unnamed.R.string.websiteFirstChoice;
    public static final int websiteSecondChoice = unnamed.R.string.websiteSecondChoice;
    public static final int websiteThirdChoice = unnamed.R.string.websiteThirdChoice;
}

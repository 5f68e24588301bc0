package unnamed;

/**
 * Whether each help topic is shown, one bool resource a topic.
 */
public final class HelpFlags {
    public static final int topic_connection = R.bool.help_topic_connection;
    public static final int topic_securpass = R.bool.help_topic_securpass;
    public static final int topic_payment = R.bool.help_topic_payment;
    public static final int topic_transfer = R.bool.help_topic_transfer;
    public static final int topic_accounts = R.bool.help_topic_accounts;
    public static final int topic_contact = R.bool.help_topic_contact;
    public static final int topic_cards = R.bool.help_topic_cards;
    public static final int topic_insurances = R.bool.help_topic_insurances;
}

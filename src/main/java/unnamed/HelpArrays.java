package unnamed;

/**
 * Help subtopic lists, one string-array resource a topic.
 */
public final class HelpArrays {
    public static final int topic_connection = R.array.help_topic_connection;
    public static final int topic_securpass = R.array.help_topic_securpass;
    public static final int topic_payment = R.array.help_topic_payment;
    public static final int topic_transfer = R.array.help_topic_transfer;
    public static final int topic_accounts = R.array.help_topic_accounts;
    public static final int topic_contact = R.array.help_topic_contact;
    public static final int topic_cards = R.array.help_topic_cards;
    public static final int topic_insurances = R.array.help_topic_insurances;
}

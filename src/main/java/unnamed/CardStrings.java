package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CardStrings {
    public static final int ABROAD_PAYMENT_BLOCKING = unnamed.R.string.ABROAD_PAYMENT_BLOCKING;
    public static final int ABROAD_PAYMENT_UNBLOCKING = unnamed.R.string.ABROAD_PAYMENT_UNBLOCKING;
    public static final int CARD_LOCKING = unnamed.R.string.CARD_LOCKING;
    public static final int CARD_UNLOCKING = unnamed.R.string.CARD_UNLOCKING;
    public static final int FRAUD_CENTER_UNAVAILABLE = unnamed.R.string.FRAUD_CENTER_UNAVAILABLE;
    public static final int LIMITED_CARD_MESSAGE = unnamed.R.string.LIMITED_CARD_MESSAGE;
    public static final int MOBILE_PAYMENT_REGISTRATION = unnamed.R.string.MOBILE_PAYMENT_REGISTRATION;
    public static final int MOBILE_PAYMENT_REMOVAL = unnamed.R.string.MOBILE_PAYMENT_REMOVAL;
    public static final int MOBILE_PAYMENT_RESET = unnamed.R.string.MOBILE_PAYMENT_RESET;
    public static final int NEXT_CARD = unnamed.R.string.NEXT_CARD;
    public static final int NO_RELATIONS = unnamed.R.string.NO_RELATIONS;
    public static final int PAYMENT_BLOCKING = unnamed.R.string.PAYMENT_BLOCKING;
    public static final int PAYMENT_UNBLOCKING = unnamed.R.string.PAYMENT_UNBLOCKING;
    public static final int PREVIOUS_CARD = unnamed.R.string.PREVIOUS_CARD;
    public static final int defaultLabel = unnamed.R.string.defaultLabel;
}

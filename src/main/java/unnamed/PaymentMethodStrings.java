package unnamed;

/**
 * The payment methods screen texts under the names the code reads them by.
 */
public final class PaymentMethodStrings {
    public static final int checkbookTitle = unnamed.R.string.card_payment_method_checkbook_title;
    public static final int checkbookOrderTitle = unnamed.R.string.card_payment_method_checkbook_order_title;
    public static final int checkbookOppositionTitle = unnamed.R.string.card_payment_method_checkbook_opposition_title;
    public static final int checkbookFaqTitle = unnamed.R.string.card_payment_method_checkbook_faq_title;
    public static final int internationalTitle = unnamed.R.string.card_payment_method_international_title;
    public static final int internationalSubtitle = unnamed.R.string.card_payment_method_international_subtitle;
    public static final int withdrawTitle = unnamed.R.string.card_payment_method_withdraw_title;
    public static final int withdrawSubtitle = unnamed.R.string.card_payment_method_withdraw_subtitle;
    public static final int directDebitTitle = unnamed.R.string.card_payment_method_direct_debit_title;
    public static final int directDebitSubtitle = unnamed.R.string.card_payment_method_direct_debit_subtitle;
    public static final int manageCardsTitle = unnamed.R.string.card_payment_method_manage_cards_title;
    public static final int manageCardsSubtitle = unnamed.R.string.card_payment_method_manage_cards_subtitle;
}

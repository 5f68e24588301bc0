package unnamed;

/**
 * String ids of the mandate detail labels under the names the code reads them by.
 */
public final class MandateLabels {
    public static final int creditor = unnamed.R.string.mandate_label_creditor;
    public static final int uniqueMandateReference = unnamed.R.string.mandate_label_unique_reference;
    public static final int sepaCreditorIdentifier = unnamed.R.string.mandate_label_sepa_creditor_identifier;
    public static final int categoryType = unnamed.R.string.mandate_label_category_type;
    public static final int bankingClient = unnamed.R.string.mandate_label_banking_client;
    public static final int creditorCountry = unnamed.R.string.mandate_label_creditor_country;
    public static final int recurrence = unnamed.R.string.mandate_label_recurrence;
    public static final int signatureDate = unnamed.R.string.mandate_label_signature_date;
}

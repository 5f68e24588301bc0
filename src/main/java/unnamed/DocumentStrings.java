package unnamed;

/**
 * Titles and descriptions of the documents features.
 */
public final class DocumentStrings {
    public static final int ribIbanTitle = R.string.documents_rib_iban_title;
    public static final int ribIbanDescription = R.string.documents_rib_iban_description;
    public static final int digitalSafeTitle = R.string.documents_digital_safe_title;
    public static final int digitalSafeDescription = R.string.documents_digital_safe_description;
    public static final int digitalDocumentsTitle = R.string.documents_digital_documents_title;
    public static final int digitalDocumentsDescription = R.string.documents_digital_documents_description;
    public static final int uploadDocumentsTitle = R.string.documents_upload_title;
    public static final int uploadDocumentsDescription = R.string.documents_upload_description;
}

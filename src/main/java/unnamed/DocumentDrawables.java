package unnamed;

/**
 * Icons of the documents features.
 */
public final class DocumentDrawables {
    public static final int ribIban = R.drawable.ic_doc_rib_iban;
    public static final int digitalSafe = R.drawable.ic_doc_digital_safe;
    public static final int digitalDocuments = R.drawable.ic_doc_digital_documents;
    public static final int uploadDocuments = R.drawable.ic_doc_upload_documents;
}

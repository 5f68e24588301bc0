package unnamed;

/**
 * Documents hub strings.
 */
public final class DocumentsBlueStrings {
    public static final int hubTitle = R.string.documents_hub_title;
}

package unnamed;

/**
 * Documents module strings.
 */
public final class DocumentsStrings {
    public static final int moduleTitle = R.string.documents_module_title;
}

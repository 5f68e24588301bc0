package unnamed;

/**
 * Resource ids of screens: the layout of the document type screen and the analytics names of the
 * person-to-person transfer conditions screens.
 */
public final class ScreenIds {
    public static final int docType = unnamed.R.layout.doc_type_document_fragment;
    public static final int PTOP_CONDITION = unnamed.R.string.screen_ptop_condition;
    public static final int PTOP_CONDITION_DETAIL = unnamed.R.string.screen_ptop_condition_detail;

    private ScreenIds() {
    }
}

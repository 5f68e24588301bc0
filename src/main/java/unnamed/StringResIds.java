package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class StringResIds {
    public static final int FIRST = unnamed.R.string.FIRST;
    public static final int SECOND = unnamed.R.string.SECOND;
    public static final int cancelLabel = unnamed.R.string.cancelLabel;
    public static final int change_pin_title = unnamed.R.string.change_pin_title;
    public static final int codePinContentDescription = unnamed.R.string.codePinContentDescription;
    public static final int genericButtonClose = unnamed.R.string.genericButtonClose;
    public static final int loader_content_description = unnamed.R.string.loader_content_description;
    public static final int utility_core_unsupported_action = unnamed.R.string.utility_core_unsupported_action;
    public static final int utility_intent_file_sharing = unnamed.R.string.utility_intent_file_sharing;
}

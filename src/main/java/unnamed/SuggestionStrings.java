package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class SuggestionStrings {
    public static final int makeSuggestionTitle = unnamed.R.string.suggestion_make_suggestion_title;
}

package unnamed;

/**
 * Drawables of the tab edition rows, under the names the code reads them by.
 */
public final class EditionDrawables {
    public static final int editIcon = unnamed.R.drawable.ic_edit;
}

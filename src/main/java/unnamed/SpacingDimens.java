package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class SpacingDimens {
    public static final int spacing_before_note = unnamed.R.dimen.spacing_before_note;
    public static final int spacing_custom = unnamed.R.dimen.spacing_custom;
    public static final int spacing_default = unnamed.R.dimen.spacing_default;
    public static final int spacing_entry = unnamed.R.dimen.spacing_entry;
    public static final int spacing_section_end = unnamed.R.dimen.spacing_section_end;
    public static final int spacing_top = unnamed.R.dimen.spacing_top;
}

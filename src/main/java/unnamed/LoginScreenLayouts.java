package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginScreenLayouts {
    public static final int bankSelection = unnamed.R.layout.bank_selection_fragment;
}

package unnamed;

/**
 * Icons of the new-payee form.
 */
public final class IconResIds {
    private IconResIds() {
    }

    public static final int countryEndIcon = unnamed.R.drawable.dropdown_arrow;
}

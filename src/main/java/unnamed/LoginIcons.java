package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginIcons {
    public static final int firstHintIcon = unnamed.R.drawable.first_hint_icon;
    public static final int ic_fill_information = unnamed.R.drawable.ic_fill_information;
    public static final int ic_securpass = unnamed.R.drawable.ic_securpass;
    public static final int secondHintIcon = unnamed.R.drawable.second_hint_icon;
}

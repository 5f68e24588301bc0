package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Colors {
    public static final int payeeDescriptionColor = unnamed.R.color.payeeDescriptionColor;
}

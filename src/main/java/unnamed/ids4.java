package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ids4 {
    public static final int card = unnamed.R.id.card;
    public static final int text = unnamed.R.id.text;
}

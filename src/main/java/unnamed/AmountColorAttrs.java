package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class AmountColorAttrs {
    public static final int amount_default = unnamed.R.attr.amount_default;
    public static final int amount_highlight = unnamed.R.attr.amount_highlight;
}

package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class TransferStyleables {
    public static final int[] TransferAmountStyleable = unnamed.R.styleable.TransferAmountStyleable;
    public static final int TransferAmountStyleable_currency = unnamed.R.styleable.TransferAmountStyleable_currency;
    public static final int TransferAmountStyleable_currencyColor = unnamed.R.styleable.TransferAmountStyleable_currencyColor;
    public static final int TransferAmountStyleable_enabled = unnamed.R.styleable.TransferAmountStyleable_enabled;
    public static final int TransferAmountStyleable_focusable = unnamed.R.styleable.TransferAmountStyleable_focusable;
    public static final int TransferAmountStyleable_hint = unnamed.R.styleable.TransferAmountStyleable_hint;
}

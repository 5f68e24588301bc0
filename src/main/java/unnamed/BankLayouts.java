package unnamed;

/**
 * Layout ids of the bank configuration rows, under the names the code reads them by.
 */
public final class BankLayouts {
    public static final int bank_actions = unnamed.R.layout.bank_actions;
}

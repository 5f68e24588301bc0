package unnamed;

/**
 * Layout of the account amount row.
 */
public final class ItemStyles {
    public static final int amountItem = R.layout.amount_item;
}

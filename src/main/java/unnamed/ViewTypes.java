package unnamed;

/**
 * View types of the quick balance list: an account row starts a new group, so the list draws a
 * separator line above it.
 */
public final class ViewTypes {
    public static final int separator = unnamed.R.layout.quick_balance_item;
}

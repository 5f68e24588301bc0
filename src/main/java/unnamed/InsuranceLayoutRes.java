package unnamed;

/**
 * The insurance list layouts under the names the insurance screens read them by.
 */
public final class InsuranceLayoutRes {
    public static final int PICTO_LIST_ITEM = unnamed.R.layout.picto_list_item;
}

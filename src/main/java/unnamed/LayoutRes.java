package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LayoutRes {
    public static final int AMOUNT_ITEM = unnamed.R.layout.amount_item;
    public static final int INFO_BOX = unnamed.R.layout.info_box_item;
    public static final int TEXT_LIST_ITEM = unnamed.R.layout.text_list_item;
    public static final int accountLabelEdition = unnamed.R.layout.account_label_edition;
    public static final int imageTitleItem = unnamed.R.layout.image_title;
    public static final int m = unnamed.R.layout.m;
    public static final int x = unnamed.R.layout.login_emv_fragment;
}

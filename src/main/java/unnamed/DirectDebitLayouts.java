package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DirectDebitLayouts {
    public static final int DIRECT_DEBIT = unnamed.R.layout.direct_debit;
    public static final int accountFilterItem = unnamed.R.layout.account_filter;
    public static final int b = unnamed.R.layout.b;
    public static final int item_company_mandate = unnamed.R.layout.item_company_mandate;
    public static final int item_core_mandate_header = unnamed.R.layout.item_core_mandate_header;
    public static final int item_status = unnamed.R.layout.item_status;
    public static final int mandateDetailSection = unnamed.R.layout.mandate_detail_section;
    public static final int placeholderItem = unnamed.R.layout.placeholder_item;
    public static final int statusFilter = unnamed.R.layout.status_filter;
    public static final int y = unnamed.R.layout.y;
}
